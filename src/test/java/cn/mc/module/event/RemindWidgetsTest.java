package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import cn.mc.module.event.appwidget.RemindBirthdayWidget;
import cn.mc.module.event.appwidget.RemindWidget;
import com.elrolia.basic.appwidget.RemindWidgetUpdateTest.ProviderWideUpdates;
import stubs.server.StubServer;

/** Job 9: the reminder widgets build their views: the empty card without events, the next event's card once there is one. */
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
    public void theWidgetsShowTheEmptyCardThenTheSavedEvent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = org.robolectric.shadow.api.Shadow.extract(AppWidgetManager.getInstance(app));
        int remind = widgets.createWidget(RemindWidget.RemindWidgetProvider.class, R.layout.layout_lock_support_widget);
        int birthday = widgets.createWidget(RemindBirthdayWidget.RemindBirthdayWidgetProvider.class, R.layout.layout_lock_support_widget);

        new RemindWidget().onUpdate(app);
        new RemindBirthdayWidget().onUpdate(app);
        assertTrue(await(() -> shows(widgets.getViewFor(remind), "添加事件提醒")));
        assertTrue(await(() -> shows(widgets.getViewFor(birthday), "添加生日提醒")));

        EventScreens.saveEvent("取快递");
        new RemindWidget().onUpdate(app);
        assertTrue(await(() -> shows(widgets.getViewFor(remind), "取快递")));
    }

    private static boolean shows(View widget, String text) {
        return widget != null && EventScreens.texts(widget).contains(text);
    }
}
