/*
 * Carries one page of Rows for a tab together with paging data: tabId, total, maxId and an
 * isLastPage flag. All accessors store and return values as given, and toString prints the rows
 * list through each Rows.toString.
 */
package com.elrolia.basic.bean.superbell;

import java.util.List;

public class SuperBellControlCenter {

    private int tabId;
    private int total;
    private long maxId;
    private boolean isLastPage;
    private List<Rows> rows;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Bean naming treats the property as lastPage: isLastPage reads it and this setter writes the
     * isLastPage field.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "SupperBellControlCenter{" +
                "tabId=" + tabId +
                ", total=" + total +
                ", maxId=" + maxId +
                ", isLastPage=" + isLastPage +
                ", rows=" + rows +
                '}';
    }
}
