/*
 * Holds one day's time value with its total expenses and income. Both amount getters return a new
 * zero when the amount is null, including after the no-argument constructor.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class DayStatisticeInfo implements Serializable {
    //某天的时间
    private long dayTime;
    //总支出
    private BigDecimal dayExpenses;
    //总收入
    private BigDecimal dayIncome;

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public BigDecimal getDayExpenses() {
        return dayExpenses==null?new BigDecimal(0):
                dayExpenses;
    }

    public void setDayExpenses(BigDecimal dayExpenses) {
        this.dayExpenses = dayExpenses;
    }

    public BigDecimal getDayIncome() {
        return dayIncome==null?new BigDecimal(0):dayIncome;
    }

    public void setDayIncome(BigDecimal dayIncome) {
        this.dayIncome = dayIncome;
    }

    public DayStatisticeInfo() {

    }

    /**
     * Stores the given amounts as passed; null amounts are kept and only turned into zero when
     * read through the getters.
     */
    public DayStatisticeInfo(long dayTime, BigDecimal dayExpenses, BigDecimal dayIncome) {
        this.dayTime = dayTime;
        this.dayExpenses = dayExpenses;
        this.dayIncome = dayIncome;
    }
}
