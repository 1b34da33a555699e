/*
 * Holds one page of book records from a query, with values for the largest ID and the latest
 * modify time and a flag marking the last page. Fields keep their defaults of zero, false and null
 * until set.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabBook;

import java.io.Serializable;
import java.util.List;

public class BookResultbean implements Serializable {
    private long maxId;
    private long maxLastTime;
    private boolean isLastPage;
    private List<TabBook> list;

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

    public List<TabBook> getList() {
        return list;
    }

    public void setList(List<TabBook> list) {
        this.list = list;
    }
}
