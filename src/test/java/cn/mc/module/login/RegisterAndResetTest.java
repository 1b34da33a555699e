/*
 * Runs RegisterAndForgetActivity in its two modes against a StubServer that starts before each
 * test. Registration opens it with the extras "register" and "before"; forgot-password reaches it
 * through the sign-in screen's forget link. Both modes use enterPhoneAndCode, which types the
 * phone, taps send code, waits until the server holds a code for that number and types the code
 * in. Registration must end with the new account signed in and the screen finishing. The reset
 * path moves on to ReSetPassWordActivity, which refuses passwords that do not match and saves ones
 * that do; signInCode then shows that the new password works and the old one does not.
 */
package cn.mc.module.login;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static cn.mc.module.login.LoginByPasswordTest.viewModelOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mc.module.login.beans.requestBean.RequestLoginByPhAndPwd;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.utils.Utils;
import okhttp3.OkHttpClient;
import stubs.server.StubServer;

/** Registering with phone and SMS code, and forgot password -> reset, on the login module's screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {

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
    public void registerWithPhoneAndCodeSignsTheNewAccountIn() throws Exception {
        // Signing out first means the isLogin check at the end can only pass because registration
        // signed the user in.
        LoginInfo.getInstance(Utils.getContext()).exitLogin();
        Intent intent = new Intent(Utils.getContext(), RegisterAndForgetActivity.class)
                .putExtra("register_or_forget", "register").putExtra("before_after_register", "before");
        RegisterAndForgetActivity activity = Robolectric.buildActivity(RegisterAndForgetActivity.class, intent).setup().get();
        String phone = "13900000002";

        enterPhoneAndCode(activity, phone);
        activity.findViewById(R.id.btn_register).performClick();
        RegisterAndForgetViewModel viewModel = viewModelOf(activity);
        await(() -> viewModel.mRegisterRxLiveData.getData().getValue() != null);
        // The server's message is the assertion message, so a failed registration reports the
        // server's reason.
        assertEquals(viewModel.mRegisterRxLiveData.getData().getValue().getMessage(),
                0, viewModel.mRegisterRxLiveData.getData().getValue().getCode());
        // As with password sign-in, both effects must hold: the user info holds the new phone, and
        // the screen is finishing.
        await(() -> phone.equals(UserInfo.getInstance().getUserInfo().getMobile()) && activity.isFinishing());
        assertTrue(LoginInfo.getInstance(activity).isLogin());
    }

    @Test
    public void forgotPasswordChecksTheCodeThenTheResetScreenSetsTheNewPassword() throws Exception {
        String phone = "13900000003";
        // The account must already exist with a known old password, so that the last step can show
        // the old password is refused.
        LoginByPasswordTest.register(server, phone, "oldpass123");
        LoginInfo.getInstance(Utils.getContext()).exitLogin();

        LoginByPnAndPswActivity signIn = Robolectric.buildActivity(LoginByPnAndPswActivity.class).setup().get();
        signIn.findViewById(R.id.forget_password).performClick();
        // The screen is built from the intent the forget link started, so it gets whatever extras
        // the sign-in screen put there, which select forgot mode.
        Intent forget = shadowOf(signIn).getNextStartedActivity();
        assertEquals(RegisterAndForgetActivity.class.getName(), forget.getComponent().getClassName());
        RegisterAndForgetActivity activity = Robolectric.buildActivity(RegisterAndForgetActivity.class, forget).setup().get();

        enterPhoneAndCode(activity, phone);
        activity.findViewById(R.id.btn_register).performClick();
        // peek leaves the intent queued, so the get call below still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReSetPassWordActivity.class.getName(), reset.getComponent().getClassName());

        ReSetPassWordActivity resetScreen = Robolectric.buildActivity(ReSetPassWordActivity.class, reset).setup().get();
        EditText password = resetScreen.findViewById(R.id.edt_password);
        EditText confirm = resetScreen.findViewById(R.id.edt_confirm_password);
        password.setText("newpass123");
        // The confirmation differs by one character, to set off the mismatch toast.
        confirm.setText("newpass124");
        resetScreen.findViewById(R.id.btn_confirm).performClick();
        // The toast is read at once with no wait, because this check happens on the screen without
        // a server reply.
        assertEquals(resetScreen.getString(R.string.pwd_not_like_pwd), toastText());

        confirm.setText("newpass123");
        resetScreen.findViewById(R.id.btn_confirm).performClick();
        // The toast is read only after the screen finishes, so it is the one shown on a successful
        // save.
        await(resetScreen::isFinishing);
        assertEquals("保存成功，请使用新密码登录", toastText());

        // The new password signs in; the old one no longer does.
        assertEquals(0, signInCode(phone, "newpass123"));
        assertTrue(signInCode(phone, "oldpass123") != 0);
    }

    private void enterPhoneAndCode(RegisterAndForgetActivity activity, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_phoneNumber)).setText(phone);
        activity.findViewById(R.id.tv_sendCode).performClick();
        // Sending is asynchronous, so the code shows up on the server only after the request
        // lands.
        await(() -> server.lastCodeFor(phone) != null);
        String code = server.lastCodeFor(phone);
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.edt_verification_code)).setText(code);
        // The test requires the submit button to be enabled once both the phone and the code are
        // filled in.
        assertTrue(activity.findViewById(R.id.btn_register).isEnabled());
    }

    /**
     * Signs in through a new LoginByPhoneViewModel with no screen and returns the server's result
     * code, which is 0 on success; the third request argument is null.
     */
    private static int signInCode(String phone, String password) throws Exception {
        LoginByPhoneViewModel viewModel = new LoginByPhoneViewModel(
                new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
        viewModel.getLoginByPhAndPwdData(new RequestLoginByPhAndPwd(phone, password, null).toJson());
        await(() -> viewModel.mLoginByPhAndPwdRxLiveData.getData().getValue() != null);
        return viewModel.mLoginByPhAndPwdRxLiveData.getData().getValue().getCode();
    }
}
