package cn.mc.module.event.custome;

/**
 * 重复频率
 */
public class FrequencyConstant {

    /**
     * 不重复
     */
    public static final int NOREPET = 0;
    /**
     * 分钟
     */
    public static final int MINUTE = 1;
    /**
     * 小时
     */
    public static final int HOUR = 2;
    /**
     * 天
     */
    public static final int DAY = 3;
    /**
     * 周
     */
    public static final int WEEK   = 4;
    /**
     * 月
     */
    public static final int MONTH   = 5;
    /**
     * 年
     */
    public static final int YEAR   = 6;
}
