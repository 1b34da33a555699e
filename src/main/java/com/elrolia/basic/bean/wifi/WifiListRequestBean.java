package com.elrolia.basic.bean.wifi;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * Paging of the WiFi/location reminder download.
 */
public class WifiListRequestBean extends BaseRequestBean implements Serializable {
    /**
     * maxId and maxLastTime are 0 in a new instance. Set them from the previous page to go on.
     */
    public long maxId;
    public long maxLastTime;
    /**
     * pageSize is sent as set. A value of 0 is not replaced by a default here.
     */
    public int pageSize;

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public long getMaxLastTime() {
        return maxLastTime;
    }

    public void setMaxLastTime(long maxLastTime) {
        this.maxLastTime = maxLastTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
