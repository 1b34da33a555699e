/*
 * Holds one page of account records from a query, with values for the largest ID and the latest
 * modify time, a flag for the last page, and the budget object. Numbers stay zero, the flag false
 * and the references null until a setter runs.
 */
package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabAccount;

import java.io.Serializable;
import java.util.List;

public class AccountResultbean implements Serializable {
        private long maxId;
        private long maxLastTime;
        private boolean isLastPage;
        private List<TabAccount> list;
        /**
         * This field is typed as AccountBudgetBean, so it carries the budget string and its modify
         * time alongside the page.
         */
        private AccountBudgetBean userTab;

    public AccountBudgetBean getUserTab() {
        return userTab;
    }

    public void setUserTab(AccountBudgetBean userTab) {
        this.userTab = userTab;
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

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<TabAccount> getList() {
        return list;
    }

    public void setList(List<TabAccount> list) {
        this.list = list;
    }

}
