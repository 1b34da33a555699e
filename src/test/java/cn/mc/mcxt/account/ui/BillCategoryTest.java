/*
 * Covers the bill screen's category tiles. The first flow fetches the category icons and opens the
 * custom-category screen from the "自定义" tile. It then adds a category there with a name and the
 * first icon, and expects it in the database, on the custom screen and on the bill screen. A bill
 * saved next must carry that category's clientUuid. The second flow waits for a tile's icon to
 * load, then checks that the tile's name has a size and lies inside the surrounding GridView, with
 * both measured in window coordinates.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.data.DownLoadCovers;
import com.elrolia.basic.table.account.TabCategory;

/** The bill screen's category tiles: each shows its name; a custom category, added from the "自定义" tile, is stored, listed, and offered for the bill. */
@RunWith(RobolectricTestRunner.class)
public class BillCategoryTest extends BillScreenTest {

    @Test
    public void aCustomCategoryIsAddedAndCanBeChosenForABill() throws Exception {
        // On first start the splash fetches the category icons from the server.
        DownLoadCovers.getInstance().startDownload();
        // The icon picker needs the covers in the database; the query uses 2, the same value as
        // the category lookup below.
        waitFor(() -> AccountResouceDao.getInstance().queryAllCategoryCover(2) != null
                && !AccountResouceDao.getInstance().queryAllCategoryCover(2).isEmpty());

        AccountBillActivity bill = openBillScreen();
        // The label's parent is the tile; performClick returns true only if a listener handled it.
        assertTrue(((View) find(bill.getWindow().getDecorView(), "自定义").getParent()).performClick());
        AccountCustomActivity custom = next(bill, AccountCustomActivity.class);
        settle(300);

        tap(custom.findViewById(R.id.ll_add_category));
        AccountCategoryActivity add = next(custom, AccountCategoryActivity.class);
        settle(300);
        ((EditText) add.findViewById(R.id.et_category)).setText("雨伞");
        // The first icon in the picker is chosen; without an icon the new category is not expected
        // to save.
        assertTrue(firstTile(add.findViewById(R.id.account_category_icon)).performClick());
        tap(add.findViewById(R.id.right_tv));
        settle(500);
        waitFor(add::isFinishing);
        // Looked up by the name typed above and the same 2 used for the covers.
        TabCategory made = AccountDao.getInstance().queryCategoryByNameTradeId("雨伞", 2);
        assertNotNull(made);

        // Listed among the custom categories, and offered (and picked) on the bill screen.
        assertNotNull(find(custom.getWindow().getDecorView(), "雨伞"));
        settle(300);
        assertNotNull(find(bill.getWindow().getDecorView(), "雨伞"));
        // No tile is tapped here, so the stored categoryId below expects the new category to be
        // selected already.
        bill.findViewById(R.id.num_eight).performClick();
        ((EditText) bill.findViewById(R.id.et_purpose)).setText("category-umbrella");
        tap(bill.findViewById(R.id.tv_save));
        settle(500);
        assertEquals(made.clientUuid, storedBill("category-umbrella").categoryId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCategoryTilesShowTheirNamesWithinTheGrid() throws Exception {
        AccountBillActivity bill = openBillScreen();
        TextView name = find(bill, "餐饮");
        View tile = (View) name.getParent();
        // The tile's icon is loaded (through Glide) before it is measured against the grid.
        waitFor(() -> ((ImageView) tile.findViewById(R.id.iv_icon)).getDrawable() != null);
        View grid = tile;
        // Climbs from the tile to the GridView holding it; the tile must lie inside one.
        while (!(grid instanceof GridView)) {
            grid = (View) grid.getParent();
        }
        assertTrue(name.getWidth() > 0 && name.getHeight() > 0);
        // Both rectangles are in window coordinates, so containment means the name isn't clipped
        // by the grid.
        assertTrue(inWindow(grid).contains(inWindow(name)));
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The rectangle runs from the view's window position across its width and height.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The first icon tile of the icon picker. */
    private static View firstTile(View view) {
        // A tile is an ll_content view whose parent is a GridView; the search is depth-first in
        // child order.
        if (view.getId() == R.id.ll_content && view.getParent() instanceof android.widget.GridView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstTile(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the subtree holds no tile, which tells the caller's loop to keep looking.
        return null;
    }
}
