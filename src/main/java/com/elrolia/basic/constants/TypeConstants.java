/*
 * Constants for a reminder app: integer category codes, Chinese display names for voices and
 * ringtones, and lower-case string keys that name a sound for each category and voice. Each
 * display name usually has a key constant with the same number or voice word, for example CUSTOM7
 * "铃声7" and eCUSTOM7 "custom7". The fields of an interface are implicitly public, static and
 * final, so implementing or referencing classes read them as compile-time constants. A change to
 * any value alters what code compiled against it stores or compares.
 */
package com.elrolia.basic.constants;

public interface TypeConstants {
    // 生日 (1)、周年日 (2)、吃药 (3)、事件 (4)、无 (5)、天气 (6) 普通生活 (7)、日程提醒(8)、代办事项(9)、天气愿望(10)、聊天(11)、记账(12)、新股首发中(13)、新股申购中(14)、摇号类型(15)
    int TYPE_BIRTHDAY = 1;
    /**
     * Codes run from 1 with no gaps; TYPE_WIFI (16) and TYPE_POSITION (17) continue the sequence
     * past the list above.
     */
    int TYPE_JINIANRI = 2;
    int TYPE_MEDICINE = 3;
    int TYPE_EVENT = 4;
    int TYPE_NOTHING = 5;
    int TYPE_WEATHER = 6;
    int TYPE_REGULARLIFE = 7;
    int TYPE_CALENDAR = 8;
    int TYPE_TODOLIST = 9;
    int TYPE_WEATHER_Y = 10;
    int TYPE_CHAT = 11;
    int TYPE_ACCOUNT = 12;
    int TYPE_NEW_STOCK_ISSUERING = 13;
    int TYPE_NEW_STOCK_PURCHASERING = 14;
    int TYPE_LOTTERY = 15;
    int TYPE_WIFI = 16;
    int TYPE_POSITION = 17;

    //    不同声音对应的type常用name变量 --常量
    String BOY = "男声";
    String CHILD = "童声";
    String GIRL = "女声";

    //    不同声音对应的type常用名 --常量
    String eBOY = "boy";
    /**
     * These three values are the suffixes of the category sound keys that follow, so "birthday_"
     * plus eBOY gives "birthday_boy".
     */
    String eCHILD = "child";
    String eGIRL = "girl";

    //    不同事件对应常用名 --常量
    String BIRTHDAY_BOY = "birthday_boy";
    String BIRTHDAY_CHILD = "birthday_child";
    String BIRTHDAY_GIRL = "birthday_girl";
    String BIRTHDAY_BOY_Y = "birthday_boy_y";
    String BIRTHDAY_CHILD_Y = "birthday_child_y";
    String BIRTHDAY_GIRL_Y = "birthday_girl_y";

    String MEMORIAL_BOY = "memorial_boy";
    String MEMORIAL_CHILD = "memorial_child";
    String MEMORIAL_GIRL = "memorial_girl";
    String MEMORIAL_BOY_Y = "memorial_boy_y";
    String MEMORIAL_CHILD_Y = "memorial_child_y";
    String MEMORIAL_GIRL_Y = "memorial_girl_y";

    /**
     * Medicine has only boy and girl keys and chat has only a girl key, so any lookup built from a
     * category and eCHILD has no constant here for those two.
     */
    String MEDICINE_BOY = "medicine_boy";
    String MEDICINE_GIRL = "medicine_girl";
    String EVENT_BOY = "event_boy";
    String EVENT_CHILD = "event_child";
    String EVENT_GIRL = "event_girl";
    String WEATHER_BOY = "weather_boy";
    String WEATHER_CHILD = "weather_child";
    String WEATHER_GIRL = "weather_girl";
    String POSITION_BOY = "position_boy";
    String POSITION_CHILD = "position_child";
    String POSITION_GIRL = "position_girl";
    String REGULAR_LIFE_BOY = "regular_life_boy";
    String REGULAR_LIFE_CHILD = "regular_life_child";
    String REGULAR_LIFE_GIRL = "regular_life_girl";
    String CALENDAR_BOY = "calendar_boy";
    String CALENDAR_CHILD = "calendar_child";
    String CALENDAR_GIRL = "calendar_girl";
    String TODOLIST_BOY = "todolist_boy";
    String TODOLIST_CHILD = "todolist_child";
    String TODOLIST_GIRL = "todolist_girl";
    /**
     * The "_y" variants exist for birthday, memorial, event, weather and calendar only.
     */
    String EVENT_BOY_Y = "event_boy_y";
    String EVENT_CHILD_Y = "event_child_y";
    String EVENT_GIRL_Y = "event_girl_y";
    String WEATHER_BOY_Y = "weather_boy_y";
    String WEATHER_CHILD_Y = "weather_child_y";
    String WEATHER_GIRL_Y = "weather_girl_y";
    String CALENDAR_BOY_Y = "calendar_boy_y";
    String CALENDAR_CHILD_Y = "calendar_child_y";
    String CALENDAR_GIRL_Y = "calendar_girl_y";
    String ACCOUNT_BOY = "account_boy";
    String ACCOUNT_CHILD = "account_child";
    String ACCOUNT_GIRL = "account_girl";
    String CHAT_GIRL = "chat_girl";
    String WIFI_BOY = "wifi_boy";
    String WIFI_CHILD = "wifi_child";
    String WIFI_GIRL = "wifi_girl";
    //    股票
    String NEWSTOCK_PURCHASE_BOY = "newstock_purchase_boy";
    String NEWSTOCK_PURCHASE_CHILD = "newstock_purchase_child";
    String NEWSTOCK_PURCHASE_GIRL = "newstock_purchase_girl";
    String NEWSTOCK_ISSUE_BOY = "newstock_issue_boy";
    String NEWSTOCK_ISSUE_CHILD = "newstock_issue_child";
    String NEWSTOCK_ISSUE_GIRL = "newstock_issue_girl";

