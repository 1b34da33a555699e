/*
 * Checks sign-in by SMS code by calling LoginViewModel directly, with no screen. A second test
 * checks that the login screen's agreement link opens BaseWebActivity on a page the server serves
 * as HTML. Each test starts its own StubServer and stops it in a finally block. The local await
 * polls an RxLiveData until it holds a value and returns that value.
 */
package cn.mc.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.viewmodel.LoginViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.utils.RxLiveData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;

/** Sign-in by SMS code, through the login screen's view model, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginBySmsTest {

    @Test
    public void aCodeTheServerSentSignsInAndAWrongOneIsRefused() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            LoginViewModel viewModel = new LoginViewModel(
                    new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
            String phone = "13800138000";

            viewModel.getSendPhoneCodeData(new RequestSendCodeBean(phone, "1").toJson());
            assertEquals(0, await(viewModel.mSendPhoneCodeRxLiveData).getCode());
            String code = server.lastCodeFor(phone);
            assertNotNull(code);

            // A code that surely differs from the real one: "111111" if the server happened to
            // send "000000", and "000000" otherwise.
            viewModel.getLoginByMobileData(new RequestLoginByMobileBean(phone, code.equals("000000") ? "111111" : "000000").toJson());
            BaseResultBean<?> refused = await(viewModel.mLoginByMobileRxLiveData);
            // A refusal is recognised by a non-zero result code that comes with a message.
            assertNotEquals(0, refused.getCode());
            assertNotNull(refused.getMessage());

            // Clearing the value is required, because await returns as soon as the value is
            // non-null; otherwise it would hand back the old refusal at once.
            viewModel.mLoginByMobileRxLiveData.getData().setValue(null);
            viewModel.getLoginByMobileData(new RequestLoginByMobileBean(phone, code).toJson());
            assertEquals(0, await(viewModel.mLoginByMobileRxLiveData).getCode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            activity.findViewById(R.id.tv_protocol).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            // The web screen loads the page the server serves at the link.
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("url")).build()).execute()) {
                assertTrue(page.header("Content-Type").startsWith("text/html"));
                // Both the HTML content type and the agreement's title must be present.
                assertTrue(page.body().string().contains("<title>用户协议</title>"));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Up to 200 rounds of a 25 ms sleep and a main-looper idle. On timeout this returns null
     * instead of failing, so the test then fails at the caller.
     */
    private static <T> T await(RxLiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 200 && liveData.getData().getValue() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return liveData.getData().getValue();
    }
}
