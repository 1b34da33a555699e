/*
 * Abstract base that every clock passed to AlarmClockManager extends; subclasses supply the id,
 * title, trigger times and content through the interface methods.
 */
package com.elrolia.basic.utils.alarmclock;

/**
 * description: 闹钟的基类  Alarm Clocks Base
 */

public abstract class BaseAlarmClock implements AlarmClockInterface {

    private int alarmClockId;//闹钟ID
    private long[] triggerAtMillis;//闹钟响应得时间、毫秒
    private String alarmClockTitle;//闹钟标题
    private String content;


    public BaseAlarmClock(){
        alarmClockId = alarmClockId();
        alarmClockTitle = alarmClockTitle();
        triggerAtMillis = triggerAtMillis();
        content = content();

    }
}
