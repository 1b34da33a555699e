package com.elrolia.basic.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting, comparisons, countdown labels and zodiac signs.
 */
public final class TimeUtils {
    public static final SimpleDateFormat TIME_FORMAT3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMAT11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Weekday names in Calendar.DAY_OF_WEEK order (Sunday first), as "EEEE" prints them in Chinese.
     */
    public static final String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF5050");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private TimeUtils() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String getDateYYYY_MM_DD(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getDateMM_DD(long millis) {
        return format(millis, "MM.dd");
    }

    public static String getDatemHH_mm(long millis) {
        return format(millis, "HH:mm");
    }

    public static String millis6String(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * "2020-01-01 星期三".
     */
    public static String millis7String(long millis) {
        return format(millis, "yyyy-MM-dd EEEE");
    }

    /**
     * "1月1日".
     */
    public static String millis8String(long millis) {
        return format(millis, "M月d日");
    }

    /**
     * "2020年1月1日".
     */
    public static String millis11String(long millis) {
        return format(millis, "yyyy年M月d日");
    }

    /**
     * "2020年01月" (the month heading of a day page).
     */
    public static String millis12String(long millis) {
        return format(millis, "yyyy年MM月");
    }

    /**
     * "01" (the big day number of a day page).
     */
    public static String millis13String(long millis) {
        return format(millis, "dd");
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /**
     * Millis of a "yyyy-M-d" date.
     */
    public static long string3Millis(String text) {
        return parse(text, "yyyy-M-d");
    }

    /**
     * Millis of a "yyyy-MM-dd" date.
     */
    public static long string4Millis(String text) {
        return parse(text, "yyyy-MM-dd");
    }

    /**
     * Seconds of the day as "HH:mm".
     */
    public static String secondToTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60);
    }

    /**
     * Seconds of the day of a "H:mm" (or "H:mm:ss") time; 24:00 and later count on.
     */
    public static int timeToSecond(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        int seconds = ParseUtil.parseInt(parts[0]) * 3600;
        if (parts.length > 1) {
            seconds += ParseUtil.parseInt(parts[1]) * 60;
        }
        if (parts.length > 2) {
            seconds += ParseUtil.parseInt(parts[2]);
        }
        return seconds;
    }

    /**
     * A play time in seconds as "mm:ss" ("h:mm:ss" from an hour).
     */
    public static String vidroPlareyDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * A play time in milliseconds as "mm:ss".
     */
    public static String vidroPlareyDurationBySj(long millis) {
        return vidroPlareyDuration(Math.round(millis / 1000.0));
    }

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether both times are in one week, weeks starting on firstDay (the week setting,
     * McImConstants.START_DAY_SUN or START_DAY_MON).
     */
    public static boolean isSameWeek(long a, long b, int firstDay) {
        return DateUtil.getFirstDayOfWeek(a, firstDay, true) == DateUtil.getFirstDayOfWeek(b, firstDay, true);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isToday(Date date) {
        return date != null && isToday(date.getTime());
    }

    public static boolean isToady(long millis) {
        return isToday(millis);
    }

    /**
     * Star sign of a birthday, e.g. "白羊座".
     */
    public static String getZodiac(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] edges = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < edges[month - 1] ? signs[month - 1] : signs[month];
    }

    /**
     * Animal of the lunar year the day belongs to, e.g. "鼠".
     */
    public static String getChineseZodiac(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        return ANIMALS[((lunar.lunarYear - 4) % 12 + 12) % 12];
    }

    /**
     * Animal of a lunar year.
     */
    public static String getChineseZodiac(int lunarYear) {
        return ANIMALS[((lunarYear - 4) % 12 + 12) % 12];
    }

    public static String getChineseZodiac(String time, DateFormat format) {
        try {
            return getChineseZodiac(format.parse(time));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Countdown label of an event: "进行中" once today's time has come (when showOngoing),
     * "今天", "明天", "后天", "N天后"; past days get the label of setTvTimeOver.
     *
     * @param intervalDay  days until the event, negative when past
     * @param intervalTime minutes until the time today, 0 or less once it has come
     */
    public static String setTvTimeContent(String intervalDay, String noticeTimeText, int intervalTime, boolean showOngoing) {
        int days = ParseUtil.parseInt(intervalDay);
        if (days < 0) {
            return setTvTimeOver(days, intervalTime);
        } else if (days == 0) {
            return showOngoing && intervalTime <= 0 ? "进行中" : "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return days + "天后";
    }

    /**
     * Puts the countdown label on the view, in red for "进行中" and "今天".
     */
    public static void setTvTimeContent(TextView textView, String intervalDay, String noticeTimeText, int intervalTime, boolean showOngoing) {
        String text = setTvTimeContent(intervalDay, noticeTimeText, intervalTime, showOngoing);
        textView.setText(text);
        textView.setTextColor("进行中".equals(text) || "今天".equals(text) ? HIGHLIGHT_COLOR : NORMAL_COLOR);
    }

    /**
     * Label of an event that is over: "今天", "昨天", "前天", "N天前".
     */
    public static String setTvTimeOver(int intervalDay, int intervalTime) {
        int days = Math.abs(intervalDay);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        }
        return days + "天前";
    }
}
