/*
 * Serializable group of EventListBean rows under one int status and one long time.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 日程列表
 */

public class ScheduleListBean implements Serializable {

    public int status;
    public long time;
    /**
     * Starts as an empty ArrayList, so callers can add rows without a null check.
     */
    public List<EventListBean.RowsBean> eventListBeanList = new ArrayList<>();
}
