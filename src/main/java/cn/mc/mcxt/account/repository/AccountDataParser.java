/*
 * Builds the summary for an account card: income and payout totals for the selected book's current
 * bill period, and the same totals for today. getAccountCardStatistice picks a book, asks
 * BillUtilsKt for the period bounds, queries records through AccountDao twice, and sums each list
 * by trade type. One lazily created instance keeps the DAO it took at construction.
 */
package cn.mc.mcxt.account.repository;

import cn.mc.mcxt.account.bean.PayMentBean;
import cn.mc.mcxt.account.util.BillUtilsKt;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountDataParser {

    private static AccountDataParser instance;

    private AccountDao accountDao;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AccountDataParser getInstance() {
        if (instance == null) {
            instance = new AccountDataParser();
        }
        return instance;
    }

    private AccountDataParser(){
       accountDao = AccountDao.getInstance();
    }

    /**
     * 用户的收入实出账单本月信息以及当日信息
     * @return
     */
    public PayMentBean getAccountCardStatistice() {
        // One timestamp is read here and reused for both the period range and the day range, so
        // both queries refer to the same instant.
        Calendar calendar = Calendar.getInstance();
        PayMentBean bean = new PayMentBean();
        // Every figure starts at "0.00", which is what the card shows when a range has no records.
        bean.setPayoutOfDay("0.00");
        bean.setPayout("0.00");
        bean.setIncomeOfDay("0.00");
        bean.setIncome("0.00");
        // Requires at least one book. The first book with isSelected == 1 is used, and if none is
        // marked, the first book in the list is used.
        List<TabBook> bookList = AccountDao.getInstance().queryBooks();
        TabBook book = bookList.get(0);
        for (TabBook item : bookList) {
            if (item.isSelected == 1) {
                book = item;
                break;
            }
        }
        // Index 0 of the returned list is the start of the bill period and index 1 is its end.
        // Both are derived from the current time and the book's budgetDay.
        ArrayList<Long> startEndTime = BillUtilsKt.getBillStartTimeEndTime(calendar.getTimeInMillis(), book.budgetDay, 4);
        List<TabAccount> tabAccounts = accountDao.queryAllAccounts(startEndTime.get(0), startEndTime.get(1), book.clientUuid);
        if (!ListUtils.isEmpty(tabAccounts)) {
            BigDecimal income = new BigDecimal(0);
            BigDecimal out = new BigDecimal(0);
            BigDecimal bigAmount;
            for (TabAccount temp : tabAccounts) {
                bigAmount = new BigDecimal(temp.amount);
                // tradeType 1 counts as income and any other value counts as payout. For example,
                // amounts 10.5 (type 1), 3 (type 2) and 2 (type 2) give income 10.5 and payout 5.
                if(temp.tradeType == 1){
                    income = income.add(bigAmount);
                }else {
                    out = out.add(bigAmount);
                }
            }
            bean.setIncome(MoneyUtils.numFormat(income.toString()));
            bean.setPayout(MoneyUtils.numFormat(out.toString()));
        }
        // Applies the same summation to the calendar day that contains the current instant,
        // bounded by DateUtil's select start and end times. The day totals are only written into
        // the bean when the list is non-empty.
        List<TabAccount> tabAccountsOfDay = accountDao.queryAllAccounts(DateUtil.getSelectStartTime(calendar.getTimeInMillis()), DateUtil.getSelectEndTime(calendar.getTimeInMillis()), book.clientUuid);
        BigDecimal income = new BigDecimal(0);
        BigDecimal out = new BigDecimal(0);
        if(!ListUtils.isEmpty(tabAccountsOfDay)){
            BigDecimal bigAmount;
            for (TabAccount temp : tabAccountsOfDay) {
                bigAmount = new BigDecimal(temp.amount);
                if (temp.tradeType == 1) {
                    income = income.add(bigAmount);
                } else {
                    out = out.add(bigAmount);
                }
            }
            bean.setIncomeOfDay(MoneyUtils.numFormat(income.toString()));
            bean.setPayoutOfDay(MoneyUtils.numFormat(out.toString()));
        }
        return bean;
    }
}
