package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;

/** The bill screen's amount, typed on its calculator: a zero or negative result is refused, a sum is saved as its value. */
@RunWith(RobolectricTestRunner.class)
public class BillAmountRulesTest extends BillScreenTest {

    @Test
    public void theTypedAmountIsCheckedAndWorkedOut() throws Exception {
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(500);
        tap(main.findViewById(R.id.ll_bottom_anim));
        AccountBillActivity bill = next(main, AccountBillActivity.class);
        settle(500);
        int stored = storedBills();

        type(bill, R.id.num_zero);
        tap(bill.findViewById(R.id.tv_save));
        assertEquals(bill.getString(R.string.tips_enter_count), toast());

        type(bill, R.id.num_two, R.id.num_zero, R.id.subtract_btn, R.id.num_two, R.id.num_five);
        tap(bill.findViewById(R.id.tv_save));
        assertEquals(bill.getString(R.string.tips_enter_leagel_count), toast());
        assertEquals(stored, storedBills());

        type(bill, R.id.num_one, R.id.num_two, R.id.dot_btn, R.id.num_five, R.id.plus_btn, R.id.num_three);
        ((EditText) bill.findViewById(R.id.et_purpose)).setText("amount-sum");
        tap(bill.findViewById(R.id.tv_save));
        settle(500);
        assertTrue(bill.isFinishing());
        assertEquals("15.50", storedBill("amount-sum").amount);
    }

    /** Clears the calculator, then presses the keys. */
    private static void type(AccountBillActivity bill, int... keys) {
        for (int i = 0; i < 12; i++) {
            bill.findViewById(R.id.delete_rl).performClick();
        }
        for (int key : keys) {
            bill.findViewById(key).performClick();
        }
    }
}
