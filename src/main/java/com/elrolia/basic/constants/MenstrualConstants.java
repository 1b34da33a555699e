package com.elrolia.basic.constants;

/**
 * 姨妈记录 常量
 */

public class MenstrualConstants {

    /**
     * 记录开始
     */
    public static final String MENSTRUAL_START_RECORD = "1";
    /**
     * 预测下一次月经周期
     */
    public static final String MENSTRUAL_FORECAST = "2";
    /**
     * 安全期
     */
    public static final String MENSTRUAL_SAFETY_PERIOD = "3";
    /**
     * 排卵日
     */
    public static final String MENSTRUAL_OVULATION_DAY = "4";
    /**
     * 排卵期
     */
    public static final String MENSTRUAL_OVULATION = "5";
    /**
     *是否提醒
     */
    public static final String ISREMIND = "isRemind";
    /**
     * 提醒时间设置
     */
    public static final String REMINDTIME = "remindTime";
    /**
     * 设置提前提醒天
     */
    public static final String REMINDDAY = "remindDay";
    /**
     * 提醒类似设置 0 1
     */
    public static final String REMINDSETTING = "remindSetting";

    /**
     * 展示到通知栏title
     */
    public static final String REMINDTITLE = "remindTitle";
    /**
     * 是否记录开始
     */
    public static final String REMINDPOSITION = "remindPosition";



}
