/*
 * Callback for a tapped date in a week view, passing that view along.
 */
package cn.mc.module.calendar.listener;

import cn.mc.module.calendar.custome.view.WeekView;

import org.joda.time.DateTime;

public interface OnClickWeekViewListener {
    void onClickCurrentWeek(DateTime dateTime, WeekView weekView);
}
