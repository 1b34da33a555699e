package cn.mc.module.calendar.custome;

import cn.mc.module.calendar.iml.ICalendarTopView;

/**
 * Implemented by screens that own the calendar header; their fragments fetch the header views
 * through getTopView.
 */
public interface SetTopViewInterface {
    /**
     * Fragments read the header's title, subtitle and left image through this.
     */
    ICalendarTopView getTopView();
}
