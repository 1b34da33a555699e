/*
 * Checks the bill screen's calculator keypad. type clears the expression with twelve deletes
 * before pressing keys, so one screen serves several attempts. A zero or negative result is
 * refused with its own toast and leaves the stored bill count unchanged. An accepted expression is
 * worked out and stored as a two-decimal string, and this must not depend on the default locale.
 * The last check renders the screen and confirms that the sign and the amount are drawn in their
 * text colour against a clearly different background, for both payout and income.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.mc.mcxt.account.R;

/** The bill screen's amount, typed on its calculator: a zero or negative result is refused, a sum is saved as its value. */
@RunWith(RobolectricTestRunner.class)
public class BillAmountRulesTest extends BillScreenTest {

    @Test
    public void theTypedAmountIsCheckedAndWorkedOut() throws Exception {
        AccountBillActivity bill = openBillScreen();
        int stored = storedBills();

        type(bill, R.id.num_zero);
        tap(bill.findViewById(R.id.tv_save));
        // A lone 0 gets the same "enter an amount" toast as an empty amount.
        assertEquals(bill.getString(R.string.tips_enter_count), toast());
        // A toast shows its message alone: no progress bar (that is the loading dialog's).
        assertEquals(View.GONE, ShadowToast.getLatestToast().getView().findViewById(R.id.pb_sound).getVisibility());

        // 20 − 25 = −5, refused with the separate "legal amount" toast.
        type(bill, R.id.num_two, R.id.num_zero, R.id.subtract_btn, R.id.num_two, R.id.num_five);
        tap(bill.findViewById(R.id.tv_save));
        assertEquals(bill.getString(R.string.tips_enter_leagel_count), toast());
        // Neither refused save added a bill.
        assertEquals(stored, storedBills());

        // 12.5 + 3 = 15.5, stored as "15.50".
        type(bill, R.id.num_one, R.id.num_two, R.id.dot_btn, R.id.num_five, R.id.plus_btn, R.id.num_three);
        ((EditText) bill.findViewById(R.id.et_purpose)).setText("amount-sum");
        tap(bill.findViewById(R.id.tv_save));
        settle(500);
        waitFor(bill::isFinishing);
        assertEquals("15.50", storedBill("amount-sum").amount);
    }

    @Test
    public void aNegativeResultKeepsItsSignWhenItsOperatorTurnsToPlus() throws Exception {
        AccountBillActivity bill = openBillScreen();
        // 2-5 gives -3; minus, then plus, changes only the operator: -3+9 is 6.
        type(bill, R.id.num_two, R.id.subtract_btn, R.id.num_five, R.id.subtract_btn, R.id.plus_btn, R.id.num_nine);
        ((EditText) bill.findViewById(R.id.et_purpose)).setText("amount-sign");
        tap(bill.findViewById(R.id.tv_save));
        settle(500);
        waitFor(() -> storedBill("amount-sign") != null);
        // The result is 6, stored as "6.00".
        assertEquals("6.00", storedBill("amount-sign").amount);
    }

    @Test
    public void aSumIsWorkedOutAlikeWhereTheDeviceWritesADecimalComma() throws Exception {
        // The default locale is saved and restored in finally, so later tests see the original
        // one.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AccountBillActivity bill = openBillScreen();
            // The second plus works out 12.5+3 on the keypad, then 1 is added to it.
            type(bill, R.id.num_one, R.id.num_two, R.id.dot_btn, R.id.num_five, R.id.plus_btn, R.id.num_three, R.id.plus_btn, R.id.num_one);
            ((EditText) bill.findViewById(R.id.et_purpose)).setText("amount-comma");
            tap(bill.findViewById(R.id.tv_save));
            settle(500);
            waitFor(() -> storedBill("amount-comma") != null);
            // 12.5 + 3 + 1 = 16.5: the stored amount keeps a dot even though German writes 16,5.
            assertEquals("16.50", storedBill("amount-comma").amount);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTypedAmountStandsOutOnItsBackground() throws Exception {
        AccountBillActivity bill = openBillScreen();
        for (int type : new int[]{R.id.tv_payout, R.id.tv_income}) {
            tap(bill.findViewById(type));
            // 33 is typed after each type switch, since type clears first.
            type(bill, R.id.num_three, R.id.num_three);
            View screen = bill.getWindow().getDecorView();
            // The whole decor view is drawn into a bitmap of its own size, so window coordinates
            // index it directly.
            Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(drawn));
            // The sign and the amount are drawn in their colour, and what lies around them is not of it.
            for (int id : new int[]{R.id.tv_money_flag, R.id.et_money}) {
                TextView text = bill.findViewById(id);
                int[] at = new int[2];
                text.getLocationInWindow(at);
                int[] pixels = new int[text.getWidth() * text.getHeight()];
                // The text view's rectangle is copied out of the bitmap; the stride equals its
                // width, so rows pack tightly.
                drawn.getPixels(pixels, 0, text.getWidth(), at[0], at[1], text.getWidth(), text.getHeight());
                int ink = text.getCurrentTextColor();
                // Each pixel's distance from the text colour is the sum of the absolute red, green
                // and blue differences, from 0 (same colour) to 765 (black against white). The
                // distances are then sorted ascending.
                int[] apart = Arrays.stream(pixels).map(p -> Math.abs(Color.red(p) - Color.red(ink))
                        + Math.abs(Color.green(p) - Color.green(ink)) + Math.abs(Color.blue(p) - Color.blue(ink))).sorted().toArray();
                // The smallest distance 0 means some pixel is exactly the text colour; the largest
                // above 96 means some pixel lies well away from it.
                assertTrue(text.getText() + " does not stand out", apart[0] == 0 && apart[apart.length - 1] > 96);
            }
        }
    }

    /** Clears the calculator, then presses the keys. */
    private static void type(AccountBillActivity bill, int... keys) {
        // Twelve deletes empty any expression of up to twelve characters before the keys are
        // pressed.
        for (int i = 0; i < 12; i++) {
            bill.findViewById(R.id.delete_rl).performClick();
        }
        for (int key : keys) {
            bill.findViewById(key).performClick();
        }
    }
}
