package com.elrolia.basic.utils.calendar;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Page positions of the month and week calendars, and small calendar texts. Month page 0 is
 * January 1901 (1800 pages reach December 2050); week page 0 is the week holding 1 January 1900.
 * startDay is 0 when weeks start on Monday and 1 when they start on Sunday.
 */
public final class CalendarUtils {
    private static final int BASE_YEAR = 1901;
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /**
     * Official days off ("y-m-d"), from the holiday data.
     */
    public static List<String> holidayList = new ArrayList<>();
    /**
     * Official working weekend days ("y-m-d"), from the holiday data.
     */
    public static List<String> workdayList = new ArrayList<>();

    private CalendarUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getShengxiao(int lunarYear) {
        // The outer "+ 12) % 12" keeps the index in 0..11 for years below 4, where Java's % is
        // negative: 2020 gives 0 (鼠), 3 gives 11 (猪).
        return ANIMALS[((lunarYear - 4) % 12 + 12) % 12];
    }

    /**
     * Month page of the date.
     */
    public static int getDateTimePosition(DateTime dateTime, int startDay) {
        return (dateTime.getYear() - BASE_YEAR) * 12 + dateTime.getMonthOfYear() - 1;
    }

    /**
     * First day of the month of a month page.
     */
    public static DateTime getDateTimeByPosition(int position, int startDay) {
        return new DateTime(BASE_YEAR, 1, 1, 0, 0).plusMonths(position);
    }

    private static LocalDate weekStart(LocalDate date, int isoFirstDay) {
        // Days back to the week's first day, kept non-negative by the +7: a Wednesday (3) goes
        // back 2 to Monday (1), or 3 to Sunday (7).
        int back = (date.getDayOfWeek() - isoFirstDay + 7) % 7;
        return date.minusDays(back);
    }

    private static int isoFirstDay(int startDay) {
        // Joda weekdays run 1 Monday .. 7 Sunday; any startDay other than 1 means Monday.
        return startDay == 1 ? 7 : 1;
    }

    /**
     * Week page of the date.
     */
    public static int getDateTimeWeekPosition(DateTime dateTime, int startDay) {
        int first = isoFirstDay(startDay);
        LocalDate base = weekStart(new LocalDate(1900, 1, 1), first);
        LocalDate start = weekStart(dateTime.toLocalDate(), first);
        // Both ends are week starts, so the day gap divides by 7 exactly; dates before the base
        // week give negative pages.
        return Days.daysBetween(base, start).getDays() / 7;
    }

    /**
     * First day of the week of a week page; firstDay is 1 for Sunday, 2 for Monday.
     */
    public static DateTime getWeekByPosition(int position, int firstDay) {
        int first = firstDay == 1 ? 7 : 1;
        LocalDate base = weekStart(new LocalDate(1900, 1, 1), first);
        return base.plusWeeks(position).toDateTimeAtStartOfDay();
    }

    /**
     * Number of week rows the month needs, weeks starting as McImConstants.START_DAY says.
     */
    public static int getMonthWeeks(int year, int month) {
        LocalDate first = new LocalDate(year, month, 1);
        int startDay = com.elrolia.basic.constants.McImConstants.START_DAY;
        int offset = (first.getDayOfWeek() - isoFirstDay(startDay) + 7) % 7;
        int days = first.dayOfMonth().getMaximumValue();
        // Ceiling of cells over 7: a 31-day month starting 5 cells in needs (5 + 31 + 6) / 7 = 6
        // rows.
        return (offset + days + 6) / 7;
    }

    /**
     * Weeks from the week of the first date to the week of the second, both counted; weekStart is
     * 1 for Sunday, 2 for Monday.
     */
    public static int getWeekCountBetweenBothCalendar(int y1, int m1, int d1, int y2, int m2, int d2, int weekStart) {
        int first = weekStart == 1 ? 7 : 1;
        LocalDate a = weekStart(new LocalDate(y1, m1, d1), first);
        LocalDate b = weekStart(new LocalDate(y2, m2, d2), first);
        // The +1 counts both ends, so two dates in one week give 1; a second date a week before
        // the first gives 0.
        return Days.daysBetween(a, b).getDays() / 7 + 1;
    }

    /**
     * "今天", "明天", "N天后" or "N天前" from now to the date.
     */
    public static String getDistanceStr(DateTime now, DateTime date) {
        int days = Days.daysBetween(now.toLocalDate(), date.toLocalDate()).getDays();
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days > 0) {
            return days + "天后";
        }
        return -days + "天前";
    }

    /**
     * A date text ("yyyy-M-d", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") as a DateTime.
     */
    public static DateTime parseDateTime(String text) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-M-d"};
        for (String pattern : patterns) {
            try {
                // Each pattern must match the whole trimmed text; null text throws here, outside
                // the caught exception.
                return DateTimeFormat.forPattern(pattern).parseDateTime(text.trim());
            } catch (IllegalArgumentException ignored) {
                // try the next form
            }
        }
        // Text in none of the forms silently gives the current time, not an error.
        return DateTime.now();
    }
}
