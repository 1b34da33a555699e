package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mc.mcxt.account.R;

/**
 * Export by e-mail: the address is checked, the date range picked, and the request goes to the
 * server; the stand-in sends no mail and says so, which the screen shows before it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest extends BookkeepingScreenTest {

    @Test
    public void anExportRequestGoesOutWithAValidAddressOnly() throws Exception {
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        tap(main.findViewById(R.id.account3_export_data_col));
        AccountExportDataActivity export = next(main, AccountExportDataActivity.class);
        waitFor(() -> "日常账本".equals(text(export, R.id.tv_book_name)));
        assertEquals("上个月", text(export, R.id.tv_bill_date));

        // The range popup: this year.
        tap(export.findViewById(R.id.layout_bill_date));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rw_currenr_year));
        assertEquals("今年", text(export, R.id.tv_bill_date));

        ((EditText) export.findViewById(R.id.et_email)).setText("not-an-address");
        tap(export.findViewById(R.id.tv_send));
        assertEquals("请输入正确邮箱", toast());
        assertFalse(export.isFinishing());

        ((EditText) export.findViewById(R.id.et_email)).setText("me@example.com");
        tap(export.findViewById(R.id.tv_send));
        waitFor(export::isFinishing);
        assertEquals("export by e-mail is not available on this server", toast());
    }
}
