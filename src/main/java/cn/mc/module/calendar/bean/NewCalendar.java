/*
 * Pairs a date string with its Joda DateTime; the no-argument constructor leaves both null.
 */
package cn.mc.module.calendar.bean;

import org.joda.time.DateTime;

/**
 * @desc 日历节假日
 */
public class NewCalendar {
    public String date;//2017-12-25
    public DateTime dateTime;


    public NewCalendar(String date, DateTime dateTime) {
        this.date = date;
        this.dateTime = dateTime;
    }

    public NewCalendar() {
    }
}
