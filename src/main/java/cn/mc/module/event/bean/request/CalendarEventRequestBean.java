/*
 * Batches CalendarEventRequest items in one BaseRequestBean request. The list starts empty, and
 * getData returns that same live list, so callers add to it directly.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ${我的日程生日的添加事件Request}
 */
public class CalendarEventRequestBean extends BaseRequestBean{

    private List<CalendarEventRequest> data = new ArrayList<>();

    public List<CalendarEventRequest> getData() {
        return data;
    }

    /**
     * Replaces the list reference, so passing null makes later getData calls return null.
     */
    public void setData(List<CalendarEventRequest> data) {
        this.data = data;
    }
}
