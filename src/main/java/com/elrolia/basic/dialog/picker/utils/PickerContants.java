/*
 * Shared limits for picker wheels: a starting year and year count, months 1 to 12, a minimum day,
 * hours 0 to 23 and minutes 0 to 59.
 */
package com.elrolia.basic.dialog.picker.utils;

public class PickerContants {
    public static final int DEFAULT_MIN_YEAR = 1901;
    public static final int YEAR_COUNT = 149;
    public static final int MIN_DAY = 1;
    public static final int MIN_MONTH = 1;
    public static final int MAX_MONTH = 12;
    public static final String FORMAT = "";
    public static final int MIN_HOUR = 0;
    public static final int MAX_HOUR = 23;
    public static final int MIN_MINUTE = 0;
    public static final int MAX_MINUTE = 59;
}
