/*
 * A holiday day with a status, first-day and last-day flags and a Joda DateTime, ordered by its
 * instant.
 */
package cn.mc.module.calendar.bean;

import org.joda.time.DateTime;

public class HolidayDateTime implements Comparable<HolidayDateTime>{
    public int status;
    public boolean isFirstDay;//是否是第一天
    public boolean isLastDay;//是否是最后一天
    public DateTime dateTime;

    public HolidayDateTime(int status, boolean isFirstDay, boolean isLastDay, DateTime dateTime) {
        this.status = status;
        this.isFirstDay = isFirstDay;
        this.isLastDay = isLastDay;
        this.dateTime = dateTime;
    }

    /**
     * Compares the millisecond values with explicit tests rather than subtraction, which could
     * overflow when narrowed to int. For example, an earlier instant gives -1, an equal one 0 and
     * a later one 1.
     */
    @Override
    public int compareTo(HolidayDateTime holidayDateTime) {
        if(this == holidayDateTime) return 0;
        long mine = dateTime.getMillis();
        long his = holidayDateTime.dateTime.getMillis();
        if(mine == his)
            return 0;
        else if(mine < his)
            return -1;
        else
            return 1;
    }
}
