/*
 * Pairs a month's time value with a flag telling whether that month has data; the flag starts
 * false.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;

/**
 * 月份是否有数据
 */
public class MonthDataNotityBean implements Serializable {
    private boolean isHasData;
    private long monthTime;

    public boolean isHasData() {
        return isHasData;
    }

    public void setHasData(boolean hasData) {
        isHasData = hasData;
    }

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }
}
