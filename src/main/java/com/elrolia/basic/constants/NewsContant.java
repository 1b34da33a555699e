/*
 * Interface fields are implicitly public static final; the codes run from 0 to 12 with 11 unused,
 * then 100 and 101.
 */
package com.elrolia.basic.constants;

//记事消息中心常量
public interface NewsContant {

    /**
     * 推送消息类型
     * 0：即将到来
     * 1:提醒
     * */
    int UPCOMING = 0;
    int REMIND = 1;

    int ACCOUNT = 2;

    int WEATHER = 3;

    int CALENDAR = 4;

    int SPORT = 5;
    int STOCK = 6;
    int LOTTERY = 7;
//    市场机遇
    int REGULAR = 8;
    int BITTHDAY = 9;
    //    经期
    int MENSTRUAL = 10;
    //    系统消息
    int SYSTEMMSG = 12;

    int WIFI = 100;

    int POSITION = 101;

}
