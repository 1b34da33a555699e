/*
 * Carries the paging and filter values for an account query: page size and page number, a time,
 * trade and query type, year, book ID, record count, and expense or income category IDs. Each
 * field is a primitive or a string with a plain getter and setter. Unset ints and longs read as
 * zero and unset strings as null. No field is checked or derived here.
 */
package com.elrolia.basic.bean.account;

public class AccountPage {
    //分页查询条件
    private int pageSize;//每页显示个数
    /**
     * This class does not fix whether the first page is zero or one; that is left to the code that
     * reads the object.
     */
    private int page;//页数
    //查询条件之一
    private long time;//查询时传入的时间
    //查询条件之二
    private int tradeType;
    //查询条件之二
    private int queryType;
    //查询年份
    private int year;
    //账本ID
    private String bookId;
    //记录条数
    private int accountSize;
    private String expensesId;//支出分类ID
    private String incomeId;//收入分类ID

    //需要查询的时间
    private long selectedTime;
    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getAccountSize() {
        return accountSize;
    }

    public void setAccountSize(int accountSize) {
        this.accountSize = accountSize;
    }

    public String getExpensesId() {
        return expensesId;
    }

    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }
}
