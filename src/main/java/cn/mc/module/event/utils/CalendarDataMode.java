/*
 * Converts calendar events into CalendarEventRequest objects for the event module. getCalendarList
 * first runs getCalendarConverList, which parses each event's RRULE and reminder list into static
 * working fields and writes the results back onto the same event objects. It then maps each event
 * by title into a birthday request (type 1), an anniversary request (type 2) or a general request
 * that carries the parsed recurrence. Every result passes through static fields that each call
 * replaces, and resetValue must run before each event so no value carries over.
 * getFilterCalendarList is a separate pass that drops birthday and anniversary events whose start
 * is not yet past.
 */
package cn.mc.module.event.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.mc.module.event.bean.request.CalendarEventRequest;

import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.RegexUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.CalendarEvent;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.event.CustomDateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历事件转换工具类
 */

public class CalendarDataMode {
    /**
     * The request most recently built in getCalendarList; it is reassigned on every loop pass
     * before being added to mAllEventList.
     */
    public static CalendarEventRequest calendarEventRequest;
    /**
     * Replaced with a new list on each getFilterCalendarList call, which returns it.
     */
    public static List<CalendarEvent> mFilterCalendarList;
    public static List<CalendarEventRequest> mAllEventList;

    /**
     * Holds the same CalendarEvent objects as the caller's list, because getCalendarConverList
     * mutates and returns the list it was given.
     */
    public static List<CalendarEvent> mCalendarConverList;
    /**
     * Builder holds one event's days and months; resetValue replaces it before each event so its
     * times are built from that event alone.
     */
    static RepeatCalcUtil.Builder repeatCalcUtil = new RepeatCalcUtil.Builder();
    /**
     * Collects one reminder code plus a comma per reminder of the current event; resetValue
     * empties it.
     */
    static StringBuilder sbBeginning = new StringBuilder();

    //转换频率
    static String[] frequencyArray = new String[]{"不重复", "分钟", "小时", "日", "星期", "月", "年"};

    /**
     * Its index in frequencyArray becomes the event's frequency number, e.g. "月" gives 5 and the
     * default "不重复" gives 0; a value not in the array gives -1 from indexOf.
     */
    static String strFreq = "不重复";//所有分钟，小时，日，月，年   默认不重复
    static int mCount = 1;//默认1次
    static int mPer = 1;//重复间隔%pre 周期  ->每
    static String times = "";//if(byday)->每月第几周  if(bymonthday)->每月第几天  if(bymonth)->每年第几月(没有数字)  if(week)->哪些天
    static String strBeginning = "";//提醒
    static String endTime = "";//结束时间
    /**
     * Starts at 0 and is set by FREQ, overwritten with 7 by INTERVAL or BYMONTHDAY, or set from
     * BYDAY, so the last matching rule part in the string decides it.
     */
    static int repetitiveModeType = 0;

