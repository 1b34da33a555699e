/*
 * Checks daily time ranges written as "HH:mm~HH:mm" for overlaps and finds which range holds the
 * current time. Some methods put each "HH:mm" on today's date and parse it with the shared
 * formatters, so they compare real instants on one day. Others turn times into plain numbers:
 * minute of the day through Joda-Time, or HHmm integers through toList. In the number-based
 * checks, a range whose end is smaller than its start is treated as crossing midnight. Labels
 * matching the next_day string resource are removed before parsing. The SimpleDateFormat fields
 * are static and shared by every caller.
 */
package com.elrolia.basic.utils;

import android.support.test.espresso.core.deps.guava.collect.Lists;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TimeSlotUtils {
    /**
     * Public pattern that isOverlap also uses to parse the second-precision timestamps built by
     * the two-argument checkOverlap.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat ymdFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat ymdhmsFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat ymdhmFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 校验空闲时间集合
     * 该函数的调用需要开始时间比结束时间早
     * 判断是否有重合的时间段
     *
     * @param offList
     * @return
     */
    public static boolean checkOverlap(List<String> offList) {
        //检查是否有重叠
        Collections.sort(offList);
        // The sort above reorders the caller's list in place. With zero-padded "HH:mm" strings,
        // text order is start-time order, so each range only needs comparing with the ranges
        // sorted before it.
        boolean isOverLap = false;
        for (int i = 0; i < offList.size(); i++) {
            if (i > 0) {
                String[] times1 = offList.get(i).split("~");
                // Only entries with j < i are compared, so each pair is tested once.
                for (int j = 0; j < offList.size(); j++) {
                    if (j == i || j > i) {
                        continue;
                    }
                    String[] times2 = offList.get(j).split("~");
                    // time1 is the start of the later range and time2 is the end of an earlier
                    // one. For "08:00~10:00" then "09:30~11:00", 09:30 is before 10:00, so k < 0
                    // and the result is true. Ranges that only touch, such as 10:00 against 10:00,
                    // give k = 0 and do not count.
                    String time1 = ymdFormatter.format(new Date()) + " " + times1[0] + ":00";
                    String time2 = ymdFormatter.format(new Date()) + " " + times2[1] + ":00";
                    int k = -1;
                    try {
                        // If parsing fails, k stays at -1, so the pair is reported as overlapping.
                        k = ymdhmsFormatter.parse(time1).compareTo(ymdhmsFormatter.parse(time2));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (k < 0) {
                        isOverLap = true;
                        break;
                    }
                }
            }
            if (isOverLap) {
                break;
            }
        }
        return isOverLap;
    }

    //判断date是否在startDate与endDate有效期内  时间包含startDate endDate 返回true
    public static boolean isEffectiveDate(Date date, Date startDate, Date endDate) {
        // Calendar.after and before are strict, so exact matches on either end are accepted here
        // first, which makes both bounds inclusive.
        if (date.getTime() == startDate.getTime() || date.getTime() == endDate.getTime()) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        Calendar dayBeforeCalendar = Calendar.getInstance();
        dayBeforeCalendar.setTime(startDate);

        Calendar dayAfterCalendar = Calendar.getInstance();
        dayAfterCalendar.setTime(endDate);
        return c.after(dayBeforeCalendar) && c.before(dayAfterCalendar);

    }

    /**
     * 判断时间与已有时间是否有重合
     *
     * @param offList
     * @param time
     * @return
     */
    public static boolean checkOverlap(List<String> offList, String time) {
        // time must contain "~". Both ends are put on today's date, so a range that crosses
        // midnight ends up with its end before its start.
        String[] curTimes = time.split("~");
        String datStr = ymdFormatter.format(new Date());
        String timeStamp1 = datStr + " " + curTimes[0] + ":00";
        String timeStamp2 = ymdFormatter.format(new Date()) + " " + curTimes[1] + ":00";
        boolean isOverlap = false;
        for (int i = 0; i < offList.size(); i++) {
            String[] times = offList.get(i).split("~");
            String start = ymdFormatter.format(new Date()) + " " + times[0] + ":00";
            String end = ymdFormatter.format(new Date()) + " " + times[1] + ":00";
            // isOverlap counts ranges that only touch as overlapping. A new "10:00~11:00" against
            // an existing "08:00~10:00" returns true.
            if (isOverlap(timeStamp1, timeStamp2, start, end)) {
                isOverlap = true;
                break;
            }
        }
        return isOverlap;
    }

    /**
     * All four strings must match "yyyy-MM-dd HH:mm:ss". If any of them fails to parse, the result
     * is false.
     */
    public static boolean isOverlap(String startString1, String endString1, String startString2, String endString2) {
        Date startDate1;
        Date endDate1;
        Date startDate2;
        Date endDate2;
        try {

            startDate1 = format.parse(startString1);
            endDate1 = format.parse(endString1);
            startDate2 = format.parse(startString2);
            endDate2 = format.parse(endString2);

            // The start of either range lying inside the other range, with one end inclusive,
            // means overlap. start1 = 10:00 is later than start2 = 08:00 and equal to end2 =
            // 10:00, so the second clause makes touching ranges count.
            if ((startDate1.getTime() >= startDate2.getTime() && startDate1.getTime() < endDate2.getTime())
                    || (startDate1.getTime() > startDate2.getTime() && startDate1.getTime() <= endDate2.getTime())
                    || (startDate2.getTime() >= startDate1.getTime() && startDate2.getTime() < endDate1.getTime())
                    || (startDate2.getTime() > startDate1.getTime() && startDate2.getTime() <= endDate1.getTime())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

    }

    /**
     * 获取t1时间之后 往后偏移h小时m分钟的时间
     *
     * @param t1
     * @param h
     * @param m
     * @return
     */
    public static Date setTimeAfter(String t1, int h, int m) {
        // t1 is "HH:mm" and is placed on today's date before the offset is added.
        String toIsoD = ymdFormatter.format(new Date());
        String sb = toIsoD + " " + t1;
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.stringFormatToDate("yyyy-MM-dd HH:mm", sb));
        // Calendar.HOUR is the 12-hour field. Sums beyond a field's range carry over when the
        // lenient Calendar computes the time: "09:30" with h=1 and m=45 sets hour 10 and minute
        // 75, which resolves to 11:15.
        c.set(Calendar.HOUR, c.get(Calendar.HOUR) + h);
        c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + m);
        return c.getTime();
    }

    public static int getHour(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY gives the 24-hour value, 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Returns the epoch milliseconds of today's date at the given "HH:mm".
     */
    public static long getCurrentTimeByHourMinute(String hourMinute) {
        String toIsoD = ymdFormatter.format(new Date());
        String sb = toIsoD + " " + hourMinute;
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.stringFormatToDate("yyyy-MM-dd HH:mm", sb));
        Date date = c.getTime();
        return date.getTime();
    }

    /**
     * 检查当前时间是否处于某个时间段
     * -1  表示都不在 返回最后一个元素的位置
     *
     * @param times
     * @return
     */
    public static int checkContainsTime(List<String> times) {
        long curMillTime = System.currentTimeMillis();
        int j = -1;
        for (int i = 0; i < times.size(); i++) {
            String[] timeArray = times.get(i).split("~");
            long t1 = getCurrentTimeByHourMinute(timeArray[0]);
            long t2 = getCurrentTimeByHourMinute(timeArray[1]);
            // Both bounds are inclusive and placed on today's date, so a range such as
            // "22:00~02:00" has t2 < t1 and never matches.
            if (curMillTime >= t1 && curMillTime <= t2) {
                j = i;
                break;
            }
        }
        // When nothing matches, the last index is returned; for an empty list that is -1.
        return j == -1 ? times.size() - 1 : j;
    }

    /**
     * Each stored range goes through addTime, so it needs the " ~ " separator and may carry the
     * next_day label.
     */
    public static boolean checkTimeRepeat(List<String> timeList, String time) {
        List<int[]> lts = Lists.newArrayList();
        for (String t : timeList) {
            addTime(t, lts);
        }
        return checkTime(time, lts);
    }

    public static boolean checkOverlapping(List<String> scr, String start, String end) {
        // Joda-Time minute of day, for example "01:30" gives 90.
        int startTime = DateTime.parse(start, DateTimeFormat.forPattern("HH:mm")).getMinuteOfDay();
        int endTime = DateTime.parse(end, DateTimeFormat.forPattern("HH:mm")).getMinuteOfDay();
        for (String s : scr) {
            // The label is removed and both sides are trimmed, so "HH:mm~HH:mm" and "HH:mm ~
            // HH:mm" are both accepted.
            String[] strings = s.replace(Utils.getContext().getString(R.string.next_day), "").trim().split("~");
            String strStart = strings[0].trim();
            String strEnd = strings[1].trim();
            int start1 = DateTime.parse(strStart, DateTimeFormat.forPattern("HH:mm")).getMinuteOfDay();
            // Adding a day leaves minute-of-day unchanged, so end1 is simply strEnd's minute of
            // the day.
            int end1 = DateTime.parse(strEnd, DateTimeFormat.forPattern("HH:mm")).plusDays(1).getMinuteOfDay();
            // The existing range stays within one day.
            if (end1 > start1) {
                if (endTime > startTime) {
                    boolean isStartCon = true;
                    boolean isEndCon = true;
                    if (startTime < start1 || startTime > end1) {
                        isStartCon = false;
                    } else {
                        isStartCon = true;
                    }
                    if (endTime < start1 || endTime > end1) {
                        isEndCon = false;
                    } else {
                        isEndCon = true;
                    }
                    // Overlap if either new endpoint lies inside [start1, end1], inclusive, or the
                    // new range covers the existing one.
                    if (isStartCon || isEndCon || (startTime < start1 && endTime > end1)) {
                        return true;
                    }
                } else {
                    // The new range crosses midnight, so it covers everything from startTime
                    // onward and everything up to endTime.
                    boolean isStartCon = true;
                    boolean isEndCon = true;
                    if (endTime < start1) {
                        isStartCon = false;
                    } else {
                        isStartCon = true;
                    }
                    if (startTime > end1) {
                        isEndCon = false;
                    } else {
                        isEndCon = true;
                    }
                    if (isStartCon || isEndCon) {
                        return true;
                    }
                }
            } else {
                // The existing range crosses midnight, so a new range that also crosses midnight
                // always overlaps. Otherwise, for an existing "22:00~02:00" (start1=1320,
                // end1=120), "01:00~03:00" overlaps because 60 <= 120, while "03:00~05:00" does
                // not.
                if (endTime <= startTime) {
                    return true;
                }
                boolean isStartCon = true;
                boolean isEndCon = true;
                if (endTime < start1) {
                    isStartCon = false;
                } else {
                    isStartCon = true;
                }
                if (startTime > end1) {
                    isEndCon = false;
                } else {
                    isEndCon = true;
                }
                if (isStartCon || isEndCon) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断某个时间点是否在一段时间区间内
     *
     * @param time
     * @param lts
     * @return
     */
    public static boolean checkTime(String time, List<int[]> lts) {
        // toList splits on " ~ " with spaces, so a value without them yields no segments and the
        // result is false.
        List<int[]> ts = toList(time);
        boolean is = false;
        if (!ListUtils.isEmpty(ts)) {
            End:
            for (int[] _ts : ts) {
                for (int[] k : lts) {
                    // i walks both endpoints of a segment pair and checks each side against the
                    // other, so partial overlap and full containment are both found.
                    for (int i = 0; i < _ts.length; i++) {
                        is = isContainsValue(k, _ts[i]) || isContainsValue(_ts, k[i]);
                        if (is) {
                            break End;
                        }
                    }
                }
            }
        }
        // Writes the checked time to standard output on every call.
        System.out.print(time + "：");
        return is;
    }

    /**
     * 判断里面是否包含某个值
     *
     * @param intArray
     * @param value
     * @return
     */
    private static boolean isContainsValue(int[] intArray, int value) {
        // Both bounds are inclusive.
        return value >= intArray[0] && value <= intArray[1];
    }

    /**
     * 把字符串时间格式化为List
     * 11:10 ~ 00:10  --》  [[1110,2359],[0,10]]
     *
     * @param str
     * @return
     */
    private static List<int[]> toList(String str) {
        // A range on one day gives one segment: "08:00 ~ 09:30" gives [[800,930]]. A string with
        // only one part gives an empty list.
        String[] times = str.split(" ~ ");
        int[] ints = new int[times.length];
        List<int[]> tmp = Lists.newArrayList();
        int i = 0;
        for (String time : times) {
            int k = Integer.parseInt(time.replace(":", ""));
            if (i > 0) {
                // When the end is smaller than the start, the range is split at midnight into
                // [start,2359] and [0,end].
                if (k < ints[0]) {
                    ints[i++] = 2359;
                    tmp.add(ints);
                    ints = new int[]{0000, k};
                } else {
                    ints[i++] = k;
                }
                tmp.add(ints);
            } else {
                ints[i++] = k;
            }
        }
        return tmp;
    }

    private static void addTime(String str, List<int[]> lts) {
        // The next_day label is removed first so that toList only sees digits, colons and the
        // separator.
        str = str.replace(Utils.getContext().getString(R.string.next_day), "").trim();
        List<int[]> ts = toList(str);
        if (!ListUtils.isEmpty(ts)) {
            lts.addAll(ts);
        }
    }

    /**
     * 时间格式最小
     */
    private static final int MIN_VAL = 0000;

    /**
     * 时间格式最大
     */
    private static final int MAX_VAL = 2359;

}
