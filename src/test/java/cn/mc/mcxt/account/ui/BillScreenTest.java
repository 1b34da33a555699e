package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AcotBillWeekAdapter;
import cn.mc.mcxt.account.bean.AcotWeekAdapterBean;
import cn.mc.mcxt.account.repository.AccountResitory;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabAccount;
import stubs.server.StubServer;

/** What the bill tests share: the back-end stand-in, the default data the splash seeds, and ways to look at screens. */
abstract class BillScreenTest {
    private StubServer server;

    @Before
    public void startServerAndSeed() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        // The splash seeds the default books and categories before the main screen opens.
        AcountNormalUtils.getInstance().initLocalData();
        waitFor(() -> AccountDao.getInstance().queryCategory("1001") != null && AccountDao.getInstance().queryBook("default1") != null);
    }

    @After
    public void closeScreensAndStopServer() {
        try {
            // The screens close as a user leaves them, so none stays registered for the next test's events.
            for (int i = opened.size() - 1; i >= 0; i--) {
                opened.get(i).pause().stop().destroy();
            }
            ShadowLooper.idleMainLooper();
        } finally {
            opened.clear();
            server.stop();
        }
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the launcher would. */
    static <T extends Activity> T start(Class<T> type) {
        return open(type, null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Saves a bill in the default book through the app's own account repository, as the bill screen does. */
    static void saveBill(int tradeType, String categoryId, String amount, long eventDate, String remark) throws Exception {
        NewAccountIndexBean bill = new NewAccountIndexBean();
        bill.setAmount(amount);
        bill.setEventDate(eventDate);
        bill.setTradeType(tradeType);
        bill.setCategoryId(categoryId);
        bill.setBookId("default1");
        bill.setIntroduce(remark);
        final Object[] result = new Object[1];
        new AccountResitory(AccountDao.getInstance(), TabBankAccoutTypeDao.getInstance()).saveAccount(bill)
                .subscribe(r -> result[0] = r);
        waitFor(() -> result[0] != null);
    }

    /** The stored bill of the default book with this remark, or null. */
    static TabAccount storedBill(String remark) {
        List<TabAccount> bills = AccountDao.getInstance().queryAccountByBook("default1");
        for (TabAccount bill : bills == null ? new ArrayList<TabAccount>() : bills) {
            if (remark.equals(bill.introduce)) {
                return bill;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.elrolia.basic.R.id.toast_text)).getText().toString();
    }

    static int storedBills() {
        List<TabAccount> bills = AccountDao.getInstance().queryAccountByBook("default1");
        return bills == null ? 0 : bills.size();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The texts of the views the screen shows. */
    static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The remarks of the bills in the shown page of the main screen's list, through the page's adapter (rows past the screen's height included). */
    static List<String> listed(Activity activity) {
        List<String> remarks = new ArrayList<>();
        RecyclerView bills = page(activity).findViewById(R.id.rv_event);
        for (AcotWeekAdapterBean row : ((AcotBillWeekAdapter) bills.getAdapter()).getData()) {
            if (row.getAccountBean() != null) {
                remarks.add(row.getAccountBean().getIntroduce());
            }
        }
        return remarks;
    }

    /** The shown page of the main screen's week or month list. */
    static View page(Activity activity) {
        List<View> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        assertEquals("pages shown", 1, pages.size());
        return pages.get(0);
    }

    private static void collectPages(View view, List<View> pages) {
        if (!view.isShown()) {
            return;
        }
        // The week and month pages hold their bills in an AcotBillWeekAdapter (the day view's pages use another).
        if (view.getId() == R.id.calendar_details_rv) {
            RecyclerView.LayoutManager layout = ((RecyclerView) view).getLayoutManager();
            for (int i = 0; i < layout.getChildCount(); i++) {
                View bills = layout.getChildAt(i).findViewById(R.id.rv_event);
                if (layout.getChildAt(i).getLeft() == 0 && bills != null && ((RecyclerView) bills).getAdapter() instanceof AcotBillWeekAdapter) {
                    pages.add(layout.getChildAt(i));
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPages(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    /** The shown view with this text. */
    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long lastTap;

    /** Clicks as a user does: the screens drop a click within 500 ms (wall clock) of their last one. */
    static void tap(View view) throws InterruptedException {
        long wait = lastTap + 510 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        ShadowLooper.idleMainLooper();
    }

    /** The list row holding this view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets the screen settle for the given milliseconds of its clock. */
    static void settle(long millis) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(millis / 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
