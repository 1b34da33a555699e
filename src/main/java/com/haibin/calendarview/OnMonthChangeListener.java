package com.haibin.calendarview;

/**
 * 月份改变事件
 */

public interface OnMonthChangeListener {

    /**
     * 月份改变事件
     *
     * @param year  年份
     * @param month 月份
     */
    void onMonthChange(int year, int month);

}
