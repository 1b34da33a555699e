/*
 * Callback for a tapped date in a month view, with one method each for the current, previous and
 * next month.
 */
package cn.mc.module.calendar.listener;

import cn.mc.module.calendar.custome.view.MonthView;

import org.joda.time.DateTime;

public interface OnClickMonthViewListener {
    void onClickCurrentMonth(DateTime dateTime, MonthView monthView);
    void onClickLastMonth(DateTime dateTime,MonthView monthView);
    void onClickNextMonth(DateTime dateTime,MonthView monthView);
}
