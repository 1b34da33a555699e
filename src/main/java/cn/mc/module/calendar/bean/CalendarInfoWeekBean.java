/*
 * Holds one day's date strings, a distance label and a HuangLiBean, in public fields with no
 * logic.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.HuangLiBean;

/**
 * 存放日历每一天的日期和内容
 */

public class CalendarInfoWeekBean {

    public String date;//20171123
    public String distanceDay;//几天后
    public String contentDate;//23
    public HuangLiBean ganzhiYj;
}
