/*
 * Serializable summary of the month's and the day's money totals plus budget state, with every
 * amount held as a String and passed through unchanged. Nothing here derives surplus from income
 * and payout, so the three values are only as consistent as whoever sets them.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;

public class PayMentBean implements Serializable {
    private String income;// 每月总收入
    private String surplus;// 每月结余
    private String payout;// 每月支出
    /**
     * isBudget is an int flag rather than a boolean; an unset bean reads 0, the same as the
     * no-budget value named in its comment.
     */
    private int isBudget;// 是否设置了预算 1是0否
    private String budget;// 本月预算金额
    private String payoutOfDay;// 本日已经支出
    private String incomeOfDay;// 本日已收入

    /**
     * This getter sits apart from its setter at the end of the class but reads the same field.
     */
    public String getIncomeOfDay() {
        return incomeOfDay;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getPayout() {
        return payout;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public int getIsBudget() {
        return isBudget;
    }

    public void setIsBudget(int isBudget) {
        this.isBudget = isBudget;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getPayoutOfDay() {
        return payoutOfDay;
    }

    public void setPayoutOfDay(String payoutOfDay) {
        this.payoutOfDay = payoutOfDay;
    }

    public void setIncomeOfDay(String incomeOfDay) {
        this.incomeOfDay = incomeOfDay;
    }
}
