/*
 * Calendar type codes: 0 for solar dates, 1 for lunar.
 */
package cn.mc.module.event.custome;

/**
 * 农历阳历类型
 */
public class LunarConstant {
    public static final int SOLAR = 0;//阳历
    public static final int LUNAR = 1;//农历
}
