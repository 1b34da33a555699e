/*
 * Drives the date calculator screen the way a user would: it picks dates through the shared
 * helpers and reads the result dialog. It then checks the solar-term map of single years straight
 * from the lunar calendar utility. Everything runs in one activity, so each result dialog is
 * dismissed before the next pick. Each confirm uses tapAgain because the screen was tapped moments
 * before.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.page;
import static cn.mc.module.calendar.CalendarScreens.pick;
import static cn.mc.module.calendar.CalendarScreens.shownDialog;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.tapAgain;
import static cn.mc.module.calendar.CalendarScreens.text;
import static cn.mc.module.calendar.CalendarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.mc.module.calendar.ui.CalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;
import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;
import com.elrolia.basic.utils.calendar.LunarCalendar3;

/** The rules the calendar's jobs rest on: the date calculators' arithmetic and limits, and the solar terms of a year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class CalendarRulesTest {

    @Test
    public void theCalculatorsCountAcrossMonthsAndYearsAndKeepTheirLimits() throws Exception {
        CalendarCalculatorActivity activity = Robolectric.buildActivity(CalendarCalculatorActivity.class).setup().get();
        View between = page(activity, CalculateDaysFragment.class);
        // a common year's February
        pick(between.findViewById(R.id.calculate_count_start), new DateTime(2023, 2, 1, 12, 0));
        pick(between.findViewById(R.id.calculate_count_end), new DateTime(2023, 3, 1, 12, 0));
        tapAgain(between.findViewById(R.id.tv_confirm_calculate_count));
        // February 2023 starts on a Wednesday and has 28 days, exactly four weeks, so the count
        // splits into 20 weekdays and 8 weekend days.
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("28天"));
        assertEquals("周一至周五20天，周六、周日8天", text(shownDialog().getWindow().getDecorView(), R.id.tv_week_days));
        shownDialog().dismiss();
        // the end before the start, over the turn of the year (Mon 30 Dec, Tue 31 Dec, Wed 1 Jan)
        pick(between.findViewById(R.id.calculate_count_start), new DateTime(2025, 1, 2, 12, 0));
        pick(between.findViewById(R.id.calculate_count_end), new DateTime(2024, 12, 30, 12, 0));
        tapAgain(between.findViewById(R.id.tv_confirm_calculate_count));
        // An end earlier than the start still counts forward from the earlier date: three days,
        // all of them weekdays.
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains("3天"));
        assertEquals("周一至周五3天，周六、周日0天", text(shownDialog().getWindow().getDecorView(), R.id.tv_week_days));
        shownDialog().dismiss();

        // Switches the pager by tapping the second text view of the tab strip, in layout order.
        tap(find(activity.findViewById(R.id.calculator_tab), TextView.class).get(1)); // 预估日
        View after = page(activity, EstimatedDateFragment.class);
        pick(after.findViewById(R.id.calculate_time_start), new DateTime(2023, 12, 31, 12, 0));
        ((EditText) after.findViewById(R.id.et_days)).setText("366");
        tapAgain(after.findViewById(R.id.tv_confirm_calculate_time));
        // 2024 is a leap year, so 366 days on from 31 Dec 2023 lands on 31 Dec 2024; only the
        // start of the text is checked.
        assertTrue(text(shownDialog().getWindow().getDecorView(), R.id.tv_end_time).startsWith("2024年12月31日"));
        shownDialog().dismiss();
        // past the last day the calendar knows (2049-12-31)
        pick(after.findViewById(R.id.calculate_time_start), new DateTime(2049, 12, 30, 12, 0));
        ((EditText) after.findViewById(R.id.et_days)).setText("2");
        tapAgain(after.findViewById(R.id.tv_confirm_calculate_time));
        // 30 Dec 2049 plus 2 days is 1 Jan 2050, so no dialog is expected, only a toast whose view
        // carries the refusal.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("不能再往后推算了"));
    }

    @Test
    public void theSolarTermsOfKnownYears() {
        String[][] known = {
                {"2000-12-21", "冬至"}, {"2023-02-04", "立春"}, {"2023-04-05", "清明"}, {"2025-02-03", "立春"},
                {"2025-06-21", "夏至"}, {"2026-01-05", "小寒"}, {"2026-04-05", "清明"}, {"2026-12-22", "冬至"},
        };
        for (String[] k : known) {
            // The year asked for is the date's first four characters, so 小寒 on 5 Jan 2026 must sit
            // in the 2026 map.
            Map<String, String> terms = LunarCalendar3.set24SolarTermByMap(Integer.parseInt(k[0].substring(0, 4)));
            // The map is keyed by the date text in yyyy-MM-dd form, and the date doubles as the
            // failure message.
            assertEquals(k[0], k[1], terms.get(k[0]));
            // Each year's map must hold 24 entries, so no term may be missing or collapse onto
            // another's date.
            assertEquals(k[0], 24, terms.size());
        }
    }
}
