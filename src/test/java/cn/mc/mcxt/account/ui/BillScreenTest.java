package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AcotBillWeekAdapter;
import cn.mc.mcxt.account.bean.AcotWeekAdapterBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.table.account.TabAccount;

/** What the bill tests add: bills of the default book, and ways to look at the main screen's list. */
abstract class BillScreenTest extends BookkeepingScreenTest {

    /** Starts a screen as the launcher would. */
    static <T extends Activity> T start(Class<T> type) {
        // No intent, as from the launcher; open registers the screen, so the shared teardown
        // closes it.
        return open(type, null);
    }

    /** The bill screen, opened by a tap on the main screen's add button. */
    static AccountBillActivity openBillScreen() throws InterruptedException {
        AccountMainActivity main = start(AccountMainActivity.class);
        // Half a second of the screen's clock lets its posted start-up work run before the add
        // button is tapped.
        settle(500);
        tap(main.findViewById(R.id.ll_bottom_anim));
        AccountBillActivity bill = next(main, AccountBillActivity.class);
        // The same again, so the bill screen's own delayed work has run before the test uses it.
        settle(500);
        return bill;
    }

    /** Saves a bill in the default book through the app's own account repository, as the bill screen does. */
    static void saveBill(int tradeType, String categoryId, String amount, long eventDate, String remark) throws Exception {
        // "default1" is the default book's id, which the shared setup waits for before each test.
        saveBill("default1", tradeType, categoryId, amount, eventDate, remark);
    }

    /** The stored bill of the default book with this remark, or null. */
    static TabAccount storedBill(String remark) {
        List<TabAccount> bills = AccountDao.getInstance().queryAccountByBook("default1");
        // A book with no bills may come back as null; it is read as an empty list.
        for (TabAccount bill : bills == null ? new ArrayList<TabAccount>() : bills) {
            // The remark must not be null; bills whose remark is null never match.
            if (remark.equals(bill.introduce)) {
                return bill;
            }
        }
        return null;
    }

    /**
     * How many bills the default book holds; a null list counts as 0.
     */
    static int storedBills() {
        List<TabAccount> bills = AccountDao.getInstance().queryAccountByBook("default1");
        return bills == null ? 0 : bills.size();
    }

    /** The texts of the views the screen shows. */
    static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with all its children, so texts of hidden pages and tabs are
        // not counted.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text are left out.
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
        // The cast holds because page only returns pages whose list uses this adapter. Rows with
        // no bill in them are left out.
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
        // Exactly one page must qualify. None, or two at once, fails the test here rather than
        // reading the wrong list.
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
                // Of the laid-out children, only one with its left edge at 0 counts as the shown
                // page, and only if its list uses the week adapter.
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

    /** The list row holding this view. */
    static View row(View view) {
        // The view must sit inside a RecyclerView. The list's direct child that holds it is
        // returned.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
