package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.ParseUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the calendar, event and bookkeeping screens: parsing and formatting (Chinese
 * texts), week and month arithmetic, and lunar texts (from LunarCalendarUtils).
 */
public final class DateUtil {
    /**
     * "第N个星期X" ordinals of a weekday in its month.
     */
    public static final String[] calendarWeek1 = {"一", "二", "三", "四", "五"};
    /**
     * Lunar month names, index 0 for the 1st month.
     */
    public static final String[] calendarMounth = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_NAMES2 = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    // ---------------------------------------------------------------- parsing and formatting

    public static String timeStampToString(long millis, String pattern) {
        // SimpleDateFormat is not thread-safe, so each call builds its own; formatting uses the
        // default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Millis of a date text in this pattern, 0 when it doesn't parse.
     */
    public static long date2TimeStamp(String text, String pattern) {
        Date date = stringToDate(text, pattern);
        // A failed parse and the epoch itself both give 0.
        return date == null ? 0 : date.getTime();
    }

    public static Date stringToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse reads only the leading part of the text and is lenient by default, so trailing
            // text is ignored and "2020-13-01" rolls into the next year.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringFormatToDate(String pattern, String text) {
        // Arguments come in the opposite order to stringToDate.
        return stringToDate(text, pattern);
    }

