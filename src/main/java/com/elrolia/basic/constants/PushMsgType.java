/*
 * Numbers push message kinds from 0 to 31, with 22 and 24 unused. Birthday and anniversary share 1
 * as a combined kind but also have separate codes, 16 and 17. The numbering differs from
 * NewsContant, where weather is 3 rather than 2, so codes must be mapped when moving between the
 * two.
 */
package com.elrolia.basic.constants;

public class PushMsgType {
    public static final int EVENT = 0;

    public static final int BIRTHDAYANDANNIVERSARY = 1;

    public static final int WEATHER = 2;

    public static final int FESTIVAL = 3;

    public static final int HOLIDAY = 4;

    public static final int STEP = 5;

    public static final int LIVE = 6;

    public static final int LOTTERY = 7;

    public static final int STOCK = 8;

    public static final int INFO = 9;

    public static final int MEMO = 10;

    public static final int URL = 11;

    //彩票开奖
    public static final int LOTTERY_PUBLISH = 12;

    public static final int NEW_STOCK = 13;

    //今日头条
    public static final int TODAY_HEADLINE = 14;

    public static final int TAKE_MEDICINE_ON_TIME = 15;

    public static final int BIRTHDAY = 16;

    public static final int ANNIVERSARY = 17;

    public static final int WEATHER_ALARM = 18;

    public static final int ACCOUNT = 19;

    public static final int UPCOMINGSETTING = 20;

    public static final int UPCOMINGMATTERS = 21;

    /**
     * Skips 22, and SYSTEMMSG below skips 24, so a switch over these codes has no case for those
     * numbers.
     */
    public static final int MENSTRUAL = 23;

    public static final int SYSTEMMSG = 25;
    //聊天消息
    public static final int CHAT_MESSAGE = 26;
    //报时
    public static final int TELL_TIME = 27;
    //倒计时
    public static final int COUNT_DOWN = 28;
    //闹钟
    public static final int ALARM_CLOCK = 29;
    //wifi提醒
    public static final int WIFI_REMIND = 30;
    //位置提醒
    public static final int POSITION_REMIND = 31;
}
