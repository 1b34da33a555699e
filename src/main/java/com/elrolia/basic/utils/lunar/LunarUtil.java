package com.elrolia.basic.utils.lunar;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

/**
 * Lunar date names and the solar-to-lunar conversion in the int-array form, computed by
 * {@link LunarCalendarUtils}.
 */
public final class LunarUtil {

    /**
     * Lunar month names, indexed by the month number (1 to 12); index 0 is unused.
     */
    public static final String[] MONTH = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /**
     * Lunar day names, indexed by the day number (1 to 30); index 0 is unused.
     */
    public static final String[] DAY = {"",
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /**
     * The twelve double hours, starting with 子 (23:00 to 00:59).
     */
    private static final String[] DOUBLE_HOURS = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private LunarUtil() {
    }

    /**
     * The lunar date of a solar date as {lunar year, month, day, 1 if the month is a leap month
     * else 0}.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        // The leap flag becomes 1 or 0 so that the whole date fits in one int array.
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, day));
        return new int[]{lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeap ? 1 : 0};
    }

    /**
     * The double hour (时辰) of a time of day, e.g. 23:30 and 0:15 give "子时", 12:00 gives "午时".
     */
    public static String getChineseTime(int hour, int minute) {
        // Only the hour counts, and minute is not read. Each odd hour starts a new double hour.
        // Hour 23 gives (24 / 2) % 12 = 0, 子. Hour 0 also gives 0. Hour 1 gives 1, 丑. Hour 12
        // gives 6, 午. Hour 13 gives 7, 未.
        return DOUBLE_HOURS[((hour + 1) / 2) % 12] + "时";
    }
}
