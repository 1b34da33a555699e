package com.elrolia.basic.bean.account;

import com.elrolia.basic.table.account.TabBankAccoutType;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * A row of the bill list: either a day header (group, with the day's income and expenses) or one bill.
 */
public class NewAccountIndexBean implements Serializable {
    /**
     * true for a day header row
     */
    public boolean isGroup;
    public long eventDate;
    /**
     * start of the bill's day
     */
    public long dayTime;
    public long createTime;
    public int dateFlag;
    /**
     * Day totals of a header row. BigDecimal keeps decimal sums exact where double would not: 0.1
     * plus 0.2 gives 0.3, not 0.30000000000000004.
     */
    public BigDecimal income;
    public BigDecimal expenses;
    public String id;
    public String clientUuid;
    /**
     * The bill's amount is text, unlike the BigDecimal totals, so it has to be parsed before it
     * can be added to them.
     */
    public String amount;
    /**
     * 0 expense, 1 income, 2 transfer
     */
    public int tradeType;
    public String categoryId;
    public String categoryName;
    public String categoryImg;
    /**
     * categoryImgResouse is an int kept beside the text categoryImg, so an icon can come from
     * either; it is 0 until set.
     */
    public int categoryImgResouse;
    public String introduce;
    public String place;
    public String bookId;
    public String bookName;
    public String bankClientUuid;
    public int accountChangeType;
    /**
     * Under Java serialization, a non-null account here or in tabBankAccoutType2 must itself be
     * Serializable, or writing the bean throws NotSerializableException.
     */
    public TabBankAccoutType tabBankAccoutType;
    /**
     * the other account of a transfer
     */
    public TabBankAccoutType tabBankAccoutType2;
    public String titleOfAccount;
    /**
     * Both values, like income and expenses, are null until set, so check them before any
     * arithmetic.
     */
    public BigDecimal recordAmountChangeBefore;
    public BigDecimal recordAmountChangeAfter;
    public int source;

    /**
     * The accessors name the bean property "group" while the public field is "isGroup", so a
     * mapper that reads fields and one that reads getters use different keys.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(int dateFlag) {
        this.dateFlag = dateFlag;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public BigDecimal getExpenses() {
        return expenses;
    }

    public void setExpenses(BigDecimal expenses) {
        this.expenses = expenses;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public int getCategoryImgResouse() {
        return categoryImgResouse;
    }

    public void setCategoryImgResouse(int categoryImgResouse) {
        this.categoryImgResouse = categoryImgResouse;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBankClientUuid() {
        return bankClientUuid;
    }

    public void setBankClientUuid(String bankClientUuid) {
        this.bankClientUuid = bankClientUuid;
    }

    public int getAccountChangeType() {
        return accountChangeType;
    }

    public void setAccountChangeType(int accountChangeType) {
        this.accountChangeType = accountChangeType;
    }

    public TabBankAccoutType getTabBankAccoutType() {
        return tabBankAccoutType;
    }

    public void setTabBankAccoutType(TabBankAccoutType tabBankAccoutType) {
        this.tabBankAccoutType = tabBankAccoutType;
    }

    public TabBankAccoutType getTabBankAccoutType2() {
        return tabBankAccoutType2;
    }

    public void setTabBankAccoutType2(TabBankAccoutType tabBankAccoutType2) {
        this.tabBankAccoutType2 = tabBankAccoutType2;
    }

    public String getTitleOfAccount() {
        return titleOfAccount;
    }

    public void setTitleOfAccount(String titleOfAccount) {
        this.titleOfAccount = titleOfAccount;
    }

    public BigDecimal getRecordAmountChangeBefore() {
        return recordAmountChangeBefore;
    }

    public void setRecordAmountChangeBefore(BigDecimal recordAmountChangeBefore) {
        this.recordAmountChangeBefore = recordAmountChangeBefore;
    }

    public BigDecimal getRecordAmountChangeAfter() {
        return recordAmountChangeAfter;
    }

    public void setRecordAmountChangeAfter(BigDecimal recordAmountChangeAfter) {
        this.recordAmountChangeAfter = recordAmountChangeAfter;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
