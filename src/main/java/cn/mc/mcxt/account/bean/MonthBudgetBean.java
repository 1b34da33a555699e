/*
 * Holds a month's budget: spending, the month's time value, the budgeted amount, the per-category
 * budget list and whether a budget was set. The balance is derived from budget and spending each
 * time it is read.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 月预算
 */
public class MonthBudgetBean implements Serializable {
    //消费
    private BigDecimal expenses;
    //月预算时间
    private long monthTime;
    //预算月金额
    private BigDecimal budget;
    //月预算余额
    private BigDecimal monthBudgetBalance;
    //各分类预算列表
    private List<CategoryBudgetBean> categoryBudgets;
    //是否设置过月预算
    private boolean isSetedBudget;

    public BigDecimal getExpenses() {
        return expenses==null?new BigDecimal(0):expenses;
    }

    public void setExpenses(BigDecimal expenses) {
        this.expenses = expenses;
    }

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }

    public BigDecimal getBudget() {
        return budget==null?new BigDecimal(0):budget;
    }

    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    /**
     * Like the category balance, replaces a null budget or null spending with zero in the fields,
     * then stores and returns budget minus spending. A budget of 2000 and 2350 spent give -350.
     */
    public BigDecimal getMonthBudgetBalance() {
        if (budget == null) {
            budget = new BigDecimal(0);
        }
        if (expenses == null) {
            expenses = new BigDecimal(0);
        }
        BigDecimal subtract = budget.subtract(expenses);
        monthBudgetBalance = subtract;
        return monthBudgetBalance;
    }

    /**
     * Anything set here is overwritten by the next getMonthBudgetBalance call.
     */
    public void setMonthBudgetBalance(BigDecimal monthBudgetBalance) {
        this.monthBudgetBalance = monthBudgetBalance;
    }

    /**
     * May return null, since no list is created by default.
     */
    public List<CategoryBudgetBean> getCategoryBudgets() {
        return categoryBudgets;
    }

    public void setCategoryBudgets(List<CategoryBudgetBean> categoryBudgets) {
        this.categoryBudgets = categoryBudgets;
    }

    public boolean isSetedBudget() {
        return isSetedBudget;
    }

    public void setSetedBudget(boolean setedBudget) {
        isSetedBudget = setedBudget;
    }
}
