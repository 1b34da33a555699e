package com.elrolia.basic.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.Calendar;

/**
 * Lunar date lookups on timestamps (computed by LunarCalendarUtils).
 */
public final class LunarCalendar {
    private LunarCalendar() {
    }

    private static LunarCalendarUtils.Lunar lunarOf(long millis) {
        // Default time zone, so the same millis can fall on a different day under another zone
        // setting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar months count from 0, the Solar month here from 1, hence + 1.
        return LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Lunar day (1-30) of the timestamp.
     */
    public static int getLunarDate(long millis) {
        return lunarOf(millis).lunarDay;
    }

    /**
     * The lunar date as text, e.g. "闰四月初一"; with withYear, the year goes first ("2020年").
     */
    public static String getLunarDate(long millis, boolean withYear) {
        LunarCalendarUtils.Lunar lunar = lunarOf(millis);
        String text = (lunar.isLeap ? "闰" : "") + Lunar.getChinaMonthDayString(lunar.lunarMonth, lunar.lunarDay);
        // The year is the lunar one, which in January or early February is usually the solar year
        // minus one.
        return withYear ? lunar.lunarYear + "年" + text : text;
    }

    /**
     * Lunar month (1-12) of the timestamp.
     */
    public static int getLunarMonth(long millis) {
        return lunarOf(millis).lunarMonth;
    }

    /**
     * {year, month, day} of a lunar date.
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        LunarCalendarUtils.Solar solar = LunarCalendarUtils.lunarToSolar(new LunarCalendarUtils.Lunar(isLeap, year, month, day));
        return new int[]{solar.solarYear, solar.solarMonth, solar.solarDay};
    }

    public static int leapMonth(int year) {
        return LunarCalendarUtils.leapMonth(year);
    }

    public static int daysInMonth(int year, int month, boolean isLeap) {
        return LunarCalendarUtils.daysInMonth(year, month, isLeap);
    }
}
