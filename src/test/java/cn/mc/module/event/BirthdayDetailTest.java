/*
 * Drives the birthday form against a stub server that is started fresh for each test. Each test
 * enters the name, saves, and follows the started screens: the blessing chooser and its greetings
 * list, then the saved birthday's detail screen and its share card. Every expected string is
 * rebuilt from `LocalDate.now()`, so the assertions hold on any run date. The first test keeps the
 * form's default solar date. The second switches the date picker to lunar and moves its wheels
 * before saving.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.shown;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import com.elrolia.basic.calendardialog.dialog.McDatePickerDialog;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.LunarCalendar;
import cn.mc.module.personal.UserInfoTest;
import stubs.server.StubServer;

/**
 * A birthday's blessing texts list the server's greetings; the detail of the saved
 * birthday shows its date, the days since birth, its zodiac animal and constellation, its yearly
 * reminder, and opens the share card with the days to the next birthday; a lunar birthday counts
 * to its next lunar date.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayDetailTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // `Integer.getInteger` reads the `stub.port` system property and falls back to 18088 when
        // it is unset or not a number.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        // Stopping in `@After` releases the stub's port even when the test body threw.
        server.stop();
    }

    @Test
    public void blessingsListTheServersTextsAndTheSavedBirthdayShowsItsDetailAndShareCard() throws Exception {
        // Only this test signs in first; the lunar test below runs without a sign-in.
        UserInfoTest.signIn(server, "13900000031");
        EventCreateActivity create = EventScreens.newBirthday();
        // The form is a fragment held in a private field of the create activity, so it is reached
        // by reflection rather than through the fragment manager.
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("奶奶");
        // the blessing to send: its texts come from the server's list
        tap(form.getView().findViewById(R.id.ei_toBless));
        ToBlessingsTextActivity bless = next(create, ToBlessingsTextActivity.class);
        // The blessing switch is tapped before the change-text row, and only then is the greetings
        // screen expected to start.
        tap(((EventItem) bless.findViewById(R.id.ei_toBless)).getSwitchBtn());
        tap(bless.findViewById(R.id.ei_changeBlessText));
        GreetingsActivity greetings = next(bless, GreetingsActivity.class);
        // The greetings arrive from the server after the screen starts, so the first check polls
        // with `await`; once it passes, the category text can be checked directly.
        assertTrue(await(() -> shown(greetings).contains("祝您福如东海，寿比南山！")));
        assertTrue(shown(greetings).contains("长辈"));

        tap(create.findViewById(R.id.tv_save));
        // A save starts the next screen only after it completes, so this wait ends when the saved
        // birthday's detail is ready to be opened.
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        // the form's date, 1990-06-15 09:00, solar
        BirthdayAnniversaryDetailActivity detail = next(create, BirthdayAnniversaryDetailActivity.class);
        TextView born = detail.findViewById(R.id.tv_born);
        assertTrue(await(() -> born.getText().length() > 0));
        // The date is written without zero padding, so June shows as 6月 and not 06月.
        assertEquals("1990年6月15日", born.getText().toString());
        LocalDate today = LocalDate.now();
        LocalDate next = LocalDate.of(today.getYear(), 6, 15);
        // The next birthday is this year's June 15 unless that day has passed, in which case it is
        // next year's. On June 15 itself `isBefore` is false, so today counts as the next
        // birthday. On June 16 it moves on a year.
        next = next.isBefore(today) ? next.plusYears(1) : next;
        String reminder = next.getYear() + "年6月15日 09:00";
        // `ChronoUnit.DAYS.between` counts whole days and excludes the end day. For example, on
        // 1990-06-16 it would give 1.
        long days = ChronoUnit.DAYS.between(LocalDate.of(1990, 6, 15), today);
        TextView counter = detail.findViewById(R.id.tv_birthday);
        // The wait is for the 已出生 prefix, not just any text, so the exact count is compared only
        // after the day count has been filled in.
        assertTrue(await(() -> counter.getText().toString().startsWith("已出生")));
        assertEquals("已出生" + days + "天", counter.getText().toString());
        java.util.List<String> texts = shown(detail);
        // Passing the shown texts as the message makes a failure print everything the screen
        // displayed. 1990 is a year of the horse, and June 15 falls under Gemini, hence 属马 and
        // 双子座.
        assertTrue(texts.toString(), texts.contains("公历生日提醒") && texts.contains(reminder) && texts.contains("奶奶")
                && texts.contains("属马") && texts.contains("双子座"));

        tap(detail.findViewById(R.id.ll_card));
        ShareBirthdayActivity card = next(detail, ShareBirthdayActivity.class);
        TextView name = card.findViewById(R.id.tv_name);
        assertTrue(await(() -> name.getText().length() > 0));
        assertEquals("奶奶", name.getText().toString());
        // For a solar birthday, the card's `tv_lunarDate` view shows the next birthday's solar
        // date.
        assertEquals(next.getYear() + "年6月15日", ((TextView) card.findViewById(R.id.tv_lunarDate)).getText().toString());
        String countdown = ((TextView) card.findViewById(R.id.tv_intervalDay)).getText().toString();
        // The countdown wording comes from the app library's `getIntervalDayContent`, applied to
        // the same day gap the test computes. This keeps the test independent of how many days
        // remain.
        String toNext = com.elrolia.basic.utils.calendar.DateUtil.getIntervalDayContent((int) ChronoUnit.DAYS.between(today, next));
        // The age is the year of the next birthday minus 1990; a next birthday in 2030 gives 40.
        // Spaces are stripped because the card may lay the pieces out with spaces between them.
        assertEquals(toNext + "公历" + (next.getYear() - 1990) + "周岁生日", countdown.replace(" ", ""));
    }

    @Test
    public void aLunarBirthdaysDetailCountsToItsNextLunarDate() throws Exception {
        EventCreateActivity create = EventScreens.newBirthday();
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("奶奶");
        // the date: lunar 1988 八月十五 (the wheels start on 1990 五月廿三)
        tap(form.getView().findViewById(R.id.ei_beginTime_ymd));
        // The date row opens a dialog, and the latest dialog is taken to be that picker.
        McDatePickerDialog picker = (McDatePickerDialog) ShadowDialog.getLatestDialog();
        // Switching to lunar mode comes first, so the year, month and day wheels hold lunar values
        // when they are moved.
        tap(picker.findViewById(com.elrolia.basic.R.id.tv_lunar_date));
        WheelView year = picker.findViewById(com.elrolia.basic.R.id.year);
        // The animated scroll updates `mCurSel` later, so each wheel move is followed by a wait on
        // the picker's current selection before the next wheel is touched.
        year.setCurrentItem(year.getCurrentItem() - 2, true);
        await(() -> ((McDatePickerDialog.CurSel) ReflectionHelpers.getField(picker, "mCurSel")).year == 1988);
        ((WheelView) picker.findViewById(com.elrolia.basic.R.id.month)).setCurrentItem(7, true);
        await(() -> ((McDatePickerDialog.CurSel) ReflectionHelpers.getField(picker, "mCurSel")).month == 8);
        ((WheelView) picker.findViewById(com.elrolia.basic.R.id.day)).setCurrentItem(14, true);
        await(() -> ((McDatePickerDialog.CurSel) ReflectionHelpers.getField(picker, "mCurSel")).day == 15);
        // Only the confirm button hands the picked lunar date back to the form, before the form is
        // saved.
        tap(picker.findViewById(com.elrolia.basic.R.id.ll_sure));
        tap(create.findViewById(R.id.tv_save));
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        // the next 八月十五 (2027-09-15, 276 days from 2026-12-13)
        LocalDate today = LocalDate.now();
        // `lunarToSolar` returns the solar year, month and day as an `int[]`. This year's 八月十五 is
        // tried first and replaced by next year's only if it has already passed, mirroring the
        // solar rule above.
        int[] day = LunarCalendar.lunarToSolar(today.getYear(), 8, 15, false);
        LocalDate next = LocalDate.of(day[0], day[1], day[2]);
        if (next.isBefore(today)) {
            day = LunarCalendar.lunarToSolar(today.getYear() + 1, 8, 15, false);
            next = LocalDate.of(day[0], day[1], day[2]);
        }
        BirthdayAnniversaryDetailActivity detail = next(create, BirthdayAnniversaryDetailActivity.class);
        // Month and day are concatenated unpadded, matching how the detail screen writes the
        // reminder time.
        String reminder = next.getYear() + "年" + next.getMonthValue() + "月" + next.getDayOfMonth() + "日 09:00";
        assertTrue(await(() -> shown(detail).contains(reminder)));
        tap(detail.findViewById(R.id.ll_card));
        ShareBirthdayActivity card = next(detail, ShareBirthdayActivity.class);
        TextView countdown = card.findViewById(R.id.tv_intervalDay);
        assertTrue(await(() -> countdown.getText().length() > 0));
        String toNext = com.elrolia.basic.utils.calendar.DateUtil.getIntervalDayContent((int) ChronoUnit.DAYS.between(today, next));
        // The lunar age counts from 1988 to the solar year of the next 八月十五; a next date in 2030
        // gives 42.
        assertEquals(toNext + "农历" + (next.getYear() - 1988) + "周岁生日", countdown.getText().toString().replace(" ", ""));
    }
}
