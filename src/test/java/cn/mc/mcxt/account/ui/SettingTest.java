/*
 * Runs the reminder setting end to end for a signed-in user. A fresh local server is started for
 * the test. The test signs in through the login view model with the SMS code that the server
 * recorded, then prepares local data and opens the settings screen from the main screen's "my"
 * tab. It checks the local store right after the switch is turned on and polls the server after
 * the screen finishes. stored() is package-visible and static, so FirstRunSettingTest reads the
 * same local record.
 */
package cn.mc.mcxt.account.ui;

import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.await;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.next;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.scrollToAndTap;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.startMain;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.tap;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.repository.LoginResitory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.account.AccountSettingDataBean;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.ActionBarView;
import okhttp3.OkHttpClient;
import stubs.server.StubServer;

/**
 * The bookkeeping reminder setting of a signed-in user (the server keeps the tabs' settings and
 * gives the defaults): turned on from the "my" tab, stored, and read back on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The port comes from the stub.port system property, with 18088 when it is unset; the
        // server is stopped after each test, which frees the port for the next one.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theReminderTurnedOnIsStoredAndReadBack() throws Exception {
        signIn("13900000155");
        // Local data is set up after the sign-in, and the main screen is opened only once book
        // "default1" exists locally.
        AcountNormalUtils.getInstance().initLocalData();
        waitFor(() -> AccountDao.getInstance().queryBook("default1") != null);
        AccountMainActivity main = startMain();
        tap(main.findViewById(R.id.ll_tab_right));
        scrollToAndTap(main.findViewById(R.id.account3_bookkeeping_reminder_col));
        AccountSettingActivity settings = next(main, AccountSettingActivity.class);
        ActionBarView reminder = settings.findViewById(R.id.action_acc_awake);
        // The settings have loaded once a stored record exists and the time row shows "21:00";
        // only after that is the switch's off state meaningful.
        waitFor(() -> stored() != null && "21:00".equals(((ActionBarView) settings.findViewById(R.id.action_acc_time)).getActionContent()));
        assertFalse(reminder.isOpen());

        // On: stored here at once (status 0 is "on" in this setting).
        reminder.getSwitchButton().performClick();
        assertTrue(reminder.isOpen());
        // The local record changes at once, before any server call.
        assertEquals(0, stored().getStatus());

        // Leaving the screen (every way of leaving ends in finish()) sends it to the server.
        settings.finish();
        // The upload after finish() runs asynchronously, so the server is polled up to 100 times
        // 20 ms, about two seconds, with an early exit once it reports "0".
        for (int i = 0; i < 100 && !"0".equals(statusOnServer()); i++) {
            Thread.sleep(20);
        }
        // The assertion reports the last value the server gave if the status never arrived.
        assertEquals("0", statusOnServer());

        // The next visit shows it on.
        scrollToAndTap(main.findViewById(R.id.account3_bookkeeping_reminder_col));
        AccountSettingActivity again = next(main, AccountSettingActivity.class);
        waitFor(() -> ((ActionBarView) again.findViewById(R.id.action_acc_awake)).isOpen());
    }

    static AccountSettingDataBean stored() {
        // The local setting record of tab id "15", the same tab whose setting statusOnServer asks
        // the server for.
        String conf = AppCarSettingDAO.getInstance().queryDataByTabId("15").conf;
        // A record without conf gives null, which the waits above treat as "not loaded yet".
        return conf == null ? null : GsonUtils.fromJson(conf, AccountSettingDataBean.class);
    }

    /** The reminder status in the bookkeeping tab's setting as the server gives it. */
    private static String statusOnServer() throws Exception {
        AppSettingBean answer = await(AppSettingHttpUtil.getAppSettingByTabId(Utils.getContext(), "15"));
        // Only the first record of the answer is read; its JSON conf is parsed and the status
        // turned into a string to compare with "0".
        return String.valueOf(GsonUtils.fromJson(answer.getData().getRecords().get(0).conf, AccountSettingDataBean.class).getStatus());
    }

    /** Sign-in by SMS code, as the sign-in screen does it. */
    private void signIn(String phone) throws Exception {
        // The view model is built by hand over a real HTTP API module, with no sign-in screen.
        LoginViewModel viewModel = new LoginViewModel(new LoginResitory(new LoginApiModule().provideHttpApi(new OkHttpClient())));
        viewModel.getSendPhoneCodeData(new RequestSendCodeBean(phone, "2").toJson());
        // The code is only known once the server has recorded a code for this phone number, so the
        // login request waits for it.
        waitFor(() -> server.lastCodeFor(phone) != null);
        viewModel.getLoginByMobileData(new RequestLoginByMobileBean(phone, server.lastCodeFor(phone)).toJson());
        // The login answer arrives asynchronously in the live data; its payload is then handed to
        // LoginInfo.
        waitFor(() -> viewModel.mLoginByMobileRxLiveData.getData().getValue() != null);
        LoginInfo.getInstance(Utils.getContext()).login(viewModel.mLoginByMobileRxLiveData.getData().getValue().getData());
        assertTrue(LoginInfo.getInstance(Utils.getContext()).isLogin());
    }
}