    //获取全部转换过的数据
    public static List<CalendarEventRequest> getCalendarList(List<CalendarEvent> list) {
        // Both lists are recreated, so results of an earlier call are not mixed in.
        mAllEventList = new ArrayList<>();
        mCalendarConverList = new ArrayList<>();
        // Conversion must come first: it fills count, per, times, beginning, end time and mode
        // type, which the general branch below reads.
        mCalendarConverList.addAll(getCalendarConverList(list));
        for (CalendarEvent calendarEvent : mCalendarConverList) {
            // Titles are checked for the birthday marker before the anniversary marker, so a title
            // containing both becomes a birthday.
            if (calendarEvent.getTitle().contains("生日")) {
                // Falls back to the birthday default voice only when the stored "event_voice"
                // preference is empty.
                String ring1 = TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice")) ? VoiceUtils.birthdayDefaultVoice : SPUtils.getInstance().getString("event_voice");
                calendarEventRequest = new CalendarEventRequest();
                // Birthday requests ignore the parsed recurrence (per 0, times "", count 1); only
                // the parsed reminders are kept, with a fixed default list when none were parsed.
                calendarEventRequest.setIntroduce(limitLength(calendarEvent.getTitle()))
                        .setEventId(0)
                        .setBeginTime(DateUtil.timeStampToString(calendarEvent.getStart(), "yyyy-MM-dd HH:mm:ss"))
                        .setBeginning(TextUtils.isEmpty(calendarEvent.getBeginning()) ? "3:1,3:3,3:7" : calendarEvent.getBeginning())
                        .setPer(0)
                        .setTimes("")
                        .setIgnoreYear(false)
                        .setBirthdayTime("")
                        .setType(1)
                        .setWeixin(0)
                        .setSms(0)
                        .setPhone(0)
                        .setRing(ring1)
                        .setToBless(false)
                        .setIconType(0)
                        .setIcon("headoflifestar_01_01")
                        .setIconBase64("")
                        .setLunar(calendarEvent.getLunar())
                        .setRemindMode(0)
                        .setIntercycle(0)
                        .setCount(1)
                        .setExtraJson(new CalendarEventRequest.ExtraJson()
                                .setAppellation("亲爱的")
                                .setBlessText("今天是你的生日，祝你生日快乐，开心过好每一天。")
                                .setPhone("")
                                .setSignature(""))
                        .setAppPush(1)
                        .setRemark(calendarEvent.getDescription());
            } else if (calendarEvent.getTitle().contains("纪念日")) {
                String ring2 = TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice")) ? VoiceUtils.memorialDefaultVoice : SPUtils.getInstance().getString("event_voice");
                calendarEventRequest = new CalendarEventRequest();
                // Anniversary titles have every 【纪念日】 marker removed before the 64-character limit
                // is applied.
                calendarEventRequest.setIntroduce(filterDupName(calendarEvent.getTitle()))
                        .setEventId(0)
                        .setBeginTime(DateUtil.timeStampToString(calendarEvent.getStart(), "yyyy-MM-dd HH:mm:ss"))
                        .setBeginning(TextUtils.isEmpty(calendarEvent.getBeginning()) ? "3:1,3:3,3:7" : calendarEvent.getBeginning())
                        .setPer(0)
                        .setTimes("")
                        .setIgnoreYear(false)
                        .setType(2)
                        .setToBless(false)
                        .setWeixin(0)
                        .setSms(0)
                        .setPhone(0)
                        .setRing(ring2)
                        .setIconType(0)
                        .setIcon(IconUtil.anniversaryDefault)
                        .setIconBase64("")
                        .setLunar(calendarEvent.getLunar())
                        .setRemindMode(0)
                        .setIntercycle(0)
                        .setCount(1)
                        .setExtraJson(new CalendarEventRequest.ExtraJson()
                                .setAppellation("")
                                .setBlessText("")
                                .setPhone("")
                                .setSignature(""))
                        .setAppPush(1)
                        .setRemark(calendarEvent.getDescription());
            } else {
                String ring3 = TextUtils.isEmpty(SPUtils.getInstance().getString("event_voice")) ? VoiceUtils.importantDefaultVoice : SPUtils.getInstance().getString("event_voice");
                calendarEventRequest = new CalendarEventRequest();
                // An empty title becomes "重要事件"; the begin time goes through isAllDay, so all-day
                // events start at 09:00:00.
                calendarEventRequest.setIntroduce(limitLength(TextUtils.isEmpty(calendarEvent.getTitle()) ? "重要事件" : calendarEvent.getTitle()))
                        .setEventId(0)
                        .setBeginTime(isAllDay(calendarEvent))
                        .setCount(calendarEvent.getCount())
                        .setEndTime(calendarEvent.getEndTime())
                        .setBeginning(calendarEvent.getBeginning())
                        .setFrequency(calendarEvent.getFrequency())
                        .setPer(calendarEvent.getPer())
                        .setTimes(calendarEvent.getTimes())
                        .setRing(ring3)
                        .setIconType(0)
                        .setIcon("eventicon_01_01")
                        .setIconBase64("")
                        .setLunar(calendarEvent.getLunar())
                        .setLunarTimes(false)
                        .setLunarEndTime(false)
                        .setEndTimeType(calendarEvent.getEndTimeType())
                        .setValueOfEndTimeType(calendarEvent.getValueOfEndTimeType())
                        .setRemindMode(0)
                        .setRepetitiveModeType(calendarEvent.getRepetitiveModeType())
                        .setIntercycle(0)
                        .setWeixin(0)
                        .setSms(0)
                        .setPhone(0)
                        .setAppPush(1)
                        .setRemark(calendarEvent.getDescription());
            }
            // Each input event yields exactly one request, in input order.
            mAllEventList.add(calendarEventRequest);
        }

        return mAllEventList;
    }

