/*
 * Saves bills in a fresh book and opens the statistics screen from the main screen's right tab. It
 * checks the month totals, the three-bill ranking and the full ranking screen, the category
 * breakdown with its per-category month list, and an empty previous month. One test queries the
 * statistics repository directly for a month in which an earlier bill's category was deleted.
 * Another deletes the largest bill from its details screen and waits for the full ranking to drop
 * it. Amounts are compared from adapter data, not from view text.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.CategoryStatisticeInfo;
import cn.mc.mcxt.account.repository.StatisticeResitory;
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureRankingActivity;
import cn.mc.mcxt.account.ui.statistics.StatisticsMainActivity;
import cn.mc.mcxt.account.util.BillUtilsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabCategory;

/**
 * Statistics of the current book: the month's totals, the spending ranking, the category
 * breakdown the pie chart gets, and another month with nothing in it; a category of the breakdown
 * opens the month's bills of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StatisticsTest extends BookkeepingScreenTest {

    @Test
    public void theMonthsBillsAddUpRankAndSplitByCategory() throws Exception {
        String book = newBook("统计");
        // Expenses are 120 + 30 in 1001 and 50 in 1010, which makes 200; the income is 1000 in
        // 1026, so the balance is 1000 − 200 = 800.
        saveBill(book, 2, "1001", "120");
        saveBill(book, 2, "1001", "30");
        saveBill(book, 2, "1010", "50");
        saveBill(book, 1, "1026", "1000");
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_statistical_chart_col));
        StatisticsMainActivity statistics = next(main, StatisticsMainActivity.class);

        // The month's totals.
        waitFor(() -> "200.00".equals(text(statistics, R.id.account3_expenditure_number)));
        assertEquals("1,000.00", text(statistics, R.id.account3_income_number));
        assertEquals("800.00", text(statistics, R.id.account3_balance_number));

        // The ranking shows the three largest bills, largest first; its footer opens the whole ranking.
        RecyclerView ranking = statistics.findViewById(R.id.account3_statistics_recyclerview);
        waitFor(() -> amounts(ranking).size() == 3);
        // Largest first: 120, 50, 30.
        assertEquals(List.of("120", "50", "30"), amounts(ranking));
        // The list's footer (its placeholder layout has no height, so it is never laid out).
        tap(statistics.footerView);
        ExpenditureRankingActivity all = next(statistics, ExpenditureRankingActivity.class);
        // With only three bills, the full ranking shows the same three in the same order.
        assertEquals(List.of("120", "50", "30"), amounts(all.findViewById(R.id.account3_expenditure_ranking_recyclerview)));

        // The pie chart gets the month's categories: its centre shows the spending, "view all" the split.
        assertEquals("¥200.00", text(statistics, R.id.text1));
        tap(statistics.findViewById(R.id.include_view_all));
        ExpenditureCategoryActivity categories = next(statistics, ExpenditureCategoryActivity.class);
        List<String> split = new ArrayList<>();
        // Each row gives its category name and month total with trailing zeros stripped: 120 + 30
        // = 150 for 餐饮, and 50 for 购物.
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) categories.findViewById(R.id.account3_expenditure_category_recyclerview)).getAdapter()).getData()) {
            CategoryStatisticeInfo category = (CategoryStatisticeInfo) item;
            split.add(category.getCategorryName() + " " + category.getMonthCategoryTotalExpenses().stripTrailingZeros().toPlainString());
        }
        assertEquals(List.of("餐饮 150", "购物 50"), split);
        assertEquals("结余：-200.00", text(categories, R.id.account3_textview12));

        // The month before holds nothing of this book.
        tap(statistics.findViewById(R.id.iv_left));
        waitFor(() -> "0.00".equals(text(statistics, R.id.account3_expenditure_number)) && amounts(ranking).isEmpty());
        assertEquals("0.00", text(statistics, R.id.account3_income_number));
    }

    @Test
    public void aCategoryOfTheBreakdownListsThatMonthsBillsOfIt() throws Exception {
        String book = newBook("分类");
        long now = System.currentTimeMillis();
        // Remarks give each bill a text to look for on the month screen; 鞋 is the 1010 bill that
        // must not show under 餐饮.
        saveBill(book, 2, "1001", "120", now, "午饭");
        saveBill(book, 2, "1001", "30", now, "晚饭");
        saveBill(book, 2, "1010", "50", now, "鞋");
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_statistical_chart_col));
        StatisticsMainActivity statistics = next(main, StatisticsMainActivity.class);
        waitFor(() -> "200.00".equals(text(statistics, R.id.account3_expenditure_number)));
        tap(statistics.findViewById(R.id.include_view_all));
        ExpenditureCategoryActivity categories = next(statistics, ExpenditureCategoryActivity.class);

        View row = find(categories, "餐饮");
        // Climbs from the name text to the direct child of the RecyclerView, so the tap lands on
        // the list item itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        AccountMonthActivty month = next(categories, AccountMonthActivty.class);
        waitFor(() -> find(month, "午饭") != null && find(month, "晚饭") != null);
        assertNull(find(month, "鞋"));
        // -150.00 is the 餐饮 total, 120 + 30, shown as spending.
        assertNotNull(find(month, "-150.00"));
    }

    @Test
    public void aBillWhoseCategoryIsGoneHidesNoLaterBillOfTheMonth() throws Exception {
        String book = newBook("孤");
        // A category of trade type 2 with a name made unique by nanoTime; the earlier bill uses
        // it, and the category is then deleted.
        TabCategory gone = TabCategory.creatCategory();
        gone.name = "孤" + System.nanoTime();
        gone.tradeType = 2;
        AccountDao.getInstance().saveCategory(gone);
        long now = System.currentTimeMillis();
        // Dated a second before the other bill, so the orphaned bill comes first in time.
        saveBill(book, 2, gone.clientUuid, "5", now - 1000, "早");
        saveBill(book, 2, "1001", "6", now, "晚");
        AccountDao.getInstance().delCategory(AccountDao.getInstance().queryCategory(gone.clientUuid));

        List<Long> month = BillUtilsKt.getBillStartTimeEndTime(now, 1, 2);
        List<NewAccountIndexBean> bills = await(new StatisticeResitory(AccountDao.getInstance(), AccountResouceDao.getInstance(), TabBankAccoutTypeDao.getInstance())
                .getMonthAccout(month.get(0), month.get(1), Integer.MAX_VALUE, "", "", book, 0)).getData();
        // Only the later bill comes back: the bill whose category was deleted is left out, and the
        // bill after it is still there.
        assertEquals(1, bills.size());
        assertEquals("晚", bills.get(0).getIntroduce());
    }

    @Test
    public void theWholeRankingFollowsABillDeletedFromIt() throws Exception {
        String book = newBook("排行");
        saveBill(book, 2, "1001", "120");
        saveBill(book, 2, "1001", "30");
        saveBill(book, 2, "1010", "50");
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_statistical_chart_col));
        StatisticsMainActivity statistics = next(main, StatisticsMainActivity.class);
        waitFor(() -> amounts(statistics.findViewById(R.id.account3_statistics_recyclerview)).size() == 3);
        tap(statistics.footerView);
        ExpenditureRankingActivity all = next(statistics, ExpenditureRankingActivity.class);
        RecyclerView ranking = all.findViewById(R.id.account3_expenditure_ranking_recyclerview);

        // The largest bill, opened from the whole ranking and deleted, leaves it.
        settle(300);
        // Position 0 is the largest bill, 120.
        tap(ranking.findViewHolderForAdapterPosition(0).itemView);
        AccountDetailsActivity details = next(all, AccountDetailsActivity.class);
        settle(300);
        tap(details.findViewById(R.id.ll_delete));
        // The confirm dialog's "删除" text is clicked to carry out the delete.
        find(shown(AlertDialog.class).getWindow().getDecorView(), "删除").performClick();
        // The open ranking must update in place to 50 and 30.
        waitFor(() -> List.of("50", "30").equals(amounts(ranking)));
    }

    /**
     * Reads the adapter's bills and normalises each amount, for example "120.00" to "120";
     * toPlainString keeps "100" from turning into "1E+2".
     */
    private static List<String> amounts(View list) {
        List<String> amounts = new ArrayList<>();
        for (Object bill : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            amounts.add(new java.math.BigDecimal(((NewAccountIndexBean) bill).getAmount()).stripTrailingZeros().toPlainString());
        }
        return amounts;
    }
}
