/*
 * Holds a date range as two strings plus an int flag field; every field is public and can be
 * changed after construction.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class ScheduleBeanRequest extends BaseRequestBean {
    public String date;
    public String endDate;
    public int onlyEventFlags;

    /**
     * Leaves onlyEventFlags at its default of 0.
     */
    public ScheduleBeanRequest(String date, String endDate) {
        super();
        this.date = date;
        this.endDate = endDate;
    }

    public ScheduleBeanRequest(String date, String endDate, int onlyEventFlags) {
        super();
        this.date = date;
        this.endDate = endDate;
        this.onlyEventFlags = onlyEventFlags;
    }

}
