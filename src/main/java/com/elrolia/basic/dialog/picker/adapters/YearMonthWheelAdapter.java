/*
 * Puts a whole span of months on one wheel. An index is turned into a year and month by counting
 * months from January of minYear, offset by minMonth. Both units are appended as plain strings,
 * and the month number may be formatted.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * One wheel listing every month from minMonth of minYear to maxMonth of maxYear, e.g.
 * "2020年3月".
 */
public class YearMonthWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * These are public and feed getItemsCount directly; changing them notifies no observer.
     */
    public int minYearValue;
    public int maxYearValue;
    public int minMonthValue;
    public int maxMonthValue;

    private String format;
    private String yearUnit;
    private String monthUnit;

    public YearMonthWheelAdapter(Context context, int minYear, int maxYear, int minMonth, int maxMonth,
                                 String format, String yearUnit, String monthUnit) {
        super(context);
        this.minYearValue = minYear;
        this.maxYearValue = maxYear;
        this.minMonthValue = minMonth;
        this.maxMonthValue = maxMonth;
        this.format = format;
        // Null units become empty strings so that the concatenation does not print "null".
        this.yearUnit = yearUnit == null ? "" : yearUnit;
        this.monthUnit = monthUnit == null ? "" : monthUnit;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Months counted from January of minYear, so index 0 is minMonth of minYear.
        int months = minMonthValue - 1 + index;
        // For example, with min 2020-11 and index 3: months = 10 + 3 = 13, giving year 2020 + 1 =
        // 2021 and month 13 % 12 + 1 = 2.
        int year = minYearValue + months / 12;
        int month = months % 12 + 1;
        String monthText = !TextUtils.isEmpty(format) ? String.format(format, month) : Integer.toString(month);
        return year + yearUnit + monthText + monthUnit;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: from 2020-11 to 2021-02 gives 1*12 + 2 - 11 + 1 = 4 items.
        return (maxYearValue - minYearValue) * 12 + maxMonthValue - minMonthValue + 1;
    }
}
