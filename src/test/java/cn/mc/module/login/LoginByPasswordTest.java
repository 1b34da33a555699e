/*
 * Drives the phone-and-password sign-in screen against a StubServer that starts before each test
 * and stops after it. The account is first created through the app's register view model, and the
 * user is then signed out. The checks run in a fixed order: an empty phone and the seven-digit
 * "1390000" keep the login button disabled and send nothing; a wrong password shows the server's
 * message and leaves the user signed out; the right password signs in, saves the token and
 * finishes the screen. Its static helpers (viewModelOf, register, toastText, idle, await) are
 * shared by the other login and personal tests.
 */
package cn.mc.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.mc.module.login.beans.requestBean.RequestRegisterBySmsBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import okhttp3.OkHttpClient;
import stubs.server.StubServer;

/** Sign-in with phone number and password on LoginByPnAndPswActivity, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from the stub.port system property, or 18088 when it is unset; the @After
        // method stops the server whether the test passed or failed, so the next start can bind
        // the same port.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aBadPhoneIsRefusedBeforeAnyCallAWrongPasswordWithTheServersMessageTheRightOneSignsIn() throws Exception {
        String phone = "13900000001";
        register(server, phone, "secret123");
        // Signing out here means the isLogin checks below start from a signed-out state, whatever
        // register or an earlier test left behind.
        LoginInfo.getInstance(Utils.getContext()).exitLogin();

        LoginByPnAndPswActivity activity = Robolectric.buildActivity(LoginByPnAndPswActivity.class).setup().get();
        View login = activity.findViewById(R.id.btn_login);
        EditText phoneView = activity.findViewById(R.id.edt_phoneNumber);
        EditText passwordView = activity.findViewById(R.id.edt_password);

        passwordView.setText("secret123");
        // performClick is called even though the button is disabled, to show that a forced click
        // sends no request either.
        for (String bad : new String[]{"", "1390000"}) {
            phoneView.setText(bad);
            assertFalse(login.isEnabled());
            login.performClick();
            idle();
            // A null value means the view model never posted a login result, so no request was
            // answered after the looper ran.
            assertNull("no request for phone '" + bad + "'", viewModel(activity).mLoginByPhAndPwdRxLiveData.getData().getValue());
        }

        phoneView.setText(phone);
        passwordView.setText("wrongpass1");
        assertTrue(login.isEnabled());
        login.performClick();
        // Once any result arrives, the toast must carry the server's message for the wrong
        // password.
        await(() -> viewModel(activity).mLoginByPhAndPwdRxLiveData.getData().getValue() != null);
        assertEquals("密码错误", toastText());
        assertFalse(LoginInfo.getInstance(activity).isLogin());

        passwordView.setText("secret123");
        login.performClick();
        // Success needs two effects at once: the user info holds this phone, and the screen is
        // finishing.
        await(() -> phone.equals(UserInfo.getInstance().getUserInfo().getMobile()) && activity.isFinishing());
        LoginInfo info = LoginInfo.getInstance(activity);
        assertTrue(info.isLogin());
        // The login info saved under KeyConstant.LOGININFO must contain the token, so the sign-in
        // is stored and not only held in memory.
        assertTrue(SPUtils.getInstance().getString(KeyConstant.LOGININFO).contains(info.getToken()));
        // Opened from another screen (isAllowOther true), it closes the sign-in pages and opens no main page.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A typed wrapper that lets the lambdas reach LoginByPhoneViewModel fields without a cast.
     */
    private static LoginByPhoneViewModel viewModel(LoginByPnAndPswActivity activity) {
        return viewModelOf(activity);
    }

    /** The view model the screen was given (BaseAacActivity.mViewmodel). */
    @SuppressWarnings("unchecked")
    public static <M> M viewModelOf(BaseAacActivity<?> activity) {
        try {
            // The field is looked up on BaseAacActivity itself, because getDeclaredField does not
            // see fields inherited by a subclass; setAccessible lets it be read whatever its
            // access.
            Field field = BaseAacActivity.class.getDeclaredField("mViewmodel");
            field.setAccessible(true);
            return (M) field.get(activity);
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an AssertionError, so the test fails rather than having to
            // declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Registers the phone with a password through the app's register request. */
    public static void register(StubServer server, String phone, String password) throws Exception {
        RegisterAndForgetViewModel viewModel = new RegisterAndForgetViewModel(
                new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
        viewModel.getSendPhoneCodeData(new RequestSendCodeBean(phone, "1").toJson());
        await(() -> viewModel.mSendPhoneCodeRxLiveData.getData().getValue() != null);
        // The code is read from the server, which only has it after the send-code reply has
        // arrived, hence the wait above.
        String code = server.lastCodeFor(phone);
        viewModel.getRegisterData(new RequestRegisterBySmsBean(phone, code, password, password).toJson());
        await(() -> viewModel.mRegisterRxLiveData.getData().getValue() != null);
        // The password is passed twice, as password and confirmation, and a result code of 0 is
        // taken as success.
        assertEquals(0, viewModel.mRegisterRxLiveData.getData().getValue().getCode());
    }

    /** The text of the app's latest toast (McToast shows it in its own view). */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            // With no toast this returns "" rather than null, so callers such as
            // toastText().equals(...) can poll before a toast appears.
            return "";
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.elrolia.basic.R.id.toast_text)).getText().toString();
    }

    public static void idle() {
        // Runs the tasks already queued on the main looper, without moving its clock forward.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run, in small steps, until the condition holds (at most 5 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 200 rounds of a 25 ms sleep, which lets OkHttp's threads deliver,
        // and 25 ms of main-looper time, which runs what they posted: about 5 s of wall time in
        // all.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        // A final check after the loop turns a timeout into the failure "condition not reached".
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
