package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of calendar/data (holidays and festivals); beginDate ("yyyy-MM-dd") asks for the
 * entries from that day on, left null for the server's default range.
 */
public class RequestCalendarDataBean extends BaseRequestBean {

    /**
     * Keep the yyyy-MM-dd form. Null leaves the range to the server.
     */
    public String beginDate;
}
