package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import stubs.server.StubServer;

/** The event program (EventApp, as StartProgram#event starts it): an event made from its start screen is listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventApp.class)
public class EventProgramTest {
    /** Up before the program starts, as EventApp registers the install with it when it starts. */
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void anEventMadeFromTheStartScreenIsListedThere() throws Exception {
        EventScreens.online();
        assertTrue(await(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty()));
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        tap(screen.findViewById(R.id.iv_new_event));
        EventCreateActivity create = next(screen, EventCreateActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");
        ((EditText) form.getView().findViewById(R.id.search_et)).setText("交房租");
        tap(create.findViewById(R.id.tv_save));
        assertTrue(toast(), await(create::isFinishing));

        tap(screen.findViewById(R.id.ll_event));
        assertTrue(await(() -> EventScreens.shown(screen).contains("交房租")));
    }
}
