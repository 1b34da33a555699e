/*
 * A BaseRequestBean subclass that carries the lastUpdateDate string given to its constructor.
 */
package com.elrolia.basic.bean.holiday;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestHoliday extends BaseRequestBean {
    public RequestHoliday(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String lastUpdateDate;
}
