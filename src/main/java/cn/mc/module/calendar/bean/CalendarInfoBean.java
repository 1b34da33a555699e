/*
 * Plain holder for one calendar day's display strings, a today flag and a HuangLiBean; all fields
 * are public and there is no logic.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.HuangLiBean;

/**
 * 存放日历每一天的日期和内容
 */

public class CalendarInfoBean {

    public String currentTime;//2017-11-23
    public String today;//今天
    public String weekInfo;//星期几
    public String dateXingZuoJieQi;//11月,星座人马座
    public String lunarCalendar;//农历19日
    public boolean isToday;//是否是今天
    public String differenceDay;//距离几天
    public String ganzhiYYMMDD;
    public HuangLiBean huangLiBean;
}
