/*
 * Maps features to tab ids held as numeric strings, not ints, so code must compare them with
 * string equality. The ids are neither contiguous nor in declaration order; for example, ACCOUNT
 * is "15" between "35" and "28". As text, "11" sorts before "2".
 */
package com.elrolia.basic.constants;

public class TabIdConstant {
    //天气TAB_ID
    public static final String WEATHER_TAB_ID = "1";
    //日历TAB_ID
    public static final String CALENDAR_TAB_ID = "2";
    //彩票TAB_ID
    public static final String LOTTERY_TAB_ID = "11";
    //新股TAB_ID
    public static final String NEW_STOCK_TAB_ID = "13";
    //日程TAB_ID
    public static final String TODO_TAB_ID = "18";
    //速记本tab_id
    public static final String RECORD_TAB_ID = "19";
    //生理期记录tab_id
    public static final String MENSTRUAL_TAB_ID = "23";
    //超级响铃Tab_id
    public static final String SUPER_BELL_TAB_ID = "35";
    //账单Tab_id
    public static final String ACCOUNT_TAB_ID = "15";
    //随手记 笔记Tab_id
    public static final String NOTES_TAB_ID = "28";
    //聊天Tab_id
    public static final String CHAT_TAB_ID = "30";
}
