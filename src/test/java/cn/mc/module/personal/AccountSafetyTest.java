/*
 * Drives the account safety screens in Robolectric against a stub server. Each test starts the
 * server, signs a phone number in through UserInfoTest.signIn, then fills in fields and clicks
 * buttons. Verification codes are read back from the server's records and typed in, as a user
 * would. The outcome is read from the last toast, the screen finishing or the user data it
 * changed. Where a screen only answers through a view model, the test waits for that model's live
 * data before reading the toast, so the toast checked is the one for that response.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static cn.mc.module.login.LoginByPasswordTest.viewModelOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.dialog.BindPhoneDialog;
import com.elrolia.basic.utils.ToastUtils;
import stubs.server.StubServer;

/** Account safety: change the phone, set and modify the password, bind and unbind e-mail, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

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
    public void thePhoneChangesByCodeAndThePasswordChangesOnlyWithTheOldOne() throws Exception {
        UserInfoTest.signIn(server, "13900000061");

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        String phone = "13900000062";
        bind.<EditText>findViewById(R.id.edt_phone).setText(phone);
        bind.findViewById(R.id.btn_send_code).performClick();
        // The send click makes the server issue a code for the new number. The test waits for the
        // server to record it and then types it in.
        await(() -> server.lastCodeFor(phone) != null);
        bind.<EditText>findViewById(R.id.edt_code).setText(server.lastCodeFor(phone));
        bind.findViewById(R.id.btn_bind_phone).performClick();
        await(bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_phone_success), toastText());
        // The signed-in user's stored profile now carries the new number.
        assertEquals(phone, UserInfo.getInstance().getUserInfo().getMobile());

        // No password yet: the screen sets one.
        ModifyPasswordActivity set = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The old password is left blank because this account has none yet, so the screen sets a
        // password instead of changing one.
        enterPasswords(set, "", "first1234");
        await(set::isFinishing);
        assertEquals(set.getString(R.string.password_set), toastText());

        // Now the old one is asked for and checked by the server.
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        enterPasswords(modify, "wrong1234", "second1234");
        // The server rejects the wrong old password; the toast shows its message and the screen
        // stays open for another try.
        await(() -> toastText().equals("密码错误"));
        assertFalse(modify.isFinishing());
        enterPasswords(modify, "first1234", "second1234");
        await(modify::isFinishing);
        assertEquals(modify.getString(R.string.password_modified), toastText());
    }

    @Test
    public void eMailIsBoundByItsCodeAndUnboundAndWeChatIsNotInstalled() throws Exception {
        UserInfoTest.signIn(server, "13900000063");
        // An empty profile is passed in as the extra; the later checks read this test-side
        // instance.
        UserInfoBean user = new UserInfoBean();
        user.data = new UserInfoBean.UserInfoData();

        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class,
                new Intent().putExtra("userInfoBean", user)).setup().get();
        String email = "user63@example.com";
        bind.<EditText>findViewById(R.id.edt_email).setText(email);
        bind.findViewById(R.id.txt_sendCode).performClick();
        // As with the phone, the e-mail code is taken from the server's record for that address.
        await(() -> server.lastEmailCodeFor(email) != null);
        bind.<EditText>findViewById(R.id.edt_code).setText(server.lastEmailCodeFor(email));
        bind.findViewById(R.id.btn_bind_email).performClick();
        await(bind::isFinishing);
        assertEquals(email, user.data.getEmailAddr());

        // Unbinding works once; the server then has no e-mail left to unbind.
        UnBindEmailActivity unbind = unbind(user);
        await(unbind::isFinishing);
        // A second unbind on an address already removed; the toast then carries the server's
        // refusal text.
        UnBindEmailActivity again = unbind(user);
        UnBindEmailViewModel viewModel = viewModelOf(again);
        // Waits for the unbind response, so the toast checked next is the one it produced.
        await(() -> viewModel.unBindEmailListRxLiveData.getData().getValue() != null);
        assertEquals("未绑定邮箱", toastText());

        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        safe.findViewById(R.id.rl_wechat_layout).performClick();
        // Running the queued main-thread work lets the click's toast appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(safe.getString(R.string.no_install_weixin), toastText());
        // The screen's own profile request is answered here, not by the next test's server (which knows no such token).
        UserInfoViewModel safeModel = viewModelOf(safe);
        await(() -> safeModel.mQueryUserRxLiveData.getData().getValue() != null);
    }

    @Test
    public void aWeChatUnbindTheServerRefusesKeepsTheLinkAndSaysWhy() throws Exception {
        UserInfoTest.signIn(server, "13900000066");
        UserInfoBean user = new UserInfoBean();
        user.data = new UserInfoBean.UserInfoData();
        // The profile says WeChat is linked, which the unbind screen needs in order to offer the
        // unbind.
        user.data.setBindWeixin(1);

        // The server has no WeChat linked to this account and refuses the unbind.
        UnBindWechatActivity unbind = Robolectric.buildActivity(UnBindWechatActivity.class,
                new Intent().putExtra("userInfoBean", user)).setup().get();
        unbind.findViewById(R.id.btn_unbind).performClick();
        UnBindWeChatViewModel viewModel = viewModelOf(unbind);
        await(() -> viewModel.unBindWeChatListBeanRxLiveData.getData().getValue() != null);
        assertEquals("未绑定微信", toastText());
        assertFalse(unbind.isFinishing());
        // After the refusal the profile still says WeChat is linked.
        assertTrue(user.data.isBindWeixin());
    }

    @Test
    public void aCodeRequestThatCannotReachTheServerClosesTheLoadingAndSaysSo() throws Exception {
        UserInfoTest.signIn(server, "13900000064");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        UserInfoViewModel safeModel = viewModelOf(safe);
        // The screen's own profile load is awaited first, so its response does not arrive after
        // the server is stopped below.
        await(() -> safeModel.mQueryUserRxLiveData.getData().getValue() != null);

        // The change-phone dialog the screen opens; the device is offline when the code is asked for.
        BindPhoneDialog dialog = new BindPhoneDialog(safe, null, safe.getString(R.string.change_phone));
        dialog.show();
        dialog.<EditText>findViewById(com.elrolia.basic.R.id.edt_phone).setText("13900000065");
        // Stopping the server before the click makes the code request fail to connect.
        server.stop();
        dialog.findViewById(com.elrolia.basic.R.id.tv_code).performClick();
        await(() -> "网络异常".equals(toastText()));
        // The loading dialog that ToastUtils keeps in a static field; the test waits for the
        // failure path to dismiss it.
        Dialog loading = ReflectionHelpers.getStaticField(ToastUtils.class, "toastDialog");
        await(() -> !loading.isShowing());
    }

    /**
     * Builds an unbind screen for this profile and presses unbind at once; the caller awaits the
     * outcome.
     */
    private static UnBindEmailActivity unbind(UserInfoBean user) {
        UnBindEmailActivity activity = Robolectric.buildActivity(UnBindEmailActivity.class,
                new Intent().putExtra("userInfoBean", user)).setup().get();
        activity.findViewById(R.id.btn_unbind).performClick();
        return activity;
    }

    /**
     * Types the new password into both the password and confirm fields, then presses confirm.
     */
    private static void enterPasswords(Activity activity, String old, String password) {
        activity.<EditText>findViewById(R.id.edt_old_password).setText(old);
        activity.<EditText>findViewById(R.id.edt_password).setText(password);
        activity.<EditText>findViewById(R.id.edt_confirm_password).setText(password);
        activity.findViewById(R.id.btn_confirm).performClick();
    }
}
