package com.elrolia.basic.dialog.picker.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.ArrayList;

/**
 * Lunar years, months and days as the picker wheels list them ("2020年", "正月", "闰四月", "初一");
 * the lunar calendar itself is computed by LunarCalendarUtils.
 */
public class ChinaDate {
    /** Month names by month number, index 0 unused. */
    public final static String[] nStr1 = new String[]{"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Tens prefix: 初 for 1-9, 十 for 11-19, 廿 for 21-29, 卅 as the index for 30.
     */
    private final static String[] nStr2 = new String[]{"初", "十", "廿", "卅"};
    private final static String[] nStr3 = new String[]{"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The month (1-12) of a lunar year that has a leap month after it, 0 when the year has none.
     */
    public static int leapMonth(int y) {
        return LunarCalendarUtils.leapMonth(y);
    }

    /**
     * Days of the leap month of a lunar year, 0 when the year has none.
     */
    public static int leapDays(int y) {
        int leap = leapMonth(y);
        return leap == 0 ? 0 : LunarCalendarUtils.daysInMonth(y, leap, true);
    }

    /**
     * Days (29 or 30) of the ordinary month m of lunar year y.
     */
    public static int monthDays(int y, int m) {
        return LunarCalendarUtils.daysInMonth(y, m, false);
    }

    /**
     * "初一" .. "三十".
     */
    public static String getChinaDate(int day) {
        // Round tens are spelled apart from the prefix-and-unit pattern, e.g. 15 gives 十五, 21
        // gives 廿一 and 20 gives 二十.
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        // A day above 39 or below 0 indexes past nStr2 and throws.
        return nStr2[day / 10] + nStr3[day % 10];
    }

    /**
     * The month number of a month name, e.g. "四月" gives 4 and "腊月" 12; 0 when not a month name.
     */
    public static int getReverseChinaDate(String month) {
        // Removing 闰 gives a leap month the number of its ordinary month, e.g. "闰四月" gives 4.
        String name = month.replace("闰", "").replace("月", "");
        for (int i = 1; i < nStr1.length; i++) {
            if (nStr1[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The years start (inclusive) to end (exclusive) as "1900年".
     */
    public static ArrayList<String> getYears(int start, int end) {
        ArrayList<String> years = new ArrayList<>();
        for (int i = start; i < end; i++) {
            years.add(i + "年");
        }
        return years;
    }

    /**
     * The months of a lunar year in order, the leap month after its ordinary one.
     */
    public static ArrayList<String> getMonths(int year) {
        return getMonths(year, true);
    }

    /**
     * The months of a lunar year; withLeap false leaves the leap month out (12 names).
     */
    public static ArrayList<String> getMonths(int year, boolean withLeap) {
        return getMaxMonths(year, 12, false, withLeap);
    }

    /**
     * The months of a lunar year up to maxMonth; when maxMonth is the leap month itself
     * (isLeap), the list ends with that leap month.
     */
    public static ArrayList<String> getMaxMonths(int year, int maxMonth, boolean isLeap) {
        return getMaxMonths(year, maxMonth, isLeap, true);
    }

    private static ArrayList<String> getMaxMonths(int year, int maxMonth, boolean isLeap, boolean withLeap) {
        ArrayList<String> months = new ArrayList<>();
        // With withLeap false, leap is 0, which never matches i (from 1), so no leap month is
        // added.
        int leap = withLeap ? leapMonth(year) : 0;
        for (int i = 1; i <= maxMonth; i++) {
            months.add(nStr1[i] + "月");
            // A leap month right after its ordinary month. When it falls on maxMonth it is added
            // only with isLeap, e.g. leap month 4 and maxMonth 4 give 正月 to 四月, plus 闰四月 only when
            // isLeap.
            if (i == leap && (i < maxMonth || isLeap)) {
                months.add("闰" + nStr1[i] + "月");
            }
        }
        return months;
    }

    /**
     * The day names "初一" up to the given count of days.
     */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(getChinaDate(i));
        }
        return days;
    }
}
