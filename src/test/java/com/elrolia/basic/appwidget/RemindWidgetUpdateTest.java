package com.elrolia.basic.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.module.event.appwidget.RemindWidget;
import cn.mc.module.event.data.api.EventApi;
import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseHttpApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import stubs.server.StubServer;

/**
 * The update of a widget the manifest registers (the event reminder, on McAppWidgetProvider and
 * LockSupportAppWidget) fetches the next event and builds its RemoteViews in the lock-support frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemindWidgetUpdateTest.ProviderWideUpdates.class)
public class RemindWidgetUpdateTest {

    /** The widgets update all of their provider's instances at once (McAppWidget), which ShadowAppWidgetManager leaves out; the other widget tests use this too. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Passes on to the per-id overload, which the shadow records, for every id of this
            // provider.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void anUpdateShowsTheNextEventInTheWidget() throws Exception {
        // Started here rather than before each test, and stopped in finally even when an assertion
        // fails.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A device id from an earlier test's server is unknown to this one.
            SharedPreferencesUtil.setUID("");
            // The device's uid, as LoginInfo.registerDevices asks for it (its once-only lock may be held by an earlier test).
            SharedPreferencesUtil.setUID(HttpManager.getHttpApi(app).create(BaseHttpApi.class)
                    .registerDevice(new BaseRequestBean().toJson()).blockingFirst().getData().getUid());
            // Three days ahead at 09:00, so the widget's countdown reads 3天后; the date checked
            // below is formatted from this same value.
            LocalDateTime begin = LocalDate.now().plusDays(3).atTime(9, 0);
            // Code 0 means the server stored the event; otherwise the widget would have nothing to
            // show.
            assertEquals(0, HttpManager.getHttpApi(app).create(EventApi.class)
                    .saveImportantEvent("{\"introduce\":\"交房租\",\"type\":0,\"beginTime\":\"" + begin.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "\"}")
                    .blockingFirst().getCode());

            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            // Creating the widget runs the provider's update; the layout is the lock-support frame
            // the views are built in.
            int id = widgets.createWidget(RemindWidget.RemindWidgetProvider.class, R.layout.layout_lock_support_widget);
            View shown = widgets.getViewFor(id);
            // The views are built after an asynchronous fetch: up to 1000 tries 10 ms apart (about
            // 10 s) until tv_case_name appears, reading the view again each time since an update
            // replaces it.
            for (int i = 0; i < 1000 && shown.findViewById(cn.mc.module.event.R.id.tv_case_name) == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                shown = widgets.getViewFor(id);
            }

            assertEquals("重要事件提醒", text(shown, R.id.lock_support_widget_tv_title));
            assertEquals("交房租", text(shown, cn.mc.module.event.R.id.tv_case_name));
            // Month and day without leading zeros, the hour and minute with them.
            assertEquals(begin.format(DateTimeFormatter.ofPattern("M月d日 HH:mm")), text(shown, cn.mc.module.event.R.id.tv_case_date));
            assertEquals("3天后", text(shown, cn.mc.module.event.R.id.tv_time));
        } finally {
            server.stop();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
