/*
 * Carries the paging parameters for a notes download request on top of the fields inherited from
 * BaseRequestBean, using plain getters and setters with no validation.
 */
package com.elrolia.basic.bean.notes;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * 笔记下载
 */
public class NotesDownLoadRequestBean  extends BaseRequestBean {
    private long maxId;
    private long maxLastTime;
    /**
     * Starts at 100 unless setPageSize is called, and any int, including zero or a negative value,
     * is stored as given.
     */
    private int pageSize = 100;

    public NotesDownLoadRequestBean() {

    }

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
