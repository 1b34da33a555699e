package com.elrolia.basic.utils.event;

import android.text.TextUtils;

import com.elrolia.basic.bean.event.WeekSelectBean;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Texts and codes of the event module's repeat rules and advance reminders.
 * <p>
 * Repeat rule (see cn.mc.module.event.utils.RepeatCalcUtil): frequency 0 none, 1 minute, 2 hour,
 * 3 day, 4 week, 5 month, 6 year; per is the interval; times is
 * <ul>
 * <li>week: weekday numbers, "2,4" (1 Sunday ... 7 Saturday);</li>
 * <li>month: "0:1,15" (days of the month) or "1:2,3" (2nd week, Tuesday; week 5 is the last);</li>
 * <li>year: "1-0:1_15,3-0:1_15" (month-days) or "1-1:2_3" (month-week_weekday);</li>
 * </ul>
 * lunar is 1 when the months and days are lunar. A day of -1 is the last day of the month, -2 the
 * one before it.
 * <p>
 * Advance reminder ("beginning"): comma-separated codes "1:n" (n minutes before), "2:n" (n hours),
 * "3:n" (n days; "3:0" on the day), and, for birthdays, "3:1`HH:mm" (the evening before, at
 * HH:mm). The dialog shows labels ("5分钟前", "1天前", "20:00"); the conversions are here.
 */
public final class CustomDateUtil {

    /**
     * Prefix of the label of a birthday code with a clock time; codeToLabel puts the time straight
     * after it, so "3:1`20:00" reads "生日前一天晚上20:00".
     */
    private static final String EVENING_BEFORE = "生日前一天晚上";

    /**
     * Advance reminders offered for an event, in minutes.
     */
    private static final int[] EVENT_LEADS = {0, 5, 10, 15, 30, 60, 120, 24 * 60, 2 * 24 * 60, 3 * 24 * 60, 7 * 24 * 60, 15 * 24 * 60};

    /**
     * Advance reminders offered for birthdays and anniversaries, in days.
     */
    private static final int[] DAY_LEADS = {0, 1, 2, 3, 7, 15};

