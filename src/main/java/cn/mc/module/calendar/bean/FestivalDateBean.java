/*
 * Groups all festivals and holidays that fall on one date, keeping the date both as text and as a
 * long.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;

import java.util.List;

/**
 * 存放对应日期公共所有节日和假日
 * */

public class FestivalDateBean {

    public String date;//日期
    public long dateCurrent;//日期的long形式
    public List<BaseHoliday.Festival> mDataBeanList;
    public List<Holiday> mHolidayBeanList;
}
