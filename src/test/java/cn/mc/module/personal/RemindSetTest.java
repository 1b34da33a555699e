/*
 * Drives the reminder settings screen in Robolectric against a stub server, with a phone number
 * signed in through UserInfoTest.signIn. The screen shows the linked phone. The tests unlink it
 * through a popup row and then a confirm dialog, and check the status text on that screen and on a
 * freshly built one. They also send the screen a wifi-connected broadcast and check its list still
 * has two items, and count the unbind events posted on the default EventBus.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.mc.module.personal.ui.RemindSetActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import stubs.server.StubServer;

/** Reminder settings: the phone that reminders go to is unlinked, and a new visit reads that back. */
@RunWith(RobolectricTestRunner.class)
public class RemindSetTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unlinkingThePhoneFromRemindersIsStoredAndShownOnTheNextVisit() throws Exception {
        String phone = "13900000081";
        UserInfoTest.signIn(server, phone);
        RemindSetActivity activity = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        TextView phoneStatus = activity.findViewById(R.id.txt_bind_phone_staus);
        // The status text shows the signed-in number once the screen's load has come back.
        await(() -> phone.equals(phoneStatus.getText().toString()));

        activity.findViewById(R.id.layout_bind_phone).performClick();
        // The click opens a popup; the row with the unlink text is found in the latest popup
        // window and tapped, which brings up a confirm dialog.
        choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消关联");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        await(() -> "未关联手机号".equals(phoneStatus.getText().toString()));

        // A newly built screen loads the status again, so this shows that the unlink was stored
        // and not just displayed.
        RemindSetActivity again = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        TextView status = again.findViewById(R.id.txt_bind_phone_staus);
        await(() -> "未关联手机号".equals(status.getText().toString()));
    }

    @Test
    public void theRemindersStayListedWhenWifiConnects() throws Exception {
        UserInfoTest.signIn(server, "13900000082");
        RemindSetActivity activity = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is expected to hold two reminders once loaded.
        await(() -> list.getAdapter().getItemCount() == 2);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The broadcast carries a connected wifi NetworkInfo, as the system's connectivity change
        // would.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // Delivers the broadcast and any work it queues on the main thread before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anUnlinkAfterARemindSetEventIsHandledOnce() throws Exception {
        String phone = "13900000083";
        UserInfoTest.signIn(server, phone);
        RemindSetActivity activity = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        TextView phoneStatus = activity.findViewById(R.id.txt_bind_phone_staus);
        await(() -> phone.equals(phoneStatus.getText().toString()));
        // Posted before the counter registers, so the counter sees only what the unlink itself
        // posts.
        EventBus.getDefault().post(new RxEvent.RemindSetEvent());

        Unbinds unbinds = new Unbinds();
        EventBus.getDefault().register(unbinds);
        try {
            activity.findViewById(R.id.layout_bind_phone).performClick();
            choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消关联");
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_sure).performClick();
            await(() -> "未关联手机号".equals(phoneStatus.getText().toString()));
            // Exactly one unbind event is expected for one unlink.
            assertEquals(1, unbinds.count);
        } finally {
            // Unregistered in finally, so the counter does not stay on the shared default bus if
            // an assertion fails.
            EventBus.getDefault().unregister(unbinds);
        }
    }

    /** Counts the unlinks the screen announces. */
    public static class Unbinds {
        int count;

        @Subscribe
        public void onUnbind(RxEvent.UnbindSuccess event) {
            count++;
        }
    }

    /** Taps the row with this text in a popup's list. */
    private static void choose(View content, String text) {
        // The popup content is measured at 480 pixels wide and up to 800 high, then laid out, so
        // the RecyclerView creates its child rows; without layout it would have none to search.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.rv_pop);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                row.performClick();
                return;
            }
        }
        // No laid-out row holds the text, so the test fails with that text in its message.
        throw new AssertionError("no row " + text);
    }

    /**
     * Walks the view tree depth first and matches only a TextView whose whole text equals the
     * given string.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
