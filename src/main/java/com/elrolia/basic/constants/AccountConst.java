/*
 * Holds the string keys, integer codes and Chinese display labels shared by the accounting
 * features; nothing in it is computed. The integer codes reuse small values across unrelated
 * groups, so INCOME, ACCOUNT_MONTH, LOADMORE, WEEK and ACCOUNT_TRANSFER_OUT are all 1. A code
 * therefore means something only inside its own group.
 */
package com.elrolia.basic.constants;

public class AccountConst {
    public static final String MCSMART="mcsmart";

    public static final String BOOKID="bookId";
    public static final String CLIENTUUID ="clientUuid";
    public static final String BUDGETAMOUINT = "BudgetAmount";
    public static final String POSITION = "position";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String ACCOUNTINDEXBEAN = "accountIndexBean";
    public static final String ACCOUNTCATEGORYBEAN = "categoryBean";
    public static final String ACCOUNTCATEGORYEDIT = "isEditCategory";
    public static final String ACCOUNTASSETS = "accountAssets";
    public static final String ACCOUNTBOOKNAME = "bookName";
    public static final String ACCOUNTBOOKCOVER = "bookCover";
    public static final String ACCOUNT_TRANSFER_TYPE = "transferType";
    public static final String ACCOUNT_ASSETS_TRANSFER = "assetsTransfer";
    public static final String ACCOUNT_AMOUNT = "amount";
    public static final String ACCOUNT_MONTHTIME = "monthTime";
    public static final String ACCOUNT_ISYEARMONTH = "isYearMonth";
    public static final String ACCOUNT_DATETIME = "dateTime";
    public static final String ACCOUNT_TRADETYPE = "tradeType";
    public static final String ACCOUNT_CATEGORYNAME = "categoryName";
    public static final String ACCOUNT_CATEGORYID = "categoryId";
    public static final String ACCOUNT_DETAILS = "accountDetails";
    /**
     * These time-range codes pair with the labels below: 0 with TEXT_ACCOUNT_ALL, 1 with
     * TEXT_ACCOUNT_MONTH and 2 with TEXT_ACCOUNT_LAST.
     */
    public static final int ACCOUNT_MONTH = 1;
    public static final int ACCOUNT_LAST = 2;
    public static final int ACCOUNT_ALL = 0;
    public static final int ACCOUNT_CATEGORY_CUSTOM = 1;
    public static final String TEXT_ACCOUNT_MONTH = "本月";
    public static final String TEXT_ACCOUNT_LAST = "上个月";
    public static final String TEXT_ACCOUNT_ALL = "所有时间";

    public static final String TEXT_ACCOUNT_YEAR = "今年";
    /**
     * These precision codes run from 1 for year only, through 2 for year and month, to 3 for year,
     * month and day.
     */
    public static final int ACCOUNT_CHOOSE_TO_YEAR = 1;
    public static final int ACCOUNT_CHOOSE_TO_YEAR_MONTH = 2;
    public static final int ACCOUNT_CHOOSE_TO_YEAR_MONTH_DAY = 3;
    /**
     * The earliest year offered, 2015.
     */
    public static final int MIN_YEAR = 2015;
    public static final String ACCOUNT_ISSETTINGBUDGET= "isSettingBudget";
    public static final String ACCOUNT_MY_ASSETS = "isMyAssets";
    /**
     * This value, 3, is also YEAR and ACCOUNT_CHOOSE_TO_YEAR_MONTH_DAY, so it cannot be told apart
     * from them by value alone.
     */
    public static final int ACCOUNT_ASSETS_DEDAILS = 3;
    /**
     * These transfer-direction codes are 1 for out and 2 for in.
     */
    public static final int ACCOUNT_TRANSFER_OUT = 1;
    public static final int ACCOUNT_TRANSFER_IN = 2;
    /**
     * 从账本设置界面获取预算日
     */
    public static final String ACCOUNT_BUDGETDAY = "budgetDay";

    /**
     * 从账本设置界面获取分类预算
     */
    public static final String ACCOUNT_CATEGORYBUDGET = "categoryBudgetBeans";

    /**
     * 账本设置界面是否开启统计
     */
    public static final String ACCOUNT_STATISTICS ="statistics";

    /**
     * 区分加载方式
     */
    public static final String FROMTYPE ="fromType";

    /**
     * These load-mode codes run from 0 to 2 and are grouped under the FROMTYPE key above.
     */
    public static final int FIRSTLOAD = 0;

    public static final int LOADMORE = 1;

    public static final int CREATELOAD = 2;
    /**
     * These trade-type filter codes are 0 for both kinds, 1 for income only and 2 for expenditure
     * only.
     */
    public static final int ALLTRADETYPE = 0;
    public static final int INCOME = 1;
    public static final int EXPENDITURE = 2;
    /**
     * 按照日筛选
     */
    public static final int DAY = 0;
    /**
     * 按照周筛选
     */
    public static final int WEEK = 1;
    /**
     * 按照月筛选
     */
    public static final int MONTH = 2;
    /**
     * 按照年份筛选
     */
    public static final int YEAR = 3;
}
