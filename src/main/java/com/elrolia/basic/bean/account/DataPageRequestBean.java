package com.elrolia.basic.bean.account;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * Paging of a download: rows after maxId / maxLastTime, pageSize at a time.
 */
public class DataPageRequestBean extends BaseRequestBean implements Serializable {
    public long maxId;
    public long maxLastTime;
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
