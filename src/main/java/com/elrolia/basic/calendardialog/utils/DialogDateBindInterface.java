/*
 * Builds the app's date and time picker dialogs from an integer type constant. Each branch fills a
 * fresh LunnarSolarConfig with display flags, a title and a min/max time window. It then
 * constructs one of DateSelectorDialog, DateTimeSeletorDialog or DateYmdHmDialog with the caller's
 * listener and sets its current time. Factory methods return null for any type they have no branch
 * for, except getNotifyTimeDialog, which takes no type and always builds a dialog.
 * getSolarNormalDateConfig returns just a config for callers that build the dialog themselves.
 */
package com.elrolia.basic.calendardialog.utils;

import android.content.Context;

import com.elrolia.basic.calendardialog.dialog.BaseLunnarSolarDialog;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.calendardialog.dialog.DateYmdHmDialog;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 日期的主页面设置弹出框代理类
 */

public class DialogDateBindInterface {

    /**
     * These are plain int codes compared with == in getInstance.
     */
    public static int DIALOG_MONDAY = 0; //设置日期时间选择（最早2018年）
    public static int DIALOG_DATE_BIRTHDAY = 1;//设置生日选择日历
    public static int DIALOG_DATE_TARGET = 2;    //设置目标日选择日历
    public static int DIALOG_DATE_ANNIVERSARY = 3;    //设置纪念日设置
    public static int DIALOG_DATE_CHOSE = 4;    //设置日期选择
    public static int DIALOG_DATE_YEAR_MONTH = 5;    //设置日期选择面板（年月） || 定义选择月面板(已阳历为准) 不能超过当前月
    public static int DIALOG_MONDAY_HIDEHOUR = 6;    //设置日期时间选择面板 不能超过当前时间
    public static int DIALOG_DATE_YEAR = 7;    //定义选择年面板(已阳历为准) 不能超过当前年
    public static int DIALOG_DATE_TARGET_AFTER = 8; //设置目标日选择日历（不能选择今年之前的）
    public static int DIALOG_DATE_MONTH_FUTURE = 9; //设置目标日选择日历 定义选择月面板（1970年至2049年）
    public static int DIALOG_DATE_SHOW_SCHEDULE= 10; //日程表场景的日期选择（展示星期）
    public static int DIALOG_MONDAY_HIDEHOUR_NEW = 11;    //设置日期时间选择（不显示天）
    /**
     * Shares the value 11 with DIALOG_MONDAY_HIDEHOUR_NEW, so getInstance treats both alike and
     * builds the day-hiding date-time dialog.
     */
    public static int DIALOG_NORMAL = 11;    //设置正常的日期选择
    public static int DIALOG_YMD_HM =12 ;   //设置年月日 时  分格式
    /**
     * DIALOG_YMD has no branch in either getInstance, so it yields null there; only
     * getEndDateTimeDialog handles it.
     */
    public static int DIALOG_YMD =13 ;   //设置年月日 主要是用在日程结束日期

