/*
 * Runs the holiday list screen in the China time zone, using CalendarScreens helpers, with a stub
 * server started before each test. It checks that three holidays are listed in date order with
 * their day-off and make-up counts. It also checks the year header shown when the current year has
 * no holidays of its own, and that a tapped holiday date opens the calendar on that day. The time
 * zone and the server are both put back after each test.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.inChina;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.online;
import static cn.mc.module.calendar.CalendarScreens.restore;
import static cn.mc.module.calendar.CalendarScreens.shown;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.adapter.HolidayListAdapter;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.calendar.ui.HolidayListActivity;
import com.haibin.calendarview.CalendarView;
import stubs.server.StubServer;

/** 放假安排: the server's public holidays, in date order, with their days off and make-up work days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class HolidayListTest {
    private StubServer server;
    /**
     * Holds the TimeZone that inChina returns, which is handed to restore after each test.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        zone = inChina();
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stop() {
        server.stop();
        restore(zone);
    }

    @Test
    public void theHolidaysAreListedWithTheirDaysOff() throws Exception {
        online();
        HolidayListActivity activity = Robolectric.buildActivity(HolidayListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.calendar_holiday_rcv);
        // CalendarScreens.await returns whether the condition held, and the assertion checks that
        // result.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3));
        HolidayListAdapter adapter = (HolidayListAdapter) list.getAdapter();
        assertEquals("元旦", adapter.getData().get(0).name);
        assertEquals("春节", adapter.getData().get(1).name);
        assertEquals("国庆节", adapter.getData().get(2).name);
        list.scrollToPosition(0); // the list opens at the next holiday
        // Idling lets the scroll's layout run before the shown texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = shown(activity);
        // The message is the whole list of shown texts, so a failure prints what was on the
        // screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("元旦 放假1天", "1月1日", "春节 放假9天，补班2天", "2月17日")));
    }

    @Test
    public void inAYearWithoutItsOwnHolidaysTheListedYearIsShared() throws Exception {
        online();
        // Joda's clock is fixed to noon on 5 January 2027, and the finally block returns it to
        // system time for later tests.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2027, 1, 5, 12, 0).getMillis());
        try {
            HolidayListActivity activity = Robolectric.buildActivity(HolidayListActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.calendar_holiday_rcv);
            assertTrue(await(() -> list.getAdapter().getItemCount() == 3));
            tap(activity.getSetImg());
            // The header names 2026, the year whose holidays are listed, since 2027 has none of
            // its own.
            assertEquals("2026年法定节假日", text(activity, R.id.year_holiday_header));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void aHolidayOpensTheCalendarAtItsDay() throws Exception {
        online();
        HolidayListActivity activity = Robolectric.buildActivity(HolidayListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.calendar_holiday_rcv);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first rcv_date_info found is the first holiday's date list, 元旦's; the loop breaks
        // after tapping so that only one date is tapped.
        for (View v : find(list, View.class)) {
            if (v.getId() == R.id.rcv_date_info) {
                tap(((RecyclerView) v).getChildAt(0)); // a day of 元旦's dates, which opens the calendar
                break;
            }
        }
        CalendarView calendar = next(activity, CalendarActivity.class).findViewById(R.id.mcl_calendar);
        // Year, month and day are joined with "-" and no zero padding, so the expected selection
        // is "2026-1-1".
        assertEquals("2026-1-1", calendar.getSelectedCalendar().getYear() + "-" + calendar.getSelectedCalendar().getMonth() + "-" + calendar.getSelectedCalendar().getDay());
    }
}
