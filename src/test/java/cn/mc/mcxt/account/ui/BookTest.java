package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBook;

/** Account books: add one from the main screen's book list, switch between books, and a bill goes to the current book. */
@RunWith(RobolectricTestRunner.class)
public class BookTest extends BookkeepingScreenTest {

    @Test
    public void aBookAddedAndSwitchedToTakesTheNextBill() throws Exception {
        AccountMainActivity main = startMain();
        // The title shows the daily book's name once the screen has loaded the selected book.
        waitFor(() -> "日常账本".equals(text(main, R.id.tv_account_book)));

        // The title opens the book list; its bottom row opens the add-book screen.
        PopupWindow books = openBooks(main);
        tap(books.getContentView().findViewById(R.id.ll_bottom));
        AddAccountBookActivity add = next(main, AddAccountBookActivity.class);
        // The name ends in microseconds mod 100000, at most five digits, e.g. 123456789012 ns →
        // 123456789 µs → 56789.
        String name = "家" + (System.nanoTime() / 1000 % 100000);
        ((android.widget.EditText) add.findViewById(R.id.et_book)).setText(name);
        tap(add.findViewById(R.id.right_tv));
        settle(200);
        // The add-book screen finishes once the book is saved.
        waitFor(add::isFinishing);
        TabBook book = AccountDao.getInstance().queryBookByName(name);
        assertNotNull(book);
        assertEquals(1, book.type);

        // The new book is the current one; switching to the daily book and back goes through the list.
        waitFor(() -> name.equals(text(main, R.id.tv_account_book)));
        tap(row(openBooks(main), "日常账本"));
        // Both the stored selection and the title must change; the selection is compared by book
        // id.
        waitFor(() -> "default1".equals(selected()) && "日常账本".equals(text(main, R.id.tv_account_book)));
        tap(row(openBooks(main), name));
        waitFor(() -> book.clientUuid.equals(selected()) && name.equals(text(main, R.id.tv_account_book)));

        // The bill screen, opened from the main screen's button, writes into the current book.
        tap(main.findViewById(R.id.ll_bottom_anim));
        AccountBillActivity bill = next(main, AccountBillActivity.class);
        settle(200);
        // The keypad keys 4 then 2 make the amount 42.
        tap(bill.findViewById(R.id.num_four));
        tap(bill.findViewById(R.id.num_two));
        tap(bill.findViewById(R.id.tv_save));
        settle(200);
        // The new book must hold exactly one bill, the one just saved.
        waitFor(() -> AccountDao.getInstance().queryAccountByBook(book.clientUuid).size() == 1);
        TabAccount saved = AccountDao.getInstance().queryAccountByBook(book.clientUuid).get(0);
        // compareTo ignores scale, so a stored "42.00" passes as 42.
        assertEquals(0, new java.math.BigDecimal("42").compareTo(new java.math.BigDecimal(saved.amount)));
    }

    private static PopupWindow openBooks(AccountMainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.tv_account_book));
        // The book list is the latest popup window the app opened.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /** The row of the book list that shows this book, dragged into view (the list opens scrolled to the current book). */
    private static View row(PopupWindow books, String name) {
        RecyclerView list = books.getContentView().findViewById(R.id.rv_account_book);
        // Rows with their covers don't all fit: drag to the top, then down until the book shows.
        while (list.canScrollVertically(-1)) {
            // Full heights up until the list can go no higher.
            list.scrollBy(0, -list.getHeight());
        }
        View item = find(books.getContentView(), name);
        while (item == null && list.canScrollVertically(1)) {
            // Half a height per step keeps each new view overlapping the last, so no row is passed
            // over between checks.
            list.scrollBy(0, list.getHeight() / 2);
            item = find(books.getContentView(), name);
        }
        assertNotNull(name + " listed", item);
        // Climb to the list's direct child, whose top is the offset to scroll by.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        // This brings the row's top to the list's top. The text is then found afresh, and the tap
        // goes to its row's rl_root.
        list.scrollBy(0, item.getTop());
        return ((View) find(books.getContentView(), name).getParent()).findViewById(R.id.rl_root);
    }

    private static String selected() {
        TabBook book = AccountDao.getInstance().querySelectedBook();
        // No selected book gives null, which no waited-for condition matches.
        return book == null ? null : book.clientUuid;
    }
}
