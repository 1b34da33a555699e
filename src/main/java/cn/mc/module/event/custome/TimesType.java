/*
 * String prefixes telling fixed time slots ("0_") from interval slots ("1_").
 */
package cn.mc.module.event.custome;

/**
 * 区分是固定时间还是间隔时间段次数 0_表示定时间段，1_表示间隔时间段
 */
public class TimesType {
    public static final String REGULARTIME_PREFIX="0_";
    public static final String INTERVAL_PREFIX="1_"; 
}
