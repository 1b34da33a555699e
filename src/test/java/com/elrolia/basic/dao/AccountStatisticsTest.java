/*
 * Saves, edits and deletes bills through AccountResitory over the AccountDao singleton in
 * Robolectric, then reads the day, month and category statistics back through the DAO. Each test
 * first stores the default categories, since bills refer to them by category id, and waits for
 * that to finish. Repository calls return Flowables, which the local await subscribes to and polls
 * while running main-thread work. A separate test builds a version-6 bills table by hand and opens
 * it through DBManager, to check those rows still match the bill lists' query.
 */
package com.elrolia.basic.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.mcxt.account.repository.AccountResitory;
import com.elrolia.basic.account.AcountNormalUtils;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.table.account.TabStatisticsMonth;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.db.DBManager;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import io.reactivex.Flowable;

/**
 * Bills saved, edited and deleted as the add-bill screen does it (AccountResitory over AccountDao),
 * read back in the day, month and category statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStatisticsTest {
    /**
     * The book id used for every bill and every statistics query here.
     */
    private static final String BOOK = "default1";
    private static final String FOOD = "1001";
    private static final String TRAFFIC = "1016";
    private static final String SALARY = "1026";

    @Test
    public void aSavedBillCountsInItsDayMonthAndCategory() throws Exception {
        AccountDao dao = categoriesStored();
        AccountResitory resitory = new AccountResitory(dao, TabBankAccoutTypeDao.getInstance());
        // Noon, so the bill falls inside its day whatever the time zone offset.
        long march14 = DateUtil.getYMDTime(2019, 3, 14) + TimeUnit.HOURS.toMillis(12);

        // Code 0 is the success result. Trade type 2 is counted as an expense and 1 as income, as
        // the statistics checks below show.
        assertEquals(0, await(resitory.saveAccount(bill("12.50", march14, 2, FOOD))).getCode());
        assertEquals(0, await(resitory.saveAccount(bill("3000.00", march14, 1, SALARY))).getCode());

        List<TabAccount> bills = dao.queryAllAccounts(DateUtil.getYMDTime(2019, 3, 14), DateUtil.getYMDTime(2019, 3, 15), BOOK);
        assertEquals(2, bills.size());
        TabStatisticsDay day = dao.querySingelDayStatistics(2019, 3, 14, BOOK);
        assertEquals("12.50", day.expenses);
        assertEquals("3000.00", day.income);
        TabStatisticsMonth month = dao.queryMonthStatistics(2019, 3, BOOK);
        assertEquals("12.50", month.expenses);
        assertEquals("3000.00", month.income);
        // The month's expenses spread over its days: March has 31, and 12.50 / 31 ≈ 0.403, shown
        // as "0.40".
        assertEquals("0.40", month.avgDayExpenses);
        // The month's top spending day is stored with the same value as the day row's key.
        assertEquals(day.day, month.maxExpensesDay);
        assertEquals("12.50", dao.queryCategoryStatistics(month.month, FOOD, BOOK).expenses);
        assertEquals("3000.00", dao.queryCategoryStatistics(month.month, SALARY, BOOK).income);
    }

    @Test
    public void editsAndDeletesMoveTheStatisticsAlong() throws Exception {
        AccountDao dao = categoriesStored();
        AccountResitory resitory = new AccountResitory(dao, TabBankAccoutTypeDao.getInstance());
        long may3 = DateUtil.getYMDTime(2019, 5, 3) + TimeUnit.HOURS.toMillis(9);
        long may20 = DateUtil.getYMDTime(2019, 5, 20) + TimeUnit.HOURS.toMillis(9);
        long may = DateUtil.getYMDTime(2019, 5, 1);
        await(resitory.saveAccount(bill("10.00", may3, 2, FOOD)));
        await(resitory.saveAccount(bill("5.00", may3, 2, FOOD)));
        List<TabAccount> bills = dao.queryAllAccounts(may, DateUtil.getYMDTime(2019, 6, 1), BOOK);
        // The query's order is not relied on; each bill is picked out by its amount.
        TabAccount first = bills.get(0).amount.equals("10.00") ? bills.get(0) : bills.get(1);
        TabAccount second = first == bills.get(0) ? bills.get(1) : bills.get(0);

        // Same day, same category: only the difference moves.
        assertEquals(0, await(edit(resitory, first, "25.00", may3, FOOD)).getCode());
        assertEquals("30.00", dao.querySingelDayStatistics(2019, 5, 3, BOOK).expenses);
        assertEquals("30.00", dao.queryCategoryStatistics(may, FOOD, BOOK).expenses);

        // Another category: the amount leaves the old one and goes to the new one.
        await(edit(resitory, second, "5.00", may3, TRAFFIC));
        assertEquals("25.00", dao.queryCategoryStatistics(may, FOOD, BOOK).expenses);
        assertEquals("5.00", dao.queryCategoryStatistics(may, TRAFFIC, BOOK).expenses);
        assertEquals("30.00", dao.querySingelDayStatistics(2019, 5, 3, BOOK).expenses);

        // Another day: the old day loses it, the new day gets it and becomes the month's top day.
        await(edit(resitory, first, "25.00", may20, FOOD));
        assertEquals("5.00", dao.querySingelDayStatistics(2019, 5, 3, BOOK).expenses);
        assertEquals("25.00", dao.querySingelDayStatistics(2019, 5, 20, BOOK).expenses);
        TabStatisticsMonth month = dao.queryMonthStatistics(2019, 5, BOOK);
        assertEquals("30.00", month.expenses);
        assertEquals(DateUtil.getYMDTime(2019, 5, 20), month.maxExpensesDay);

        // Deleting takes the amounts out again; with nothing left the month row goes.
        assertEquals(0, await(resitory.delAccount(first.clientUuid)).getCode());
        assertEquals("5.00", dao.queryMonthStatistics(2019, 5, BOOK).expenses);
        // The food row stays after its only bill is deleted, with its expenses at 0.00.
        assertEquals("0.00", dao.queryCategoryStatistics(may, FOOD, BOOK).expenses);
        assertEquals(0, await(resitory.delAccount(second.clientUuid)).getCode());
        // Once the month has no bills left, its month row is removed, not just zeroed.
        assertNull(dao.queryMonthStatistics(2019, 5, BOOK));
        assertEquals(0, dao.queryAllAccounts(may, DateUtil.getYMDTime(2019, 6, 1), BOOK).size());
    }

    @Test
    public void billsOfAVersion6DatabaseStayInTheListsAfterTheUpgrade() {
        // The bills table as version 6 left it, before the asset columns; the chat tables are made
        // only in the member's own database, so this one has none.
        Context app = RuntimeEnvironment.getApplication();
        // The file name is the one DBManager opens for member id "v6" below, so the upgrade runs
        // over this hand-made file.
        File file = app.getDatabasePath("v6mctx_memo.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE tab_account (clientUuid TEXT PRIMARY KEY, amount TEXT, bookId TEXT, status INTEGER)");
        old.execSQL("INSERT INTO tab_account (clientUuid, amount, bookId, status) VALUES ('v6bill', '12.00', 'default1', 0)");
        // Version 6 makes DBManager's open upgrade the file. The upgrade must add
        // accountChangeType with a value that matches 0, or the query below finds nothing.
        old.setVersion(6);
        old.close();

        // Opened as DBManager opens every database, then read with the bill lists' condition.
        LiteOrm orm = DBManager.getCascadeInstanceByMemberId("v6", app).liteOrm;
        List<TabAccount> bills = orm.query(new QueryBuilder<>(TabAccount.class).where("status = 0 and accountChangeType = 0"));
        assertEquals(1, bills.size());
        assertEquals("12.00", bills.get(0).amount);
    }

    /** The default categories, stored as the splash screen stores them. */
    private static AccountDao categoriesStored() throws InterruptedException {
        // The categories are stored asynchronously, so the loop polls for the salary category for
        // up to 200 × 10 ms, running main-thread work each time.
        AcountNormalUtils.getInstance().initLocalData();
        AccountDao dao = AccountDao.getInstance();
        for (int i = 0; i < 200 && dao.queryCategory(SALARY) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(dao.queryCategory(SALARY));
        return dao;
    }

    /** The bill as AccountBillActivity.getAcotSaveBean fills it. */
    private static NewAccountIndexBean bill(String amount, long when, int tradeType, String category) {
        NewAccountIndexBean bean = new NewAccountIndexBean();
        bean.setAmount(amount);
        bean.setEventDate(when);
        bean.setTradeType(tradeType);
        bean.setCategoryId(category);
        bean.setBookId(BOOK);
        bean.setBankClientUuid("default1");
        bean.setIntroduce("");
        bean.setPlace("");
        bean.setSource(4);
        return bean;
    }

    private static Flowable<BaseResultBean> edit(AccountResitory resitory, TabAccount bill, String amount, long when, String category) {
        return resitory.editAccount(bill.clientUuid, amount, when, 0, "", "", bill.tradeType, category, BOOK, "default1");
    }

    /**
     * Subscribes, then polls up to 200 times at 10 ms, running main-thread work so results
     * delivered there arrive. A stream that emits nothing in that time fails the assertion, and
     * result::set keeps the last value emitted.
     */
    private static <T> T await(Flowable<T> flowable) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        flowable.subscribe(result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(result.get());
        return result.get();
    }
}
