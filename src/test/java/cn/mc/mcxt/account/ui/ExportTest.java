package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.utils.SharedPreferencesUtil;

/**
 * Export by e-mail: a book, a period and an address are chosen, and the server sends the book's
 * bills of that period; the stand-in writes the sheet into a folder named for the address.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest extends BookkeepingScreenTest {

    @Test
    public void theBillsOfTheBookAndPeriodAreExportedForTheAddress() throws Exception {
        registerDevice();
        String book = newBook("导出");
        saveBill(book, 2, "1001", "12.50", System.currentTimeMillis(), "export-now");
        // 400 days back is always before the start of this year, as a year has at most 366 days,
        // so "this year" leaves this bill out.
        saveBill(book, 2, "1001", "30.00", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(400), "export-long-ago");
        // The main screen's download ends in the upload of the new bills.
        AccountMainActivity main = startMain();
        waitFor(() -> AccountDao.getInstance().queryUnSyncAccounts().isEmpty());
        tap(main.findViewById(R.id.ll_tab_right));
        scrollToAndTap(main.findViewById(R.id.account3_export_data_col));
        AccountExportDataActivity export = next(main, AccountExportDataActivity.class);
        waitFor(() -> AccountDao.getInstance().queryBook(book).name.equals(text(export, R.id.tv_book_name)));
        // The screen opens on its default period, before the popup changes it.
        assertEquals("上个月", text(export, R.id.tv_bill_date));

        // The range popup: this year.
        tap(export.findViewById(R.id.layout_bill_date));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rw_currenr_year));
        assertEquals("今年", text(export, R.id.tv_bill_date));

        ((EditText) export.findViewById(R.id.et_email)).setText("not-an-address");
        tap(export.findViewById(R.id.tv_send));
        // A malformed address only gets a toast; the screen stays open and nothing is sent.
        assertEquals("请输入正确邮箱", toast());
        assertFalse(export.isFinishing());

        ((EditText) export.findViewById(R.id.et_email)).setText("me@example.com");
        tap(export.findViewById(R.id.tv_send));
        waitFor(export::isFinishing);
        assertEquals("已导出", toast());
        List<String> sheet = Files.readAllLines(exported("me@example.com", book).toPath(), StandardCharsets.UTF_8);
        // The header row plus the one bill of this year.
        assertEquals(2, sheet.size());
        // The commas on both sides mean a whole field, not part of one.
        assertTrue(sheet.get(0), sheet.get(0).contains(",clientUuid,") && sheet.get(0).contains(",eventDate,"));
        assertTrue(sheet.get(1), sheet.get(1).contains(",12.50,") && sheet.get(1).contains(",export-now,"));
    }

    @Test
    public void theBookChosenInThePopupIsShownAndItsEmptySheetExported() throws Exception {
        registerDevice();
        String chosen = newBook("选中");
        newBook("另一");
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        scrollToAndTap(main.findViewById(R.id.account3_export_data_col));
        AccountExportDataActivity export = next(main, AccountExportDataActivity.class);
        // The screen has loaded a book's name before the popup is opened.
        waitFor(() -> !text(export, R.id.tv_book_name).isEmpty());

        // A tap on the row of the book's name.
        String name = AccountDao.getInstance().queryBook(chosen).name;
        tap(export.findViewById(R.id.layout_book));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's row is the parent of the book's name label.
        tap((View) find(popup, name).getParent());
        assertEquals(name, text(export, R.id.tv_book_name));

        ((EditText) export.findViewById(R.id.et_email)).setText("me@example.com");
        tap(export.findViewById(R.id.tv_send));
        waitFor(export::isFinishing);
        // The book has no bills: the sheet holds its header row alone.
        List<String> sheet = Files.readAllLines(exported("me@example.com", chosen).toPath(), StandardCharsets.UTF_8);
        assertEquals(1, sheet.size());
        assertTrue(sheet.get(0), sheet.get(0).contains(",clientUuid,") && sheet.get(0).contains(",eventDate,"));
    }

    /** The install registered with the back end, as the splash does on a first run, so what it syncs and asks is its own. */
    private static void registerDevice() throws InterruptedException {
        // The stored UID is cleared, and the wait below ends once a fresh one is stored.
        SharedPreferencesUtil.setUID("");
        LoginInfo.registerDevices(RuntimeEnvironment.getApplication());
        waitFor(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** The one sheet of the book that the stand-in wrote for the address. */
    private static File exported(String email, String bookId) {
        // A sheet's file name starts with the book id and a dash. A missing folder gives null,
        // which counts as 0 and fails before sheets[0] is read.
        File[] sheets = new File("target/stub-server/exports", email).listFiles((dir, name) -> name.startsWith(bookId + "-"));
        assertEquals(1, sheets == null ? 0 : sheets.length);
        return sheets[0];
    }
}
