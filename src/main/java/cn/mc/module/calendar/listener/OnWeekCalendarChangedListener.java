/*
 * Callback that receives the DateTime after a week calendar changes.
 */
package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

public interface OnWeekCalendarChangedListener {
    void onWeekCalendarChanged(DateTime monthDate);
}
