/*
 * Holds a budget amount and its last modified time, both kept as plain strings, with simple
 * getters and setters and no parsing or checks.
 */
package com.elrolia.basic.bean.account;

public class AccountBudgetBean {
    //预算
    private String budget;
    //最后更新时间
    private String modifyTime;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
