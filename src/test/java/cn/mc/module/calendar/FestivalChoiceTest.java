/*
 * Registers the device with the stub server, opens the reminder settings and picks the second
 * festival type. It then switches on the reminder of that type's single festival and saves.
 * Finally it builds the same choice screen anew to see the choice come back. Registration comes
 * first so the device holds a UID before any screen loads.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.registerDevice;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.adapter.FestivalChoiceAdapter;
import cn.mc.module.calendar.ui.CalendarSettingActivity;
import cn.mc.module.calendar.ui.ChoiceActivity;
import com.elrolia.basic.base.SmartNavigationActivity;
import stubs.server.StubServer;

/** 节日提醒: the festivals of a type chosen for reminders are saved on the server and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class FestivalChoiceTest {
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
    public void theChosenFestivalsAreStoredAndReadBack() throws Exception {
        registerDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarSettingActivity.class);
        intent.putExtra("from_type", SmartNavigationActivity.REMIND);
        CalendarSettingActivity settings = Robolectric.buildActivity(CalendarSettingActivity.class, intent).setup().get();
        LinearLayout types = settings.findViewById(R.id.ll_festival_types);
        // The three type rows appear only after the screen's data loads, so the count is polled
        // rather than read at once.
        assertTrue(await(() -> types.getChildCount() == 3));

        tap(types.getChildAt(1)); // 节气
        // next takes the activity the tap started, and fails if another screen, or none, was
        // started.
        ChoiceActivity choice = next(settings, ChoiceActivity.class);
        FestivalChoiceAdapter adapter = adapter(choice);
        assertTrue(await(() -> adapter.getData().size() == 1));
        assertEquals("清明", adapter.getData().get(0).getName());
        // The festival starts switched off, so the later check that it is on shows the save took
        // effect.
        assertFalse(adapter.getData().get(0).isRemind());

        ((RecyclerView) choice.findViewById(R.id.rlv_festival)).getChildAt(0).performClick();
        tap(choice.getRightTv());
        // The right title text saves the choice, and the test waits for the screen to finish
        // before opening it again.
        assertTrue(await(choice::isFinishing));

        // A fresh activity built from the same intent loads its list again, so its adapter is
        // looked up anew rather than reused.
        ChoiceActivity again = Robolectric.buildActivity(ChoiceActivity.class, choice.getIntent()).setup().get();
        assertTrue(await(() -> adapter(again).getData().size() == 1 && adapter(again).getData().get(0).isRemind()));
    }

    /**
     * Reads the adapter off the given activity's list on each call, since each ChoiceActivity has
     * its own.
     */
    private static FestivalChoiceAdapter adapter(ChoiceActivity choice) {
        return (FestivalChoiceAdapter) ((RecyclerView) choice.findViewById(R.id.rlv_festival)).getAdapter();
    }
}
