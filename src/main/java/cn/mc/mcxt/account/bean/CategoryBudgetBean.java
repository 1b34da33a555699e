/*
 * Holds one category's budget within a book: ids, name, light and dark images, trade type,
 * selection and group flags, usage count and last-used time, plus the budgeted amount and the
 * amount spent. Amount getters turn a null into zero, and getCateBudgetBalance derives the balance
 * from those two amounts instead of returning a stored figure.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 各分类预算
 */
public class CategoryBudgetBean implements Serializable {
    //分类预算id
    private String categoryBudgetClientUuid;
    //账本id
    private String bookId;
    //账单数量
    private int categoryBillsNumber;
    //最后一次使用时间
    private long useLastTime;
    private String groupName;
    private boolean isGroup;
    private String categoryId;
    private String categoryName;
    //预算金额
    private BigDecimal categoryBudget;
    //预算余额
    private BigDecimal cateBudgetBalance;
    //已用
    private BigDecimal monthCast;

    public String getCategoryBudgetClientUuid() {
        return categoryBudgetClientUuid;
    }

    public void setCategoryBudgetClientUuid(String categoryBudgetClientUuid) {
        this.categoryBudgetClientUuid = categoryBudgetClientUuid;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getCategoryBillsNumber() {
        return categoryBillsNumber;
    }

    public void setCategoryBillsNumber(int categoryBillsNumber) {
        this.categoryBillsNumber = categoryBillsNumber;
    }

    public long getUseLastTime() {
        return useLastTime;
    }

    public void setUseLastTime(long useLastTime) {
        this.useLastTime = useLastTime;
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
     * Assigns through this because the parameter has the same name as the field, isGroup.
     */
    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    private String categoryImg;
    private String categoryImgDark;

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public String getCategoryImgDark() {
        return categoryImgDark;
    }

    public void setCategoryImgDark(String categoryImgDark) {
        this.categoryImgDark = categoryImgDark;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    /**
     * Computes budget minus spent on each call. A null budget or spent amount is first replaced by
     * zero in the field itself, so later reads see zero, and the result overwrites
     * cateBudgetBalance. Example: a budget of 500 and 120.50 spent give 379.50; no budget and 30
     * spent give -30.
     */
    public BigDecimal getCateBudgetBalance() {
        if (categoryBudget == null) {
            categoryBudget = new BigDecimal(0);
        }
        if (monthCast == null) {
            monthCast = new BigDecimal(0);
        }
        BigDecimal subtract = categoryBudget.subtract(monthCast);
        cateBudgetBalance = subtract;
        return cateBudgetBalance;
    }

    /**
     * A value set here is replaced the next time getCateBudgetBalance runs, since that getter
     * recomputes it.
     */
    public void setCateBudgetBalance(BigDecimal cateBudgetBalance) {
        this.cateBudgetBalance = cateBudgetBalance;
    }

    /**
     * Returns a fresh zero for null without storing it, unlike getCateBudgetBalance, which writes
     * the zero into the field.
     */
    public BigDecimal getMonthCast() {
        if (monthCast == null) {
            return new BigDecimal(0);
        }
        return monthCast;
    }

    public void setMonthCast(BigDecimal monthCast) {
        this.monthCast = monthCast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Also returns zero for null without changing the field.
     */
    public BigDecimal getCategoryBudget() {
        if (categoryBudget == null) {
            return new BigDecimal(0);
        }
        return categoryBudget;
    }

    public CategoryBudgetBean() {

    }

    /**
     * Sets only the category id; the amounts stay null and read as zero through the getters.
     */
    public CategoryBudgetBean(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryBudget(BigDecimal categoryBudget) {
        this.categoryBudget = categoryBudget;
    }

    private int categoryImgResouse;
    private int categoryImgDarkResouse;
    private int tradeType;
    /**
     * Defaults to false; isSelect() and setSelect expose it under the bean name select.
     */
    private boolean isSelect;

    public int getCategoryImgResouse() {
        return categoryImgResouse;
    }

    public void setCategoryImgResouse(int categoryImgResouse) {
        this.categoryImgResouse = categoryImgResouse;
    }

    public int getCategoryImgDarkResouse() {
        return categoryImgDarkResouse;
    }

    public void setCategoryImgDarkResouse(int categoryImgDarkResouse) {
        this.categoryImgDarkResouse = categoryImgDarkResouse;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
