package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class EventWidgetDataRequest extends BaseRequestBean {

    /**
     * tabTypeId is the widget's own id (McAppWidget.getTypeId: 21 events, 22 birthdays).
     */
    public EventWidgetDataRequest(String tabTypeId) {
        this.tabTypeId = tabTypeId;
    }

    public String tabTypeId;
}
