/*
 * Opens the history-of-today screen for 12 December through its month and day extras, and waits
 * for the stub server's two events. It checks both the adapter's data and the texts on screen.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.online;
import static cn.mc.module.calendar.CalendarScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.adapter.HistoryDayAdapter;
import cn.mc.module.calendar.ui.HistoryDayActivity;
import stubs.server.StubServer;

/** 历史上的今天: the server's events of the month and day asked, with their dates, in place of the placeholders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class HistoryDayTest {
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
    public void theEventsOfTheDayAreListed() throws Exception {
        // Marks the network online before the screen is built and asks for its events.
        online();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDayActivity.class);
        intent.putExtra("month", 12);
        intent.putExtra("day", 12);
        HistoryDayActivity activity = Robolectric.buildActivity(HistoryDayActivity.class, intent).setup().get();
        HistoryDayAdapter adapter = (HistoryDayAdapter) ((RecyclerView) activity.findViewById(R.id.rv_history)).getAdapter();
        // The adapter is read once and then polled, so the screen must fill this same adapter
        // rather than set a new one.
        assertTrue(await(() -> adapter.getData().size() == 2));
        assertEquals("历史事件一", adapter.getData().get(0).title);
        assertEquals("1911年12月12日", adapter.getData().get(0).date);
        // Repeats the adapter's check through the visible views, showing the rows were bound; the
        // text list is the failure message.
        assertTrue(shown(activity).toString(), shown(activity).containsAll(Arrays.asList("历史事件一", "1911年12月12日", "历史事件二")));
    }
}
