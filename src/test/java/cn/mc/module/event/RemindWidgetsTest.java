/*
 * Checks the two home-screen reminder widgets through Robolectric's ShadowAppWidgetManager, with
 * ProviderWideUpdates as a configured shadow and a StubServer around each test. Both widgets are
 * created on one layout and updated with no events, so each shows its own add prompt. Then an
 * event and a birthday are saved and both widgets are updated again. The birthday card's expected
 * age and day count are computed from today and the form's 1990-06-15 date, through
 * TimeUtils.setTvTimeContent.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.appwidget.RemindBirthdayWidget;
import cn.mc.module.event.appwidget.RemindWidget;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import com.elrolia.basic.appwidget.RemindWidgetUpdateTest.ProviderWideUpdates;
import com.elrolia.basic.utils.TimeUtils;
import stubs.server.StubServer;

/**
 * The reminder widgets build their views: the empty card without events, then each its own kind's next
 * card: the event's, and the birthday's with its age and the days to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProviderWideUpdates.class)
public class RemindWidgetsTest {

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
    public void theWidgetsShowTheEmptyCardThenTheNextOfTheirKind() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = org.robolectric.shadow.api.Shadow.extract(AppWidgetManager.getInstance(app));
        // createWidget returns the widget's id, which getViewFor later turns into the view built
        // from its RemoteViews.
        int remind = widgets.createWidget(RemindWidget.RemindWidgetProvider.class, R.layout.layout_lock_support_widget);
        int birthday = widgets.createWidget(RemindBirthdayWidget.RemindBirthdayWidgetProvider.class, R.layout.layout_lock_support_widget);

        // onUpdate is called directly rather than through a broadcast.
        new RemindWidget().onUpdate(app);
        new RemindBirthdayWidget().onUpdate(app);
        assertTrue(await(() -> shows(widgets.getViewFor(remind), "添加事件提醒")));
        assertTrue(await(() -> shows(widgets.getViewFor(birthday), "添加生日提醒")));

        EventScreens.saveEvent("取快递");
        // then a birthday, from the birthday list's form (its date: 1990-06-15 09:00, solar)
        EventCreateActivity create = EventScreens.newBirthday();
        EventBirthdayFragment form = ReflectionHelpers.getField(create, "birthdayFragment");
        ((EditText) form.getView().findViewById(R.id.edt_introduce)).setText("小美");
        EventScreens.tap(create.findViewById(R.id.tv_save));
        // A started activity after saving is the sign that the birthday was saved.
        assertTrue(await(() -> shadowOf(create).peekNextStartedActivity() != null));

        // Updated again so the widgets rebuild from the saved event and birthday.
        new RemindWidget().onUpdate(app);
        new RemindBirthdayWidget().onUpdate(app);
        assertTrue(await(() -> shows(widgets.getViewFor(remind), "取快递")));
        LocalDate today = LocalDate.now();
        LocalDate next = LocalDate.of(today.getYear(), 6, 15);
        // A date already past this year moves to next year. On 06-15 itself, isBefore is false, so
        // the day count is 0.
        next = next.isBefore(today) ? next.plusYears(1) : next;
        // The age is the next birthday's year minus 1990, so a next birthday in 2031 gives 公历41周岁.
        String age = "公历" + (next.getYear() - 1990) + "周岁";
        String days = TimeUtils.setTvTimeContent(String.valueOf(ChronoUnit.DAYS.between(today, next)), "", 0, false);
        assertTrue(await(() -> EventScreens.texts(widgets.getViewFor(birthday)).containsAll(Arrays.asList("小美", age, days))));
    }

    private static boolean shows(View widget, String text) {
        // The widget view can be null before its first update, so it is guarded while await polls.
        return widget != null && EventScreens.texts(widget).contains(text);
    }
}
