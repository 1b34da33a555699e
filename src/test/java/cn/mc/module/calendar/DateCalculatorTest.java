/*
 * Exercises the two calculator tabs and the calendar's by-days dialog through the CalendarScreens
 * helpers. Dates are set with pick, the confirm taps open a result dialog read through
 * shownDialog, and limits show as toasts. Day counts are committed through the field's input
 * connection, so the field's input handling acts as it would on typed keys.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.page;
import static cn.mc.module.calendar.CalendarScreens.pick;
import static cn.mc.module.calendar.CalendarScreens.scrollTo;
import static cn.mc.module.calendar.CalendarScreens.shownDialog;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.tapAgain;
import static cn.mc.module.calendar.CalendarScreens.text;
import static cn.mc.module.calendar.CalendarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.calendar.ui.CalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;
import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;
import com.haibin.calendarview.CalendarView;

/**
 * 日期计算: the days between two picked dates (split into weekdays and weekend days) and the date a
 * number of days after a picked one, both across the end of a leap February; the days fields take digits only,
 * and a count of eleven digits shows the limit message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class DateCalculatorTest {

    @Test
    public void daysBetweenDatesAndTheDateAfterSomeDays() throws Exception {
        CalendarCalculatorActivity activity = Robolectric.buildActivity(CalendarCalculatorActivity.class).setup().get();
        View between = page(activity, CalculateDaysFragment.class);
        // 1 Feb to 1 Mar 2024 spans all of leap February, 29 days. The end's earlier hour (08:00
        // against 09:00) still yields 29, so whole calendar days are counted. Feb 1 is a Thursday,
        // and Feb 1 to 29 holds 8 weekend days (3–4, 10–11, 17–18, 24–25) and 21 weekdays: 21 + 8
        // = 29.
        pick(between.findViewById(R.id.calculate_count_start), new DateTime(2024, 2, 1, 9, 0));
        pick(between.findViewById(R.id.calculate_count_end), new DateTime(2024, 3, 1, 8, 0));
        tapAgain(between.findViewById(R.id.tv_confirm_calculate_count));
        View result = shownDialog().getWindow().getDecorView();
        // The failure message lists every text of the dialog, so a failure shows what the dialog
        // held.
        assertTrue(texts(result).toString(), texts(result).contains("29天"));
        assertEquals("周一至周五21天，周六、周日8天", text(result, R.id.tv_week_days));
        shownDialog().dismiss();

        tap(find(activity.findViewById(R.id.calculator_tab), TextView.class).get(1)); // 预估日
        View after = page(activity, EstimatedDateFragment.class);
        // From 27 Feb 23:00, three days on passes 28 and 29 Feb and lands on 1 Mar; counting the
        // start as day 1, that date is day 4.
        pick(after.findViewById(R.id.calculate_time_start), new DateTime(2024, 2, 27, 23, 0));
        ((EditText) after.findViewById(R.id.et_days)).setText("3");
        tapAgain(after.findViewById(R.id.tv_confirm_calculate_time));
        View date = shownDialog().getWindow().getDecorView();
        assertTrue(text(date, R.id.tv_end_time), text(date, R.id.tv_end_time).startsWith("2024年3月1日"));
        assertEquals("往后推3天(是开始日期的第4天)", text(date, R.id.tv_calculate_type));
    }

    @Test
    public void theDaysFieldsTakeDigitsOnly() throws Exception {
        CalendarCalculatorActivity activity = Robolectric.buildActivity(CalendarCalculatorActivity.class).setup().get();
        tap(find(activity.findViewById(R.id.calculator_tab), TextView.class).get(1)); // 预估日
        View after = page(activity, EstimatedDateFragment.class);
        ((EditText) after.findViewById(R.id.et_days)).onCreateInputConnection(new EditorInfo()).commitText("12a", 1);
        tapAgain(after.findViewById(R.id.tv_confirm_calculate_time));
        assertTrue(text(shownDialog().getWindow().getDecorView(), R.id.tv_calculate_type).startsWith("往后推12天"));

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        scrollTo(calendar.findViewById(R.id.to_days_calculate));
        tap(calendar.findViewById(R.id.to_days_calculate)); // 按天查看
        View byDays = shownDialog().getWindow().getDecorView();
        ((EditText) byDays.findViewById(R.id.et_days)).onCreateInputConnection(new EditorInfo()).commitText("12a", 1);
        tap(byDays.findViewById(R.id.tv_sure));
        CalendarView month = calendar.findViewById(R.id.mcl_calendar);
        // Only the day of the month is compared: the selected day must be today plus 12 days.
        assertEquals(new DateTime().plusDays(12).getDayOfMonth(), month.getSelectedCalendar().getDay());
    }

    @Test
    public void aCountTooLargeForTheDaysFieldsShowsTheLimitMessage() throws Exception {
        CalendarCalculatorActivity activity = Robolectric.buildActivity(CalendarCalculatorActivity.class).setup().get();
        tap(find(activity.findViewById(R.id.calculator_tab), TextView.class).get(1)); // 预估日
        View after = page(activity, EstimatedDateFragment.class);
        ((EditText) after.findViewById(R.id.et_days)).onCreateInputConnection(new EditorInfo()).commitText("99999999999", 1);
        tapAgain(after.findViewById(R.id.tv_confirm_calculate_time));
        // Each screen has its own limit text: 推算 here, and 查看 for the by-days dialog below.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("不能再往后推算了"));

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        scrollTo(calendar.findViewById(R.id.to_days_calculate));
        tap(calendar.findViewById(R.id.to_days_calculate)); // 按天查看
        View byDays = shownDialog().getWindow().getDecorView();
        ((EditText) byDays.findViewById(R.id.et_days)).onCreateInputConnection(new EditorInfo()).commitText("99999999999", 1);
        tap(byDays.findViewById(R.id.tv_sure));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("不能再往后查看了"));
        // The rejected count leaves the by-days dialog open.
        assertTrue(byDays.isShown());
    }
}
