package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static org.junit.Assert.assertFalse;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.mc.module.login.LoginByPasswordTest;
import cn.mc.module.personal.ui.AccountLogOfActivity;
import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import com.elrolia.basic.bean.LoginInfo;
import stubs.server.StubServer;

/**
 * Sign out from the account settings: the session ends and the device goes on with a new id.
 * Deregistration from there: the account is removed, so the app is signed out on its next request and the number is free.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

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
    public void signingOutEndsTheSessionAndTheAccountCanSignInAgain() throws Exception {
        UserInfoTest.signIn(server, "13900000031");
        AcotSettingActivity activity = Robolectric.buildActivity(AcotSettingActivity.class).setup().get();
        activity.findViewById(R.id.exit_login).performClick();
        // Sign-out goes ahead only on the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        // Read after the screen closes, when the local sign-in state must already be cleared.
        assertFalse(LoginInfo.getInstance(activity).isLogin());
        assertEquals("已退出登录", toastText());

        // The same account signs in again and the app goes on.
        UserInfoTest.signIn(server, "13900000031");
        // Opening the screen without failure is the check that the new sign-in works.
        Robolectric.buildActivity(AcotSettingActivity.class).setup();
    }

    @Test
    public void deregisteringRemovesTheAccountEndsItsSignInAndTheNumberRegistersAnew() throws Exception {
        UserInfoTest.signIn(server, "13900000032");
        AcotSettingActivity settings = Robolectric.buildActivity(AcotSettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_account_logof).performClick();
        // Settings starts deregistration for a result; that same intent builds the deregistration
        // screen.
        Intent logOff = shadowOf(settings).getNextStartedActivityForResult().intent;
        AccountLogOfActivity screen = Robolectric.buildActivity(AccountLogOfActivity.class, logOff).setup().get();
        // The signed-in number is typed to confirm which account goes.
        screen.<EditText>findViewById(R.id.et_mobile).setText("13900000032");
        screen.findViewById(R.id.btn_submit).performClick();
        await(screen::isFinishing);
        // The two screens were built separately, so the result is handed back by hand; the notice
        // dialog follows from it.
        shadowOf(settings).receiveResult(logOff, shadowOf(screen).getResultCode(), null);
        assertEquals("注销申请已提交，我们将会在7天内处理",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The app's next request (the user info screen reads the profile) carries the session it still
        // holds; the server refuses it and the app signs out. The number registers as a new account.
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        // Sign-out follows the refused request asynchronously, so it is waited for.
        await(() -> !LoginInfo.getInstance(settings).isLogin());
        // Registering the same number again shows it is free.
        LoginByPasswordTest.register(server, "13900000032", "password32");
    }
}
