package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.next;
import static cn.mc.module.event.EventScreens.shown;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import stubs.server.StubServer;

/**
 * Job (issue #12): a birthday's blessing texts list the server's greetings; the detail of the saved
 * birthday shows its date, the days since birth, its yearly reminder, and opens the share card
 * with the days to the next birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayDetailTest {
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
    public void blessingsListTheServersTextsAndTheSavedBirthdayShowsItsDetailAndShareCard() throws Exception {
        Intent birthdays = new Intent().putExtra("fragment_important_type", 1);
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, birthdays).setup().get();
        tap(list.findViewById(R.id.iv_add));
        EventCreateActivity create = next(list, EventCreateActivity.class);
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("奶奶");
        // the blessing to send: its texts come from the server's list
        tap(form.getView().findViewById(R.id.ei_toBless));
        ToBlessingsTextActivity bless = next(create, ToBlessingsTextActivity.class);
        tap(bless.findViewById(R.id.ei_changeBlessText));
        GreetingsActivity greetings = next(bless, GreetingsActivity.class);
        assertTrue(await(() -> shown(greetings).contains("祝您福如东海，寿比南山！")));
        assertTrue(shown(greetings).contains("长辈"));

        tap(create.findViewById(R.id.tv_save));
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        // the form's date, 1990-06-15 09:00, solar
        BirthdayAnniversaryDetailActivity detail = next(create, BirthdayAnniversaryDetailActivity.class);
        TextView born = detail.findViewById(R.id.tv_born);
        assertTrue(await(() -> born.getText().length() > 0));
        assertEquals("1990年6月15日", born.getText().toString());
        LocalDate today = LocalDate.now();
        LocalDate next = LocalDate.of(today.getYear(), 6, 15);
        next = next.isBefore(today) ? next.plusYears(1) : next;
        String reminder = next.getYear() + "年6月15日 09:00";
        long days = ChronoUnit.DAYS.between(LocalDate.of(1990, 6, 15), today);
        TextView counter = detail.findViewById(R.id.tv_birthday);
        assertTrue(await(() -> counter.getText().toString().startsWith("已出生")));
        assertEquals("已出生" + days + "天", counter.getText().toString());
        java.util.List<String> texts = shown(detail);
        assertTrue(texts.toString(), texts.contains("公历生日提醒") && texts.contains(reminder) && texts.contains("奶奶"));

        tap(detail.findViewById(R.id.ll_card));
        ShareBirthdayActivity card = next(detail, ShareBirthdayActivity.class);
        TextView name = card.findViewById(R.id.tv_name);
        assertTrue(await(() -> name.getText().length() > 0));
        assertEquals("奶奶", name.getText().toString());
        assertEquals(next.getYear() + "年6月15日", ((TextView) card.findViewById(R.id.tv_lunarDate)).getText().toString());
        String countdown = ((TextView) card.findViewById(R.id.tv_intervalDay)).getText().toString();
        String toNext = com.elrolia.basic.utils.calendar.DateUtil.getIntervalDayContent((int) ChronoUnit.DAYS.between(today, next));
        assertEquals(toNext + "公历" + (next.getYear() - 1990) + "周岁生日", countdown.replace(" ", ""));
    }
}
