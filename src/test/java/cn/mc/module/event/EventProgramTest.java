package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import stubs.server.StubServer;

/**
 * The event program (EventApp, as StartProgram#event starts it): an event made from its start screen is listed there;
 * the schedule opens on 日 with no time row and steps by month on 月; the bottom bar's add button shows.
 */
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

    @org.junit.After
    public void close() {
        EventScreens.closeAll();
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

    @Test
    public void theScheduleOpensOnDayWithNoTimeRowAndMonthsArrowMovesAMonth() throws Exception {
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        View timeRow = screen.findViewById(R.id.ll_time);
        assertFalse(timeRow.isShown());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.title_selected)).getChildAt(0);
        tap(tabs.getChildAt(2));
        assertTrue(await(timeRow::isShown));
        LocalDate next = LocalDate.now().plusMonths(1);
        tap(screen.findViewById(R.id.iv_right));
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBottomBarsAddButtonDrawsSomething() throws Exception {
        View add = EventScreens.open(EventRemindActivity.class).findViewById(R.id.iv_new_event);
        Bitmap drawn = Bitmap.createBitmap(add.getWidth(), add.getHeight(), Bitmap.Config.ARGB_8888);
        add.draw(new Canvas(drawn));
        assertNotEquals(0, drawn.getPixel(add.getWidth() / 2, add.getHeight() / 2));
    }
}
