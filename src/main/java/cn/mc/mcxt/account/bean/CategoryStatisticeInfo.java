/*
 * Carries one category's monthly statistics: its shares of income and expenses, the change from
 * last month with direction flags, flags for a zero difference from last month, the category
 * totals and a ratio value. Every BigDecimal getter returns a new zero when its field is null, so
 * callers can do arithmetic without null checks. toString prints the raw fields instead and shows
 * null for them. The image fields, direction flags and difference flags are plain values with no
 * derived logic.
 */
package cn.mc.mcxt.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CategoryStatisticeInfo implements Serializable {
    private String categoryId;//分类
    private String categorryName;//分类名称
    //统计比例
    private BigDecimal percentIncome;//当月收入占比
    private BigDecimal percentExpenses;//当前月支出占比
    //比上月
    private BigDecimal compareLastExpenses;//比上月支出
    private BigDecimal compareLastIncome;//比上月收入
    //增加减少
    private boolean isPositiveIncome = true;//比上月之上大小
    private boolean isPositiveExpenses = true;//比上月之上大小
    //分类图片
    private String categoryImg;//分类自定义
    /**
     * Numeric local image resource, zero when unset, kept alongside the string categoryImg.
     */
    private int categoryImgResouse;//分类本地图片
    //是否比上月为0
    private boolean lastIncomeDiffZero = false;
    private boolean lastExpensesDiffZero = false;
    //分类收入支出总额
    private BigDecimal monthCategoryTotalIncome;//分类收入
    private BigDecimal monthCategoryTotalExpenses;//分类支出

    /**
     * Returns a fresh zero when mRatio is null; the field itself is declared further down the
     * class.
     */
    public BigDecimal getmRatio() {

        return mRatio ==null?new BigDecimal(0):
                mRatio;
    }

    public void setmRatio(BigDecimal mRatio) {
        this.mRatio = mRatio;
    }

    //收入/支出金额 （支出-收入）比值
    private BigDecimal mRatio;

    /**
     * Returns zero for null but leaves the field null, so toString still prints null for an unset
     * total.
     */
    public BigDecimal getMonthCategoryTotalIncome() {
        return monthCategoryTotalIncome==null?new BigDecimal(0):
                monthCategoryTotalIncome;
    }

    public void setMonthCategoryTotalIncome(BigDecimal monthCategoryTotalIncome) {
        this.monthCategoryTotalIncome = monthCategoryTotalIncome;
    }

    public BigDecimal getMonthCategoryTotalExpenses() {
        return monthCategoryTotalExpenses==null?new BigDecimal(0):
                monthCategoryTotalExpenses;
    }

    public void setMonthCategoryTotalExpenses(BigDecimal monthCategoryTotalExpenses) {
        this.monthCategoryTotalExpenses = monthCategoryTotalExpenses;
    }

    public boolean isLastIncomeDiffZero() {
        return lastIncomeDiffZero;
    }

    public void setLastIncomeDiffZero(boolean lastIncomeDiffZero) {
        this.lastIncomeDiffZero = lastIncomeDiffZero;
    }

    public boolean isLastExpensesDiffZero() {
        return lastExpensesDiffZero;
    }

    public void setLastExpensesDiffZero(boolean lastExpensesDiffZero) {
        this.lastExpensesDiffZero = lastExpensesDiffZero;
    }

    public CategoryStatisticeInfo() {

    }

    /**
     * Fills the id, name, shares, comparisons and direction flags. The totals, ratio, images and
     * zero-difference flags keep their defaults, so the totals and ratio read as zero through the
     * getters.
     */
    public CategoryStatisticeInfo(String categoryId, String categorryName, BigDecimal percentIncome, BigDecimal percentExpenses, BigDecimal compareLastExpenses, BigDecimal compareLastIncome, boolean isPositiveIncome, boolean isPositiveExpenses) {
        this.categoryId = categoryId;
        this.categorryName = categorryName;
        this.percentIncome = percentIncome;
        this.percentExpenses = percentExpenses;
        this.compareLastExpenses = compareLastExpenses;
        this.compareLastIncome = compareLastIncome;
        this.isPositiveIncome = isPositiveIncome;
        this.isPositiveExpenses = isPositiveExpenses;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategorryName() {
        return categorryName;
    }

    public void setCategorryName(String categorryName) {
        this.categorryName = categorryName;
    }

    public BigDecimal getPercentIncome() {
        return percentIncome ==null?new BigDecimal(0):
                percentIncome;
    }

    public void setPercentIncome(BigDecimal percentIncome) {
        this.percentIncome = percentIncome;
    }

    public BigDecimal getPercentExpenses() {
        return percentExpenses==null?new BigDecimal(0):percentExpenses;
    }

    public void setPercentExpenses(BigDecimal percentExpenses) {
        this.percentExpenses = percentExpenses;
    }

    public BigDecimal getCompareLastExpenses() {
        return compareLastExpenses==null?new BigDecimal(0):
                compareLastExpenses;
    }

    public void setCompareLastExpenses(BigDecimal compareLastExpenses) {
        this.compareLastExpenses = compareLastExpenses;
    }

    /**
     * The getter and setter pair drops the is prefix: setPositiveIncome writes isPositiveIncome.
     */
    public boolean isPositiveIncome() {
        return isPositiveIncome;
    }

    public void setPositiveIncome(boolean positiveIncome) {
        isPositiveIncome = positiveIncome;
    }

    public BigDecimal getCompareLastIncome() {
        return compareLastIncome==null?new BigDecimal(0):
                compareLastIncome;
    }

    public void setCompareLastIncome(BigDecimal compareLastIncome) {
        this.compareLastIncome = compareLastIncome;
    }

    public boolean isPositiveExpenses() {
        return isPositiveExpenses;
    }

    public void setPositiveExpenses(boolean positiveExpenses) {
        isPositiveExpenses = positiveExpenses;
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

    /**
     * Reads the fields directly rather than through the getters, so unset amounts appear as null,
     * and mRatio does not appear at all. Example: after only the no-argument constructor,
     * percentIncome=null is printed, while getPercentIncome() gives 0.
     */
    @Override
    public String toString() {
        return "CategoryStatisticeInfo{" +
                "categoryId='" + categoryId + '\'' +
                ", categorryName='" + categorryName + '\'' +
                ", percentIncome=" + percentIncome +
                ", percentExpenses=" + percentExpenses +
                ", compareLastExpenses=" + compareLastExpenses +
                ", compareLastIncome=" + compareLastIncome +
                ", isPositiveIncome=" + isPositiveIncome +
                ", isPositiveExpenses=" + isPositiveExpenses +
                ", categoryImg='" + categoryImg + '\'' +
                ", categoryImgResouse=" + categoryImgResouse +
                ", lastIncomeDiffZero=" + lastIncomeDiffZero +
                ", lastExpensesDiffZero=" + lastExpensesDiffZero +
                ", monthCategoryTotalIncome=" + monthCategoryTotalIncome +
                ", monthCategoryTotalExpenses=" + monthCategoryTotalExpenses +
                '}';
    }
}
