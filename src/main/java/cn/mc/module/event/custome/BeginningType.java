/*
 * Holds start-time unit codes as the strings "1" to "6". Because they are Strings, compare them
 * with equals rather than ==.
 */
package cn.mc.module.event.custome;

/**
 * 开始时间类型
 */

public class BeginningType {

    public static final String MINUTE = "1";

    public static final String HOUR = "2";

    public static final String DAY = "3";

    public static final String WEEK = "4";

    public static final String MONTH = "5";

    public static final String YEAR = "6";

}
