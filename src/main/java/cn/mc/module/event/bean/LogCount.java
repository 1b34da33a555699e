package cn.mc.module.event.bean;

/**
 * Both fields are Strings, including count, so a caller has to parse them before using them as
 * numbers.
 */
public class LogCount {
    /**
     * count : 0
     * maxid : string
     */

    public String count;
    public String maxid;
}
