/*
 * Drives the calendar screens in the CalApp application against a local server started for each
 * test. Month and detail screens are built with Robolectric, and shared helpers from
 * CalendarScreens do the tapping, scrolling, finding and polling. Data that arrives
 * asynchronously, such as lunar labels, server holidays and almanac pages, is waited for with
 * await before anything is asserted. The settings test builds a new calendar activity after each
 * choice, so the stored first day is read when the grid is created.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.pick;
import static cn.mc.module.calendar.CalendarScreens.scrollTo;
import static cn.mc.module.calendar.CalendarScreens.shown;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.text;
import static cn.mc.module.calendar.CalendarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.custome.view.DayDetailView;
import cn.mc.module.calendar.custome.view.WeekView;
import cn.mc.module.calendar.ui.CalFesvalActivity;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.calendar.ui.CalendarDetailActivity;
import cn.mc.module.calendar.ui.CalendarSettingActivity;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.haibin.calendarview.CalendarView;
import stubs.server.StubServer;

/**
 * The calendar's start: this month with lunar dates and the server's holidays, a chosen day's almanac page,
 * the grid's solar terms, the first day of the week chosen in the settings; and the festivals screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class CalendarMonthTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The port comes from stub.port, with 18088 by default; the server is stopped after each
        // test.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thisMonthShowsLunarDatesAndTheHolidaysOfTheServer() throws Exception {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        CalendarView calendar = activity.findViewById(R.id.mcl_calendar);
        long now = System.currentTimeMillis();
        // The lunar label fills in asynchronously, so the test polls until it matches
        // LunarCalendar's text for the current time.
        assertTrue(await(() -> text(activity, R.id.tv_calendar_lunar).equals(LunarCalendar.getLunarDate(now, false))));
        // The pattern gives the month without a leading zero, matching the title bar's format.
        assertEquals(new DateTime(now).toString("yyyy年M月"), text(activity, R.id.top_title));
        // The calendar opens with today selected, and today has a lunar text.
        assertTrue(calendar.getSelectedCalendar().isCurrentDay());
        assertFalse(calendar.getSelectedCalendar().getLunar().isEmpty());

        // calendar/data: the rest days (status 1) and the make-up work days (status 2) mark the month pages
        assertTrue(await(() -> ACache.get(Utils.getContext()).getAsString("type_calendar_festival") != null));
        // The server's holidays must already be cached, as the wait above ensures; otherwise the
        // scheme would not yet be set on the scrolled-to day.
        calendar.scrollToCalendar(2026, 10, 1);
        assertEquals("1", calendar.getSelectedCalendar().getScheme());
        // Scrolling selects the day, and the lunar label and title follow it.
        assertTrue(await(() -> text(activity, R.id.tv_calendar_lunar).equals("八月廿一")));
        assertEquals("2026年10月", text(activity, R.id.top_title));
        // The content line names the holiday of the selected day.
        assertTrue(text(activity, R.id.tv_content), text(activity, R.id.tv_content).contains("国庆"));
        calendar.scrollToCalendar(2026, 2, 28);
        // Scheme "2" marks a make-up work day from the same server data.
        assertEquals("2", calendar.getSelectedCalendar().getScheme());
        calendar.scrollToCalendar(2026, 3, 2);
        // A plain day may have a null or an empty scheme; mapping null to "" makes both pass.
        assertEquals("", calendar.getSelectedCalendar().getScheme() == null ? "" : calendar.getSelectedCalendar().getScheme());
    }

    @Test
    public void aChosenDayOpensItsAlmanacPage() throws Exception {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        CalendarView calendar = activity.findViewById(R.id.mcl_calendar);
        calendar.scrollToCalendar(2026, 10, 1);
        assertTrue(await(() -> text(activity, R.id.tv_calendar_lunar).equals("八月廿一")));

        // The link is scrolled into view before the tap, as it sits below the grid.
        scrollTo(activity.findViewById(R.id.to_luopan_2));
        tap(activity.findViewById(R.id.to_luopan_2));
        CalendarDetailActivity detail = next(activity, CalendarDetailActivity.class);
        // The detail pager holds several day pages, so the test waits both for the page of day "1"
        // and for its taboo text, which shows its almanac has loaded.
        assertTrue(await(() -> page(detail, "1") != null && !text(page(detail, "1"), R.id.tv_taboo1).isEmpty()));
        DayDetailView day = page(detail, "1");
        assertEquals("八月廿一", text(day, R.id.lunar_date));
        // The ganzhi text starts with the year's stem-branch pair.
        assertTrue(text(day, R.id.tv_gz_week), text(day, R.id.tv_gz_week).startsWith("丙午"));
        assertEquals("二〇二六年", text(day, R.id.huangdi2).replace("\n", "")); // the year column, one character a line
        assertFalse(text(day, R.id.tv_taboo2).isEmpty());
        assertTrue(text(day, R.id.tv_cs), text(day, R.id.tv_cs).contains("冲"));
    }

    @Test
    public void theGridGivesTheSolarTermsOfTheDayHeader() throws Exception {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        CalendarView calendar = activity.findViewById(R.id.mcl_calendar);
        // On a solar-term day the grid puts the term's name in the lunar field, and the content
        // line shows it too.
        calendar.scrollToCalendar(2026, 2, 18);
        assertTrue(await(() -> text(activity, R.id.tv_content).contains("雨水")));
        assertEquals("雨水", calendar.getSelectedCalendar().getLunar());
    }

    @Test
    public void theChosenFirstDayOfTheWeekStartsTheNextCalendar() throws Exception {
        CalendarSettingActivity settings = Robolectric.buildActivity(CalendarSettingActivity.class).setup().get();
        chooseFirstDay(settings, "星期日");
        assertEquals("星期日", text(settings, R.id.tv_first_day));
        // A fresh calendar activity picks up the stored choice; the week bar then starts with the
        // chosen day.
        assertEquals("日", firstWeekDay(Robolectric.buildActivity(CalendarActivity.class).setup().get()));
        chooseFirstDay(settings, "星期一");
        assertEquals("星期一", text(settings, R.id.tv_first_day));
        // Choosing again replaces the earlier choice.
        assertEquals("一", firstWeekDay(Robolectric.buildActivity(CalendarActivity.class).setup().get()));
    }

    @Test
    public void theFestivalsScreenOpensOnItsCalendarTab() {
        CalFesvalActivity activity = Robolectric.buildActivity(CalFesvalActivity.class).setup().get();
        ViewPager pages = activity.findViewById(R.id.cal_fes_content_vp);
        // The pager has two pages and opens on the first one; both tab titles appear among the
        // shown texts.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        assertTrue(shown(activity).toString(), shown(activity).containsAll(Arrays.asList("万年历", "工具")));
    }

    @Test
    public void theCalendarTabsWeekStripPicksADayAndTheLeftButtonGoesBackToToday() throws Exception {
        NewCalendarCalculatorActivity activity = Robolectric.buildActivity(NewCalendarCalculatorActivity.class).setup().get();
        // The date picker on the title moves the calendar tab to the chosen month.
        pick(activity.findViewById(R.id.top_title), new DateTime(2024, 5, 15, 12, 0));
        RecyclerView weeks = activity.findViewById(R.id.recycle_week_view);
        // The first row of the week list holds that month's week strip.
        tap(find(weeks.getChildAt(0), WeekView.class).get(0)); // the middle day of that week
        assertEquals("2024年5月", text(activity, R.id.top_title));
        tap(activity.findViewById(R.id.top_back_today));
        assertFalse(activity.isFinishing());
        // The back-to-today button keeps the screen open and brings the title back to the current
        // month.
        assertEquals(new DateTime().toString("yyyy年M月"), text(activity, R.id.top_title));
    }

    /** Opens the first-day choice and taps the option so named. */
    private static void chooseFirstDay(CalendarSettingActivity settings, String day) {
        // The first-day option opens a popup, and that popup is searched by its texts.
        tap(settings.findViewById(R.id.ll_first_day));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (TextView t : find(popup, TextView.class)) {
            if (day.contentEquals(t.getText())) {
                View option = t;
                // The matching text may have no click listener of its own, so the search climbs
                // its parents to the first one that has one.
                while (!option.hasOnClickListeners()) {
                    option = (View) option.getParent();
                }
                tap(option);
                return;
            }
        }
        // No popup text equals the requested day.
        throw new AssertionError(day + " not offered");
    }

    /** The first day of the week bar of the calendar's month grid. */
    private static String firstWeekDay(CalendarActivity activity) {
        // The first text under the grid view is the week bar's first label.
        return texts(activity.findViewById(R.id.mcl_calendar)).get(0);
    }

    /** The day page whose day number is shown as given. */
    private static DayDetailView page(CalendarDetailActivity detail, String day) {
        // All day pages in the window are searched, since the pager keeps pages beside the current
        // one.
        List<DayDetailView> pages = find(detail.getWindow().getDecorView(), DayDetailView.class);
        for (DayDetailView page : pages) {
            if (text(page, R.id.tv_day).equals(day)) {
                return page;
            }
        }
        // No page shows that day yet; the await above keeps polling on null.
        return null;
    }
}
