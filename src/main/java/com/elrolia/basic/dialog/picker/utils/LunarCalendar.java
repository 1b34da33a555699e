package com.elrolia.basic.dialog.picker.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

/**
 * Solar/lunar conversion in the int-array form the picker wheels use; computed by
 * LunarCalendarUtils.
 */
public class LunarCalendar {

    /**
     * {lunar year, lunar month 1-12, lunar day, 1 when the month is a leap month else 0}.
     */
    public static int[] solarToLunar(int year, int month, int monthDay) {
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, monthDay));
        // The leap flag is flattened to 1 or 0 at index 3; callers test lunar[3] == 1.
        return new int[]{lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeap ? 1 : 0};
    }

    /**
     * {year, month 1-12, day} of a lunar date.
     */
    public static int[] lunarToSolar(int year, int month, int monthDay, boolean isLeapMonth) {
        // month is the number a leap month shares with its ordinary month; isLeapMonth picks the
        // leap one.
        LunarCalendarUtils.Solar solar = LunarCalendarUtils.lunarToSolar(new LunarCalendarUtils.Lunar(isLeapMonth, year, month, monthDay));
        return new int[]{solar.solarYear, solar.solarMonth, solar.solarDay};
    }
}
