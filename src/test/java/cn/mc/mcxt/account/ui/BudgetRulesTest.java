/*
 * Checks the remainder of a book's monthly budget and of one category's budget, both read through
 * the two repositories the budget screens use. The bills are saved first. The book is read over
 * one month's start and end times. A monthly budget and then a category budget are saved between
 * the reads, so each assertion sees the totals as they stand at that point.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.BudgetResitory;
import cn.mc.mcxt.account.util.BillUtilsKt;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;

/** What is left of a budget: the month's and a category's, as the budget screens get them. */
@RunWith(RobolectricTestRunner.class)
public class BudgetRulesTest extends BookkeepingScreenTest {

    @Test
    public void theRemainderIsTheBudgetLessTheSpendingOnly() throws Exception {
        BookResitory books = new BookResitory(AccountDao.getInstance(), AccountResouceDao.getInstance());
        BudgetResitory budgets = new BudgetResitory(AccountDao.getInstance(), AccountResouceDao.getInstance(), TabCategoryBudgetDao.getInstance());
        String book = newBook("余");
        // Element 0 is the start and element 1 the end of the period; every read below passes them
        // in that order.
        List<Long> month = BillUtilsKt.getBillStartTimeEndTime(System.currentTimeMillis(), 1, 2);
        // A type-2 bill of 300 counts as spending, while the type-1 bill of 5000 below does not:
        // the monthly expenditure reads 300, not 5300.
        saveBill(book, 2, "1001", "300");
        saveBill(book, 1, "1026", "5000");

        // No budget: nothing is left to spend, and the income does not count as spending.
        BookBean noBudget = await(books.getBook(month.get(0), month.get(1), book)).getData();
        assertAmount("0", noBudget.getSurplusBudget());
        assertAmount("300", noBudget.getMonthlyExpenditureOfAccountBooks().toPlainString());

        await(budgets.saveMonthBudget(book, "1000.00", 1));
        // With a budget of 1000 and spending of 300, 1000 - 300 = 700 is left.
        assertAmount("700", await(books.getBook(month.get(0), month.get(1), book)).getData().getSurplusBudget());
        saveBill(book, 2, "1010", "900");
        // The new 900 raises spending to 1200, so 1000 - 1200 = -200: the remainder may go below
        // zero and is not clamped.
        assertAmount("-200", await(books.getBook(month.get(0), month.get(1), book)).getData().getSurplusBudget());

        // A category's budget of 200 against its 300 spent leaves -100; other categories' bills do not count.
        CategoryBudgetBean food = new CategoryBudgetBean();
        food.setCategoryId("1001");
        food.setBookId(book);
        food.setCategoryBudget(new BigDecimal("200"));
        await(budgets.saveCategoryBudgetSettings(new ArrayList<>(Collections.singletonList(food))));
        // Only the category with a saved budget is listed, so the list holds exactly the one bean.
        List<CategoryBudgetBean> shown = await(budgets.getCategoryBudgets(month.get(0), month.get(1), book)).getData();
        assertEquals(1, shown.size());
        assertAmount("300", shown.get(0).getMonthCast().toPlainString());
        assertAmount("-100", shown.get(0).getCateBudgetBalance().toPlainString());
        // One bill counts in category 1001; the 900 bill in category 1010 is left out of both the
        // count and the sum.
        assertEquals(1, shown.get(0).getCategoryBillsNumber());
    }

    private static void assertAmount(String expected, String actual) {
        // compareTo ignores scale, so "700" matches "700.00" where BigDecimal.equals would not;
        // the message carries both values for a failure.
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(new BigDecimal(actual)));
    }
}
