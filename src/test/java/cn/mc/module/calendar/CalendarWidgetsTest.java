/*
 * Adds the two home-screen widgets through Robolectric's app-widget manager and waits for each to
 * fill in. The festival card's data comes from the stub server's answer. The server is started per
 * test on the port given by the stub.port system property, 18088 when unset, and is stopped after
 * each test.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.online;
import static cn.mc.module.calendar.CalendarScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import cn.mc.module.calendar.appwidget.CalendarFestivalWidget;
import cn.mc.module.calendar.appwidget.FestivalRemindWidget;
import com.elrolia.basic.appwidget.RemindWidgetUpdateTest.ProviderWideUpdates;
import stubs.server.StubServer;

/** The home-screen widgets: the calendar widget (today, its lunar date, the month grid) and the festival reminder card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class, shadows = ProviderWideUpdates.class)
public class CalendarWidgetsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theWidgetsShowTodayAndTheNextFestival() throws Exception {
        // Robolectric's network has no internet until this runs, so it comes before either widget
        // is created.
        online();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

        int calendar = widgets.createWidget(CalendarFestivalWidget.CalendarFestivalWidgetProvider.class, R.layout.layout_calendar_festival_widget);
        String today = String.valueOf(DateTime.now().getDayOfMonth());
        // Compares against today's day of month from the real clock, and polls because the
        // widget's update lands later.
        assertTrue(await(() -> text(widgets.getViewFor(calendar), R.id.tv_day).equals(today)));
        assertTrue(text(widgets.getViewFor(calendar), R.id.tv_content), text(widgets.getViewFor(calendar), R.id.tv_content).contains("农历"));

        int remind = widgets.createWidget(FestivalRemindWidget.FestivalRemindWidgetProvider.class, R.layout.layout_festival_remind_widget);
        // The name view may not be in the widget's layout before the update, so it is checked for
        // null before its text is read.
        assertTrue(await(() -> widgets.getViewFor(remind).findViewById(R.id.tv_name) != null
                && text(widgets.getViewFor(remind), R.id.tv_name).equals("国庆节")));
        // The line joins the solar date, the lunar date in brackets and the weekday, as the stub
        // server's festival yields them.
        assertEquals("2026-10-01 (八月廿一) 星期四", text(widgets.getViewFor(remind), R.id.tv_content));
    }
}
