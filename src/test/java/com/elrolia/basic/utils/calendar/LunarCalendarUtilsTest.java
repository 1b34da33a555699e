/*
 * Converts each row of known dates from solar to lunar, checks month, day and leap flag, and
 * converts back to the same solar date. The leap-month and solar-term checks match the 2020 and
 * 2023 leap rows.
 */
package com.elrolia.basic.utils.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lunar dates, leap months and solar terms that the calendar, pickers and birthdays show. */
@RunWith(RobolectricTestRunner.class)
public class LunarCalendarUtilsTest {

    /** solar y, m, d -> lunar month, day, leap (1) */
    private static final int[][] KNOWN = {
            {1954, 2, 3, 1, 1, 0}, {2000, 2, 5, 1, 1, 0}, {2008, 2, 7, 1, 1, 0}, {2024, 2, 10, 1, 1, 0},
            {2025, 1, 29, 1, 1, 0}, {2026, 2, 17, 1, 1, 0}, {2024, 9, 17, 8, 15, 0},
            {2023, 3, 22, 2, 1, 1}, {2020, 5, 23, 4, 1, 1}, {2024, 2, 9, 12, 30, 0},
    };

    /**
     * Rows cover several lunar new years, a mid-autumn day, the last day of a lunar year and the
     * first day of two leap months.
     */
    @Test
    public void solarToLunarAndBack() {
        for (int[] k : KNOWN) {
            LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(k[0], k[1], k[2]);
            LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(solar);
            String at = k[0] + "-" + k[1] + "-" + k[2];
            assertEquals(at, k[3], lunar.lunarMonth);
            assertEquals(at, k[4], lunar.lunarDay);
            assertEquals(at, k[5] == 1, lunar.isLeap);
            LunarCalendarUtils.Solar back = LunarCalendarUtils.lunarToSolar(lunar);
            // Compared as one yyyymmdd number, so a failure shows the whole returned date at once.
            assertEquals(at, k[0] * 10000 + k[1] * 100 + k[2], back.solarYear * 10000 + back.solarMonth * 100 + back.solarDay);
        }
    }

    @Test
    public void leapMonthsAndSolarTerms() {
        // Gives the number of the month that repeats that year, or 0 when none repeats.
        assertEquals(2, LunarCalendarUtils.leapMonth(2023));
        assertEquals(4, LunarCalendarUtils.leapMonth(2020));
        assertEquals(0, LunarCalendarUtils.leapMonth(2024));
        // Takes a solar date and gives the name of the term that falls on it.
        assertEquals("清明", LunarCalendarUtils.getSolarTerm(2024, 4, 4));
        assertEquals("冬至", LunarCalendarUtils.getSolarTerm(2024, 12, 21));
    }
}
