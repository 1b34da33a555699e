/*
 * Callback that receives the DateTime a calendar has changed to.
 */
package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
