/*
 * Drives one saved event through its two management paths against a stub server. The first is the
 * long-press popup of the event list, used to edit the title and then delete after a confirm
 * dialog. The second is the detail screen, used to end, delete, edit, send and go back. Events are
 * stored with `EventScreens.saveEvent`, whose id opens the detail directly. The two private
 * helpers below reach the list's first page and its popup by reflection, and wait for the detail
 * to show the title.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.listRows;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.login.ui.LoginActivity;
import stubs.server.StubServer;

/** An event is edited and deleted from the event list's long-press menu, and ended, deleted, edited and sent from its detail. */
@RunWith(RobolectricTestRunner.class)
public class EditDeleteEventTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The port comes from the `stub.port` system property, else 18088.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theLongPressMenuEditsThenDeletesTheEvent() throws Exception {
        EventScreens.saveEvent("看牙医");
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        List<EventListBean.RowsBean> rows = listRows(list, 0);
        assertTrue(await(() -> rows.size() == 1));

        menu(list, R.id.tv_edit);
        // The edit screen starts after the menu tap, so the wait polls the list's next started
        // activity before `next` reads it.
        assertTrue(await(() -> shadowNext(list)));
        EventEditActivity edit = next(list, EventEditActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(edit, "importFragment");
        EditText title = form.getView().findViewById(R.id.search_et);
        // The edit form opens filled with the saved title.
        assertEquals("看牙医", title.getText().toString());
        title.setText("看牙医 复诊");
        tap(edit.findViewById(R.id.tv_save));
        assertTrue(await(edit::isFinishing));

        // A fresh list instance fetches the rows again, so the edited title must come from the
        // server.
        EventListActivity again = Robolectric.buildActivity(EventListActivity.class).setup().get();
        List<EventListBean.RowsBean> edited = listRows(again, 0);
        assertTrue(await(() -> edited.size() == 1 && "看牙医 复诊".equals(edited.get(0).getIntroduce())));

        menu(again, R.id.tv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog quotes the event's current title, so it must show the edited one.
        assertEquals("确定要删除“看牙医 复诊”事件吗?", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The awaited list is the one `listRows` returned for this screen, so the wait ends only
        // when that list empties in place after the delete.
        assertTrue(await(edited::isEmpty));

        EventListActivity after = Robolectric.buildActivity(EventListActivity.class).setup().get();
        // A new list screen shows the empty-state text once the server holds no rows.
        assertTrue(await(() -> EventScreens.shown(after).contains("你还没有添加提醒")));
        assertEquals(0, listRows(after, 0).size());
    }

    @Test
    public void theDetailEndsTheEvent() throws Exception {
        ImportantEventDetailActivity detail = detail(EventScreens.saveEvent("看牙医"));
        tap(detail.findViewById(R.id.ll_over));
        // The end action takes effect only after the confirm dialog's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // An ended event shows `iv_over` and hides its `ll_over` button, so it cannot be ended
        // twice.
        assertTrue(await(() -> detail.findViewById(R.id.iv_over).isShown() && !detail.findViewById(R.id.ll_over).isShown()));
    }

    @Test
    public void theDetailDeletesTheEvent() throws Exception {
        ImportantEventDetailActivity detail = detail(EventScreens.saveEvent("看牙医"));
        tap(detail.findViewById(R.id.ll_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Deleting from the detail closes that screen once the delete completes.
        assertTrue(await(detail::isFinishing));
        EventListActivity after = Robolectric.buildActivity(EventListActivity.class).setup().get();
        assertTrue(await(() -> EventScreens.shown(after).contains("你还没有添加提醒")));
    }

    @Test
    public void theDetailEditsTheEvent() throws Exception {
        ImportantEventDetailActivity detail = detail(EventScreens.saveEvent("看牙医"));
        tap(detail.findViewById(R.id.ll_edit));
        EventEditActivity edit = next(detail, EventEditActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(edit, "importFragment");
        ((EditText) form.getView().findViewById(R.id.search_et)).setText("看牙医 复诊");
        tap(edit.findViewById(R.id.tv_save));
        // After saving, the still-open detail screen must show the new title.
        assertTrue(await(() -> EventScreens.shown(detail).contains("看牙医 复诊")));
    }

    @Test
    public void sendingFromTheDetailAsksASignedOutUserToSignIn() throws Exception {
        ImportantEventDetailActivity detail = detail(EventScreens.saveEvent("看牙医"));
        tap(detail.findViewById(R.id.ll_send));
        // No sign-in happens in this class, so sending must start the login screen; `next` fails
        // if it does not.
        next(detail, LoginActivity.class);
    }

    @Test
    public void theDetailsBackArrowLeavesIt() throws Exception {
        ImportantEventDetailActivity detail = detail(EventScreens.saveEvent("看牙医"));
        tap(detail.findViewById(R.id.ll_left));
        // No wait is needed here: the back arrow finishes the detail within the tap.
        assertTrue(detail.isFinishing());
    }

    /** The detail screen of the event, as a tap on its row opens it, once it shows the event. */
    private static ImportantEventDetailActivity detail(int id) throws InterruptedException {
        // The detail is opened directly with the `eventId` extra, skipping the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImportantEventDetailActivity.class).putExtra("eventId", id);
        ImportantEventDetailActivity detail = Robolectric.buildActivity(ImportantEventDetailActivity.class, open).setup().get();
        // The wait looks for the fixed title 看牙医, so this helper serves only events saved under
        // that title.
        assertTrue(await(() -> EventScreens.shown(detail).contains("看牙医")));
        return detail;
    }

    private static boolean shadowNext(EventListActivity list) {
        // `peek` leaves the intent queued, so `next` can still read it afterwards.
        return org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null;
    }

    /** Long-presses the first row and taps an entry of the menu it opens. */
    private static void menu(EventListActivity screen, int entry) throws InterruptedException {
        // The list's pages are held in a private field, and page 0 holds the row list.
        List<Object> pages = ReflectionHelpers.getField(screen, "eventFragmentList");
        ListView rows = ReflectionHelpers.getField(pages.get(0), "rvEvent");
        // The adapter builds a fresh view for row 0 instead of using an on-screen child. Its long
        // click opens the popup menu that page 0 keeps in `eventPopupwin`.
        View row = rows.getAdapter().getView(0, null, rows);
        row.performLongClick();
        PopupWindow popup = ReflectionHelpers.getField(pages.get(0), "eventPopupwin");
        // Each popup entry is tapped by its view id, for example `tv_edit` or `tv_delete`.
        tap(popup.getContentView().findViewById(entry));
    }
}
