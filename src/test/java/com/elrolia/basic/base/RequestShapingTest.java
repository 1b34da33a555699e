/*
 * Both tests start the stub server on the port named by the stub.port property (18088 if unset)
 * and stop it in finally. The first test signs out, registers the device until a uid is stored,
 * then checks the request bean's common fields. It then records each call as it leaves a copy of
 * the app's client, to check the encrypted body and the header. The second test signs in through
 * LoginViewModel, lets a canned -99 answer reach the app's interceptors, and waits for the session
 * to end.
 */
package com.elrolia.basic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.request.RequestSendPhoneBean;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import stubs.server.StubServer;

/**
 * What an API call carries (BaseRequestBean's common data, McInterceptor's header and encrypted
 * bodies), and the sign-out that a "password changed" answer forces.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestShapingTest {

    private static final MediaType JSON = MediaType.parse("application/json");

    @Test
    public void callsCarryTheSenderAndApiBodiesGoEncrypted() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            Application app = RuntimeEnvironment.getApplication();
            LoginInfo loginInfo = LoginInfo.getInstance(app);
            // Signing out first makes the expected memberId "0" and the token empty, whatever an
            // earlier test left behind.
            if (loginInfo.isLogin()) {
                loginInfo.exitLogin();
            }
            // Registration may finish later, on the network and the main looper, so it is retried
            // until a uid is saved.
            await(() -> {
                LoginInfo.registerDevices(app);
                return !SharedPreferencesUtil.getUID(app).isEmpty();
            });
            String uid = SharedPreferencesUtil.getUID(app);

            JSONObject bean = new JSONObject(new RequestSendPhoneBean("", "13800138000", "2").toJson());
            assertEquals("13800138000", bean.getString("mobile"));
            assertEquals("2", bean.getString("type"));
            assertEquals(uid, bean.getString("uid"));
            assertEquals("0", bean.getString("memberId"));
            assertEquals("", bean.getString("token"));
            assertEquals("android", bean.getString("platform"));

            List<Request> sent = new ArrayList<>();
            List<String> bodies = new ArrayList<>();
            // The recorder goes at the end of the copied client's interceptor list, so it sees
            // each request as the client's own interceptors left it, and then passes it on
            // unchanged.
            OkHttpClient client = HttpManager.provideOkHttp(app).newBuilder().addInterceptor(chain -> {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.add(chain.request());
                bodies.add(body.readUtf8());
                return chain.proceed(chain.request());
            }).build();
            PublicHttpApi api = HttpManager.getHttpApi(app).newBuilder().client(client).build().create(PublicHttpApi.class);

            // A JSON body to the API goes as RSA blocks (117 bytes of text, 128 of cipher each) in
            // Base64; the server opens it and files the rows under the device of the header.
            String rows = "{\"list\":[{\"clientUuid\":\"cycle-1\",\"cycleDays\":28,\"note\":\"" + new String(new char[150]).replace('\0', 'x') + "\"}]}";
            assertEquals(0, api.uploadMenstrualData(RequestBody.create(JSON, rows)).blockingFirst().getCode());
            int textBytes = rows.getBytes(StandardCharsets.UTF_8).length;
            // (textBytes + 116) / 117 rounds the block count up. Here rows is 210 bytes (60 of
            // JSON around the 150-x note), so 326 / 117 = 2 blocks, which decode to 256 bytes;
            // without the note it would fit in one block.
            assertEquals(128 * ((textBytes + 116) / 117), Base64.decode(bodies.get(0), Base64.DEFAULT).length);
            assertFalse(bodies.get(0).contains("cycle-1"));
            JSONObject header = new JSONObject(sent.get(0).header("Common-Data-Encrypt"));
            assertEquals(uid, header.getString("uid"));
            assertEquals("0", header.getString("memberId"));

            // The paths of R.array.api_array go as they are.
            String log = "{\"content\":\"crash\"}";
            assertEquals(0, api.sendLog(RequestBody.create(JSON, log)).blockingFirst().getCode());
            // Index 1 is the second call's body; it is compared with the exact text that was sent.
            assertEquals(log, bodies.get(1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPasswordChangedAnswerSignsTheMemberOut() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A plain OkHttpClient is passed to the login API module; the calls still reach the
            // stub server, as the signed-in bean asserted below shows.
            LoginViewModel login = new LoginViewModel(
                    new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
            String phone = "13900139000";
            login.getSendPhoneCodeData(new RequestSendCodeBean(phone, "1").toJson());
            await(() -> login.mSendPhoneCodeRxLiveData.getData().getValue() != null);
            // lastCodeFor reads the code the stub server issued for the send-code request above,
            // so that request must finish first.
            login.getLoginByMobileData(new RequestLoginByMobileBean(phone, server.lastCodeFor(phone)).toJson());
            await(() -> login.mLoginByMobileRxLiveData.getData().getValue() != null);
            LoginBean signedIn = login.mLoginByMobileRxLiveData.getData().getValue().getData();
            assertNotNull(signedIn);
            // Storing the signed-in member is what makes BaseRequestBean carry its id and token in
            // the next assertions.
            LoginInfo.getInstance(app).login(signedIn);

            JSONObject bean = new JSONObject(new BaseRequestBean().toJson());
            assertEquals(signedIn.getUser().getId(), bean.getString("memberId"));
            assertEquals(signedIn.getToken(), bean.getString("token"));

            // The server answers -99 when the password was changed elsewhere: McInterceptor ends
            // the session.
            OkHttpClient client = HttpManager.provideOkHttp(app).newBuilder().addInterceptor(chain -> new Response.Builder()
                    .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(JSON, "{\"code\":-99,\"message\":\"密码已修改，请重新登录\"}")).build()).build();
            PublicHttpApi api = HttpManager.getHttpApi(app).newBuilder().client(client).build().create(PublicHttpApi.class);
            // The caller gets the -99 code at once, while the sign-out it triggers finishes on its
            // own, so the next step polls for it.
            assertEquals(-99, api.refreshIdfaByMember(new BaseRequestBean().toJson()).blockingFirst().getCode());
            await(() -> !LoginInfo.getInstance(app).isLogin());
            assertEquals("", LoginInfo.getInstance(app).getToken());
            assertEquals("0", new JSONObject(new BaseRequestBean().toJson()).getString("memberId"));
        } finally {
            server.stop();
        }
    }

    /**
     * Polls up to 200 times, 25 ms apart, running the main looper's pending work each time (about
     * 5 s in all), then checks the condition once more so that a timeout fails the test.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.call());
    }
}
