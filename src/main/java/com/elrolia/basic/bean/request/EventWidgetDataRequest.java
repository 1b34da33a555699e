package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class EventWidgetDataRequest extends BaseRequestBean {

    /**
     * tabTypeId is private with no getter, so only field-based serialization can read it.
     */
    public EventWidgetDataRequest(String tabTypeId) {
        this.tabTypeId = tabTypeId;
    }

    private String tabTypeId;
}
