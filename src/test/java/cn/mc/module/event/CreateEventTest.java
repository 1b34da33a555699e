/*
 * Exercises the important-event form opened from the event list's add button, with the stub server
 * holding the saved rows. The form's time, repeat and reminder controls are driven through their
 * dialog and popup, often reached through private fields by reflection. Each test reads back the
 * saved row: its repeat type, start hour, weekday rule, detail time, or the picture shown in its
 * list row. The `shown` helper below finds the dialog a tap opened. Other helpers come from
 * `EventScreens` and from the user-info and picture-chooser tests.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.personal.UserInfoTest;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elrolia.basic.calendardialog.dialog.DateTimeSeletorDialog;
import com.elrolia.basic.dialog.PreRemindDialog;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.luck.picture.lib.ChooseImagesForFeedbackTest;
import stubs.server.StubServer;

/**
 * From the event list, a new event with title, time, repeat and reminder, then shown in that list; an empty
 * title is refused; a weekly repeat falls on the event's weekday; a picture from the album shows in the event's row.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEventTest {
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
    public void anEventWithTitleTimeRepeatAndReminderIsSavedAndListed() throws Exception {
        // `setup()` takes the list through create, start and resume, so its add button is live
        // before being tapped.
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        tap(list.findViewById(R.id.iv_add));
        EventCreateActivity create = next(list, EventCreateActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");

        // Saving before a title is typed shows this toast and leaves the form open.
        tap(create.findViewById(R.id.tv_save));
        assertEquals("请输入事件名称", toast());

        ((EditText) form.getView().findViewById(R.id.search_et)).setText("交房租");
        // time: 23 o'clock, the last hour the picker offers
        tap(form.getView().findViewById(R.id.rl_time_content));
        DateTimeSeletorDialog time = shown(DateTimeSeletorDialog.class);
        WheelView hours = ReflectionHelpers.getField(time, "timeHour");
        // The last item's index is the item count minus one. With 24 hour items, that is 23.
        hours.setCurrentItem(hours.getViewAdapter().getItemsCount() - 1);
        // The confirm view is a private field of the dialog, and tapping it writes the picked time
        // into the form.
        tap(ReflectionHelpers.getField(time, "sureTv"));
        // repeat: every day
        tap(form.getView().findViewById(R.id.rl_repeat_content));
        PopupWindow repeat = ReflectionHelpers.getField(form, "remindRepeatWayPopup");
        tap(repeat.getContentView().findViewById(R.id.rw_every_days));
        assertEquals("每天", text(form, R.id.tv_repeat));
        // reminder: the first lead time offered ("准时", on time)
        tap(form.getView().findViewById(R.id.rl_before_remind_content));
        PreRemindDialog before = shown(PreRemindDialog.class);
        // Row 0 is the first lead time, and `ll_sure` then applies it to the form.
        EventScreens.tapRow((RecyclerView) before.findViewById(com.elrolia.basic.R.id.rv_per_times), 0);
        tap(before.findViewById(com.elrolia.basic.R.id.ll_sure));
        assertEquals("准时", text(form, R.id.tv_before_time));

        tap(create.findViewById(R.id.tv_save));
        // The toast is the failure message, so a refused save reports its reason. The form
        // finishes only after the save succeeds.
        assertTrue(toast(), await(create::isFinishing));

        // the list the create screen returns to asks for the new row (event/listview/{id})
        List<EventListBean.RowsBean> rows = EventScreens.listRows(list, 0);
        // The list from `listRows` fills after the screen's request returns, so its size is
        // awaited rather than read at once.
        assertTrue(await(() -> rows.size() == 1));
        assertTrue(EventScreens.rowTexts(list, 0).containsAll(java.util.Arrays.asList("交房租", "每天")));
        EventListBean.RowsBean saved = rows.get(0);
        // The every-day repeat is stored as mode 1, and the on-time reminder as `"1:0"`.
        assertEquals(1, saved.getRepetitiveModeType());
        assertEquals("1:0", saved.getBeginning());
        Calendar begin = Calendar.getInstance();
        // `beginTime` holds epoch milliseconds as a string. `Calendar` reads it in the default
        // time zone, which is where the picker's 23 o'clock applies.
        begin.setTimeInMillis(Long.parseLong(saved.getBeginTime()));
        assertEquals(23, begin.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aWeeklyRepeatFallsOnTheEventsWeekday() throws Exception {
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        tap(list.findViewById(R.id.iv_add));
        EventCreateActivity create = next(list, EventCreateActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");
        ((EditText) form.getView().findViewById(R.id.search_et)).setText("例会");
        tap(form.getView().findViewById(R.id.rl_repeat_content));
        PopupWindow repeat = ReflectionHelpers.getField(form, "remindRepeatWayPopup");
        tap(repeat.getContentView().findViewById(R.id.rw_accordance_the_week));
        tap(create.findViewById(R.id.tv_save));
        assertTrue(toast(), await(create::isFinishing));

        // A fresh list screen requests the rows again, so it shows what the server stored.
        EventListActivity after = Robolectric.buildActivity(EventListActivity.class).setup().get();
        List<EventListBean.RowsBean> rows = EventScreens.listRows(after, 0);
        assertTrue(await(() -> rows.size() == 1));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(Long.parseLong(rows.get(0).getBeginTime()));
        // the weekday of the event's own date (Calendar counts Sunday as 1, as the rule does)
        assertEquals(String.valueOf(begin.get(Calendar.DAY_OF_WEEK)), rows.get(0).getTimes());
    }

    @Test
    public void aSavedEventsDetailShowsItsStartTime() throws Exception {
        // `saveEvent` stores an event without going through the form, leaving only the list and
        // detail to be driven.
        EventScreens.saveEvent("交水费");
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        List<EventListBean.RowsBean> rows = EventScreens.listRows(list, 0);
        assertTrue(await(() -> rows.size() == 1));
        EventScreens.shown(list);
        // The list's pages are kept in a private list; page 0 is the one whose rows
        // `listRows(list, 0)` returns.
        List<Object> pages = ReflectionHelpers.getField(list, "eventFragmentList");
        EventScreens.tapRow(ReflectionHelpers.getField(pages.get(0), "rvEvent"), 0);
        ImportantEventDetailActivity detail = next(list, ImportantEventDetailActivity.class);
        TextView start = detail.findViewById(R.id.tv_start_time);
        // The expected text uses the default locale and zone, with an unpadded month and day and a
        // zero-padded 24-hour time. For example, 9 a.m. on March 5 reads 3月5日 09:00.
        String begin = new java.text.SimpleDateFormat("yyyy年M月d日 HH:mm").format(new java.util.Date(Long.parseLong(rows.get(0).getBeginTime())));
        // The title is awaited first, so the start time is compared only once the detail has
        // loaded the event.
        assertTrue(await(() -> EventScreens.shown(detail).contains("交水费")));
        assertEquals(begin, start.getText().toString());
    }

    @Test
    public void anEventSavedWithAnAlbumPictureShowsThatPictureInItsListRow() throws Exception {
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        tap(list.findViewById(R.id.iv_add));
        EventCreateActivity create = next(list, EventCreateActivity.class);
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");
        ((EditText) form.getView().findViewById(R.id.search_et)).setText("看牙");
        // repeat: every day (a one-off event keeps its default start, within the next minute, which may pass while the picture is cut)
        tap(form.getView().findViewById(R.id.rl_repeat_content));
        tap(((PopupWindow) ReflectionHelpers.getField(form, "remindRepeatWayPopup")).getContentView().findViewById(R.id.rw_every_days));
        // 相册: the chooser lists the album's picture, has it cut square, and the icon list hands it to the form
        tap(form.getView().findViewById(R.id.rl_img_content));
        IconListActivity icons = next(create, IconListActivity.class);
        // The media provider is registered under the `media` authority so the chooser's query
        // finds the picture added next.
        Robolectric.buildContentProvider(ChooseImagesForFeedbackTest.MediaFiles.class).create("media");
        ChooseImagesForFeedbackTest.addMedia(icons, "tooth.png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", 1);
        tap(icons.findViewById(R.id.rl_photo));
        // `chooseAndCrop` picks the listed picture and completes the square crop.
        UserInfoTest.chooseAndCrop(icons);
        // The icon list finishes only once the cropped picture has been handed back, so the form
        // holds it before the save.
        assertTrue(await(icons::isFinishing));
        tap(create.findViewById(R.id.tv_save));

        // The list screen was built before the save, so its page 0 must refresh to show the new
        // row.
        assertTrue(await(() -> EventScreens.listRows(list, 0).size() == 1));
        EventScreens.shown(list);
        List<Object> pages = ReflectionHelpers.getField(list, "eventFragmentList");
        // Child 0 of the row list is the view of the first and only row; `img_type` is its picture
        // slot.
        ImageView icon = ((ViewGroup) ReflectionHelpers.getField(pages.get(0), "rvEvent")).getChildAt(0).findViewById(R.id.img_type);
        // the picture Glide loaded from the address the event holds, not the error icon (festival_error)
        assertTrue(await(() -> icon.getDrawable().getCurrent() instanceof GlideBitmapDrawable));
    }

    /**
     * Reads a text view of the form's fragment view by id, for checking what a dialog or popup
     * wrote back.
     */
    private static String text(EventImportFragment form, int id) {
        return ((TextView) form.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the first dialog of the given class that is still showing. Checking `isShowing`
     * skips dialogs of that class that were shown earlier and already dismissed. When none is
     * found, the `AssertionError` names the class, so the test fails at the tap that should have
     * opened it.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
