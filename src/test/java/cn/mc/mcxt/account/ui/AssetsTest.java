/*
 * Drives the bookkeeping assets screens end to end and checks each result both in the stored
 * accounts and in the shown lists. Every test reaches the assets list through openAssets and
 * creates cash accounts with addCashAccount. It then works the details menu, whose popup is read
 * through popup and whose list rows are located with row. Balances are compared on screen through
 * balanceShown and in the database through stored, both matched by account name, so each test
 * gives its accounts a fresh name. Checks on shown values are polled with waitFor rather than
 * asserted once.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabBankAccoutType;

/**
 * Assets: accounts added on "my assets", a transfer from one account's details to another account,
 * and a balance edit whose change record opens the change details.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the assets list holds every cash account, the new ones come last.
@Config(qualifiers = "w400dp-h3000dp")
public class AssetsTest extends BookkeepingScreenTest {

    @Test
    public void aTransferBetweenTwoNewAccountsMovesBothBalances() throws Exception {
        MyAccountAssetsActivity assets = openAssets();
        // The suffix is the microsecond clock modulo 100000: 123456789012 ns gives 56789 and the
        // name 甲56789. This keeps reruns on a kept database from matching an older account, which
        // stored would return first. The 甲/乙 prefixes keep the two names apart even if both
        // numbers match.
        String from = "甲" + (System.nanoTime() / 1000 % 100000);
        String to = "乙" + (System.nanoTime() / 1000 % 100000);
        addCashAccount(assets, from, "500");
        addCashAccount(assets, to, "100");
        // The database keeps the amount as entered (500), while the list formats it with two
        // decimals (500.00).
        assertEquals("500", stored(from).amount);
        waitFor(() -> "500.00".equals(balanceShown(assets, from)) && "100.00".equals(balanceShown(assets, to)));

        // The first account's details: its menu's first item opens a transfer out of it.
        tap(row(find(assets, from)));
        AssetsDetailsActivity details = next(assets, AssetsDetailsActivity.class);
        tap(details.findViewById(R.id.set_img));
        tap(popup().findViewById(R.id.tv_account_one));
        AssetsTransferActivity transfer = next(details, AssetsTransferActivity.class);
        assertEquals(from, text(transfer, R.id.tv_assets_transfer_left_bank));
        tap(transfer.findViewById(R.id.tv_assets_transfer_right_card));
        Dialog accounts = shown(ChooseAccountPopup.class);
        waitFor(() -> find(accounts.getWindow().getDecorView(), to) != null);
        tap(row(find(accounts.getWindow().getDecorView(), to)));
        assertEquals(to, text(transfer, R.id.tv_assets_transfer_right_bank));
        // Keypad 1, 5, 0 enters 150: the source drops from 500 to 350 and the target rises from
        // 100 to 250, as checked below.
        tap(transfer.findViewById(R.id.num_one));
        tap(transfer.findViewById(R.id.num_five));
        tap(transfer.findViewById(R.id.num_zero));
        tap(transfer.findViewById(R.id.tv_save));
        waitFor(transfer::isFinishing);

        waitFor(() -> "350.00".equals(balanceShown(assets, from)) && "250.00".equals(balanceShown(assets, to)));
    }

    @Test
    public void aBalanceEditLeavesAChangeRecordWithBeforeAndAfter() throws Exception {
        MyAccountAssetsActivity assets = openAssets();
        String name = "丙" + (System.nanoTime() / 1000 % 100000);
        addCashAccount(assets, name, "300");
        tap(row(find(assets, name)));
        AssetsDetailsActivity details = next(assets, AssetsDetailsActivity.class);

        // The menu's third item edits the account: the balance goes from 300 to 524,650.01.
        tap(details.findViewById(R.id.set_img));
        tap(popup().findViewById(R.id.tv_account_three));
        Dialog edit = shown(ChooseAccountPopup.class);
        ((EditText) edit.findViewById(R.id.et_amount_02)).setText("524650.01");
        tap(edit.findViewById(R.id.tv_right));
        // Large balances are shown in 万 (ten thousands): 524650.01 / 10000 = 52.465001, shown to
        // two decimals as 52.47.
        waitFor(() -> "52.47万".equals(balanceShown(assets, name)));

        // The change record (+524,350.01) in the details list opens the change details.
        waitFor(() -> find(spread(details.getWindow().getDecorView()), "+52.44万") != null);
        tap(row(find(details, "+52.44万")));
        ChangeDetailsActivity change = next(details, ChangeDetailsActivity.class);
        waitFor(() -> "524650.01".equals(text(change, R.id.tv_change_after)));
        // The change details show before and after in full with two decimals (the stored 300
        // becomes 300.00), while the amount line uses the ¥ and 万 form.
        assertEquals("300.00", text(change, R.id.tv_change_before));
        assertEquals("¥52.44万", text(change, R.id.tv_money));
    }

    @Test
    public void aBalanceBelowOneKeepsItsValueWhenADecimalIsDeleted() throws Exception {
        MyAccountAssetsActivity assets = openAssets();
        String name = "丁" + (System.nanoTime() / 1000 % 100000);
        tap(assets.findViewById(R.id.set_img));
        tap(popup().findViewById(R.id.tv_account_two));
        Dialog add = shown(ChooseAccountPopup.class);
        // The account-type list fills in after the dialog shows, so the 现金 row is awaited before
        // it is tapped.
        waitFor(() -> find(add.getWindow().getDecorView(), "现金") != null);
        tap(row(find(add.getWindow().getDecorView(), "现金")));
        ((EditText) add.findViewById(R.id.et_bank_name_02)).setText(name);
        EditText amount = add.findViewById(R.id.et_amount_02);
        amount.setText("0.25");
        // The 2 deleted as the delete key does, with the caret behind it: 0.5 is left.
        amount.setSelection(3);
        amount.getText().delete(2, 3);
        tap(add.findViewById(R.id.tv_right));
        waitFor(() -> stored(name) != null);
        // The stored amount is the edited text as it stands, 0.5, not a reformatted 0.50.
        assertEquals("0.5", stored(name).amount);
    }

    @Test
    public void theNetAssetsBlockNamesItsTotalDebtAndTotalAssets() throws Exception {
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        View block = main.findViewById(R.id.account_total_net_assets);
        // Each label and its figure must share a parent, so every figure sits beside its own label
        // rather than the other one.
        assertEquals(block.findViewById(R.id.tv_total_debt).getParent(), find(block, "总负债").getParent());
        assertEquals(block.findViewById(R.id.tv_total_assets).getParent(), find(block, "总资产").getParent());
    }

    /** The main screen's "my" tab, then its net-assets row. */
    private static MyAccountAssetsActivity openAssets() throws Exception {
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account_total_net_assets));
        return next(main, MyAccountAssetsActivity.class);
    }

    /** The add button, "add account", the cash type, then name and balance. */
    private static void addCashAccount(MyAccountAssetsActivity assets, String name, String balance) throws Exception {
        tap(assets.findViewById(R.id.set_img));
        tap(popup().findViewById(R.id.tv_account_two));
        Dialog add = shown(ChooseAccountPopup.class);
        waitFor(() -> find(add.getWindow().getDecorView(), "现金") != null);
        tap(row(find(add.getWindow().getDecorView(), "现金")));
        ((EditText) add.findViewById(R.id.et_bank_name_02)).setText(name);
        ((EditText) add.findViewById(R.id.et_amount_02)).setText(balance);
        tap(add.findViewById(R.id.tv_right));
        // Returns only once the account is both stored and listed, so callers can find its row
        // right away.
        waitFor(() -> stored(name) != null && find(assets, name) != null);
    }

    /**
     * Lays out the lists that got no height: the placeholder row layout of the details list gives its
     * spacer all the height, and the rows' own lists none.
     */
    private static View spread(View view) {
        // Only lists with zero height are forced to an exact 400 x 1500 px; lists that already
        // have a height keep their own layout.
        if (view instanceof RecyclerView && view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 400, 1500);
        }
        // The parent is laid out before its children are visited, so the rows bound by that layout
        // are reached and their nested lists get spread too. Returning the view lets a call sit
        // inline inside find.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                spread(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return view;
    }

    private static View popup() {
        // Robolectric records the application's most recent PopupWindow, so this must be called
        // right after the tap that opened the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list row (the item view) that holds this view. */
    private static View row(View view) {
        // find yields null when the text is missing; asserting here gives a clear failure. The
        // view must lie inside a RecyclerView row for the upward walk to stop.
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String balanceShown(MyAccountAssetsActivity assets, String name) {
        TextView nameView = find(assets, name);
        // Returns null while the name is not listed, so waitFor keeps polling instead of throwing.
        return nameView == null ? null : ((TextView) row(nameView).findViewById(R.id.tv_assets_money)).getText().toString();
    }

    private static TabBankAccoutType stored(String name) {
        // A linear scan over all stored accounts: the first name match wins and null means none,
        // which is why the tests make their names unique.
        for (TabBankAccoutType account : TabBankAccoutTypeDao.getInstance().queryTabBankAccoutTypes()) {
            if (name.equals(account.name)) {
                return account;
            }
        }
        return null;
    }
}
