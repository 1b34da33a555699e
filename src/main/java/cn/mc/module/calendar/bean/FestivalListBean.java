/*
 * One row of a festival list. Each constructor fills a different subset: type, date and timeType
 * for a date row; or type, a festival or a holiday, hasLine and baseUrl. Fields a constructor does
 * not set keep their defaults of null, 0 or false.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;

public class FestivalListBean {
    public int type;
    public long date;
    public int timeType;
    public BaseHoliday.Festival dataBean;
    public Holiday holidayBean;
    public boolean hasLine;
    public String baseUrl;

    public FestivalListBean(int type, long date, int timeType) {
        this.type = type;
        this.date = date;
        this.timeType = timeType;
    }

    public FestivalListBean(int type, BaseHoliday.Festival dataBean, boolean hasLine, String baseUrl) {
        this.type = type;
        this.dataBean = dataBean;
        this.hasLine = hasLine;
        this.baseUrl = baseUrl;
    }

    public FestivalListBean(int type, Holiday holidayBean, boolean hasLine, String baseUrl) {
        this.type = type;
        this.holidayBean = holidayBean;
        this.hasLine = hasLine;
        this.baseUrl = baseUrl;
    }
}
