/*
 * Public mutable fields for a calendar view's book, time range, budget day and display type.
 */
package cn.mc.mcxt.account.bean;

/**
 * 日历视图相关参数
 */

public class WeekAndMonthViewBean {
    public String bookId;
    public long startTime;
    public long endTime;
    public int budgetDay;
    public int mFirstDay;
    public int type;
}
