/*
 * Makes an anniversary through the event screens. It goes from the birthday list's second tab to
 * the create form and saves. It then opens the detail and, from it, the share card. Each step
 * moves on to the screen the last one started, taken with next. The stub server starts before
 * registration, because registering waits for a UID from the back end.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.shown;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import stubs.server.StubServer;

/** An anniversary made from the birthday list's second tab (纪念日): its detail and its share card. */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAnniversaryFromTheSecondTabShowsItsDetailAndShareCard() throws Exception {
        Intent birthdays = new Intent().putExtra("fragment_important_type", 1);
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, birthdays).setup().get();
        // The strip's first child holds the tabs, so its child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.title_selected_schedule)).getChildAt(0);
        tap(tabs.getChildAt(1));
        tap(list.findViewById(R.id.iv_add));
        EventCreateActivity create = next(list, EventCreateActivity.class);
        // The anniversary form is reached through a private field of the create screen, read by
        // reflection.
        EventAnniverFragment form = ReflectionHelpers.getField(create, "anniverFragment");
        // the form's date: today
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("结婚纪念日");
        tap(create.findViewById(R.id.tv_save));
        // peek leaves the started intent in place, so next can still take it once saving has
        // started the detail screen.
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        BirthdayAnniversaryDetailActivity detail = next(create, BirthdayAnniversaryDetailActivity.class);
        assertTrue(await(() -> shown(detail).contains("结婚纪念日")));
        tap(detail.findViewById(R.id.ll_card));
        ShareAnniverActivity card = next(detail, ShareAnniverActivity.class);
        TextView day = card.findViewById(R.id.tv_day);
        // The card's day text is filled after the screen starts, so it is polled until it is no
        // longer empty.
        assertTrue(await(() -> day.getText().length() > 0));
        assertEquals("结婚纪念日", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // With the date left at today, the card counts zero years and labels the day today; spaces
        // are dropped so layout spacing does not matter.
        assertEquals("今天0周年纪念日", day.getText().toString().replace(" ", ""));
    }
}
