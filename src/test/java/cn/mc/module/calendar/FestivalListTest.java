/*
 * Opens the festival list screen on a chosen tab through its "position" extra. It waits for the
 * stub server's festivals to fill that tab's page, then reads the page's texts or taps its rows.
 * The clock zone is set to China's before the server starts and restored after it stops. The
 * helpers find the page on show by matching the tab position to each fragment's "type" argument.
 * They then find a festival's name view on it and climb to the view that takes the tap.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.inChina;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.online;
import static cn.mc.module.calendar.CalendarScreens.restore;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;
import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;
import stubs.server.StubServer;

/** 节日节气: the festivals of all types, the solar terms alone, and each festival's H5 detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class FestivalListTest {
    private StubServer server;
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
    public void festivalsAndSolarTermsAreListed() throws Exception {
        online();
        HolidayAndFestivalActivity all = open(0);
        // Four rows on the first tab, the same four names the second test opens; rows come after
        // the server answers, so the count is polled.
        assertTrue(await(() -> rows(all) == 4));
        ((RecyclerView) shownPage(all).findViewById(R.id.rcv_holiday_and_festival)).scrollToPosition(0); // it opens at the next festival
        shadowOf(Looper.getMainLooper()).idle();
        // Dates put two spaces before the weekday, and a lunar date in brackets shows for 春节 but
        // not for 元旦.
        assertTrue(page(all).toString(), page(all).containsAll(Arrays.asList("元旦", "1月1日  星期四", "春节", "2月17日  (正月初一) 星期二")));

        // Tab 2 lists only solar terms: one row, 清明, and no holiday such as 春节.
        HolidayAndFestivalActivity terms = open(2);
        assertTrue(await(() -> rows(terms) == 1));
        assertTrue(page(terms).toString(), page(terms).containsAll(Arrays.asList("清明", "4月5日  星期日")));
        assertFalse(page(terms).contains("春节"));
    }

    @Test
    public void eachListedFestivalOpensItsPage() throws Exception {
        online();
        HolidayAndFestivalActivity all = open(0);
        assertTrue(await(() -> rows(all) == 4));
        List<String> names = Arrays.asList("元旦", "春节", "清明", "国庆节");
        for (String name : names) {
            ((RecyclerView) shownPage(all).findViewById(R.id.rcv_holiday_and_festival)).scrollToPosition(names.indexOf(name));
            shadowOf(Looper.getMainLooper()).idle();
            // named finds the name text on the page, and clickable climbs to the ancestor holding
            // the click listener, where the tap must land.
            tap(clickable(named(all, name)));
            FestivalDetailsH5Activity detail = next(all, FestivalDetailsH5Activity.class);
            // The web view may not exist in the detail screen at once, so its presence is polled.
            assertTrue(name, await(() -> !find(detail.getWindow().getDecorView(), WebView.class).isEmpty()));
            String url = shadowOf(find(detail.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
            // Fetches the URL the web view last loaded and checks that the body names the
            // festival, standing in for what the page would show.
            assertTrue(url, new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(name)); // what the web view shows
        }
    }

    @Test
    public void eachTabIsTitledWithWhatItLists() throws Exception {
        online();
        HolidayAndFestivalActivity legal = open(1);
        // The tab strip's visible texts are exactly the three titles, in order.
        assertEquals(Arrays.asList("全部", "法定节日", "二十四节气"), texts(legal.findViewById(R.id.stl_holiday_festival)));
        assertTrue(await(() -> rows(legal) > 0));
        ((RecyclerView) shownPage(legal).findViewById(R.id.rcv_holiday_and_festival)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(legal).toString(), page(legal).containsAll(Arrays.asList("元旦", "春节")));
        // The legal-holiday tab lists 元旦 and 春节 but keeps the solar term 清明 out.
        assertFalse(page(legal).contains("清明"));
    }

    private static HolidayAndFestivalActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayAndFestivalActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(HolidayAndFestivalActivity.class, intent).setup().get();
    }

    /** The days listed on the page on show. */
    private static int rows(HolidayAndFestivalActivity activity) {
        RecyclerView list = shownPage(activity).findViewById(R.id.rcv_holiday_and_festival);
        // Gives 0 while the list has no adapter yet, so await can poll before the page is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of the page on show (the fragment of the chosen tab). */
    private static List<String> page(HolidayAndFestivalActivity activity) {
        return texts(shownPage(activity));
    }

    private static View shownPage(HolidayAndFestivalActivity activity) {
        // The tab comes from the intent that opened the screen, defaulting to 0, so the helpers
        // look at the tab asked for.
        int position = activity.getIntent().getIntExtra("position", 0);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments or without a view are skipped; the one whose "type"
            // equals the tab position is that tab's page.
            if (f.getArguments() != null && f.getArguments().getInt("type") == position && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page of tab " + position);
    }

    private static View named(HolidayAndFestivalActivity activity, String name) {
        for (TextView t : find(shownPage(activity), TextView.class)) {
            // Only views with the festival_name id count, so another text equal to the name
            // elsewhere on the page is not taken.
            if (t.getId() == R.id.festival_name && name.contentEquals(t.getText())) {
                return t;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static View clickable(View view) {
        // Walks up the parents until one has a click listener, since the name text itself may not
        // take the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