    // 彩票
    String LOTTERY_BOY = "lottery_boy";
    String LOTTERY_CHILD = "lottery_child";
    String LOTTERY_GIRL = "lottery_girl";
    /**
     * Three countdown display names pair by number with the three countdown_customN keys below
     * them.
     */
    String COUNTDOWN_CUSTOM1 = "倒计时铃声1";
    String COUNTDOWN_CUSTOM2 = "倒计时铃声2";
    String COUNTDOWN_CUSTOM3 = "倒计时铃声3";
    String eCOUNTDOWN_CUSTOM1 = "countdown_custom1";
    String eCOUNTDOWN_CUSTOM2 = "countdown_custom2";
    String eCOUNTDOWN_CUSTOM3 = "countdown_custom3";
    //    自定义铃声
    String CUSTOM1 = "铃声1";
    String CUSTOM2 = "铃声2";
    String CUSTOM3 = "铃声3";
    String CUSTOM4 = "铃声4";
    String CUSTOM5 = "铃声5";
    String CUSTOM6 = "铃声6";
    String CUSTOM7 = "铃声7";
    String CUSTOM8 = "铃声8";
    String CUSTOM9 = "铃声9";
    String CUSTOM10 = "铃声10";
    String CUSTOM11 = "铃声11";
    String CUSTOM12 = "铃声12";
    String CUSTOM13 = "铃声13";
    String CUSTOM14 = "铃声14";
    String CUSTOM15 = "铃声15";
    String CUSTOM16 = "铃声16";
    String CUSTOM17 = "铃声17";
    String CUSTOM18 = "铃声18";
    String CUSTOM19 = "铃声19";
    String CUSTOM20 = "铃声20";
    String CUSTOM21 = "铃声21";
    String CUSTOM22 = "铃声22";
    String CUSTOM23 = "铃声23";
    String CUSTOM24 = "铃声24";
    String CUSTOM25 = "铃声25";
    String CUSTOM26 = "铃声26";
    String CUSTOM27 = "铃声27";
    String CUSTOM28 = "铃声28";
    String CUSTOM29 = "铃声29";
    String CUSTOM30 = "铃声30";
    String CUSTOM31 = "铃声31";
    String CUSTOM32 = "铃声32";
    String CUSTOM33 = "铃声33";
    String CUSTOM34 = "铃声34";
    String eCUSTOM1 = "custom1";
    String eCUSTOM2 = "custom2";
    String eCUSTOM3 = "custom3";
    String eCUSTOM4 = "custom4";
    String eCUSTOM5 = "custom5";
    String eCUSTOM6 = "custom6";
    String eCUSTOM7 = "custom7";
    String eCUSTOM8 = "custom8";
    String eCUSTOM9 = "custom9";
    String eCUSTOM10 = "custom10";
    String eCUSTOM11 = "custom11";
    String eCUSTOM12 = "custom12";
    String eCUSTOM13 = "custom13";
    String eCUSTOM14 = "custom14";
    String eCUSTOM15 = "custom15";
    String eCUSTOM16 = "custom16";
    String eCUSTOM17 = "custom17";
    String eCUSTOM18 = "custom18";
    String eCUSTOM19 = "custom19";
    String eCUSTOM20 = "custom20";
    String eCUSTOM21 = "custom21";
    String eCUSTOM22 = "custom22";
    String eCUSTOM23 = "custom23";
    String eCUSTOM24 = "custom24";
    String eCUSTOM25 = "custom25";
    String eCUSTOM26 = "custom26";
    String eCUSTOM27 = "custom27";
    String eCUSTOM28 = "custom28";
    String eCUSTOM29 = "custom29";
    String eCUSTOM30 = "custom30";
    String eCUSTOM31 = "custom31";
    String eCUSTOM32 = "custom32";
    String eCUSTOM33 = "custom33";
    String eCUSTOM34 = "custom34";


