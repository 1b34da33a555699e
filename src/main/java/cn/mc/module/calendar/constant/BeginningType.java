/*
 * String constants for six time units, minute through year, coded as the digits one to six.
 */
package cn.mc.module.calendar.constant;

public class BeginningType {
    public final static String MINUTE = "1";
    public final static String HOUR = "2";
    public final static String DAY = "3";
    public final static String WEEK = "4";
    public final static String MONTH = "5";
    public final static String YEAR = "6";
}
