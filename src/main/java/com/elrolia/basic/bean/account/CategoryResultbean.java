/*
 * Holds one page of category records from a query, with values for the largest ID and the latest
 * modify time and a flag marking the last page. Fields keep their defaults of zero, false and null
 * until set.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabCategory;

import java.io.Serializable;
import java.util.List;

public class CategoryResultbean implements Serializable {
    private long maxId;
    private long maxLastTime;
    private boolean isLastPage;
    private List<TabCategory> list;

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

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<TabCategory> getList() {
        return list;
    }

    public void setList(List<TabCategory> list) {
        this.list = list;
    }
}
