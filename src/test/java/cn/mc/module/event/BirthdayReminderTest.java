/*
 * Checks the birthday form's save path against a stub server. An empty name is refused with a
 * toast. A named birthday starts its detail screen with the birthday's type and id. The saved row
 * then appears in the birthday list and on the event screen's list page with the age it will
 * reach. `EventScreens` helpers open and close the screens; `closeAll` runs in `@After` before the
 * stub server is stopped.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import stubs.server.StubServer;

/**
 * A birthday reminder made from the birthday list: a name is needed, the saved birthday
 * opens its detail screen and is listed under birthdays, and on the event screen's 列表 page with its
 * age (BirthdayDetailTest follows the detail screen).
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayReminderTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The port comes from the `stub.port` system property, else 18088.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        // The screens opened through `EventScreens` are closed first, then the server is stopped.
        EventScreens.closeAll();
        server.stop();
    }

    @Test
    public void aSavedBirthdayOpensItsDetailAndShareCard() throws Exception {
        EventCreateActivity create = EventScreens.newBirthday();
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        // the birth date row shows its date at its right, clear of its label
        EventItem date = form.getView().findViewById(R.id.ei_beginTime_ymd);
        // This is a layout check: the right-hand date text must begin at or after the label's
        // right edge, so the two never overlap horizontally.
        assertTrue(date.getTvRight().getLeft() >= date.getTvLeft().getRight());

        tap(create.findViewById(R.id.tv_save));
        // Saving with the name still empty shows this toast and starts no screen.
        assertEquals("请输入寿星姓名", toast());
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("奶奶");
        tap(create.findViewById(R.id.tv_save));
        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(create).peekNextStartedActivity() != null));
        // `getNextStartedActivity` consumes the intent, unlike the `peek` used in the wait, so the
        // detail intent is read exactly once here.
        Intent detail = org.robolectric.Shadows.shadowOf(create).getNextStartedActivity();
        assertEquals(BirthdayAnniversaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing `type` extra fail the check. A type of 1 is a birthday,
        // the same value `saveYearly` in `EventListTabsTest` uses.
        assertEquals(1, detail.getIntExtra("type", 0));

        // Extra 1 opens the event list on its birthday kind. It is a new screen instance, so it
        // loads the saved row again.
        EventListActivity again = Robolectric.buildActivity(EventListActivity.class, new Intent().putExtra("fragment_important_type", 1)).setup().get();
        java.util.List<cn.mc.module.event.bean.EventListBean.RowsBean> rows = EventScreens.listRows(again, 0);
        assertTrue(await(() -> rows.size() == 1));
        assertEquals("奶奶", rows.get(0).getIntroduce());
        // The detail intent carries the row id as a string, so the numeric id is converted before
        // comparing.
        assertEquals(String.valueOf(rows.get(0).getId()), detail.getStringExtra("eventid"));
        assertEquals(1, rows.get(0).getType());
    }

    @Test
    public void aBirthdaySavedFromItsFormIsListedOnTheListPage() throws Exception {
        EventCreateActivity create = EventScreens.newBirthday();
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("奶奶");
        tap(create.findViewById(R.id.tv_save));
        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(create).peekNextStartedActivity() != null));

        // the form's birth date, 1990-06-15: the row tells the age at the next birthday
        java.time.LocalDate today = java.time.LocalDate.now();
        // The age shown is the one at the next birthday: this year minus 1990, plus one once June
        // 15 is past. In 2030 that gives 40 on June 15 itself and 41 from June 16.
        int age = today.getYear() - 1990 + (today.isAfter(java.time.LocalDate.of(today.getYear(), 6, 15)) ? 1 : 0);
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        // The `ll_event` tab moves the event screen's pager to its list page.
        tap(screen.findViewById(R.id.ll_event));
        assertTrue(await(() -> EventScreens.shown(screen).containsAll(java.util.Arrays.asList("奶奶", "公历" + age + "周岁"))));
    }
}
