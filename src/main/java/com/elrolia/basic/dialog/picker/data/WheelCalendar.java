/*
 * Splits epoch milliseconds into year, 1-based month, day, hour and minute using the default time
 * zone; getCalendar rebuilds a Calendar from these fields. The value 0 is reserved to mean "no
 * bound", which leaves all fields at 0.
 */
package com.elrolia.basic.dialog.picker.data;

import java.util.Calendar;

/**
 * A moment split into the fields the picker wheels show; month is 1-12.
 */
public class WheelCalendar {

    public int year, month, day, hour, minute;

    private boolean noRange;

    public WheelCalendar(long millseconds) {
        initData(millseconds);
    }

    private void initData(long millseconds) {
        // Because 0 marks "unset", the exact epoch instant cannot serve as a range bound.
        if (millseconds == 0) {
            noRange = true;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(millseconds);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to keep month in 1-12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    /**
     * True when built from 0, i.e. no bound was set.
     */
    public boolean isNoRange() {
        return noRange;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // After clear(), seconds and milliseconds stay zero, so the result has minute precision,
        // which is what getDefaultCalendar compares.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar;
    }
}
