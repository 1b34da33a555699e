/*
 * Tests medicine reminders against a StubServer started before each test and stopped after it,
 * with the device registered each time. One test fills TakeMedicineEventActivity, sets a weekly
 * repeat through RepetitiveModeActivity, and saves. It then reads the saved row and its detail
 * through EventListViewModel and opens MediacineAcitvity. The other saves a plan through a
 * hand-built BirthdayAniversaryMedicineEventViewModel, opens its detail, edits the name and
 * patient in the edit form, and reads the detail back.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.custome.EventItem;
import com.elrolia.basic.bean.event.EventListRequest;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.repositroy.EventResitory;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.RepetitiveModeActivity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel;
import com.elrolia.basic.views.CommonTitlebar;
import stubs.server.StubServer;

/** A medicine reminder with its day times and a weekly repeat mode, then its detail screen; a drug name is needed. */
@RunWith(RobolectricTestRunner.class)
public class MedicineReminderTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // A fresh server for each test, on the same stub.port property and default as the other
        // tests.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        // Registration runs after the server is up, so the device is registered with this test's
        // server.
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWeeklyMedicineReminderIsSavedWithItsTimes() throws Exception {
        TakeMedicineEventActivity medicine = Robolectric.buildActivity(TakeMedicineEventActivity.class).setup().get();
        CommonTitlebar title = medicine.findViewById(R.id.title);
        tap(title.getTitleRight());
        // Saving with an empty name is refused with this toast, and the screen stays open.
        assertEquals("请输入药品名称", toast());
        ((EditText) medicine.findViewById(R.id.edt_introduce)).setText("维生素C");

        // repeat: weekly, on Monday and Wednesday
        tap(medicine.findViewById(R.id.ei_frequency_per));
        RepetitiveModeActivity mode = next(medicine, RepetitiveModeActivity.class);
        // Switches the repeat screen to its weekday list.
        tap(mode.findViewById(R.id.tv_week_days));
        RecyclerView days = mode.findViewById(R.id.rv_week);
        EventScreens.tapRow(days, 0);
        // Rows 0 and 2 are tapped; the saved times expected below, "1,3", are each row index plus
        // one.
        EventScreens.tapRow(days, 2);
        tap(((CommonTitlebar) mode.findViewById(R.id.title)).getTitleRight());
        // Checked without await: confirming finishes the repeat screen at once.
        assertTrue(mode.isFinishing());

        tap(title.getTitleRight());
        assertTrue(toast(), await(medicine::isFinishing));

        EventListViewModel model = EventScreens.viewModel();
        // Only row 0 of the returned list is read below, so the new reminder must come first in
        // it.
        model.getRemindListEvent(new EventListRequest(0, 20, 0, 3).toJson(), 3);
        assertTrue(await(() -> model.mEventListRxData.getData().getValue() != null));
        EventListBean.RowsBean saved = model.mEventListRxData.getData().getValue().getData().getRows().get(0);
        assertEquals("维生素C", saved.getIntroduce());
        assertEquals(4, saved.getFrequency());
        assertEquals("1,3", saved.getTimes());
        model.getMedicineDetail(new EventDetailRequest().setEventId(saved.getId()));
        assertTrue(await(() -> model.medicineDetailBeanRxLiveData.getData().getValue() != null));
        MedicineDetailBean detail = model.medicineDetailBeanRxLiveData.getData().getValue().getData();
        // The test set no times, so these three are the form's own; the counts below hold one
        // entry per time.
        assertEquals("0_7:30,12:30,19:30", detail.getRemindTimes());
        assertEquals("1:0,1:0,1:0", detail.getRemindCounts());

        // its detail screen shows the plan's times, one a line
        MediacineAcitvity.start(medicine, String.valueOf(saved.getId()));
        MediacineAcitvity screen = next(medicine, MediacineAcitvity.class);
        TextView times = screen.findViewById(R.id.tv_remindTimeCounts);
        // The expected text is the remind times without their 0_ prefix, with the commas turned
        // into line breaks. The screen's texts are the failure message.
        assertTrue(EventScreens.shown(screen).toString(), await(() -> times.getText().toString().equals("7:30\n12:30\n19:30")));
    }

    /** A plan's detail opens 用药提醒 by 编辑; its title bar names it and its 保存 saves the new name and the 服药人 typed there. */
    @Test
    public void theDetailsEditFormShowsItsTitleAndItsSaveSavesTheChange() throws Exception {
        // Built outside any screen, with its own repository over an OkHttpClient from
        // EventApiModule, to save a plan before any screen opens.
        BirthdayAniversaryMedicineEventViewModel plans = new BirthdayAniversaryMedicineEventViewModel(
                new EventResitory(new EventApiModule().provideHttpApi(new okhttp3.OkHttpClient())));
        // One time, 7:30, with its count 1:0; the other fields are set so that the save is
        // complete.
        plans.saveMedicineEvent(new TakeMedicineRequestBean().setIntroduce("维生素C").setPatient("我").setIcon("drugicon_01_01")
                .setRemindTimes("0_7:30").setRemindCounts("1:0").setFrequency(3).setPer(1).setRing("event_girl")
                .setBeginTime("2026-12-01 08:00:00").setAppPush(1));
        assertTrue(await(() -> plans.saveMedicineEventRxLiveData.getData().getValue() != null));
        int id = plans.saveMedicineEventRxLiveData.getData().getValue().getData().id;

        MediacineAcitvity detail = Robolectric.buildActivity(MediacineAcitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), MediacineAcitvity.class).putExtra("eventid", String.valueOf(id))).setup().get();
        assertTrue(await(() -> EventScreens.shown(detail).contains("维生素C")));
        tap(detail.findViewById(R.id.ll_edit));
        TakeMedicineEventActivity form = next(detail, TakeMedicineEventActivity.class);
        CommonTitlebar title = form.findViewById(R.id.title);
        // Exactly these two texts in this order: the title, then the right-hand save button.
        assertEquals(Arrays.asList("用药提醒", "保存"), EventScreens.texts(title));
        ((EditText) form.findViewById(R.id.edt_introduce)).setText("钙片");
        TextView patient = form.<EventItem>findViewById(R.id.ei_patient).getTvRight();
        // The tap focuses the patient field so the key presses below reach it.
        tap(patient);
        EventProgramTest.press(form, KeyEvent.KEYCODE_MOVE_END);
        // One delete per character of the original text, after MOVE_END puts the cursor at its
        // end.
        for (int i = patient.length(); i > 0; i--) {
            EventProgramTest.press(form, KeyEvent.KEYCODE_DEL);
        }
        // ACTION_MULTIPLE string event, as in EventProgramTest, to type the new patient whole.
        form.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "奶奶", KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        tap(title.getTitleRight());
        // Saving finishes the form; the toast is the failure message if it doesn't.
        assertTrue(toast(), await(form::isFinishing));

        EventListViewModel model = EventScreens.viewModel();
        model.getMedicineDetail(new EventDetailRequest().setEventId(id));
        assertTrue(await(() -> model.medicineDetailBeanRxLiveData.getData().getValue() != null));
        assertEquals("钙片", model.medicineDetailBeanRxLiveData.getData().getValue().getData().getIntroduce());
        assertEquals("奶奶", model.medicineDetailBeanRxLiveData.getData().getValue().getData().getPatient());
    }
}
