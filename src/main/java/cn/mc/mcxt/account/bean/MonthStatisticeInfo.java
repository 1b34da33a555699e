/*
 * Holds a month's time value with total expenses and income, and returns zero for either amount
 * when it is null.
 */
package cn.mc.mcxt.account.bean;

import java.math.BigDecimal;

public class MonthStatisticeInfo{
    //某月的时间
    private long monthTime;
    //总支出
    private BigDecimal expenses;
    //总收入
    private BigDecimal income;

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }

    public BigDecimal getExpenses() {
        return expenses==null?new BigDecimal(0):
                expenses;
    }

    public void setExpenses(BigDecimal expenses) {
        this.expenses = expenses;
    }

    public BigDecimal getIncome() {
        return income==null?new BigDecimal(0):income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public MonthStatisticeInfo() {

    }

    /**
     * Sets only the time and expenses, leaving income null, so getIncome reads zero until
     * setIncome is called.
     */
    public MonthStatisticeInfo(long monthTime, BigDecimal expenses) {
        this.monthTime = monthTime;
        this.expenses = expenses;
    }
}
