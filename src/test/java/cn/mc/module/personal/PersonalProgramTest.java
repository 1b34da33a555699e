/*
 * Runs with PersonalApp as the application and opens the personal centre without anyone signed in.
 * It taps the centre's login entry and completes the login screen that was started, using
 * signInBySms against the StubServer. The centre is stopped while the login screen is used and
 * restarted afterwards. On restart it must show the signed-in layout with the nickname cached in
 * UserInfo. signInBySms is public and static, so other test classes can reuse it.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import com.elrolia.basic.Finger;
import com.elrolia.basic.bean.UserInfo;
import stubs.server.StubServer;

/** The personal program (PersonalApp, as StartProgram#personal starts it): the centre's 登录 signs in by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PersonalApp.class)
public class PersonalProgramTest {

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
    public void theCentresSignInOpensTheLoginScreenAndTheCentreThenShowsTheUser() throws Exception {
        ActivityController<PersonalActivity> centre = Robolectric.buildActivity(PersonalActivity.class).setup();
        Finger.tap(centre.get().findViewById(R.id.tv_login));
        Intent next = shadowOf(centre.get()).getNextStartedActivity();
        // Stopping the centre mirrors the login screen covering it; its restart below is where it
        // has to pick up the new sign-in.
        centre.pause().stop();

        signInBySms(server, Robolectric.buildActivity(LoginActivity.class, next).setup().get(), "13900000031");

        // Only restart and resume run between the sign-in and the checks, so the centre has to
        // refresh its views in those lifecycle steps.
        centre.restart().resume();
        assertEquals(View.VISIBLE, centre.get().findViewById(R.id.rl_login).getVisibility());
        assertEquals(UserInfo.getInstance().getUserInfo().getNickName(), centre.get().<TextView>findViewById(R.id.tv_name).getText().toString());
    }

    /** On the login screen, as a user: the phone, 获取验证码, the code the server sent, 登录; the screen then closes. */
    public static void signInBySms(StubServer server, LoginActivity login, String phone) throws InterruptedException {
        login.<EditText>findViewById(cn.mc.module.login.R.id.edt_phoneNumber).setText(phone);
        Finger.tap(login.findViewById(cn.mc.module.login.R.id.tv_sendCode));
        // The server records the last code it sent to each phone, and the test waits until one
        // exists before typing it in.
        await(() -> server.lastCodeFor(phone) != null);
        login.<EditText>findViewById(cn.mc.module.login.R.id.edt_verification_code).setText(server.lastCodeFor(phone));
        Finger.tap(login.findViewById(cn.mc.module.login.R.id.btn_login));
        // The login screen closes itself once sign-in succeeds; waiting for that ensures the
        // session is stored before the caller continues.
        await(login::isFinishing);
    }
}
