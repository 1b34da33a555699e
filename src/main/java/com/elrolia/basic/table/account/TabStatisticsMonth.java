/*
 * Row of the monthly summary of one book: totals, daily averages and the days with the most income
 * and expenses, with amounts as text and days as millisecond values. The SQL_ constants give the
 * column names for queries on uuid, year, month and book, and login moves the row to the signed-in
 * member.
 */
package com.elrolia.basic.table.account;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;

/**
 * @描述 按月统计表：一个账本一个月的收支、日均和收支最多的一天
 */
@Table("tab_statistics_month")
public class TabStatisticsMonth implements Serializable {

    //uuid 主键
    @PrimaryKey(AssignType.BY_MYSELF)
    public String uuid;
    //用户Id，未登录为0
    public String memberId;
    //年
    public int year;
    //当月1日0点的毫秒值
    public long month;
    //账本uuid
    public String ukBook;
    //收入
    public String income;
    //支出
    public String expenses;
    //日均收入
    public String avgDayIncome;
    //日均支出
    public String avgDayExpenses;
    //收入最多的一天
    public long maxIncomeDay;
    //支出最多的一天
    public long maxExpensesDay;

    @Ignore
    public static final String SQL_UUID = "uuid";
    @Ignore
    public static final String SQL_YEAR = "year";
    @Ignore
    public static final String SQL_MONTH = "month";
    @Ignore
    public static final String SQL_BOOK = "ukBook";

    public void login() {
        memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }
}
