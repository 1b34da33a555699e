/*
 * Serializable holder for one period's income and expense statistics, whose category list is split
 * and sorted into four views as soon as it is set. setCategpryInfos fills income and expense share
 * lists and income and expense comparison lists, each ordered largest first.
 * getCategoryPercentInfos and getCategoryRankInfos return one of these views by type. The
 * BigDecimal totals read as zero when unset, while the day and month lists are stored as given.
 */
package cn.mc.mcxt.account.bean;

import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MyUtilsKt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatisticeBean implements Serializable {

    private BigDecimal expenses;// 支出
    private BigDecimal income;// 收入
    private BigDecimal avgExpenses;// 平均日支出
    private BigDecimal avgIncome;// 平均日收入
    private BigDecimal maxExpenses;// 最大支出
    private BigDecimal maxIncome;// 最大收入
    /**
     * maxIncomeTime and maxExpensesTime are plain longs, so they read 0 when never set.
     */
    private long maxIncomeTime;
    private long maxExpensesTime;
    private boolean isCurrentMonthDataNotNull;//本月数据为空,此时应弹出上月数据
    private boolean isCheckMonthExpensesNull;//上个月支出为空,此时应提示上月无支出
    private boolean isCheckMonthIncomeNull;//上个月收入为空,此时应提示上月无收入

    /**
     * categpryInfos is the raw input; the four lists below are rebuilt from it only inside its
     * setter, so they stay null until that setter receives a non-empty list.
     */
    private List<CategoryStatisticeInfo> categpryInfos;

    /******以下为整理过的数据********/
    private List<CategoryStatisticeInfo> categoryIncomePercentInfos;
    private List<CategoryStatisticeInfo> categoryExpensesPercentInfos;
    private List<CategoryStatisticeInfo> categoryIncomeRankInfos;
    private List<CategoryStatisticeInfo> categoryExpensesRankInfos;

    private List<DayStatisticeInfo> dayStatisticeInfos;

    private List<MonthStatisticeInfo> monthStatisticeInfos;


    public boolean isCurrentMonthDataNotNull() {
        return isCurrentMonthDataNotNull;
    }

    public void setCurrentMonthDataNotNull(boolean currentMonthDataNotNull) {
        isCurrentMonthDataNotNull = currentMonthDataNotNull;
    }

    public boolean isCheckMonthExpensesNull() {
        return isCheckMonthExpensesNull;
    }

    public void setCheckMonthExpensesNull(boolean checkMonthExpensesNull) {
        isCheckMonthExpensesNull = checkMonthExpensesNull;
    }

    public boolean isCheckMonthIncomeNull() {
        return isCheckMonthIncomeNull;
    }

    public void setCheckMonthIncomeNull(boolean checkMonthIncomeNull) {
        isCheckMonthIncomeNull = checkMonthIncomeNull;
    }

    public BigDecimal getExpenses() {
        // Each BigDecimal getter returns a new zero when the field is null, so callers can do
        // arithmetic without null checks; the setters still store null as given.
        return expenses == null ? new BigDecimal(0) :expenses;
    }

    public void setExpenses(BigDecimal expenses) {
        this.expenses = expenses;
    }

    public BigDecimal getIncome() {
        return income == null ? new BigDecimal(0) : income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public BigDecimal getAvgExpenses() {
        return avgExpenses == null ? new BigDecimal(0) : avgExpenses;
    }

    public void setAvgExpenses(BigDecimal avgExpenses) {
        this.avgExpenses = avgExpenses;
    }

    public BigDecimal getAvgIncome() {
        return avgIncome == null ? new BigDecimal(0) : avgIncome;
    }

    public void setAvgIncome(BigDecimal avgIncome) {
        this.avgIncome = avgIncome;
    }

    public BigDecimal getMaxExpenses() {
        return maxExpenses == null ? new BigDecimal(0) : maxExpenses;
    }

    public void setMaxExpenses(BigDecimal maxExpenses) {
        this.maxExpenses = maxExpenses;
    }

    public BigDecimal getMaxIncome() {
        return maxIncome == null ? new BigDecimal(0) : maxIncome;
    }

    public void setMaxIncome(BigDecimal maxIncome) {
        this.maxIncome = maxIncome;
    }

    public long getMaxIncomeTime() {
        return maxIncomeTime;
    }

    public void setMaxIncomeTime(long maxIncomeTime) {
        this.maxIncomeTime = maxIncomeTime;
    }

    public long getMaxExpensesTime() {
        return maxExpensesTime;
    }

    public void setMaxExpensesTime(long maxExpensesTime) {
        this.maxExpensesTime = maxExpensesTime;
    }

    public List<CategoryStatisticeInfo> getCategpryInfos() {
        return categpryInfos;
    }

    public void setCategpryInfos(List<CategoryStatisticeInfo> categpryInfos) {
        // The raw list is stored before the empty check. Passing null or an empty list therefore
        // replaces it but leaves lists derived from an earlier call in place; the type-based
        // getters then return null because they test categpryInfos first.
        this.categpryInfos = categpryInfos;

        if (ListUtils.isEmpty(categpryInfos)) {
            return;
        }

        // Fresh lists are built on every non-empty call, and a category can land in several of
        // them because the four tests below are independent.
        categoryIncomePercentInfos = new ArrayList<>(1);
        categoryExpensesPercentInfos = new ArrayList<>(1);

        categoryIncomeRankInfos = new ArrayList<>(1);
        categoryExpensesRankInfos = new ArrayList<>(1);

        for (CategoryStatisticeInfo c : categpryInfos) {

            // Share lists keep only categories with a strictly positive percentage, so a category
            // with a zero share in one direction is left out of that view.
            if (MyUtilsKt.getDoubleValue(c.getPercentIncome()) > 0) {
                categoryIncomePercentInfos.add(c);
            }

            if (MyUtilsKt.getDoubleValue(c.getPercentExpenses()) > 0) {
                categoryExpensesPercentInfos.add(c);
            }

            // For rank lists the threshold depends on isLastIncomeDiffZero. When it is true, a
            // comparison of exactly 0 is kept (>= 0); otherwise only strictly positive comparisons
            // are kept. Example: compareLastIncome 0 is included only when the flag is true, and
            // -5 is never included.
            if (c.isLastIncomeDiffZero()) {
                if (MyUtilsKt.getDoubleValue(c.getCompareLastIncome()) >= 0) {
                    categoryIncomeRankInfos.add(c);
                }
            } else {
                if (MyUtilsKt.getDoubleValue(c.getCompareLastIncome()) > 0) {
                    categoryIncomeRankInfos.add(c);
                }
            }

            // Expense comparisons follow the same rule, using isLastExpensesDiffZero and
            // compareLastExpenses.
            if (c.isLastExpensesDiffZero()) {
                if (MyUtilsKt.getDoubleValue(c.getCompareLastExpenses()) >= 0) {
                    categoryExpensesRankInfos.add(c);
                }
            } else {
                if (MyUtilsKt.getDoubleValue(c.getCompareLastExpenses()) > 0) {
                    categoryExpensesRankInfos.add(c);
                }
            }
        }

        if (!ListUtils.isEmpty(categoryIncomePercentInfos)) {
            // Sorts descending by percentIncome. o1 minus o2 is positive when o1 is larger, which
            // maps to -1 and puts o1 first. Example: shares 0.2 and 0.5 give -0.3, so the result
            // is 1 and 0.5 comes first. Collections.sort is stable, so equal shares keep their
            // input order.
            Collections.sort(categoryIncomePercentInfos, new Comparator<CategoryStatisticeInfo>() {
                @Override
                public int compare(CategoryStatisticeInfo o1, CategoryStatisticeInfo o2) {
                    BigDecimal thisIncome = o1.getPercentIncome();

                    int result;
                    BigDecimal compareIncome = thisIncome.subtract(o2.getPercentIncome());

                    if (compareIncome.doubleValue() == 0) {
                        result = 0;
                    } else if (compareIncome.doubleValue() > 0) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    return result;
                }
            });
        }

        if (!ListUtils.isEmpty(categoryExpensesPercentInfos)) {
            // Expense shares get the same descending order, keyed on percentExpenses.
            Collections.sort(categoryExpensesPercentInfos, new Comparator<CategoryStatisticeInfo>() {
                @Override
                public int compare(CategoryStatisticeInfo o1, CategoryStatisticeInfo o2) {
                    BigDecimal thisExpenses = o1.getPercentExpenses();

                    int result;
                    BigDecimal compareExpenses = thisExpenses.subtract(o2.getPercentExpenses());

                    if (compareExpenses.doubleValue() == 0) {
                        result = 0;
                    } else if (compareExpenses.doubleValue() > 0) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    return result;
                }
            });
        }

        if (!ListUtils.isEmpty(categoryIncomeRankInfos)) {
            // The income rank list is ordered by compareLastIncome, largest first, with the same
            // sign mapping; values 0, 12 and 3 end up as 12, 3, 0.
            Collections.sort(categoryIncomeRankInfos, new Comparator<CategoryStatisticeInfo>() {
                @Override
                public int compare(CategoryStatisticeInfo o1, CategoryStatisticeInfo o2) {
                    BigDecimal thisIncome = o1.getCompareLastIncome();

                    int result;
                    BigDecimal compareIncome = thisIncome.subtract(o2.getCompareLastIncome());

                    if (compareIncome.doubleValue() == 0) {
                        result = 0;
                    } else if (compareIncome.doubleValue() > 0) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    return result;
                }
            });
        }

        if (!ListUtils.isEmpty(categoryExpensesRankInfos)) {
            // The expense rank list is ordered the same way, on compareLastExpenses.
            Collections.sort(categoryExpensesRankInfos, new Comparator<CategoryStatisticeInfo>() {
                @Override
                public int compare(CategoryStatisticeInfo o1, CategoryStatisticeInfo o2) {
                    BigDecimal thisExpenses = o1.getCompareLastExpenses();

                    int result;
                    BigDecimal compareExpenses = thisExpenses.subtract(o2.getCompareLastExpenses());

                    if (compareExpenses.doubleValue() == 0) {
                        result = 0;
                    } else if (compareExpenses.doubleValue() > 0) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    return result;
                }
            });
        }

    }

    // type 1 selects income, anything else expenses
    public List<CategoryStatisticeInfo> getCategoryPercentInfos(int type) {
        // Returns null, not an empty list, when no categories were set; otherwise the chosen list
        // can still be empty if no category passed its filter.
        if (ListUtils.isEmpty(categpryInfos)) {
            return null;
        }

        return type == 1 ? categoryIncomePercentInfos : categoryExpensesPercentInfos;
    }

    /**
     * Same selection as getCategoryPercentInfos but over the comparison lists: type 1 gives
     * income, any other value gives expenses, and the result is null when no categories were set.
     */
    public List<CategoryStatisticeInfo> getCategoryRankInfos(int type) {
        if (ListUtils.isEmpty(categpryInfos)) {
            return null;
        }

        return type == 1 ? categoryIncomeRankInfos : categoryExpensesRankInfos;
    }

    public List<DayStatisticeInfo> getDayStatisticeInfos() {
        return dayStatisticeInfos;
    }

    /**
     * Day and month lists are stored as given, with no sorting or filtering, unlike the category
     * list.
     */
    public void setDayStatisticeInfos(List<DayStatisticeInfo> dayStatisticeInfos) {
        this.dayStatisticeInfos = dayStatisticeInfos;
    }

    public List<MonthStatisticeInfo> getMonthStatisticeInfos() {
        return monthStatisticeInfos;
    }

    public void setMonthStatisticeInfos(List<MonthStatisticeInfo> monthStatisticeInfos) {
        this.monthStatisticeInfos = monthStatisticeInfos;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset BigDecimal values show as null here even though their
        // getters return zero.
        return "StatisticeBean{" +
                "expenses=" + expenses +
                ", income=" + income +
                ", avgExpenses=" + avgExpenses +
                ", avgIncome=" + avgIncome +
                ", maxExpenses=" + maxExpenses +
                ", maxIncome=" + maxIncome +
                ", maxIncomeTime=" + maxIncomeTime +
                ", maxExpensesTime=" + maxExpensesTime +
                ", isCurrentMonthDataNotNull=" + isCurrentMonthDataNotNull +
                ", isCheckMonthExpensesNull=" + isCheckMonthExpensesNull +
                ", isCheckMonthIncomeNull=" + isCheckMonthIncomeNull +
                ", categpryInfos=" + categpryInfos +
                ", categoryIncomePercentInfos=" + categoryIncomePercentInfos +
                ", categoryExpensesPercentInfos=" + categoryExpensesPercentInfos +
                ", categoryIncomeRankInfos=" + categoryIncomeRankInfos +
                ", categoryExpensesRankInfos=" + categoryExpensesRankInfos +
                ", dayStatisticeInfos=" + dayStatisticeInfos +
                ", monthStatisticeInfos=" + monthStatisticeInfos +
                '}';
    }
}