    /**
     * Clock times offered for a birthday reminder on the evening before.
     */
    private static final String[] EVENING_TIMES = {"18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};

    /**
     * Order matters: formatWeek returns the index plus one, so "SU" is 1 and "SA" is 7, matching
     * the weekday numbers of the repeat rules.
     */
    private static final String[] RRULE_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    private CustomDateUtil() {
    }

    // ------------------------------------------------------------------ repeat rules

    /**
     * The repeat rule in words, e.g. (4, 1, "2,4", 0) gives "每周的星期一、星期三", (5, 2, "0:1,15", 0)
     * "每2个月的1日、15日", (6, 1, "1-0:1", 1) "每年农历正月初一".
     */
    public static String calcRepeat(int frequency, int per, String times, int lunar) {
        // Only 1 means lunar; any other value gives solar text.
        boolean isLunar = lunar == 1;
        // Frequency 0 and any value outside 1 to 6 fall through to "不重复".
        switch (frequency) {
            case 1:
                return per > 1 ? "每" + per + "分钟" : "每分钟";
            case 2:
                return per > 1 ? "每" + per + "小时" : "每小时";
            case 3:
                return per > 1 ? "每" + per + "天" : "每天";
            case 4: {
                String unit = per > 1 ? "每" + per + "周" : "每周";
                String days = weekDays(times);
                return days.isEmpty() ? unit : unit + "的" + days;
            }
            case 5: {
                String unit = per > 1 ? "每" + per + "个月" : "每月";
                // Within a month rule the days or the week and weekday are separated by ",". Year
                // entries use "_" instead, because "," already separates their months.
                String rule = monthRule(times, isLunar, ",");
                return rule.isEmpty() ? unit : unit + "的" + (isLunar ? "农历" : "") + rule;
            }
            case 6: {
                String unit = per > 1 ? "每" + per + "年" : "每年";
                String rule = yearRule(times, isLunar);
                return rule.isEmpty() ? unit : unit + (isLunar ? "农历" : "") + rule;
            }
            default:
                return "不重复";
        }
    }

    /**
     * "2,4" as "星期一、星期三".
     */
    private static String weekDays(String times) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(times)) {
            for (String day : times.split(",")) {
                String name = weekdayName(ParseUtil.parseInt(day.trim()));
                if (!name.isEmpty()) {
                    appendItem(builder, name);
                }
            }
        }
        return builder.toString();
    }

    /**
     * A month rule "0:days" or "1:week,weekday" (daySeparator between the parts after the colon)
     * in words: "1日、15日" or "第二个星期二".
     */
    private static String monthRule(String times, boolean lunar, String daySeparator) {
        // The rule needs a type digit and a colon at index 1, as in "0:1,15". Any type other than
        // '1' is read as a list of days.
        if (TextUtils.isEmpty(times) || times.length() < 2 || times.charAt(1) != ':') {
            return "";
        }
        String[] parts = times.substring(2).split(daySeparator);
        if (times.charAt(0) == '1') {
            // The week form needs both the week and the weekday, so "1:2" gives an empty rule.
            if (parts.length < 2) {
                return "";
            }
            // Any week outside 1 to 4, such as 5, reads as "最后一个". A weekday outside 1 to 7 adds
            // nothing.
            return weekOfMonth(ParseUtil.parseInt(parts[0].trim())) + weekdayName(ParseUtil.parseInt(parts[1].trim()));
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!part.trim().isEmpty()) {
                appendItem(builder, dayName(ParseUtil.parseInt(part.trim()), lunar));
            }
        }
        return builder.toString();
    }

    /**
     * Year entries "month-0:day_day" or "month-1:week_weekday" in words: "1月1日、15日，3月1日".
     */
    private static String yearRule(String times, boolean lunar) {
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : times.split(",")) {
            // The limit of 2 splits only at the first "-", so a last-day rule such as "1-0:-1"
            // keeps its "-1" intact.
            String[] monthAndRule = entry.split("-", 2);
            int month = ParseUtil.parseInt(monthAndRule[0].trim());
            // Months outside 1 to 12 are skipped before any separator is written. This also keeps
            // the LunarUtil.MONTH index in range.
            if (month < 1 || month > 12) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(lunar ? LunarUtil.MONTH[month] : String.valueOf(month)).append("月");
            if (monthAndRule.length > 1) {
                builder.append(monthRule(monthAndRule[1].trim(), lunar, "_"));
            }
        }
        return builder.toString();
    }

    private static String dayName(int day, boolean lunar) {
        if (day == -1) {
            return "最后一天";
        }
        if (day == -2) {
            return "倒数第二天";
        }
        if (lunar) {
            // Lunar days outside 1 to 30 give an empty name.
            return day >= 1 && day <= 30 ? LunarUtil.DAY[day] : "";
        }
        // Solar days other than -1 and -2 are printed as they stand, e.g. 15 gives "15日".
        return day + "日";
    }

    private static String weekOfMonth(int week) {
        if (week >= 1 && week <= 4) {
            // The weekday table doubles as numerals, since index n + 1 holds the numeral for n.
            // For example, week 2 reads DAY_NAMES[3] "二" and gives "第二个".
            return "第" + WeekUtils.DAY_NAMES[week + 1] + "个";
        }
        return "最后一个";
    }

    private static String weekdayName(int day) {
        // The range check keeps the DAY_NAMES index valid; index 0 is the blank slot.
        return day >= 1 && day <= 7 ? "星期" + WeekUtils.DAY_NAMES[day] : "";
    }

    private static void appendItem(StringBuilder builder, String item) {
        if (builder.length() > 0) {
            builder.append("、");
        }
        builder.append(item);
    }

    // ------------------------------------------------------------------ calendar RRULEs

    /**
     * The frequency name of an RRULE FREQ value, as RepeatCalcUtil.Builder.setFrequency takes it.
     */
    public static String formatFreq(String freq) {
        if (freq == null) {
            return "不重复";
        }
        switch (freq.trim()) {
            case "MINUTELY":
                return "分钟";
            case "HOURLY":
                return "小时";
            case "DAILY":
                return "日";
            case "WEEKLY":
                return "星期";
            case "MONTHLY":
                return "月";
            case "YEARLY":
            // The lunar flag is not carried by the name, so a lunar yearly rule maps to the same
            // "年" as a solar one.
            case "LUNAR_YEARLY":
                return "年";
            default:
                return "不重复";
        }
    }

    /**
     * The repeat mode of a frequency name: 1 daily, 2 weekly, 4 monthly, 6 yearly, 7 (custom) for
     * minutes and hours, 0 none.
     */
    public static int formatModeType(String frequencyName) {
        if (frequencyName == null) {
            return 0;
        }
        // Names are matched exactly, with no trim, so they must be the strings formatFreq returns.
        switch (frequencyName) {
            case "日":
                return 1;
            case "星期":
                return 2;
            case "月":
                return 4;
            case "年":
                return 6;
            case "分钟":
            case "小时":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * The repeat mode of an RRULE BYDAY value: "2MO" (nth weekday of the month) 5, Monday to
     * Friday 8, Saturday and Sunday 9, a single weekday 2, other weekday sets 7 (custom).
     */
    public static int getRepeatModeType(String byDay) {
        if (TextUtils.isEmpty(byDay)) {
            return 7;
        }
        // Any digit marks the positional form ("2MO", "-1FR"). This test must run first, because
        // getAllWeekOfDay skips such entries as unknown days.
        if (byDay.matches(".*\\d.*")) {
            return 5;
        }
        List<Integer> days = getAllWeekOfDay(byDay);
        // The size check together with containsAll means exactly Monday to Friday.
        // "MO,TU,WE,TH,FR,SA" has size 6 and so counts as custom.
        if (days.size() == 5 && days.containsAll(Arrays.asList(2, 3, 4, 5, 6))) {
            return 8;
        }
        if (days.size() == 2 && days.containsAll(Arrays.asList(1, 7))) {
            return 9;
        }
        // When no day is recognised, the list is empty and the result is 7.
        return days.size() == 1 ? 2 : 7;
    }

    /**
     * The weekday number of an RRULE day ("SU" 1 ... "SA" 7), 0 if unknown.
     */
    public static int formatWeek(String rruleDay) {
        // An unknown or lower-case day gets an indexOf of -1, which becomes 0 after adding one.
        return rruleDay == null ? 0 : Arrays.asList(RRULE_DAYS).indexOf(rruleDay.trim()) + 1;
    }

    /**
     * "MO,WE" as weekday numbers [2, 4]; unknown days are skipped.
     */
    public static List<Integer> getAllWeekOfDay(String byDay) {
        List<Integer> days = new ArrayList<>();
        if (!TextUtils.isEmpty(byDay)) {
            for (String day : byDay.split(",")) {
                int number = formatWeek(day);
                if (number > 0) {
                    days.add(number);
                }
            }
        }
        return days;
    }

    /**
     * An RRULE BYMONTH value "1,3" as month numbers [1, 3].
     */
    public static List<Integer> getAllMonth(String byMonth) {
        return numbers(byMonth);
    }

    /**
     * An RRULE BYMONTHDAY value "1,15,-1" as days [1, 15, -1].
     */
    public static List<Integer> getAllMonthOfDay(String byMonthDay) {
        return numbers(byMonthDay);
    }

    private static List<Integer> numbers(String list) {
        List<Integer> numbers = new ArrayList<>();
        if (!TextUtils.isEmpty(list)) {
            for (String number : list.split(",")) {
                // Blank items are skipped, so "1,,3" gives [1, 3].
                if (!number.trim().isEmpty()) {
                    numbers.add(ParseUtil.parseInt(number.trim()));
                }
            }
        }
        return numbers;
    }

    // ------------------------------------------------------------------ advance reminders

    /**
     * The reminder label (without "前") of a lead in minutes: 0 "准时", 90 "90分钟", 120 "2小时",
     * 2880 "2天".
     */
    public static String getTimeType(int minutes) {
        if (minutes <= 0) {
            return "准时";
        }
        // Days are tested before hours, so 1440 gives "1天" rather than "24小时".
        if (minutes % (24 * 60) == 0) {
            return minutes / (24 * 60) + "天";
        }
        if (minutes % 60 == 0) {
            return minutes / 60 + "小时";
        }
        return minutes + "分钟";
    }

    /**
     * The choices of the advance-reminder dialog. secondsPoor -3 gives the birthday choices (days
     * before, then the evening-before clock times), -1 the anniversary choices (days before);
     * otherwise the event choices, where a lead as long as secondsPoor (the shortest gap between two
     * repeats, in seconds) or longer is disabled.
     */
    public static List<WeekSelectBean> getPerTimesArray(long secondsPoor) {
        List<WeekSelectBean> list = new ArrayList<>();
        // -3 and -1 are sentinels; neither is a gap between repeats.
        if (secondsPoor == -3 || secondsPoor == -1) {
            for (int days : DAY_LEADS) {
                list.add(choice(dayLabel(days)));
            }
            if (secondsPoor == -3) {
                for (String time : EVENING_TIMES) {
                    list.add(choice(time));
                }
            }
            return list;
        }
        for (int minutes : EVENT_LEADS) {
            WeekSelectBean bean = choice(minutes == 0 ? "准时" : getTimeType(minutes) + "前");
            // A lead is enabled only if it is shorter than one repeat gap, and the comparison is
            // in seconds. For example, with an hourly repeat (3600), "30分钟前" (1800) is enabled and
            // "1小时前" (3600) is not. A gap of 0 or below enables every lead, and "准时" is always
            // enabled.
            bean.setEnable(minutes == 0 || secondsPoor <= 0 || minutes * 60L < secondsPoor);
            list.add(bean);
        }
        return list;
    }

    private static String dayLabel(int days) {
        return days == 0 ? "当天" : days + "天前";
    }

    private static WeekSelectBean choice(String label) {
        WeekSelectBean bean = new WeekSelectBean(false, label);
        bean.setEnable(true);
        return bean;
    }

    /**
     * The code of an event reminder label: "准时" "1:0", "5分钟前" "1:5", "2小时前" "2:2",
     * "1天前" "3:1", "当天" "3:0".
     */
    public static String TimeFormat(String label) {
        return labelToCode(label);
    }

    /**
     * The code of a birthday reminder label: as TimeFormat, and a clock time "20:00" (the evening
     * before) "3:1`20:00".
     */
    public static String birthdayPerTimeFormat(String label) {
        return labelToCode(label);
    }

    /**
     * The codes of reminder labels ("前" may be left off; blank labels are skipped). The list's
     * toString is the codes each followed by a comma, "3:1,3:7,", the form the callers store
     * (the dialog cuts the last comma).
     */
    public static List<String> getPerRemindArray(String[] labels) {
        // The stored form depends on this toString. A plain ArrayList would give "[3:1, 3:7]"
        // instead of "3:1,3:7,".
        List<String> codes = new ArrayList<String>() {
            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                for (String code : this) {
                    builder.append(code).append(",");
                }
                return builder.toString();
            }
        };
        if (labels != null) {
            for (String label : labels) {
                String code = labelToCode(label);
                // Labels that are not recognised produce no code and are dropped.
                if (!code.isEmpty()) {
                    codes.add(code);
                }
            }
        }
        return codes;
    }

    /**
     * The advance reminders of a "beginning" code list in words, joined by "，", e.g. "3:1,3:3"
     * gives "1天前，3天前"; "无" when there are none.
     */
    public static String getPreRemindText(String beginning) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(beginning)) {
            for (String code : beginning.split(",")) {
                String label = codeToLabel(code.trim());
                if (!label.isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append("，");
                    }
                    builder.append(label);
                }
            }
        }
        // "无" is returned both when beginning is empty and when none of its codes are recognised.
        return builder.length() == 0 ? "无" : builder.toString();
    }

    private static String labelToCode(String label) {
        if (label == null) {
            return "";
        }
        // Every "前" is removed, so "5分钟前" and "5分钟" give the same code.
        String text = label.trim().replace("前", "");
        if (text.isEmpty()) {
            return "";
        }
        // A colon marks a clock time. It must be tested first, since "20:00" matches none of the
        // unit suffixes, and it gives "3:1`20:00".
        if (text.contains(":")) {
            return "3:1`" + text;
        }
        if ("准时".equals(text)) {
            return "1:0";
        }
        if ("当天".equals(text)) {
            return "3:0";
        }
        if (text.endsWith("分钟")) {
            // Two characters are cut for "分钟" (and for "小时" below), one for "天". For example,
            // "90分钟" gives "1:90" and "2小时" gives "2:2".
            return "1:" + ParseUtil.parseInt(text.substring(0, text.length() - 2));
        }
        if (text.endsWith("小时")) {
            return "2:" + ParseUtil.parseInt(text.substring(0, text.length() - 2));
        }
        if (text.endsWith("天")) {
            return "3:" + ParseUtil.parseInt(text.substring(0, text.length() - 1));
        }
        return "";
    }

    private static String codeToLabel(String code) {
        int colon = code.indexOf(':');
        if (colon < 0) {
            return "";
        }
        // The backtick is checked before the type, so the evening-before code is labelled by its
        // clock time and not as "1天前".
        int tick = code.indexOf('`');
        if (tick >= 0) {
            return EVENING_BEFORE + code.substring(tick + 1);
        }
        String type = code.substring(0, colon);
        int value = ParseUtil.parseInt(code.substring(colon + 1));
        switch (type) {
            case "1":
                // "1:0" reads "准时", the inverse of labelToCode.
                return value == 0 ? "准时" : value + "分钟前";
            case "2":
                return value + "小时前";
            case "3":
                // "3:0" reads "当天" and "3:n" reads "n天前", the same labels the dialog offers.
                return dayLabel(value);
            default:
                return "";
        }
    }
}
