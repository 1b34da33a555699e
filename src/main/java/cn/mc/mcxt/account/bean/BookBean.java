/*
 * Describes one account book: its id, name, light and dark images, local resource number, flags
 * for custom, selected and group entries, budget settings and the current month's spending. Budget
 * figures are kept as strings, while monthly spending is a BigDecimal whose getter never returns
 * null.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class BookBean implements Serializable {

    private String bookId;
    private String bookName;
    private String bookImg;
    private String bookImgDark;
    private int bookResouse;
    private boolean isCustom;
    private boolean isBookSelected;
    private String groupName;
    private boolean isGroup;
    /**
     * budget defaults to the text "0" and surplusBudget to "0.00", so a new book shows a zero
     * budget without a null check.
     */
    private String budget="0";
    /**
     * Defaults to 1 when no budget day is set.
     */
    private int budgetDay=1;
    private String surplusBudget="0.00";//剩余预算
    //各账本月消费金额
    private BigDecimal monthlyExpenditureOfAccountBooks = new BigDecimal(0.00);

    /**
     * If the setter stored null, this returns a fresh zero instead. new BigDecimal(0.00) built
     * from a double has value 0 with scale 0, so it prints as 0, not 0.00.
     */
    public BigDecimal getMonthlyExpenditureOfAccountBooks() {
        return monthlyExpenditureOfAccountBooks==null?new BigDecimal(0.00):monthlyExpenditureOfAccountBooks;
    }

    public void setMonthlyExpenditureOfAccountBooks(BigDecimal monthlyExpenditureOfAccountBooks) {
        this.monthlyExpenditureOfAccountBooks = monthlyExpenditureOfAccountBooks;
    }

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public int getBudgetDay() {
        return budgetDay;
    }

    public void setBudgetDay(int budgetDay) {
        this.budgetDay = budgetDay;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * Named setGroup to pair with isGroup, following the bean convention that drops the is prefix
     * for boolean properties.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getBookImg() {
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    public String getBookImgDark() {
        return bookImgDark;
    }

    public void setBookImgDark(String bookImgDark) {
        this.bookImgDark = bookImgDark;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getBookResouse() {
        return bookResouse;
    }

    public void setBookResouse(int bookResouse) {
        this.bookResouse = bookResouse;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isBookSelected() {
        return isBookSelected;
    }

    public void setBookSelected(boolean bookSelected) {
        isBookSelected = bookSelected;
    }
}
