package com.haibin.calendarview;

/**
 * 选择日期监听
 */

public interface OnCalendarSelectListener {

    /**
     * 日期选择事件
     *
     * @param calendar 被选择的日历信息
     * @param isClick  是否是点击事件
     */
    void onCalendarSelect(Calendar calendar, boolean isClick);

    /**
     * 日期范围，超出最大和最小范围会触发
     */
    void onCalendarOutOfRange(Calendar calendar);

}
