/*
 * Opens search from the main screen's menu-key popup and types into its search field, first a
 * remark word and then the category name 购物. Each time the test waits for the umbrella bill and
 * asserts that the noodles bill is not shown. choose clicks a popup entry by its menu name.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.elrolia.basic.bean.SmartNavigationBean;

/** Search, opened from the main screen's menu: it finds bills by their remark and by their category. */
@RunWith(RobolectricTestRunner.class)
public class BillSearchTest extends BillScreenTest {

    @Test
    public void searchFindsABillByRemarkAndByCategory() throws Exception {
        // Category 1010 is the one the statistics breakdown names 购物, so the second search must
        // find this bill by category; 1001, used for the other bill, is 餐饮 there.
        saveBill(2, "1010", "66", System.currentTimeMillis(), "search-umbrella");
        saveBill(2, "1001", "5", System.currentTimeMillis(), "search-noodles");
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(500);

        // The menu key makes the main screen show a popup window, and its content view is taken
        // from Robolectric's latest popup as the ListView of entries.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ListView menu = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        choose(menu, "搜索");
        AccountSearchActivity search = next(main, AccountSearchActivity.class);
        EditText key = search.findViewById(com.elrolia.basic.R.id.et_search);

        key.setText("umbrella");
        settle(300);
        waitFor(() -> shown(search).contains("search-umbrella"));
        assertFalse(shown(search).contains("search-noodles"));

        key.setText("购物");
        settle(300);
        waitFor(() -> shown(search).contains("search-umbrella"));
        assertFalse(shown(search).contains("search-noodles"));
    }

    /**
     * Scans the adapter's items for a SmartNavigationBean whose menu name equals the text and
     * clicks it, passing position i as both position and id. The clicked view is the list's i-th
     * child, so this relies on the list being unscrolled. When no entry matches, it throws an
     * AssertionError that names the text.
     */
    private static void choose(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(((SmartNavigationBean) list.getItemAtPosition(i)).getMenuName())) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }
}
