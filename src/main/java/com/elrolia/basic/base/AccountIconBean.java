/*
 * Serializable holder of two AccountBean lists, income and payout, with plain accessors; either
 * list stays null until it is set.
 */
package com.elrolia.basic.base;

import java.io.Serializable;
import java.util.List;

public class AccountIconBean implements Serializable{
    private List<AccountBean> income;
    private List<AccountBean> payout;

    public List<AccountBean> getIncome() {
        return income;
    }

    public void setIncome(List<AccountBean> income) {
        this.income = income;
    }

    public List<AccountBean> getPayout() {
        return payout;
    }

    public void setPayout(List<AccountBean> payout) {
        this.payout = payout;
    }


}