    //对重复性事件进行处理
    private static List<CalendarEvent> getCalendarConverList(List<CalendarEvent> list) {
        for (int i = 0; i < list.size(); i++) {
            // Must run first for every event: without it a COUNT or UNTIL from the previous event
            // would be applied to an event whose rule lacks them.
            resetValue();
            CalendarEvent mEvent = list.get(i);
            List<CalendarEvent.EventReminders> eventReminders = mEvent.getReminders();

            // Events with no RRULE keep the defaults: frequency 0, count 1, per 1, empty times and
            // end time.
            if (!TextUtils.isEmpty(mEvent.getRRule())) {
                String strRule = mEvent.getRRule();
                // Rule parts are handled in string order, e.g. "FREQ=WEEKLY;BYDAY=MO,WE" gives the
                // parts "FREQ=WEEKLY" and "BYDAY=MO,WE".
                String[] arrRules = strRule.split(";");
                for (int ii = 0; ii < arrRules.length; ii++) {
                    if (arrRules[ii].contains("FREQ=")) {
                        // Cuts off the five characters of "FREQ=", e.g. "FREQ=YEARLY" leaves
                        // "YEARLY".
                        String stringFreq = arrRules[ii].substring(5, arrRules[ii].trim().length());
                        if (stringFreq.equals("LUNAR_YEARLY")) {
                            mEvent.setLunar(1);
                        }
                        strFreq = CustomDateUtil.formatFreq(stringFreq);//频率
                        repetitiveModeType = CustomDateUtil.formatModeType(strFreq);//频率--最终按什么来重复
                        // Uses the interval known at this point; an INTERVAL part that comes later
                        // sets it again.
                        repeatCalcUtil.setFrequency(strFreq).setPer(mPer);
                        if (strFreq.equals("月")) {//每月重复哪几天数字
                            // Monthly repeats fall on the start date's day of month, e.g. a start
                            // on the 15th adds day 15.
                            int everyDay = Integer.valueOf(DateUtil.timeStampToString(mEvent.getStart(), "d"));
                            repeatCalcUtil.addDay(everyDay);
                        }
                        if (strFreq.equals("年")) {//每年重复的月和日
                            int everyMonth = Integer.valueOf(DateUtil.timeStampToString(mEvent.getStart(), "M"));
                            int everyDay = Integer.valueOf(DateUtil.timeStampToString(mEvent.getStart(), "d"));
                            repeatCalcUtil.addMonth(everyMonth).addDay(everyDay);
                        }
                    } else if (arrRules[ii].contains("UNTIL=")) {
                        String strEnd = arrRules[ii].substring(6, arrRules[ii].trim().length());
                        // The UNTIL time is moved forward by one day (86,400,000 ms) before being
                        // formatted.
                        endTime = DateUtil.timeStampToString(DateUtil.getEndTime(strEnd) + 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
                    } else if (arrRules[ii].contains("COUNT=")) {
                        // A COUNT above 1 later selects end type 5 with the count as its value.
                        mCount = Integer.valueOf(arrRules[ii].substring(6, arrRules[ii].trim().length()));
                    } else if (arrRules[ii].contains("INTERVAL=")) {
                        mPer = Integer.valueOf(arrRules[ii].substring(9, arrRules[ii].trim().length()));
                        repetitiveModeType = 7;
                        repeatCalcUtil.setPer(mPer);
                    } else if (arrRules[ii].contains("BYDAY=")) {//按星期重复
                        String strWeek = arrRules[ii].substring(6, arrRules[ii].trim().length());
                        repetitiveModeType = CustomDateUtil.getRepeatModeType(strWeek);//根据串转换重复模式类型
                        if (RegexUtils.hasDigit(strWeek)) {//月
                            // With digits, the last two characters are the weekday code and the
                            // rest is the week number, e.g. "2TU" gives week 2 and "TU", while
                            // "-1FR" gives week -1, which is stored as 5.
                            int weekNum = Integer.valueOf(strWeek.substring(0, strWeek.length() - 2));
                            int codeWeek = CustomDateUtil.formatWeek(strWeek.substring(strWeek.length() - 2, strWeek.trim().length()));
                            repeatCalcUtil.setWeekOrDay("星期").setWeek(weekNum == -1 ? 5 : weekNum).setWeekOfDay(codeWeek);
                        } else {//周
                            repeatCalcUtil.addAllDay(CustomDateUtil.getAllWeekOfDay(strWeek));
                        }
                    } else if (arrRules[ii].contains("BYMONTH=")) {//每年重复哪几月
                        String strMonths = arrRules[ii].substring(8, arrRules[ii].trim().length());
                        repeatCalcUtil.addAllMonth(CustomDateUtil.getAllMonth(strMonths));//将几月数字转中文
                    } else if (arrRules[ii].contains("BYMONTHDAY=")) {//每月重复哪几天--字符
                        repetitiveModeType = 7;
                        String strDays = arrRules[ii].substring(11, arrRules[ii].trim().length());//含有数字
                        repeatCalcUtil.addAllDay(CustomDateUtil.getAllMonthOfDay(strDays));
                    }
                }
                // The builder's times string reflects only this event, because resetValue gave it
                // a fresh builder.
                times = repeatCalcUtil.build().times;//rRule>>times=12,14,
                Log.i("rRule>>times", times);
            }
            // Events without reminders keep strBeginning as "".
            if (!ListUtils.isEmpty(eventReminders)) {//提醒
                for (int ii = 0; ii < eventReminders.size(); ii++) {
                    sbBeginning.append(CustomDateUtil.getTimeType(eventReminders.get(ii).getReminderMinute())).append(",");
                }
                // Duplicate codes are removed, keeping first-seen order, before they are converted
                // to the reminder list.
                strBeginning = CustomDateUtil.getPerRemindArray(filterDupPre(sbBeginning.toString()).split(",")).toString();
            }
            mEvent.setFrequency(Arrays.asList(frequencyArray).indexOf(strFreq));
            mEvent.setCount(mCount);//总周期，打算天数，发生次数等;默认1
            mEvent.setPer(mPer);//重复间隔%pre ;默认值1
            mEvent.setTimes(times);//周期
            mEvent.setBeginning(strBeginning);//几天前提醒还是每天
            mEvent.setRepetitiveModeType(repetitiveModeType);//重复模式ModeType类型
            mEvent.setEndTime(endTime);//结束TIME
            // More than one occurrence means the event ends after N occurrences; otherwise end
            // type and value are both 0.
            if (mCount > 1) {
                mEvent.setEndTimeType(5);//结束方式--设置为N次结束
                mEvent.setValueOfEndTimeType(mCount);//结束值--次数
            } else {
                mEvent.setEndTimeType(0);//结束方式--默认(没有结束)
                mEvent.setValueOfEndTimeType(0);//结束值--0
            }
        }
        // Returns the caller's list itself, now holding the updated events.
        return list;
    }

    /**
     * Creates a new Builder instead of clearing the old one, so months and days added for the
     * previous event are dropped.
     */
    private static void resetValue() {//重置
        strFreq = "不重复";
        mCount = 1;
        mPer = 1;
        times = "";
        strBeginning = "";
        repetitiveModeType = 0;
        endTime = "";
        sbBeginning.setLength(0);
        repeatCalcUtil = new RepeatCalcUtil.Builder();
    }


    //过滤生日、纪念日未到的时间
    public static List<CalendarEvent> getFilterCalendarList(List<CalendarEvent> list) {
        // Birthday and anniversary events are kept only when their start is strictly before the
        // current time; all other events are always kept.
        mFilterCalendarList = new ArrayList<>();
        long mCurrentTime = System.currentTimeMillis();
        for (CalendarEvent calendarEvent : list) {
            if (calendarEvent.getTitle().contains("生日") || calendarEvent.getTitle().contains("纪念日")) {
                if (calendarEvent.getStart() < mCurrentTime)
                    mFilterCalendarList.add(calendarEvent);
            } else {
                mFilterCalendarList.add(calendarEvent);
            }
        }
        return mFilterCalendarList;
    }

    //判断是否是全天
    private static String isAllDay(CalendarEvent mEvent) {
        String resultTime;
        // A zero all-day flag keeps the exact start time; any other value keeps only the start
        // date and sets 09:00:00.
        if (mEvent.getAllDay() == 0) {
            resultTime = DateUtil.timeStampToString(mEvent.getStart(), "yyyy-MM-dd HH:mm:ss");
        } else {
            resultTime = DateUtil.datetostring(new Date(mEvent.getStart()), "yyyy-MM-dd") + " 09:00:00";
        }
        return resultTime;
    }

    //去掉标题中的【纪念日】
    private static String filterDupName(String filterName) {
        String result = filterName.replaceAll("【纪念日】", "");
        return limitLength(result);
    }

    //去掉重复字符串
    private static String filterDupPre(String filterPre) {
        // Joins unique comma-separated tokens in first-seen order, each followed by a comma, e.g.
        // "a,b,a," becomes "a,b,".
        StringBuilder builder = new StringBuilder();
        String[] arr = filterPre.split(",");
        Set set = new LinkedHashSet(Arrays.asList(arr));
        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
            builder.append(iter.next()).append(",");
        }
        return builder.toString();
    }

    //限制长度
    private static String limitLength(String str) {
        // The length is measured after trimming but the cut is made on the untrimmed string,
        // keeping its first 64 characters.
        if (str.trim().length() > 64) {
            str = str.substring(0, 64);
        }
        return str;
    }

}
