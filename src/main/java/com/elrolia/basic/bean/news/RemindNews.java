/*
 * Serializable reminder news detail held in one flat class. It carries display texts (text1 to
 * text5, content, and an icon or its iconBase64 form), scheduling state (event, next and formal
 * times, send count, notice mode, status) and budget figures (income, payout, surplus).
 */
package com.elrolia.basic.bean.news;

import java.io.Serializable;

public class RemindNews extends NewsDetailBase implements Serializable {
    public String topTitle;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String content;
    public String icon;
    public String iconBase64;
    public String extra;
    public String title;

    // 0：提醒类(MYD_REMIND_LOCAL)、优先提醒类(Y_REMIND_LOCAL)

    public int type;

    public String remark;

    public int notificationId;

    // 如果有值，则和详情跳转中的id一致，regularnotice时，有res中的id

    public int eventId;

    public int noticeTimeMode; // 提醒提前时间模式，默认0：准点提醒，1：五分钟提前 2:15分钟 ，3:半小时 ，4:一小时

    public int userId;

    public int sendCount; // 默认0 第几次发送，前端用于判断超时

    public boolean checkFlag; // 已点击事项，用于标记

    public boolean minuteNoticeFlag; // 标记是准点已经进行过分钟数提前提醒

    public long nextFormalTime; // 分钟数提醒中，真正的事件时间

    public int status; // 0关1开

    public String time;

    public int count;

    public long eventTime; // 事件时间

    public long nextTime; // 下次最近时间

    public int id;

    public int lunar;

    public int isBeginning;

    /**
     * isBudget is a String, as in AccountNews where Y marks overspending, so callers compare its
     * text instead of testing a boolean.
     */
    public String isBudget;
    public double budget;
    public double income;
    public double payout;
    public double surplus;

}
