/*
 * Callback that receives the month DateTime after a month calendar changes.
 */
package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime monthDate);
}
