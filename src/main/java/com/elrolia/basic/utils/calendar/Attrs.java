package com.elrolia.basic.utils.calendar;

/**
 * Sizes shared by the calendar pages.
 */
public class Attrs {
    /**
     * Height in pixels of the month calendar.
     */
    public static int monthCalendarHeight;
}
