/*
 * Checks the date helpers of DateUtil and TimeUtils against instants built by at(), so every
 * expected value uses the same default time zone as the code under test. The week cases all start
 * from Wednesday 6 March 2024. They run each helper under the Monday-start and the Sunday-start
 * setting. The month and parsing tests use fixed dates. The days-from-today test builds its dates
 * from the real current time.
 */
package com.elrolia.basic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date rules of the bill pages, the schedule and birthday pages and the week picker: weeks by the
 * week-start setting, month bounds and leap years, parsing and formatting, days from today.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    /**
     * Gives the local-time millis of a minute, with seconds and millis at zero because clear()
     * empties every field first; m is 1-based and is turned into Calendar's 0-based month.
     */
    private static long at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTimeInMillis();
    }

    /** The week setting is McImConstants.START_DAY_MON (0, the default) or START_DAY_SUN (1). */
    @Test
    public void weeksFollowTheWeekStartSetting() {
        int mon = McImConstants.START_DAY_MON;
        int sun = McImConstants.START_DAY_SUN;
        long wednesday = at(2024, 3, 6, 15, 30);
        // true asks for the first instant of the week and false for its last millisecond: with a
        // Monday start, Wednesday 6 March falls in 4 to 10 March, so the end is 11 March 00:00
        // minus 1 ms.
        assertEquals(at(2024, 3, 4, 0, 0), DateUtil.getFirstDayOfWeek(wednesday, mon, true));
        assertEquals(at(2024, 3, 11, 0, 0) - 1, DateUtil.getFirstDayOfWeek(wednesday, mon, false));
        // With a Sunday start the same Wednesday falls in 3 to 9 March.
        assertEquals(at(2024, 3, 3, 0, 0), DateUtil.getFirstDayOfWeek(wednesday, sun, true));
        assertEquals(at(2024, 3, 10, 0, 0) - 1, DateUtil.getFirstDayOfWeek(wednesday, sun, false));
        // The label has month.day with no zero padding and runs from the week's first day to its
        // last day.
        assertEquals("3.4-3.10", DateUtil.accountWeekTimeFormat(wednesday, mon));

        long sunday = at(2024, 3, 10, 9, 0);
        assertTrue(TimeUtils.isSameWeek(at(2024, 3, 4, 0, 0), sunday, mon));
        // Sunday 10 March closes the Monday-start week of 4 March but opens a new Sunday-start
        // week, so it shares no week even with Saturday 9 March.
        assertFalse(TimeUtils.isSameWeek(at(2024, 3, 4, 0, 0), sunday, sun));
        assertFalse(TimeUtils.isSameWeek(at(2024, 3, 9, 12, 0), sunday, sun));

        // Week titles ("第N周", weeks holding 1 January are week 1) and the week picker.
        assertArrayEquals(new int[]{2024, 10}, DateUtil.getWeekOfYear(1, Calendar.MONDAY, wednesday));
        // 30 December 2024 is a Monday whose week holds 1 January 2025, so it counts as week 1 of
        // 2025, not of 2024.
        assertArrayEquals(new int[]{2025, 1}, DateUtil.getWeekOfYear(1, Calendar.MONDAY, at(2024, 12, 30, 8, 0)));
        // The week of 25 to 31 December 2023 does not hold 1 January 2024 (a Monday), so it stays
        // in 2023 as week 53.
        assertArrayEquals(new int[]{2023, 53}, DateUtil.getWeekOfYear(1, Calendar.MONDAY, at(2023, 12, 28, 8, 0)));
        // Week 1 of 2024 starts on Monday 1 January, and 63 days on gives 4 March; with a Sunday
        // start, week 1 starts on 31 December 2023, and week 10 starts on 3 March.
        assertEquals(at(2024, 3, 4, 0, 0), DateUtil.getDateByYearAndWeek(2024, 10, mon));
        assertEquals(at(2024, 3, 3, 0, 0), DateUtil.getDateByYearAndWeek(2024, 10, sun));
        // 2023 has 53 weeks under the Monday start, in line with the week 53 above.
        assertEquals(53, DateUtil.getAllWeekSunday(2023, mon));
        assertEquals(52, DateUtil.getAllWeekSunday(2024, mon));
        assertEquals(52, DateUtil.getAllWeekSunday(2024, sun));
    }

    @Test
    public void monthBoundsAndLeapYears() {
        assertEquals(29, DateUtil.getDays(2024, 2));
        // 1900 is divisible by 100 but not by 400, so it is not a leap year, while 2000 is.
        assertEquals(28, DateUtil.getDays(1900, 2));
        assertEquals(29, DateUtil.getDays(2000, 2));
        assertTrue(TimeUtils.isLeapYear(2000));
        assertFalse(TimeUtils.isLeapYear(1900));
        assertEquals(at(2024, 2, 1, 0, 0), DateUtil.getCurrentMonthFirstDay(2024, 2, true));
        // false gives the month's last millisecond; for December this rolls into January of the
        // next year.
        assertEquals(at(2024, 3, 1, 0, 0) - 1, DateUtil.getCurrentMonthFirstDay(2024, 2, false));
        assertEquals(at(2025, 1, 1, 0, 0) - 1, DateUtil.getCurrentMonthFirstDay(2024, 12, false));
        // The expected values are the weekday's occurrence in the month: 14 March is the second
        // Thursday, and 29 March is the fifth Friday.
        assertEquals(2, DateUtil.dayOfMonth(at(2024, 3, 14, 0, 0)));
        assertEquals(5, DateUtil.dayOfMonth(at(2024, 3, 29, 0, 0)));
    }

    @Test
    public void parsingAndFormattingRoundTrip() {
        long leapDay = at(2024, 2, 29, 8, 5);
        assertEquals(leapDay, DateUtil.date2TimeStamp("2024-02-29 08:05", "yyyy-MM-dd HH:mm"));
        // Takes millis as text; hour and minute are zero-padded, but month and day are not.
        assertEquals("2024年2月29日 08:05", DateUtil.parseDate(String.valueOf(leapDay)));
        assertEquals("2024-02-29", DateUtil.getAccountDate(leapDay));
        // Text that does not fit the pattern gives 0 instead of a time.
        assertEquals(0, DateUtil.date2TimeStamp("29.02.2024", "yyyy-MM-dd"));
        // Month and day without padding are accepted, and the result is local midnight.
        assertEquals(at(2024, 3, 5, 0, 0), TimeUtils.string3Millis("2024-3-5"));
        assertEquals("2024-03-05 星期二", TimeUtils.millis7String(at(2024, 3, 5, 0, 0)));
        assertEquals("周二", DateUtil.getChineseWeek(at(2024, 3, 5, 23, 59)));
        // Birthdays come from the server in seconds or in millis.
        assertEquals(1709596800000L, DateUtil.getUserDate(1709596800L));
        assertEquals(1709596800000L, DateUtil.getUserDate(1709596800000L));
        // A repeat rule's UNTIL value.
        assertEquals(at(2024, 12, 31, 0, 0), DateUtil.getEndTime("20241231T235959Z"));
        // "8:30" is 8 × 3600 + 30 × 60 = 30600 seconds, and going back pads the hour to "08".
        assertEquals(8 * 3600 + 30 * 60, TimeUtils.timeToSecond("8:30"));
        assertEquals("08:30", TimeUtils.secondToTime(8 * 3600 + 30 * 60));
    }

    @Test
    public void daysFromTodayCountCalendarDays() {
        Calendar c = Calendar.getInstance();
        // Minute 1 after midnight, so adding whole days never crosses into a neighbouring day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 1);
        c.add(Calendar.DAY_OF_MONTH, 40);
        assertEquals("40天后", DateUtil.getDaysBetweenTwoDate(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, -41);
        // 23:xx yesterday is less than 24 hours ago, so "昨天" shows that calendar days are counted,
        // not 24-hour spans.
        c.set(Calendar.HOUR_OF_DAY, 23);
        assertEquals("昨天", DateUtil.getDaysBetweenTwoDate(c.getTimeInMillis()));
        // -41 and then -399 days leaves the date 400 days before today.
        c.add(Calendar.DAY_OF_MONTH, -399);
        assertEquals("400天前", DateUtil.getDaysBetweenTwoDate(c.getTimeInMillis()));
        // The current time with type 1 is expected to start with the "今天 " prefix.
        assertTrue(DateUtil.accountDetailsFormat(String.valueOf(System.currentTimeMillis()), 1).startsWith("今天 "));
    }
}
