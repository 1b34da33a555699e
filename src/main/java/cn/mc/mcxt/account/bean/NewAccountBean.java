/*
 * Holds a month of bill data for display: expense, income and remaining-budget figures as
 * preformatted text, the month's time value, the budget flag and amount, and the list of index
 * entries. The display date is derived from monthTime on each read rather than taken from stored
 * text.
 */
package cn.mc.mcxt.account.bean;

import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 账单数据
 */
public class NewAccountBean implements Serializable {
    //当月支出
    private String currentMonthExpenses;
    //当月金额
    private String currentMonthInCome;
    //剩余预算
    private String remainingbudget;
    private long monthTime;

    private String showTime;

    /**
     * Passes monthTime and the pattern yyyy-M-d to DateUtil.timeStampToString on every call, so
     * the shown date follows setMonthTime; the showTime field written by setShowTime is not read
     * here.
     */
    public String getShowTime() {
        return DateUtil.timeStampToString(monthTime,"yyyy-M-d");
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    //是否设置过月预算
    private boolean isSetedBudget;
    //月预算金额
    private BigDecimal monthBudget;

    /**
     * Returns a new zero for a null budget, while the string figures above have no such fallback
     * and may be null.
     */
    public BigDecimal getMonthBudget() {
        return monthBudget==null?new BigDecimal(0):
                monthBudget;
    }

    public void setMonthBudget(BigDecimal monthBudget) {
        this.monthBudget = monthBudget;
    }

    public boolean isSetedBudget() {
        return isSetedBudget;
    }

    public void setSetedBudget(boolean setedBudget) {
        isSetedBudget = setedBudget;
    }
    private List<NewAccountIndexBean> data;



    public String getCurrentMonthExpenses() {
        return currentMonthExpenses;
    }

    public void setCurrentMonthExpenses(String currentMonthExpenses) {
        this.currentMonthExpenses = currentMonthExpenses;
    }

    public String getCurrentMonthInCome() {
        return currentMonthInCome;
    }

    public void setCurrentMonthInCome(String currentMonthInCome) {
        this.currentMonthInCome = currentMonthInCome;
    }

    public String getRemainingbudget() {
        return remainingbudget;
    }

    public void setRemainingbudget(String remainingbudget) {
        this.remainingbudget = remainingbudget;
    }

    public List<NewAccountIndexBean> getData() {
        return data;
    }

    public void setData(List<NewAccountIndexBean> data) {
        this.data = data;
    }

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }
}