    public static String datetostring(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Formats a timestamp given as text.
     */
    public static String dateFormat(String millis, String pattern) {
        return timeStampToString(ParseUtil.parseLong(millis), pattern);
    }

    public static String currentFormatDate(String pattern) {
        return timeStampToString(System.currentTimeMillis(), pattern);
    }

    /**
     * Millis of a "yyyy-M-d" date.
     */
    public static long string3Millis(String text) {
        return date2TimeStamp(text, "yyyy-M-d");
    }

    /**
     * Two-digit month or day: 3 gives "03".
     */
    public static String getYMD(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Two-digit form of a number text: "3" gives "03".
     */
    public static String getYMD(String value) {
        // Only one-character texts are padded; null and longer texts come back unchanged.
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    public static String getAccountDate(long millis) {
        return timeStampToString(millis, "yyyy-MM-dd");
    }

    /**
     * A birthday as the server sends it (seconds or millis) in millis.
     */
    public static long getUserDate(long birthday) {
        // Positive values below 100000000000 are taken as seconds and multiplied by 1000, e.g.
        // 946684800 gives 946684800000; zero, negatives and larger values pass as millis.
        return birthday > 0 && birthday < 100000000000L ? birthday * 1000 : birthday;
    }

    public static long getUserDate(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0;
        }
        // Whole-number texts, optionally negative, go through the numeric form, and Long.parseLong
        // throws past the long range; other texts are read as "yyyy-MM-dd".
        if (birthday.matches("-?\\d+")) {
            return getUserDate(Long.parseLong(birthday));
        }
        return date2TimeStamp(birthday, "yyyy-MM-dd");
    }

    // ---------------------------------------------------------------- today

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Month of today, 1-12.
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(long millis) {
        // Compares local midnights, so any two times on the same local day match.
        return startOfDay(millis) == startOfDay(System.currentTimeMillis());
    }

    public static boolean isCurrentYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == getYear();
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long endOfDay(long millis) {
        return startOfDay(millis) + DAY - 1;
    }

    /**
     * Whole days from today to the day (negative when past).
     */
    private static int daysFromToday(long millis) {
        Calendar a = Calendar.getInstance();
        // Days come from the difference of the two dates' toJdn values, not millis divided by DAY,
        // so the time of day never rounds the result.
        a.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(startOfDay(millis));
        int aj = LunarCalendarUtils.toJdn(a.get(Calendar.YEAR), a.get(Calendar.MONTH) + 1, a.get(Calendar.DAY_OF_MONTH));
        int bj = LunarCalendarUtils.toJdn(b.get(Calendar.YEAR), b.get(Calendar.MONTH) + 1, b.get(Calendar.DAY_OF_MONTH));
        return bj - aj;
    }

    /**
     * "今天", "明天", "后天", "N天后" or "N天前".
     */
    public static String getDaysBetweenTwoDate(long millis) {
        int days = daysFromToday(millis);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        } else if (days > 0) {
            return days + "天后";
        } else if (days == -1) {
            return "昨天";
        }
        return -days + "天前";
    }

    /**
     * "今天", "明天", "N天后" for a count of days ahead.
     */
    public static String getIntervalDayContent(int intervalDay) {
        // Zero and negative counts both read "今天".
        if (intervalDay <= 0) {
            return "今天";
        } else if (intervalDay == 1) {
            return "明天";
        }
        return intervalDay + "天后";
    }

    /**
     * Now plus this many days.
     */
    public static long getfutureTimeStampByIntervalDay(int intervalDay) {
        // DAY is a long, so the product is computed in long and does not overflow int.
        return System.currentTimeMillis() + intervalDay * DAY;
    }

    // ---------------------------------------------------------------- weeks and months

    /**
     * Which of its kind the day's weekday is in its month: the 10th is the 2nd of its weekday.
     */
    public static int dayOfMonth(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Days 1-7 give 1, 8-14 give 2, up to 5 for days 29-31, matching the five entries of
        // calendarWeek1.
        return (c.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1;
    }

    /**
     * "周一" .. "周日".
     */
    public static String getChineseWeek(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // DAY_OF_WEEK is 1 for Sunday, so index 0 is the Sunday name.
        return WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "星期一" .. "星期日".
     */
    public static String getChineseWeek2(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK_NAMES2[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Week of the year (weeks from Monday, the first week being the one holding 4 January).
     */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // ISO week numbering; late December can give week 1 and early January week 52 or 53, and
        // no year is returned to tell them apart.
        c.setMinimalDaysInFirstWeek(4);
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * {week-based year, week number} of the day, weeks starting on firstDay (1 Sunday, 2 Monday)
     * and the first week of a year having at least minimalDays days in it.
     */
    public static int[] getWeekOfYear(int minimalDays, int firstDay, long millis) {
        Calendar c = Calendar.getInstance();
        // firstDay goes straight into Calendar (SUNDAY 1, MONDAY 2), unlike the other week
        // methods, which map the week setting through calendarDay.
        c.setFirstDayOfWeek(firstDay);
        c.setMinimalDaysInFirstWeek(minimalDays);
        c.setTimeInMillis(millis);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        int year = c.get(Calendar.YEAR);
        // Moves the year to the week's own year: with Monday and 4, 31 December 2019 is week 1 of
        // 2020 and 1 January 2021 is week 53 of 2020.
        if (week == 1 && c.get(Calendar.MONTH) == Calendar.DECEMBER) {
            year++;
        } else if (week >= 52 && c.get(Calendar.MONTH) == Calendar.JANUARY) {
            year--;
        }
        return new int[]{year, week};
    }

    /**
     * First day of the week (00:00) with start, else the last day of it (23:59:59.999); weeks
     * start on firstDay (McImConstants.START_DAY_SUN or START_DAY_MON, the week setting).
     */
    public static long getFirstDayOfWeek(long millis, int firstDay, boolean start) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(millis));
        // calendarDay maps any setting other than START_DAY_SUN to Monday; the +7 keeps the days
        // back non-negative.
        int back = (c.get(Calendar.DAY_OF_WEEK) - calendarDay(firstDay) + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        long first = c.getTimeInMillis();
        // The end is six days after the first day, pushed to 23:59:59.999.
        return start ? first : endOfDay(first + 6 * DAY);
    }

    /**
     * Start of the first day of the week number of the year (weeks as in getWeekOfYear with
     * minimal days 1).
     */
    public static long getDateByYearAndWeek(int year, int week, int firstDay) {
        firstDay = calendarDay(firstDay);
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(firstDay);
        c.setMinimalDaysInFirstWeek(1);
        // clear() zeroes the time and drops today's fields, so only year, week and weekday decide
        // the date; with minimal days 1, week 1 can begin in the previous December (2020 with
        // Monday starts 30 December 2019).
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.WEEK_OF_YEAR, week);
        c.set(Calendar.DAY_OF_WEEK, firstDay);
        return c.getTimeInMillis();
    }

    /**
     * How many weeks the year has (numbered as in getWeekOfYear with minimal days 1), weeks
     * starting on firstDay.
     */
    public static int getAllWeekSunday(int year, int firstDay) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(calendarDay(firstDay));
        c.setMinimalDaysInFirstWeek(1);
        c.clear();
        // 1 July lies inside the year's own weeks, so the maximum is taken for that year and not a
        // neighbouring one.
        c.set(year, Calendar.JULY, 1);
        return c.getActualMaximum(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Calendar.SUNDAY or MONDAY for the week setting (McImConstants.START_DAY_SUN / START_DAY_MON).
     */
    private static int calendarDay(int startDay) {
        return startDay == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar.MONDAY;
    }

    /**
     * First day of the month (00:00) with start, else its last day (23:59:59.999).
     */
    public static long getCurrentMonthFirstDay(int year, int month, boolean start) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // month is 1-12 here while Calendar wants 0-11; clear() leaves the time at 00:00:00.000.
        c.set(year, month - 1, 1);
        if (start) {
            return c.getTimeInMillis();
        }
        // Moves to the month's length first, so endOfDay lands on its last day, e.g. 29 February
        // in a leap year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(c.getTimeInMillis());
    }

    public static long getYMDTime(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * Days of a month.
     */
    public static int getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Months from one date to the other (by calendar month, whichever comes first).
     */
    public static int getDifMonth(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Only year and month count, days are ignored: 31 January to 1 February is 1, and November
        // 2020 to February 2021 is 12 + 1 - 10 = 3.
        int months = (cb.get(Calendar.YEAR) - ca.get(Calendar.YEAR)) * 12 + cb.get(Calendar.MONTH) - ca.get(Calendar.MONTH);
        return Math.abs(months);
    }

    public static long getSelectStartTime(long millis) {
        return startOfDay(millis);
    }

    public static long getSelectEndTime(long millis) {
        return endOfDay(millis);
    }

    /**
     * The time cut to its whole hour.
     */
    public static long timeParserHour(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Millis of a repeat rule's UNTIL value ("yyyyMMdd" or "yyyyMMdd'T'HHmmss['Z']"), start of
     * that day.
     */
    public static long getEndTime(String until) {
        // Only the first eight characters are read, so the time and any "Z" are dropped and the
        // date is taken as local midnight; null or shorter text gives 0.
        if (until == null || until.length() < 8) {
            return 0;
        }
        return date2TimeStamp(until.substring(0, 8), "yyyyMMdd");
    }

    /**
     * Kind of the advance-notice list for a gap in seconds: "0" under an hour, "1" under a day,
     * "2" a day or more.
     */
    public static String getPerType(long secondsPoor) {
        // Boundaries go up: exactly 3600 seconds gives "1", exactly 86400 gives "2".
        if (secondsPoor < 60 * 60) {
            return "0";
        } else if (secondsPoor < 24 * 60 * 60) {
            return "1";
        }
        return "2";
    }

    // ---------------------------------------------------------------- texts with lunar dates

    private static LunarCalendarUtils.Lunar lunarOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Lunar month and day, e.g. "闰四月初一".
     */
    public static String getLunarDate(long millis) {
        LunarCalendarUtils.Lunar lunar = lunarOf(millis);
        // lunarMonth is 1-12 and indexes calendarMounth from 0; a leap month gets the "闰" prefix.
        return (lunar.isLeap ? "闰" : "") + calendarMounth[lunar.lunarMonth - 1] + "月" + ChinaDate.getChinaDay(lunar.lunarDay);
    }

    /**
     * The day as "M月d日" or, lunar, "四月初一"; withYear puts the year first ("2020年").
     */
    public static String getDate(long millis, boolean lunar, boolean withYear) {
        if (lunar) {
            String text = getLunarDate(millis);
            // The year shown is the converted lunarYear, not the solar year of millis.
            return withYear ? lunarOf(millis).lunarYear + "年" + text : text;
        }
        return timeStampToString(millis, withYear ? "yyyy年M月d日" : "M月d日");
    }

    /**
     * "M月d日 周X", with the lunar date after it when showLunar.
     */
    public static String getScheduleDate(long millis, boolean showLunar) {
        String text = timeStampToString(millis, "M月d日") + " " + getChineseWeek(millis);
        return showLunar ? text + " 农历" + getLunarDate(millis) : text;
    }

    /**
     * Start time of an event: "yyyy年M月d日 HH:mm" (solar) or the lunar date and time.
     */
    public static String parseStartDate(String millis, boolean lunar) {
        long time = ParseUtil.parseLong(millis);
        if (lunar) {
            return getDate(time, true, true) + " " + timeStampToString(time, "HH:mm");
        }
        return timeStampToString(time, "yyyy年M月d日 HH:mm");
    }

    /**
     * End date of a repeat: "yyyy年M月d日" or the lunar date, with "结束" after it.
     */
    public static String parseEndDate(String millis, boolean lunar) {
        long time = ParseUtil.parseLong(millis);
        return getDate(time, lunar, true) + "结束";
    }

    public static String parseEventDetailsEndDate(long millis, boolean lunar) {
        return getDate(millis, lunar, true) + "结束";
    }

    /**
     * "yyyy年M月d日 HH:mm" of a timestamp text.
     */
    public static String parseDate(String millis) {
        return timeStampToString(ParseUtil.parseLong(millis), "yyyy年M月d日 HH:mm");
    }

    /**
     * Time of a note: "HH:mm" today, "昨天 HH:mm", "M月d日" this year, "yyyy年M月d日" before; with
     * showTime the time is added to the dates too. The week and year flags add the weekday and
     * always show the year.
     */
    public static String parseMemoDate(String millis, boolean showWeek, boolean showYear, boolean showTime) {
        long time = ParseUtil.parseLong(millis);
        int days = daysFromToday(time);
        String hm = timeStampToString(time, "HH:mm");
        String text;
        // showYear turns off the today and yesterday forms, so the full date is used.
        if (days == 0 && !showYear) {
            text = hm;
        } else if (days == -1 && !showYear) {
            text = "昨天 " + hm;
        } else {
            // Future days and days before yesterday land here too.
            text = timeStampToString(time, showYear || !isCurrentYear(time) ? "yyyy年M月d日" : "M月d日");
            if (showTime) {
                text += " " + hm;
            }
        }
        return showWeek ? text + " " + getChineseWeek(time) : text;
    }

    /**
     * Star sign and its number for the horoscope pages (白羊座 1 ... 双鱼座 12), e.g. "白羊座-1".
     */
    public static String getConstellationByDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // Starts are month * 100 + day, so 120 is 20 January. The loop keeps the last start not
        // after md; days before 20 January keep index 11, the same sign as from 22 December.
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int md = month * 100 + day;
        int index = 11;
        for (int i = 0; i < starts.length; i++) {
            if (md >= starts[i]) {
                index = i;
            }
        }
        // Numbers count from 白羊座: index 2 gives 12 % 12 + 1 = 1, index 0 (水瓶座) gives 11, index 11
        // gives 10.
        return names[index] + "-" + ((index + 10) % 12 + 1);
    }

    // ---------------------------------------------------------------- bookkeeping texts

    /**
     * Bill date: "今天", "昨天" or "M月d日" (with the year for other years), then the time when
     * dateFlag is 1.
     */
    public static String accountDetailsFormat(String millis, int dateFlag) {
        long time = ParseUtil.parseLong(millis);
        int days = daysFromToday(time);
        String day;
        if (days == 0) {
            day = "今天";
        } else if (days == -1) {
            day = "昨天";
        } else {
            day = timeStampToString(time, isCurrentYear(time) ? "M月d日" : "yyyy年M月d日");
        }
        return dateFlag == 1 ? day + " " + timeStampToString(time, "HH:mm") : day;
    }

    /**
     * "yyyy年M月" of a timestamp text.
     */
    public static String dateFormatShowYearMonth(String millis) {
        return dateFormat(millis, "yyyy年M月");
    }

    /**
     * "今日" for today, else "M月d日".
     */
    public static String accountDayTimeFormat(long millis) {
        return isToday(millis) ? "今日" : timeStampToString(millis, "M月d日");
    }

    /**
     * "本周" for this week, else "M.d-M.d" of the week.
     */
    public static String accountWeekTimeFormat(long millis, int firstDay) {
        long start = getFirstDayOfWeek(millis, firstDay, true);
        // Equal week starts under the same firstDay mean the current week.
        if (start == getFirstDayOfWeek(System.currentTimeMillis(), firstDay, true)) {
            return "本周";
        }
        return timeStampToString(start, "M.d") + "-" + timeStampToString(start + 6 * DAY, "M.d");
    }

    /**
     * An amount as MoneyUtils.moneyFormat writes it.
     */
    public static String moneyFormat(String amount) {
        try {
            // A null amount, text that isn't a number, or a runtime failure inside MoneyUtils all
            // return the input as given.
            return MoneyUtils.moneyFormat(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }
}
