package com.elrolia.basic.constants;

/**日历界面常量类
 * */

public class PerpetualCalendarConstants {
    /**
     * 休息
     */
    public static final String REST = "1";
    /**
     * 上班
     */
    public static final String GO_TO_WORK = "2";
    /**
     * 提醒
     */
    public static final String REMIND_EVENT = "3";
    /**
     * 休息提醒
     */
    public static final String REST_REMIND_EVENT = "4";
    /**
     * 上班提醒
     */
    public static final String GO_TO_WORK_REMIND_EVENT = "5";


}
