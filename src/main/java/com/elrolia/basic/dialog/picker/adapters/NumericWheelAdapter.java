/*
 * Maps item index i to the number minValue + i and renders it through an optional String.format
 * pattern, followed by an optional unit. The item count is the size of the inclusive range, so
 * getMinValue lets callers turn a selected index back into its number.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * Numeric Wheel adapter: the numbers minValue..maxValue, each formatted and followed by the unit
 * (e.g. "2020年").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The default min value
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    /**
     * The default max value
     */
    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;
    private int maxValue;

    // format
    private String format;
    // unit
    private String unit;

    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this(context, minValue, maxValue, format, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // For example, with format "%02d" the value 5 becomes "05"; a null or empty format
            // gives the plain decimal.
            String text = !TextUtils.isEmpty(format) ? String.format(format, value) : Integer.toString(value);
            // For example, with min 2000, index 20 and unit "年", the text is "2020年".
            return TextUtils.isEmpty(unit) ? text : text + unit;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive at both ends, so 1..12 gives 12 items; when max equals min - 1
        // the count is 0 and every getItemText call returns null.
        return maxValue - minValue + 1;
    }

    public int getMinValue() {
        return minValue;
    }
}
