/*
 * Cursor-based list request: the two-argument constructor sets maxId and maxLastTime, and pageSize
 * starts at 100 under either constructor.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class ListShortHandAutoTextHtmlRequest extends BaseRequestBean {
    public String maxId;
    public String maxLastTime;
    public int pageSize = 100;

    public ListShortHandAutoTextHtmlRequest(){

    }
    public ListShortHandAutoTextHtmlRequest(String id, String time){
        this.maxId = id;
        this.maxLastTime = time;
    }
}
