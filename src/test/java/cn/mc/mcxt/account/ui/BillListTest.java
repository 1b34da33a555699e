/*
 * Checks which bills the main screen's list and totals include as the period moves by month, week
 * and day, and checks two layout details of the bill list screen. Bills are saved first with
 * saveBill, then the screen is started and settled. Each inclusion check polls with waitFor, and
 * the exclusion checks are asserted once the awaited bill is in. The first argument of saveBill
 * selects the side: 2 counts as expense and 1 as income, as the week totals show.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.joda.time.DateTime;

import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.utils.SizeUtils;

/** The main screen's bill list by month and by week: the bills of the period shown, and only those. */
@RunWith(RobolectricTestRunner.class)
public class BillListTest extends BillScreenTest {

    @Test
    public void theListShowsTheBillsOfTheMonthOrWeekShown() throws Exception {
        DateTime now = DateTime.now();
        // Monday of last week at 00:30 and, below, its Sunday at 23:30 sit half an hour inside
        // either edge of that week, so both must appear after one step back from the current week.
        DateTime lastMonday = now.minusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).withTime(0, 30, 0, 0);
        saveBill(2, "1001", "12.30", now.getMillis(), "list-now");
        // A month earlier: this bill is listed only after the left arrow moves to the previous
        // month.
        saveBill(2, "1001", "45.60", now.minusMonths(1).getMillis(), "list-last-month");
        saveBill(2, "1001", "7.00", lastMonday.getMillis(), "list-last-monday");
        saveBill(1, "1026", "8.00", lastMonday.plusDays(6).withTime(23, 30, 0, 0).getMillis(), "list-last-sunday");

        AccountMainActivity main = start(AccountMainActivity.class);
        settle(1000);
        waitFor(() -> listed(main).contains("list-now"));
        assertFalse(listed(main).contains("list-last-month"));

        tap(main.findViewById(R.id.iv_left));
        settle(1000);
        waitFor(() -> listed(main).contains("list-last-month"));
        assertFalse(listed(main).contains("list-now"));

        tap(main.findViewById(R.id.tv_today));
        find(main.getWindow().getDecorView(), "周").performClick();
        settle(1000);
        waitFor(() -> listed(main).contains("list-now"));
        assertFalse(listed(main).contains("list-last-monday"));

        tap(main.findViewById(R.id.iv_left));
        settle(1000);
        waitFor(() -> listed(main).contains("list-last-monday"));
        assertTrue(listed(main).contains("list-last-sunday"));
        assertFalse(listed(main).contains("list-now"));
        // The week's totals: expenses and income apart.
        assertEquals("7.00", ((TextView) page(main).findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("8.00", ((TextView) page(main).findViewById(R.id.tv_income_money)).getText().toString());
    }

    @Test
    public void oneStepBackFromTheLastMonthTurnsTheNextArrowBackOn() throws Exception {
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(1000);
        View next = main.findViewById(R.id.iv_right);
        // At most 24 taps, stopping once the arrow turns off. Starting from January, 23 taps reach
        // December of next year, the last month the label below expects.
        for (int i = 0; i < 24 && next.isEnabled(); i++) {
            tap(next);
            settle(300);
        }
        String last = (DateTime.now().getYear() + 1) + "年12月";
        assertEquals(last, text(main, R.id.tv_time));
        tap(main.findViewById(R.id.iv_left));
        settle(300);
        // Stepping back from the last month enables the arrow again, and one tap returns to that
        // month, not beyond it.
        assertTrue(next.isEnabled());
        tap(next);
        settle(300);
        assertEquals(last, text(main, R.id.tv_time));
    }

    @Test
    public void theDayViewHasOneTotalsCardWhoseBillListOpens() throws Exception {
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(1000);
        tap(find(main, "日"));
        settle(1000);
        // The day pages show no card of their own (only the week and month pages fill theirs).
        View day = main.findViewById(R.id.calendar_schedule_day);
        // Only the day totals card counts here: the week card and the time line inside the day
        // page stay hidden, and the label reads 今日支出.
        assertFalse(day.findViewById(R.id.account_total_money_week).isShown());
        assertFalse(day.findViewById(R.id.time_line).isShown());
        assertEquals("今日支出", text(main, R.id.tv_pay));
        tap(main.findViewById(R.id.account_total_money_day).findViewById(R.id.ll_bill_details));
        next(main, AccountBillListActivity.class);
    }

    @Test
    public void theBillListsFirstDayDividerLiesSixteenDpInFromEitherSide() throws Exception {
        saveBill(2, "1001", "9.00", System.currentTimeMillis(), "list-divider");
        AccountBillListActivity list = open(AccountBillListActivity.class, new Intent()
                .putExtra("dateTime", System.currentTimeMillis()).putExtra("bookId", "default1").putExtra("isYearMonth", 2));
        settle(1000);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) list.findViewById(R.id.v_item_line).getLayoutParams();
        // Left, top and right margins are compared as one list, so a failure shows all three; 16
        // dp is converted to pixels at the test density.
        assertEquals(Arrays.asList(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16)), Arrays.asList(margins.leftMargin, margins.topMargin, margins.rightMargin));
    }

    @Test
    public void theBillListShowsALargeAmountWithItsCents() throws Exception {
        saveBill(2, "1001", "524350.01", System.currentTimeMillis(), "list-large");
        AccountBillListActivity list = open(AccountBillListActivity.class, new Intent()
                .putExtra("dateTime", System.currentTimeMillis()).putExtra("bookId", "default1").putExtra("isYearMonth", 2));
        settle(1000);
        // 524350.01 is 52.435001万, shown to two decimals with the expense minus sign as -52.44万.
        assertNotNull(find(list, "-52.44万"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDaysBillsShowUnderTheCalendarAndOpen() throws Exception {
        saveBill(newBook("day"), 2, "1001", "3.20", DateTime.now().getMillis(), "day-row");
        AccountMainActivity main = start(AccountMainActivity.class);
        settle(1000);
        tap(find(main, "日"));
        settle(1000);
        // At the default size the month page would leave the list no height: the calendar shows its week row instead
        // (measured with real text sizes: the legacy graphics' taller text leaves the list a strip under the row).
        tap(row(find(main, "day-row")));
        next(main, AccountDetailsActivity.class);
    }
}
