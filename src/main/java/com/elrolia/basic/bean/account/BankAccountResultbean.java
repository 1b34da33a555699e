/*
 * Holds one page of bank account type records from a query, with values for the largest ID and the
 * latest modify time, and a flag marking the last page. It has the same shape as AccountResultbean
 * but no budget field. Unset numbers read as zero, the flag as false and the list as null.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabBankAccoutType;

import java.io.Serializable;
import java.util.List;

public class BankAccountResultbean implements Serializable {
        private long maxId;
        private long maxLastTime;
        private boolean isLastPage;
        private List<TabBankAccoutType> list;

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

    public List<TabBankAccoutType> getList() {
        return list;
    }

    public void setList(List<TabBankAccoutType> list) {
        this.list = list;
    }

}
