package com.elrolia.basic.utils;

/**
 * Module codes; these numbers are not the eventType values errorVoice switches on.
 */
public class ModuleConstants {

    /**
     * 模块编码
     */
    public static final int EVENTREMIND = 1;//事件
    public static final int BIRTHDAYREMIND = 2;//生日
    public static final int HEALTHY = 3;//健康
    public static final int ACCOUNT = 4;//账本
    public static final int RECORD = 5;
    public static final int UPCOMING = 6;
    public static final int WEATHER = 7;//气象
    public static final int CALENDAR = 8;//日历
    public static final int READING = 9;//阅读
    public static final int NEWSTOCK = 10;//行情
    public static final int LOTTERY = 11;//彩票
    public static final int MENSTRUAL = 12;//生理期
    public static final int LOCATIONREMIND = 13;//位置提醒
    public static final int PERSONAL = 14;//个人中心
    public static final int RECYCLE = 15;//回收站
    public static final int NOTES = 16;//备忘录
    public static final int WIFI = 17;//WiFi
    public static final int CONTACT = 18;//联系人
    public static final int RADIO = 19;//电台
    public static final int SMALLVIDEO = 20;//小视频
    public static final int SHORTVIDEO = 21;//短视频
    public static final int ALARM_CLOCK = 22;//闹铃

    public static final int SEARCH = 23;//搜索

    public static final int CLEAR = 24;//清除
}
