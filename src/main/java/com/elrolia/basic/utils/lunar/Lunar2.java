package com.elrolia.basic.utils.lunar;

import com.elrolia.basic.utils.calendar.CalendarUtils;

/**
 * A lunar date with its Chinese month and day names and its zodiac animal.
 */
public class Lunar2 {
    public final int lunarYear;
    public final int lunarMonth;
    public final int lunarDay;
    public final boolean isLeap;

    /**
     * Always a non-leap month. Only code in this package, such as Solar.getLunar, can set the leap
     * flag.
     */
    public Lunar2(int lunarYear, int lunarMonth, int lunarDay) {
        this(lunarYear, lunarMonth, lunarDay, false);
    }

    Lunar2(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        this.lunarYear = lunarYear;
        this.lunarMonth = lunarMonth;
        this.lunarDay = lunarDay;
        this.isLeap = isLeap;
    }

    /**
     * The zodiac animal of the lunar year, e.g. "鼠".
     */
    public String getShengxiao() {
        return CalendarUtils.getShengxiao(lunarYear);
    }

    /**
     * The month name without "月", e.g. "正" or, in a leap month, "闰四".
     */
    public String getMonthInChinese() {
        // lunarMonth indexes MONTH directly, so it must be 1 to 12. Month 4 as a leap month gives
        // "闰四".
        return (isLeap ? "闰" : "") + LunarUtil.MONTH[lunarMonth];
    }

    /**
     * The day name, e.g. "初一" or "廿三".
     */
    public String getDayInChinese() {
        // lunarDay indexes DAY directly, so it must be 1 to 30. Day 23 gives "廿三".
        return LunarUtil.DAY[lunarDay];
    }
}
