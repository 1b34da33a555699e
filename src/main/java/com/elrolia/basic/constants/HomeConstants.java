package com.elrolia.basic.constants;

/**
 * Shared state of the home cards.
 */
public class HomeConstants {
    /**
     * Set when the day has changed, so the calendar cards move to today; cleared once they have.
     */
    public static boolean isRefreshDate = false;
    /**
     * How many to-do items the home card shows.
     */
    public static int upcomingNum = 3;
    /**
     * How many notes the home card shows.
     */
    public static int recordNum = 3;
}
