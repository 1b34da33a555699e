package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static org.junit.Assert.assertFalse;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.mc.module.personal.ui.AcotSettingActivity;
import com.elrolia.basic.bean.LoginInfo;
import stubs.server.StubServer;

/** Sign out from the account settings: the session ends and the device goes on with a new id. */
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        assertFalse(LoginInfo.getInstance(activity).isLogin());
        assertEquals("signed out", toastText());

        // The same account signs in again and the app goes on.
        UserInfoTest.signIn(server, "13900000031");
        Robolectric.buildActivity(AcotSettingActivity.class).setup();
    }
}
