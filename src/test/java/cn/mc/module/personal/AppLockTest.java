/*
 * Exercises the app lock through LockSettingActivity, LockPWSetActivity and PageLockActivity
 * against a StubServer started for each test. switchAppLockOn is the shared first step: it opens
 * the settings, follows the for-result intent into the pattern setter and draws the pattern twice.
 * Results travel by hand. The test reads the next started intent from the settings' shadow, builds
 * the target activity from it, and passes that activity's result code back with receiveResult.
 */
package cn.mc.module.personal;

import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.find;
import static cn.mc.module.personal.ModuleLockTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.mc.module.login.LoginByPasswordTest;
import cn.mc.module.personal.ui.LockPWSetActivity;
import cn.mc.module.personal.ui.LockSettingActivity;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.pagelock.PageLockActivity;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.SPUtils;
import com.luck.picture.lib.PreviewImagesTest;
import stubs.server.StubServer;

/** The app lock: switched on in the lock settings, it asks for the pattern when the app comes back after five minutes. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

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
    public void theScreenInFrontAsksForThePatternWhenTheAppComesBackAfterFiveMinutes() throws Exception {
        UserInfoTest.signIn(server, "13900000072");
        ActivityController<LockSettingActivity> settings = switchAppLockOn();
        // Drawing the same pattern twice leaves the status reading "已开启".
        assertEquals("已开启", ((TextView) settings.get().findViewById(R.id.tv_app_lock_status)).getText().toString());

        // The app is left (AcotApp notes the time, put six minutes back here) and comes back.
        settings.pause().stop();
        // Pausing and stopping the settings stores the leave time under APP_PAUSE_TIME, and the
        // getLong default of 0 would show it was never written.
        long leftAt = SPUtils.getInstance().getLong(LockConstants.APP_PAUSE_TIME, 0);
        assertTrue(leftAt > 0);
        // The stored value is shifted rather than waiting on the clock, so the next resume sees a
        // gap longer than the five-minute limit.
        SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, leftAt - Duration.ofMinutes(6).toMillis());
        settings.restart().resume();
        // Coming back starts PageLockActivity for a result, tagged PAGE_LOCK_BY_APP, and the
        // settings screen marks itself isLock while it is open.
        Intent pageLock = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        assertEquals(PageLockActivity.class.getName(), pageLock.getComponent().getClassName());
        assertEquals(LockPageUtils.PAGE_LOCK_BY_APP, pageLock.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));
        assertTrue(settings.get().isLock);

        // The pattern opens the screen again.
        PageLockActivity lock = Robolectric.buildActivity(PageLockActivity.class, pageLock).setup().get();
        // This is the same sequence switchAppLockOn drew, so it matches the stored pattern.
        draw(lock, 0, 3, 6, 7, 8);
        // The lock's result code is handed back by hand, and receiving it clears isLock.
        shadowOf(settings.get()).receiveResult(pageLock, shadowOf(lock).getResultCode(), null);
        assertFalse(settings.get().isLock);
    }

    @Test
    public void changingAForgottenPatternOpensWithTheAccountPassword() throws Exception {
        // Registering gives the account the password that the fallback prompt checks.
        LoginByPasswordTest.register(server, "13900000074", "password74");
        UserInfoTest.signIn(server, "13900000074");
        switchAppLockOn();

        // Later, changing the pattern asks for the old one; "验证登录账号" takes the account password
        // instead.
        ActivityController<LockSettingActivity> settings = Robolectric.buildActivity(LockSettingActivity.class).setup();
        settings.get().findViewById(R.id.layout_modify_lock).performClick();
        Intent pageLock = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        assertEquals(LockPageUtils.PAGE_LOCK_BY_UPDATE_PW, pageLock.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));
        PageLockActivity lock = Robolectric.buildActivity(PageLockActivity.class, pageLock).setup().get();
        TextView verifyAccount = lock.findViewById(com.elrolia.basic.R.id.singel_operation);
        assertEquals("验证登录账号", verifyAccount.getText().toString());
        verifyAccount.performClick();
        // The password prompt is the latest dialog, and its field and its "确定" button are found by
        // type and text inside its decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        EditText password = PreviewImagesTest.find(content, EditText.class);
        password.setText("password74");
        find(content, "确定").performClick();
        LoginByPasswordTest.await(lock::isFinishing);
        // The correct account password ends the lock with RESULT_UNLOCKED and keeps the user
        // signed in.
        assertEquals(PageLockActivity.RESULT_UNLOCKED, shadowOf(lock).getResultCode());
        assertTrue(LoginInfo.getInstance(lock).isLogin());

        // The settings go on to draw the new pattern.
        shadowOf(settings.get()).receiveResult(pageLock, shadowOf(lock).getResultCode(), null);
        // After an unlock of type PAGE_LOCK_BY_UPDATE_PW, the settings go on to start
        // LockPWSetActivity.
        assertEquals(LockPWSetActivity.class.getName(),
                shadowOf(settings.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Switches the app lock on from the lock settings, with the pattern drawn twice; returns the settings screen. */
    private static ActivityController<LockSettingActivity> switchAppLockOn() throws Exception {
        ActivityController<LockSettingActivity> settings = Robolectric.buildActivity(LockSettingActivity.class).setup();
        settings.get().findViewById(R.id.layout_app_lock).performClick();
        ActivityController<LockPWSetActivity> set = Robolectric.buildActivity(LockPWSetActivity.class,
                shadowOf(settings.get()).getNextStartedActivityForResult().intent).setup();
        draw(set.get(), 0, 3, 6, 7, 8);
        draw(set.get(), 0, 3, 6, 7, 8);
        // The setter is torn down completely, while the settings controller is returned still
        // resumed after setup, so callers can pause or use it.
        set.pause().stop().destroy();
        return settings;
    }
}
