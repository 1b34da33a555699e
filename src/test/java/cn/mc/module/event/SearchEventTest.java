/*
 * Tests the event search against a StubServer started before each test, with the device registered
 * each time. Events are saved first, through EventScreens.saveEvent, the birthday form, or the
 * medicine form. Then EventSearchActivity is built, text is typed into its et_search, and the test
 * waits on its private searchList. Checks cover the matching rows, a birthday row's day count and
 * age computed here from the form's 1990-06-15 date, and the screen a medicine row opens.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.views.CommonTitlebar;
import stubs.server.StubServer;

/** The event list's search finds events by a part of their title; a found birthday shows the days and age to its next date. */
@RunWith(RobolectricTestRunner.class)
public class SearchEventTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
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
    public void typedWordsListTheEventsWhoseTitleHasThem() throws Exception {
        EventScreens.saveEvent("交房租");
        EventScreens.saveEvent("买菜");

        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        list.menuClick(SmartNavigationActivity.SEARCH);
        // The menu only starts the search screen; its intent is checked for the class and then
        // used to build that screen, so any extras it carries reach it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventSearchActivity.class.getName(), next.getComponent().getClassName());
        EventSearchActivity search = Robolectric.buildActivity(EventSearchActivity.class, next).setup().get();
        List<EventListBean.RowsBean> found = ReflectionHelpers.getField(search, "searchList");
        EditText words = search.findViewById(com.elrolia.basic.R.id.et_search);

        // Setting the text runs the search. 房租 is part of 交房租 only, not 买菜, so exactly one row is
        // expected.
        words.setText("房租");
        assertTrue(await(() -> found.size() == 1));
        assertEquals("交房租", found.get(0).getIntroduce());
        ListView rows = search.findViewById(R.id.lv_search_remind_event);
        // rows collects the ListView's texts, showing the found event is also displayed, not just
        // listed in memory.
        assertTrue(EventScreens.rows(rows).contains("交房租"));

        words.setText("体检");
        // A word in neither title empties the same list object.
        assertTrue(await(found::isEmpty));
    }

    @Test
    public void aFoundBirthdayShowsTheDaysAndAgeToItsNextBirthday() throws Exception {
        // a birthday from the birthday list's form (its date: 1990-06-15 09:00, solar)
        EventCreateActivity create = EventScreens.newBirthday();
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("小林");
        tap(create.findViewById(R.id.tv_save));
        // A started activity after saving is the sign that the birthday was saved.
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        // Built with no intent, since the search needs none to run.
        EventSearchActivity search = Robolectric.buildActivity(EventSearchActivity.class).setup().get();
        List<EventListBean.RowsBean> found = ReflectionHelpers.getField(search, "searchList");
        ((EditText) search.findViewById(com.elrolia.basic.R.id.et_search)).setText("小林");
        assertTrue(await(() -> found.size() == 1));
        LocalDate today = LocalDate.now();
        LocalDate next = LocalDate.of(today.getYear(), 6, 15);
        // A date already past this year moves to next year. The age is that year minus 1990, and
        // the day count is 0 on 06-15 itself.
        next = next.isBefore(today) ? next.plusYears(1) : next;
        String days = TimeUtils.setTvTimeContent(String.valueOf(ChronoUnit.DAYS.between(today, next)), "", 0, false);
        List<String> shown = EventScreens.shown(search);
        // The shown texts are the failure message, so a wrong day count or age can be read off
        // directly.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小林", days, "公历" + (next.getYear() - 1990) + "周岁")));
    }

    @Test
    public void aFoundMedicineReminderOpensTheMedicineScreen() throws Exception {
        TakeMedicineEventActivity medicine = Robolectric.buildActivity(TakeMedicineEventActivity.class).setup().get();
        ((EditText) medicine.findViewById(R.id.edt_introduce)).setText("维生素C");
        tap(((CommonTitlebar) medicine.findViewById(R.id.title)).getTitleRight());
        assertTrue(await(medicine::isFinishing));

        EventSearchActivity search = Robolectric.buildActivity(EventSearchActivity.class).setup().get();
        List<EventListBean.RowsBean> found = ReflectionHelpers.getField(search, "searchList");
        ((EditText) search.findViewById(com.elrolia.basic.R.id.et_search)).setText("维生素");
        assertTrue(await(() -> found.size() == 1));
        EventScreens.shown(search);
        EventScreens.tapRow(search.findViewById(R.id.lv_search_remind_event), 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the started intent's class is checked; the medicine screen itself is not built.
        assertEquals(MediacineAcitvity.class.getName(), next.getComponent().getClassName());
    }
}
