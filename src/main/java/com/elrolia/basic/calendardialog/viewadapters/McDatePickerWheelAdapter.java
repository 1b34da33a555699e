/*
 * A numeric wheel adapter that adds no behaviour of its own: each constructor passes its context,
 * value range, format and unit straight to NumericWheelAdapter, so labels and row count come
 * entirely from that parent class.
 */
package com.elrolia.basic.calendardialog.viewadapters;

import android.content.Context;

import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;

public class McDatePickerWheelAdapter extends NumericWheelAdapter {
    public McDatePickerWheelAdapter(Context context) {
        super(context);
    }

    public McDatePickerWheelAdapter(Context context, int minValue, int maxValue) {
        super(context, minValue, maxValue);
    }

    public McDatePickerWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, minValue, maxValue, format);
    }

    public McDatePickerWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        super(context, minValue, maxValue, format, unit);
    }
}