    /**
     * 指定的日期时间控件
     *
     * @param type
     */
    //通过这个方法我可以找到指定的dialog
    public static BaseLunnarSolarDialog getInstance(Context context, int type, long currentTime, OnLunarDateSetListener onYMDTimeSetListener) {
        // Stays null when no branch matches the type, which is what the final return hands back.
        BaseLunnarSolarDialog baseLunnarSolarDialog = null;

        LunnarSolarConfig lunnarSolarConfig ;

        lunnarSolarConfig = new LunnarSolarConfig();

        // Each branch below sets the time on the config before construction and again on the
        // dialog afterwards.
        if (type == DIALOG_MONDAY) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            // The min starts from now, and only year, month, date, hour and minute are
            // overwritten. Seconds and milliseconds stay as now, and Calendar.HOUR is the 12-hour
            // field, so the current AM/PM is kept.
            Calendar startDate = Calendar.getInstance();
            int year =2018;
            int month =0;
            int day =1;
            int hour = 0;
            int minute = 0;
            startDate.set(Calendar.YEAR, year);
            startDate.set(Calendar.MONTH, month);
            startDate.set(Calendar.DATE, day);
            startDate.set(Calendar.HOUR, hour);
            startDate.set(Calendar.MINUTE, minute);

            lunnarSolarConfig.setShowMinYear(true);
            lunnarSolarConfig.setMinTimeMillis(startDate.getTimeInMillis());
            baseLunnarSolarDialog = new DateTimeSeletorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        } else if (type == DIALOG_DATE_BIRTHDAY) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowHideYearSelector(true);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(true);
            lunnarSolarConfig.setShowConstellation(true);
            lunnarSolarConfig.setShowWeek(false);
            lunnarSolarConfig.setMaxTimeMillis(System.currentTimeMillis());
            lunnarSolarConfig.setShowDay(true);
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);

            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        } else if (type == DIALOG_DATE_TARGET) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setTitle("选择日期");
            lunnarSolarConfig.setShowDay(true);

            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;

        } else if (type == DIALOG_DATE_TARGET_AFTER) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setTitle("选择日期");
            lunnarSolarConfig.setShowDay(true);
            // YEAR is not set, so the min is January 1 of the current year at minute 0 of the
            // current AM/PM hour-field 0, with now's seconds and millis.
            Calendar startDate = Calendar.getInstance();
            int month =0;
            int day =1;
            int hour = 0;
            int minute = 0;
            startDate.set(Calendar.MONTH, month);
            startDate.set(Calendar.DATE, day);
            startDate.set(Calendar.HOUR, hour);
            startDate.set(Calendar.MINUTE, minute);
            lunnarSolarConfig.setMinTimeMillis(startDate.getTimeInMillis());
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;

        } else if (type == DIALOG_DATE_ANNIVERSARY) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(false);
            lunnarSolarConfig.setShowDay(true);
            // Like the birthday branch, the max is the creation instant, and hideToday is also
            // enabled.
            lunnarSolarConfig.setHideToday(true);
            lunnarSolarConfig.setMaxTimeMillis(System.currentTimeMillis());
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);

            return baseLunnarSolarDialog;
        } else if (type == DIALOG_DATE_CHOSE) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowDay(true);
            // Joda DateTime uses the default time zone. The window here is 1900-01-31 23:59 to
            // 2049-12-31 23:59, the same as the schedule branch and getEndDateTimeDialog.
            DateTime dateTime = new DateTime(2049, 12, 31, 23, 59);
            lunnarSolarConfig.setMaxTimeMillis(dateTime.getMillis());
            dateTime = new DateTime(1900, 1, 31, 23, 59);
            lunnarSolarConfig.setMinTimeMillis(dateTime.getMillis());
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);

            return baseLunnarSolarDialog;
        } else if (type == DIALOG_DATE_YEAR_MONTH) {  //仅仅仅展示选择年月
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setTitle("选择月份");
            lunnarSolarConfig.setShowDay(false);
            long maxTime = System.currentTimeMillis();
            lunnarSolarConfig.setMaxTimeMillis(maxTime);
            // The Calendar is built only to read YEAR back, so setSolarMinYear gets 2015 and no
            // min millis is set. The max is the creation instant.
            Calendar startDate2 = Calendar.getInstance();
            int year =2015;
            int month =0;
            int day =1;
            startDate2.set(Calendar.YEAR, year);
            startDate2.set(Calendar.MONTH, month);
            startDate2.set(Calendar.DATE, day);

            lunnarSolarConfig.setSolarMinYear(startDate2.get(Calendar.YEAR));
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);

            return baseLunnarSolarDialog;
        } else if (type == DIALOG_MONDAY_HIDEHOUR_NEW) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setTitle("时间");
            lunnarSolarConfig.setShowDay(false);
            // The min is 2015-01-01 at hour-field 0, minute 0, with the setup described for
            // DIALOG_MONDAY.
            Calendar startDate2 = Calendar.getInstance();
            int year =2015;
            int month =0;
            int day =1;
            int hour = 0;
            int minute = 0;
            startDate2.set(Calendar.YEAR, year);
            startDate2.set(Calendar.MONTH, month);
            startDate2.set(Calendar.DATE, day);
            startDate2.set(Calendar.HOUR, hour);
            startDate2.set(Calendar.MINUTE, minute);
            lunnarSolarConfig.setSolarMinYear(startDate2.get(Calendar.YEAR));
            lunnarSolarConfig.setMinTimeMillis(startDate2.getTimeInMillis());

            // The max runs to the end of next year: if the current year is Y, it is December 31 of
            // Y+1 at 23:59.
            DateTime maxJoda =  DateTime.now().plusYears(1);
            DateTime dateTime = new DateTime(maxJoda.getYear(), 12, 31, 23, 59);
            lunnarSolarConfig.setMaxTimeMillis(dateTime.getMillis());
            baseLunnarSolarDialog = new DateTimeSeletorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;

        } else if (type == DIALOG_MONDAY_HIDEHOUR) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setTitle("时间");
            lunnarSolarConfig.setShowDay(true);
            Calendar startDate2 = Calendar.getInstance();
            int year =2015;
            int month =0;
            int day =1;
            int hour = 0;
            int minute = 0;
            startDate2.set(Calendar.YEAR, year);
            startDate2.set(Calendar.MONTH, month);
            startDate2.set(Calendar.DATE, day);
            startDate2.set(Calendar.HOUR, hour);
            startDate2.set(Calendar.MINUTE, minute);
            lunnarSolarConfig.setSolarMinYear(startDate2.get(Calendar.YEAR));
            lunnarSolarConfig.setMinTimeMillis(startDate2.getTimeInMillis());
            long maxTime = System.currentTimeMillis();



            lunnarSolarConfig.setMaxTimeMillis(maxTime);

            baseLunnarSolarDialog = new DateTimeSeletorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        } else if (type == DIALOG_DATE_YEAR) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setTitle("选择年份");
            lunnarSolarConfig.setShowDay(false);
            // onlyShowYear restricts the picker to years; 2015 is the lowest year and the creation
            // instant is the cap.
            lunnarSolarConfig.setOnlyShowYear(true);
            long maxTime = System.currentTimeMillis();
            lunnarSolarConfig.setMaxTimeMillis(maxTime);
            Calendar startDate = Calendar.getInstance();
            int year =2015;
            int month =0;
            int day =1;
            startDate.set(Calendar.YEAR, year);
            startDate.set(Calendar.MONTH, month);
            startDate.set(Calendar.DATE, day);
            lunnarSolarConfig.setSolarMinYear(startDate.get(Calendar.YEAR));

            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;

        } else if (type == DIALOG_DATE_MONTH_FUTURE) {  //仅展示选择年月
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setShowDay(false);
            lunnarSolarConfig.setHideToday(true);
            lunnarSolarConfig.setTitle("日期选择");
            // The min is 1970-01-01 at hour-field 0, minute 0, with now's seconds, millis and
            // AM/PM.
            Calendar startDate2 = Calendar.getInstance();
            int year =1970;
            int month =0;
            int day =1;
            int hour = 0;
            int minute = 0;
            startDate2.set(Calendar.YEAR, year);
            startDate2.set(Calendar.MONTH, month);
            startDate2.set(Calendar.DATE, day);
            startDate2.set(Calendar.HOUR, hour);
            startDate2.set(Calendar.MINUTE, minute);
            lunnarSolarConfig.setMinTimeMillis(startDate2.getTimeInMillis());

            // 沿用最小时间的时分
            Calendar maxTime = startDate2;
            int yearmax =2049;
            int monthmax =11;
            int daymax =31;
            // maxTime is the same object as startDate2, so the min millis must be read before
            // these sets, as it is above. The max then keeps the min's time of day on 2049-12-31.
            maxTime.set(Calendar.YEAR, yearmax);

            maxTime.set(Calendar.MONTH, monthmax);
            maxTime.set(Calendar.DATE, daymax);

            lunnarSolarConfig.setMaxTimeMillis(maxTime.getTimeInMillis());

            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        } else if(type == DIALOG_YMD_HM){


            // 最大时间不超过2年
            Calendar maxTime = Calendar.getInstance();
            // The max is now plus two calendar years, read before the min. Both come from the
            // clock at nearly the same moment, so past times fall outside the window.
            maxTime.add(Calendar.YEAR,2);
            lunnarSolarConfig.setMaxTimeMillis(maxTime.getTimeInMillis());

            //当前时间 为最小时间
            lunnarSolarConfig.setMinTimeMillis(System.currentTimeMillis());
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            baseLunnarSolarDialog = new DateYmdHmDialog(context, lunnarSolarConfig , onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        }else if(type == DIALOG_DATE_SHOW_SCHEDULE){//日程表场景
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setShowDay(true);
            // Same date window as DIALOG_DATE_CHOSE, but the min-year option is explicitly off for
            // the schedule view.
            lunnarSolarConfig.setShowMinYear(false);
            DateTime dateTime = new DateTime(2049, 12, 31, 23, 59);
            lunnarSolarConfig.setMaxTimeMillis(dateTime.getMillis());
            dateTime = new DateTime(1900, 1, 31, 23, 59);
            lunnarSolarConfig.setMinTimeMillis(dateTime.getMillis());
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;
        }

        return baseLunnarSolarDialog;
    }

    /**
     * 指定的日期时间控件(根据传递的动态时间)
     *
     * @param type
     */
    //通过这个方法我可以找到指定的dialog
    public static BaseLunnarSolarDialog getInstance(Context context, int type, long currentTime,long minTimeMillis, OnLunarDateSetListener onYMDTimeSetListener) {
        BaseLunnarSolarDialog baseLunnarSolarDialog = null;

        LunnarSolarConfig lunnarSolarConfig = new LunnarSolarConfig();
        // Only DIALOG_DATE_TARGET_AFTER is handled here, with the caller's minTimeMillis as the
        // lower bound and no max set. Every other type returns null.
        if (type == DIALOG_DATE_TARGET_AFTER) {
            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(false);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setTitle("选择日期");
            lunnarSolarConfig.setShowDay(true);
            lunnarSolarConfig.setMinTimeMillis(minTimeMillis);

            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);
            return baseLunnarSolarDialog;

        }
        return baseLunnarSolarDialog;
    }

    /**
     * 通知提醒时间
     * @param context
     * @return
     */
    public static DateTimeSeletorDialog getNotifyTimeDialog(Context context,boolean isNotify ,long currentTime, OnLunarDateSetListener onYMDTimeSetListener){
        // Unlike the other factories this one has no type switch, so it never returns null and its
        // return type is the concrete DateTimeSeletorDialog.
        LunnarSolarConfig lunnarSolarConfig = new LunnarSolarConfig();
        DateTimeSeletorDialog baseLunnarSolarDialog = null;
        lunnarSolarConfig.setCurrentTime(currentTime);
        lunnarSolarConfig.setShowSelectorTitle(false);
        // The caller's on/off state goes into the config, and setShowHideNotify enables the notify
        // control in the dialog.
        lunnarSolarConfig.setNotify(isNotify);
        lunnarSolarConfig.setTitle("提醒");
        lunnarSolarConfig.setShowHideNotify(true);
        // The min is January 1 of the current year, built the same way as in
        // DIALOG_DATE_TARGET_AFTER. No max is set.
        Calendar startDate = Calendar.getInstance();
        int month =0;
        int day =1;
        int hour = 0;
        int minute = 0;
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DATE, day);
        startDate.set(Calendar.HOUR, hour);
        startDate.set(Calendar.MINUTE, minute);
        lunnarSolarConfig.setShowMinYear(true);
        lunnarSolarConfig.setMinTimeMillis(startDate.getTimeInMillis());
        baseLunnarSolarDialog = new DateTimeSeletorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
        baseLunnarSolarDialog.setCurrentTime(currentTime);
        return baseLunnarSolarDialog;
    }

    /**
     * 结束时间
     * @param context
     * @return
     */
    public static BaseLunnarSolarDialog getEndDateTimeDialog(Context context, int type,long currentTime,long endTimeMillis
            ,OnLunarDateSetListener onYMDTimeSetListener){
        LunnarSolarConfig lunnarSolarConfig = new LunnarSolarConfig();
        BaseLunnarSolarDialog baseLunnarSolarDialog = null;
        // Only DIALOG_YMD is handled; any other type returns null. setEndTime marks the config as
        // an end-date picker, and the window matches DIALOG_DATE_CHOSE.
        if(type == DIALOG_YMD){

            lunnarSolarConfig.setCurrentTime(currentTime);
            lunnarSolarConfig.setShowSelectorTitle(true);
            lunnarSolarConfig.setShowHideYearSelector(false);
            lunnarSolarConfig.setShowHideYearPane(false);
            lunnarSolarConfig.setShowAnimals(false);
            lunnarSolarConfig.setShowConstellation(false);
            lunnarSolarConfig.setShowWeek(true);
            lunnarSolarConfig.setShowDay(true);
            lunnarSolarConfig.setEndTime(true);
            DateTime dateTime = new DateTime(2049, 12, 31, 23, 59);
            lunnarSolarConfig.setMaxTimeMillis(dateTime.getMillis());
            dateTime = new DateTime(1900, 1, 31, 23, 59);
            lunnarSolarConfig.setMinTimeMillis(dateTime.getMillis());
            baseLunnarSolarDialog = new DateSelectorDialog(context, lunnarSolarConfig, onYMDTimeSetListener);
            baseLunnarSolarDialog.setCurrentTime(currentTime);

            return baseLunnarSolarDialog;
        }
     return baseLunnarSolarDialog;
    }

    /**
     * 判断给定日期是否在今天之后
     * @return
     */
    private static boolean showRangeDate(long vaildTime) {
        // Both sides are cut to midnight so only the calendar day counts. A time later today gives
        // false because the two midnights are equal, and any time tomorrow gives true.
        DateTime vaildJoda = new DateTime(vaildTime);
        DateTime vaild = new DateTime(vaildJoda.getYear(), vaildJoda.getMonthOfYear(), vaildJoda.getDayOfMonth(),0, 0);
        // The DateUtil values are passed straight into Joda's year, month-of-year and day-of-month
        // arguments.
        DateTime local = new DateTime(DateUtil.getYear(), DateUtil.getMonth(),  DateUtil.getDay(), 0, 0);
        return vaild.isAfter(local);
    }



    /**
     * 获取默认的正常日期
     * @return
     */
    public static LunnarSolarConfig getSolarNormalDateConfig(long targetTime){
        // Returns a config without a dialog, for callers that build one themselves. Week and day
        // are shown; animals, constellation and the year pane are off.
        LunnarSolarConfig configSolarNormalDate = new LunnarSolarConfig();
        configSolarNormalDate.setCurrentTime(targetTime);
        configSolarNormalDate.setShowSelectorTitle(false);
        configSolarNormalDate.setShowHideYearSelector(false);
        configSolarNormalDate.setShowHideYearPane(false);
        configSolarNormalDate.setShowAnimals(false);
        configSolarNormalDate.setShowConstellation(false);
        configSolarNormalDate.setShowWeek(true);
        configSolarNormalDate.setShowDay(true);
        // Hour and minute are not set, so the min is 1970-01-01 at the current time of day. The
        // max is the creation instant, so future dates are out of range.
        Calendar startDate = Calendar.getInstance();
        int year =1970;
        int month =0;
        int day =1;
        startDate.set(Calendar.YEAR, year);
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DATE, day);
        configSolarNormalDate.setMinTimeMillis(startDate.getTimeInMillis());
        configSolarNormalDate.setMaxTimeMillis(System.currentTimeMillis());
        return configSolarNormalDate;
    }
}