    //    自定义播报提醒铃声
    String NOTIFY_DEFAULT = "播报提醒类型 (女声)";
    String NOTIFY_BOY_DEFAULT = "播报提醒类型 (男声)";
    String NOTIFY_CHILD_DEFAULT = "播报提醒类型 (童声)";
    /**
     * Six keys: a base "bp_custom" plus "_1" and "_2" forms, each with a "_y" variant.
     */
    String eOTIFY_DEFAULT = "bp_custom";
    String eOTIFY_DEFAULT_Y = "bp_custom_y";
    String eOTIFY_DEFAULT_1 = "bp_custom_1";
    String eOTIFY_DEFAULT_1_Y = "bp_custom_1_y";
    String eOTIFY_DEFAULT_2 = "bp_custom_2";
    String eOTIFY_DEFAULT_2_Y = "bp_custom_2_y";

    /**
     * The boy and child names carry "_1" and "_2", the same numbers as the eOTIFY_DEFAULT keys
     * above.
     */
    String XF_GIRL_DEFAULT = "播报提醒内容 (女声)";
    String XF_BOY_DEFAULT_1 = "播报提醒内容 (男声)";
    String XF_CHILD_DEFAULT_2 = "播报提醒内容 (童声)";
    //    自定义起床铃声
    String WALE_UP_RANDOM_RISE = "随机播放起床铃声";
    String WALE_UP_RING1 = "别睡懒觉-温柔女声";
    String WALE_UP_RING2 = "该起床啦-温柔女声";
    String WALE_UP_RING3 = "早安傻瓜-温柔女声";
    String WALE_UP_RING4 = "享受阳光-温柔女声";
    String WALE_UP_RING5 = "早安宝贝-温柔老婆";
    String WALE_UP_RING6 = "点亮生活-可爱女声";
    String WALE_UP_RING7 = "拥抱世界-可爱少女";
    String WALE_UP_RING8 = "冰雪女王-可爱女声";
    String WALE_UP_RING9 = "元气少女-可爱女声";
    String WALE_UP_RING10 = "起床起床-说唱女声";
    String WALE_UP_RING11 = "通缉睡犯-激情女声";
    String WALE_UP_RING12 = "拯救世界-激情女声";
    String WALE_UP_RING13 = "宝贝起床-温柔男友";
    String WALE_UP_RING14 = "早餐诱惑-元气男声";
    String WALE_UP_RING15 = "起床起床-极速男声";
    //    铃声Type
    String eWALE_UP_RANDOM_RISE = "randomRise";
    String eWALE_UP_RING1 = "rise_custom1";
    String eWALE_UP_RING2 = "rise_custom2";
    String eWALE_UP_RING3 = "rise_custom3";
    String eWALE_UP_RING4 = "rise_custom4";
    String eWALE_UP_RING5 = "rise_custom5";
    String eWALE_UP_RING6 = "rise_custom6";
    String eWALE_UP_RING7 = "rise_custom7";
    String eWALE_UP_RING8 = "rise_custom8";
    String eWALE_UP_RING9 = "rise_custom9";
    String eWALE_UP_RING10 = "rise_custom10";
    String eWALE_UP_RING11 = "rise_custom11";
    String eWALE_UP_RING12 = "rise_custom12";
    String eWALE_UP_RING13 = "rise_custom13";
    String eWALE_UP_RING14 = "rise_custom14";
    String eWALE_UP_RING15 = "rise_custom15";
    /**
     * Conflict keys are camelCase and cover year, month, day, hour and minute, plus a separate key
     * for the no-repeat case.
     */
    String YEAR_CONFLICT = "yearConflict";
    String MONTH_CONFLICT = "monthConflict";
    String DAY_CONFLICT = "dayConflict";
    String HOUR_CONFLICT = "hourConflict";
    String MINUTE_CONFLICT = "minuteConflict";
    String NOREPEAT_CONFLICT = "noRepeatConflict";

}
