/*
 * Signs a user in against a per-test StubServer, then opens the computer sign-in screen with a
 * session code in the extra_pc_login_code extra. It presses the confirm button and waits for the
 * screen to finish, then checks that the success tip is shown as a toast.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mc.module.personal.ui.PCLoginActivity;
import stubs.server.StubServer;

/** Confirming the sign-in of a computer that showed a QR code. */
@RunWith(RobolectricTestRunner.class)
public class PcLoginTest {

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
    public void confirmingSignsTheComputerIn() throws Exception {
        UserInfoTest.signIn(server, "13900000041");
        PCLoginActivity activity = Robolectric.buildActivity(PCLoginActivity.class,
                new Intent().putExtra("extra_pc_login_code", "pc-session-1")).setup().get();
        // The screen finishes only after the server answers the confirmation, so the test waits on
        // isFinishing before reading the toast.
        activity.findViewById(R.id.btn).performClick();
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.pc_login_success_tips), toastText());
    }
}
