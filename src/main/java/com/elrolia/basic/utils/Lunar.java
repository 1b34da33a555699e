package com.elrolia.basic.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.Calendar;

/**
 * Lunar calendar texts and month lengths for the date pickers (computed by LunarCalendarUtils).
 */
public final class Lunar {
    /**
     * Indexed by Calendar.DAY_OF_WEEK (1 Sunday .. 7 Saturday); index 0 is unused.
     */
    public static final String[] WEEK = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private Lunar() {
    }

    /**
     * Leap month of a lunar year, 0 when none.
     */
    public static int leapMonth(int lunarYear) {
        return LunarCalendarUtils.leapMonth(lunarYear);
    }

    /**
     * Days of the leap month of a lunar year, 0 when it has none.
     */
    public static int leapDays(int lunarYear) {
        int leap = leapMonth(lunarYear);
        return leap == 0 ? 0 : LunarCalendarUtils.daysInMonth(lunarYear, leap, true);
    }

    /**
     * Days of the (ordinary) month of a lunar year.
     */
    public static int monthDays(int lunarYear, int month) {
        return LunarCalendarUtils.daysInMonth(lunarYear, month, false);
    }

    public static String animalsYear(int lunarYear) {
        // (2020 - 4) % 12 = 0 gives "鼠"; the + 12 and second % 12 keep years below 4 from giving a
        // negative index.
        return ANIMALS[((lunarYear - 4) % 12 + 12) % 12];
    }

    /**
     * "正月" .. "腊月".
     */
    public static String getChinaMonth(int month) {
        // month must be 1..12; anything else throws ArrayIndexOutOfBoundsException.
        return MONTHS[month - 1] + "月";
    }

    /**
     * "初一" .. "三十".
     */
    public static String getChinaDayString(int day) {
        // Multiples of ten need their own text: the tables alone would give "十十" for 10 and "廿十"
        // for 20. Other days combine, e.g. 15 is "十五", 21 is "廿一".
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10];
    }

    /**
     * "正月初一" style.
     */
    public static String getChinaMonthDayString(int month, int day) {
        return getChinaMonth(month) + getChinaDayString(day);
    }

    /**
     * Back from a "正月初一" text (a "闰" in front is ignored) to {month, day}.
     */
    public static int[] lunnarFormatToNumFormat(String text) {
        // The leap mark is dropped, so the result can't tell a leap month from the ordinary one.
        String s = text.startsWith("闰") ? text.substring(1) : text;
        // Text without "月" makes this -1, and substring then throws.
        int monthIndex = s.indexOf("月");
        String monthText = s.substring(0, monthIndex);
        String dayText = s.substring(monthIndex + 1);
        int month = 0;
        // A month text not in the table leaves month 0.
        for (int i = 0; i < MONTHS.length; i++) {
            if (MONTHS[i].equals(monthText)) {
                month = i + 1;
            }
        }
        int day = 0;
        // A day text that matches none of 1..30 leaves day 0.
        for (int d = 1; d <= 30; d++) {
            if (getChinaDayString(d).equals(dayText)) {
                day = d;
            }
        }
        return new int[]{month, day};
    }

    /**
     * {lunar year, month, day, 1 if leap} of the calendar's date.
     */
    public static int[] getDate(Calendar calendar) {
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        return new int[]{lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeap ? 1 : 0};
    }
}
