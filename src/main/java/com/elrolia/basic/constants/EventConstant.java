/*
 * Integer and string codes for events: singleType values, recurrence units, two preset-choice
 * strings and screen tab indexes. These are plain constants with no state or methods.
 */
package com.elrolia.basic.constants;

/**
 * Describe:事件类型singleType枚举
 */
public class EventConstant {
    /**
     * The singleType codes are not contiguous: 3, 12 and 14 are not defined here, and medicine
     * uses 18. Compare against the named constants rather than testing numeric ranges.
     */
    public static final int EVENT_CUSTOMIZE_TYPE = 0;//自定义
    public static final int EVENT_BIRTHDAY_TYPE = 1;//生日
    public static final int EVENT_ANNIVERSARY_TYPE = 2;//纪念日
    public static final int EVENT_MEDICINE_TYPE = 18;//吃药
    public static final int EVENT_MEETING_TYPE = 4;//开会
    public static final int EVENT_MEMO_TYPE = 5;//备忘录
    public static final int EVENT_REGULAR_GREETINGS_TYPE = 6;//定期问候
    public static final int EVENT_STOCK_DELIVERY_TYPE = 7;//股票交割预警
    public static final int EVENT_NATIONAL_DEBT_DELIVERY_TYPE = 8;//国债交割预警
    public static final int EVENT_CREDIT_CARD_PAYMENTS_TYPE = 9;//信用卡还款
    public static final int EVENT_LIVING_PAYMENT_TYPE = 10;//生活缴费
    public static final int EVENT_SINGLE_EVENT_TYPE = 11;//单次事件
    public static final int EVENT_STOCK_TYPE = 13;//股票事件

    /**
     * The day-filter types form their own block from 15 to 21. Value 18 in the middle belongs to
     * EVENT_MEDICINE_TYPE above, so the block is not a clean range.
     */
    public static final int EVENT_EVERYDAY = 17;//每日事件
    public static final int EVENT_WEEKEND_TYPE = 16;//周末提醒
    public static final int EVENT_WORKDAY_TYPE = 15;//工作日事件
    public static final int EVENT_LEGAL_WORKDAY_TYPE = 19;//法定工作日事件
    public static final int EVENT_LEGAL_HOLIDAY_TYPE= 20;//法定节假日
    public static final int EVENT_FINANCIAL_TRADINGDAY_TYPE= 21;//金融交易日事件

    /**
     * Recurrence units 0 to 2 reuse numbers that are also singleType codes, such as 1 for
     * birthday. Compare each value only against the field it belongs to.
     */
    public static final int EVENT_WEEK = 1;//每周
    public static final int EVENT_MONTH = 2;//每月
    public static final int EVENT_DAY = 0;//每日
    public static final String CHOOSE_BIRTHDAY_TEXT = "12";
    public static final String CHOOSE_ANNIVERSARY_TEXT = "11";

    public static final int FRAGMENT_IMPORTANT = 0;    //重要事件
    public static final int FRAGMENT_BIRTHDAY =  1;    //生日
    public static final int FRAGMENT_ANNIVERSARY = 2;  //周年
    public static final int FRAGMENT_MEDIACINE = 3;    //用药计划
    public static final int FRAGMENT_ALLEVENT = 4;     //全部事件
    public static final int FRAGMENT_OVER = 5;         //已完成事件
}
