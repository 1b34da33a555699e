/*
 * Turns a stored Gregorian date into a Lunar2 through LunarCalendarUtils.solarToLunar, copying its
 * year, month, day and leap-month flag.
 */
package com.elrolia.basic.utils.lunar;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

/**
 * A solar (Gregorian) date; month and day count from 1.
 */
public class Solar {
    public final int solarYear;
    public final int solarMonth;
    public final int solarDay;

    public Solar(int solarYear, int solarMonth, int solarDay) {
        this.solarYear = solarYear;
        this.solarMonth = solarMonth;
        this.solarDay = solarDay;
    }

    /**
     * Uses the package-private Lunar2 constructor so the leap-month flag is kept; the public
     * constructor would set it to false.
     */
    public Lunar2 getLunar() {
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(
                new LunarCalendarUtils.Solar(solarYear, solarMonth, solarDay));
        return new Lunar2(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay, lunar.isLeap);
    }
}
