/*
 * Follows one bill from the main screen's list into its details and checks the amount, category,
 * remark and book shown there. Editing opens the bill screen with the amount filled in, and the
 * first key typed replaces it. Saving closes both the bill screen and the details and stores the
 * new amount. Reopened, the details show that amount, and a delete confirmed in the dialog removes
 * the bill from the database and the list. open scrolls the list to its last row before it looks
 * for the bill by its remark.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;

/** A bill's details, opened from the main screen's list; editing it and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailsTest extends BillScreenTest {

    @Test
    public void aBillIsShownEditedAndDeleted() throws Exception {
        // The bill is dated now, so it lands among today's bills at the list's end, where open
        // looks.
        saveBill(2, "1001", "33", System.currentTimeMillis(), "details-lunch");
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(1000);

        AccountDetailsActivity details = open(main, "details-lunch");
        // The 33 stored is shown with the currency sign, a minus and two decimals.
        assertEquals("¥ -33.00", text(details, R.id.tv_money));
        assertEquals("餐饮", text(details, R.id.tv_account_category));
        assertEquals("details-lunch", text(details, R.id.tv_source_name));
        assertEquals("日常账本", text(details, R.id.tv_account_book));

        // Edit: the bill screen opens with the bill; the new amount is saved over it, and the
        // details close (the bill screen's save closes them).
        tap(details.findViewById(R.id.ll_edit));
        AccountBillActivity edit = next(details, AccountBillActivity.class);
        settle(300);
        assertEquals("33.00", text(edit, R.id.et_money));
        // The first key typed replaces the amount shown.
        edit.findViewById(R.id.num_four).performClick();
        edit.findViewById(R.id.num_zero).performClick();
        tap(edit.findViewById(R.id.tv_save));
        settle(1000);
        waitFor(edit::isFinishing);
        // Saving the edit also closes the details that opened it.
        assertTrue(details.isFinishing());
        assertEquals("40.00", storedBill("details-lunch").amount);

        // Opened again from the list: the new amount; deleted, confirmed in the dialog: gone from
        // the database and from the list.
        details = open(main, "details-lunch");
        assertEquals("¥ -40.00", text(details, R.id.tv_money));
        tap(details.findViewById(R.id.ll_delete));
        // The confirmation dialog's "删除" button carries out the delete.
        find(shown(AlertDialog.class).getWindow().getDecorView(), "删除").performClick();
        settle(1000);
        waitFor(details::isFinishing);
        assertNull(storedBill("details-lunch"));
        assertFalse(listed(main).contains("details-lunch"));
    }

    /** Scrolls the main screen's list to its end (today's bills), taps the bill's row and opens the details it asks for. */
    private static AccountDetailsActivity open(AccountMainActivity main, String remark) throws Exception {
        RecyclerView bills = page(main).findViewById(R.id.rv_event);
        // The last position holds today's bills, so the bill saved just now is on screen before it
        // is searched.
        bills.scrollToPosition(bills.getAdapter().getItemCount() - 1);
        settle(100);
        // The row holding the remark's text is clicked, which launches the details screen.
        row(find(page(main), remark)).performClick();
        AccountDetailsActivity details = next(main, AccountDetailsActivity.class);
        settle(300);
        return details;
    }
}
