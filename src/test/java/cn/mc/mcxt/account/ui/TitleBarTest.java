/*
 * Opens the budget screen from the main screen's "my" tab. It checks that the title bar sits above
 * the content frame and that the bar's back button closes only the budget screen.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;

/** A screen that names itself with setTitle shows that name in the base screen's title bar, above its layout; the bar's back closes it. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest extends BookkeepingScreenTest {

    @Test
    public void theBudgetScreenShowsItsTitleAndItsBackReturnsToTheMainScreen() throws Exception {
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        scrollToAndTap(main.findViewById(R.id.account3_budget_management_col));
        MonthBudgetActivity budget = next(main, MonthBudgetActivity.class);

        // The title is found by its text, the screen's own title string.
        TextView title = find(budget, budget.getString(R.string.month_budget_manager));
        assertNotNull(title);
        int[] titleAt = new int[2];
        int[] contentAt = new int[2];
        title.getLocationInWindow(titleAt);
        budget.findViewById(android.R.id.content).getLocationInWindow(contentAt);
        // Both positions are in window coordinates, so the title's top must be at least 0 and its
        // bottom no lower than the top of android.R.id.content.
        assertTrue(titleAt[1] >= 0 && titleAt[1] + title.getHeight() <= contentAt[1]);

        tap(budget.findViewById(R.id.back_img));
        assertTrue(budget.isFinishing());
        // Back closes the budget screen alone and leaves the main screen running under it.
        assertFalse(main.isFinishing());
    }
}
