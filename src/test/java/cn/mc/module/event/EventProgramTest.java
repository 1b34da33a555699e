/*
 * Drives the event program end to end in Robolectric against one StubServer that all four tests
 * share. The server starts once before the class and stops after it, while each test's screens are
 * closed after it. Two tests first go online and wait until a UID is stored in shared preferences.
 * Screens are opened through EventScreens, tapped, and followed into the activity each tap starts
 * with next. Fields the views keep private are read with ReflectionHelpers. Results are checked
 * either on a screen's shown texts or by asking a view model what the server now holds.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.tap;
import static cn.mc.module.event.EventScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.personal.PersonalProgramTest;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.views.CommonTitlebar;
import stubs.server.StubServer;

/**
 * The event program (EventApp, as StartProgram#event starts it): an event made from its start screen is listed there;
 * the schedule opens on 日 with no time row and steps by month on 月; the bottom bar's add button shows;
 * a birthday's 生日祝福 signs a signed-out user in (立即登录), its switch turns on, and the 称呼 typed there is saved
 * with the birthday, now the signed-in user's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventApp.class)
public class EventProgramTest {
    /** Up before the program starts, as EventApp registers the install with it when it starts. */
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The port comes from the stub.port system property, or 18088 when it is unset. The other
        // tests in this package read the same property and default.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @AfterClass
    public static void stop() {
        // Runs once after every test in the class, so the server stays up between tests.
        server.stop();
    }

    @org.junit.After
    public void close() {
        // Runs after each test, including one whose assertion failed, because JUnit runs @After
        // methods on failure too.
        EventScreens.closeAll();
    }

    @Test
    public void anEventMadeFromTheStartScreenIsListedThere() throws Exception {
        EventScreens.online();
        // The UID is read from shared preferences. await reports whether the condition came true,
        // so the assertion fails here instead of letting the test go on without a user.
        assertTrue(await(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty()));
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        // the form's default start, in the next minute, is refused once that minute has begun: not opened in a minute's last seconds
        while (System.currentTimeMillis() % 60_000 > 55_000) {
            // Polls every 100 ms. Only the last five seconds of a minute pass 55 000 ms, so the
            // wait is at most about five seconds; at second 57 it sleeps until the remainder drops
            // back to 0 at the next minute.
            Thread.sleep(100);
        }
        tap(screen.findViewById(R.id.iv_new_event));
        EventCreateActivity create = next(screen, EventCreateActivity.class);
        // importFragment is private on the activity and is read by reflection to reach the form's
        // title field.
        EventImportFragment form = ReflectionHelpers.getField(create, "importFragment");
        ((EditText) form.getView().findViewById(R.id.search_et)).setText("交房租");
        tap(create.findViewById(R.id.tv_save));
        // toast() is the failure message, so a refusal's text is reported. The await passes only
        // once saving has finished the create screen.
        assertTrue(toast(), await(create::isFinishing));

        // Switches the start screen to its event list; shown collects the texts that screen
        // displays.
        tap(screen.findViewById(R.id.ll_event));
        assertTrue(await(() -> EventScreens.shown(screen).contains("交房租")));
    }

    @Test
    public void theScheduleOpensOnDayWithNoTimeRowAndMonthsArrowMovesAMonth() throws Exception {
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        View timeRow = screen.findViewById(R.id.ll_time);
        // Hidden on open, which is how the class header's day view with no time row is checked.
        assertFalse(timeRow.isShown());
        // The tabs sit in the first child of title_selected; child 2, the third tab, is the one
        // that shows the time row.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.title_selected)).getChildAt(0);
        tap(tabs.getChildAt(2));
        assertTrue(await(timeRow::isShown));
        // plusMonths may clamp the day, but only the year and month are compared. The label has no
        // leading zero, so month 3 reads 3月, not 03月.
        LocalDate next = LocalDate.now().plusMonths(1);
        tap(screen.findViewById(R.id.iv_right));
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBottomBarsAddButtonDrawsSomething() throws Exception {
        View add = EventScreens.open(EventRemindActivity.class).findViewById(R.id.iv_new_event);
        // Width and height come from the layout pass that open runs; a zero size would make
        // createBitmap throw instead of the assertion failing.
        Bitmap drawn = Bitmap.createBitmap(add.getWidth(), add.getHeight(), Bitmap.Config.ARGB_8888);
        add.draw(new Canvas(drawn));
        // NATIVE graphics mode makes draw actually rasterize. A centre pixel of 0 would be fully
        // transparent, meaning nothing was drawn there.
        assertNotEquals(0, drawn.getPixel(add.getWidth() / 2, add.getHeight() / 2));
    }

    @Test
    public void theBirthdayBlessingsSignInSignsTheUserInAndTurnsItsSwitchOn() throws Exception {
        EventScreens.online();
        assertTrue(await(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty()));
        BirthdayJiNianRiRequestBean birthday = new BirthdayJiNianRiRequestBean();
        birthday.introduce = "奶奶";
        birthday.type = 1;
        birthday.beginTime = "1950-06-15 09:00:00";
        birthday.extraJson = new EventRemindRequest.ExtraJson().setPhone("13800000052").setSignature("小明").setReceiverName("");
        cn.mc.module.event.viewmodel.EventListViewModel model = EventScreens.viewModel();
        model.saveBirthdayEvent(birthday);
        assertTrue(await(() -> model.saveBirthdayEventRxLiveData.getData().getValue() != null));
        // The birthday is saved straight through the view model rather than through a form. Its id
        // is kept to fetch its detail at the end.
        int id = model.saveBirthdayEventRxLiveData.getData().getValue().getData().id;

        // 搜索 from the start screen's menu, the birthday's row, its 编辑, the form's 生日祝福
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        screen.menuClick(SmartNavigationActivity.SEARCH);
        EventSearchActivity search = next(screen, EventSearchActivity.class);
        ((EditText) search.findViewById(com.elrolia.basic.R.id.et_search)).setText("奶奶");
        // The list is read once by reflection; the await below watches this list object grow as
        // the typed word is searched.
        java.util.List<?> found = ReflectionHelpers.getField(search, "searchList");
        assertTrue(await(() -> found.size() == 1));
        EventScreens.shown(search);
        EventScreens.tapRow(search.findViewById(R.id.lv_search_remind_event), 0);
        BirthdayAnniversaryDetailActivity detail = Robolectric.buildActivity(BirthdayAnniversaryDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The detail's texts arrive only after loading, hence the await.
        assertTrue(await(() -> EventScreens.shown(detail).contains("奶奶")));
        tap(detail.findViewById(R.id.ll_edit));
        EventEditActivity edit = next(detail, EventEditActivity.class);
        // birthdayFragment is private on the edit screen. The tap goes to the ei_toBless item in
        // its view, which opens the blessing screen.
        tap(ReflectionHelpers.<EventBirthdayFragment>getField(edit, "birthdayFragment").getView().findViewById(R.id.ei_toBless));
        ToBlessingsTextActivity bless = next(edit, ToBlessingsTextActivity.class);

        EventItem toBless = bless.findViewById(R.id.ei_toBless);
        tap(toBless.getSwitchBtn());
        // The signed-out user's switch tap raises a dialog. Its positive button, the most recent
        // dialog's, leads to the LoginActivity that the next line follows.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        PersonalProgramTest.signInBySms(server, next(bless, LoginActivity.class), "13900000051");
        assertTrue(LoginInfo.getInstance(bless).isLogin());
        // The switch is checked after signing in, with no second tap, so the sign-in itself turns
        // it on.
        assertTrue(toBless.isSwitchChecked());

        // 称呼 typed as a keyboard types, then 完成 and the form's 保存: the signed-in user's stand-in holds the birthday, its blessing on
        TextView appellation = bless.<EventItem>findViewById(R.id.ei_appellation).getTvRight();
        tap(appellation);
        // Key events go to the focused view; without focus, the deletes and the typed text below
        // would reach nothing.
        assertTrue(appellation.hasFocus());
        press(bless, KeyEvent.KEYCODE_MOVE_END);
        // The count is the text's length when the loop starts, one delete per character; a
        // two-character text gets two deletes. MOVE_END first puts the cursor after the last
        // character.
        for (int i = appellation.length(); i > 0; i--) {
            press(bless, KeyEvent.KEYCODE_DEL);
        }
        // This constructor builds an ACTION_MULTIPLE event that carries a whole string. A text
        // view inserts it at once, which types characters that have no key code.
        bless.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "外婆", KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        tap(bless.<CommonTitlebar>findViewById(R.id.title).getTitleRight());
        tap(edit.findViewById(R.id.tv_save));
        assertTrue(toast(), await(edit::isFinishing));
        cn.mc.module.event.viewmodel.EventListViewModel held = EventScreens.viewModel();
        // The detail is fetched by the id saved at the start, so the checks read the server's
        // copy, not the screen's.
        held.getBirthdayAniversaryDetail(new EventDetailRequest().setEventId(id));
        assertTrue(await(() -> held.birthdayAniversaryDetailRxLiveData.getData().getValue() != null));
        assertTrue(held.birthdayAniversaryDetailRxLiveData.getData().getValue().getData().isToBless());
        assertEquals("外婆", held.birthdayAniversaryDetailRxLiveData.getData().getValue().getData().getExtraJson().getAppellation());
    }

    /** A key pressed and let go, as a keyboard sends it: the screen hands it to its focused view. */
    static void press(android.app.Activity screen, int key) {
        // Down then up, in that order, through the activity, which routes both to its focused
        // view.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }
}
