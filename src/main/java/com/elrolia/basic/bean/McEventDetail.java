/*
 * Request body that adds one event id to BaseRequestBean's fields.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class McEventDetail extends BaseRequestBean {
    public int eventId;

    public McEventDetail(int id) {
        this.eventId = id;
    }
}
