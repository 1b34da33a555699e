/*
 * Goes from the main screen's right tab to the month budget screen. It sets the month budget in
 * the setting dialog and a category budget on the category screen's keypad, then checks the stored
 * book budget, the stored category budget and the figures shown against the month's 120 spent. The
 * second test checks how the budget field trims pasted amounts.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.view.BudgetSettingDialog;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.table.account.TabCategoryBudget;

/** Budgets: the month budget and a category budget, set from the "my" tab, stored and shown against the month's spending. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the category budget screen's keypad takes the first 600 px, its list comes below.
@Config(qualifiers = "w400dp-h2000dp")
public class BudgetTest extends BookkeepingScreenTest {

    @Test
    public void aMonthBudgetAndACategoryBudgetAreStoredAndShownAgainstTheSpending() throws Exception {
        // A fresh book, which is also the selected one, so the month's expenses are exactly the
        // 120 saved next.
        String book = newBook("预算");
        saveBill(book, 2, "1001", "120");
        AccountMainActivity main = startMain();

        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_budget_management_col));
        MonthBudgetActivity budget = next(main, MonthBudgetActivity.class);
        // Expenses show with two decimals, "120.00", the same figure the category row later shows
        // as spent.
        waitFor(() -> "120.00".equals(text(budget, R.id.tv_month_expenses)));

        tap(budget.findViewById(R.id.ll_budget_set));
        Dialog dialog = shown(BudgetSettingDialog.class);
        ((EditText) dialog.findViewById(R.id.et_budget)).setText("1000");
        // The dialog's confirm button uses an id from the cn.mc.module.login resources.
        dialog.findViewById(cn.mc.module.login.R.id.tv_sure).performClick();
        // The shown budget groups thousands ("1,000.00") while the book stores "1000.00", so both
        // forms are checked.
        waitFor(() -> "1,000.00".equals(text(budget, R.id.tv_month_budget)));
        assertEquals("1000.00", AccountDao.getInstance().queryBook(book).budget);
        assertEquals("120.00", text(budget, R.id.tv_month_expenses));

        // No category budget yet: the empty row opens the category budget screen.
        tap(budget.findViewById(R.id.ll_empty));
        CategoryBudgetActivity category = next(budget, CategoryBudgetActivity.class);
        waitFor(() -> find(category, "餐饮") != null);
        // The parent of the 餐饮 text is the row that holds its et_budget_setting field.
        ViewGroup row = (ViewGroup) find(category, "餐饮").getParent();
        // The amount is typed on the screen's keypad, hidden until the field opens it (and typing enables saving).
        assertFalse(category.findViewById(R.id.category_calcula_view).isShown());
        tap(row.findViewById(R.id.et_budget_setting));
        // The keys 2, 0 and 0 type 200 on the screen's keypad.
        for (int key : new int[]{R.id.num_two, R.id.num_zero, R.id.num_zero}) {
            tap(category.findViewById(R.id.category_calcula_view).findViewById(key));
        }
        tap(category.findViewById(R.id.right_tv));
        // Tapping right_tv saves the budget and finishes the screen, so waiting for isFinishing
        // means the save has run.
        waitFor(category::isFinishing);
        TabCategoryBudget stored = TabCategoryBudgetDao.getInstance().queryTabCategoryBudget("1001", book);
        assertNotNull(stored);
        // compareTo ignores scale, so a stored "200" and a stored "200.00" both pass.
        assertEquals(0, new BigDecimal("200").compareTo(new BigDecimal(stored.amount)));

        // Back on the month budget: the category row shows what is left of its 200 after 120 spent.
        waitFor(() -> find(budget, "¥80.00") != null);
        // 120.00 is the amount spent, shown in the same row as the 80.00 left.
        assertNotNull(find(budget, "¥120.00"));
    }

    @Test
    public void aBudgetPastedWholeIsCutFromItsEnd() throws Exception {
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_budget_management_col));
        MonthBudgetActivity budget = next(main, MonthBudgetActivity.class);
        settle(300);
        tap(budget.findViewById(R.id.ll_budget_set));
        Dialog dialog = shown(BudgetSettingDialog.class);
        EditText amount = dialog.findViewById(R.id.et_budget);
        // The dialog is dismissed even when an assertion fails, so it does not stay among the
        // shown dialogs.
        try {
            // Decimals past two and digits past ten go; the leading digits stay.
            amount.setText("1000.255");
            assertEquals("1000.25", amount.getText().toString());
            // Eleven digits become ten by dropping the last one: "12345678901" becomes
            // "1234567890".
            amount.setText("12345678901");
            assertEquals("1234567890", amount.getText().toString());
            // The whole part is cut to ten digits while its decimal is kept.
            amount.setText("12345678901.5");
            assertEquals("1234567890.5", amount.getText().toString());
        } finally {
            dialog.dismiss();
        }
    }
}
