/*
 * Adds one bill from start to finish. The main screen's bottom button opens the bill screen, and
 * saving with no amount is refused first. Then the keypad, a category tile, the account chooser,
 * the date picker and the purpose and notes fields are filled and the bill is saved. The stored
 * TabAccount row is checked field by field, and the bill must then appear in the main screen's
 * list. Native graphics mode is used so the real typeface is loaded.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.table.account.TabAccount;

/** Adding a bill on the bill screen opened from the main screen: amount, category, account, date and remarks. */
@RunWith(RobolectricTestRunner.class)
public class BillAddTest extends BillScreenTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBillIsSavedAndListedAndAnEmptyAmountIsRefused() throws Exception {
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(500);
        tap(main.findViewById(R.id.ll_bottom_anim));
        AccountBillActivity bill = next(main, AccountBillActivity.class);
        settle(500);
        View screen = bill.getWindow().getDecorView();

        // No amount: refused with the screen's toast, nothing saved.
        int stored = storedBills();
        tap(bill.findViewById(R.id.tv_save));
        settle(300);
        assertEquals(bill.getString(R.string.tips_enter_count), toast());
        assertEquals(stored, storedBills());

        // Keys 2, 5, dot, 5 build the amount "25.5".
        for (int key : new int[]{R.id.num_two, R.id.num_five, R.id.dot_btn, R.id.num_five}) {
            bill.findViewById(key).performClick();
        }
        assertEquals("25.5", ((TextView) bill.findViewById(R.id.et_money)).getText().toString());
        // The amount is drawn in the screen's number font from the assets.
        assertNotEquals(Typeface.DEFAULT, ((TextView) bill.findViewById(R.id.et_money)).getTypeface());
        // The category label's parent is the clickable tile; performClick returns true only when a
        // listener handled the click.
        assertTrue(((View) find(screen, "交通").getParent()).performClick());

        scrollToAndTap(bill.findViewById(R.id.rl_choose_account));
        Dialog accounts = shown(ChooseAccountPopup.class);
        settle(300);
        // The chooser's account row is clicked, and the bank name on the bill screen follows it.
        row(find(accounts.getWindow().getDecorView(), "支付宝")).performClick();
        settle(300);
        assertEquals("支付宝", ((TextView) bill.findViewById(R.id.tv_bank_name)).getText().toString());

        // Yesterday at 09:15:00.000, so the comparison below only needs the saved time's seconds
        // cleared.
        DateTime yesterday = DateTime.now().minusDays(1).withTime(9, 15, 0, 0);
        tap(bill.findViewById(cn.mc.module.personal.R.id.tv_data));
        DateTimeSeletorDialog date = shown(DateTimeSeletorDialog.class);
        // The time is set on the picker directly, then confirmed with its "确定" button.
        date.setCurrentTime(yesterday.getMillis());
        settle(300);
        find(date.getWindow().getDecorView(), "确定").performClick();

        // The purpose and notes fields scroll above the calculator, so a finger reaches them.
        scrollToAndTap(bill.findViewById(R.id.et_purpose));
        ((EditText) bill.findViewById(R.id.et_purpose)).setText("add-taxi-home");
        scrollToAndTap(bill.findViewById(R.id.et_notes));
        ((EditText) bill.findViewById(R.id.et_notes)).setText("airport");
        tap(bill.findViewById(R.id.tv_save));
        settle(500);
        waitFor(bill::isFinishing);

        // Looked up by the text typed into the purpose field.
        TabAccount saved = storedBill("add-taxi-home");
        assertNotNull(saved);
        // Typed as "25.5" but stored with two decimals.
        assertEquals("25.50", saved.amount);
        assertEquals(2, saved.tradeType);
        assertEquals("1016", saved.categoryId);
        assertEquals("default2", saved.bankClientUuid);
        // The notes field is stored as the bill's place.
        assertEquals("airport", saved.place);
        // The picker sets day, hour and minute; the seconds stay those of the moment it was opened.
        assertEquals(yesterday, new DateTime(saved.eventDate).withSecondOfMinute(0).withMillisOfSecond(0));

        settle(1000);
        // The new bill is expected in the main screen's list, which is polled until it appears.
        waitFor(() -> listed(main).contains("add-taxi-home"));
    }
}
