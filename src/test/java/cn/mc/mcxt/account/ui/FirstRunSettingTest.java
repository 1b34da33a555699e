package cn.mc.mcxt.account.ui;

import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.next;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.open;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.scrollToAndTap;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.tap;
import static cn.mc.mcxt.account.ui.BookkeepingScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.ui.splash.AccountGuideActivity;
import cn.mc.mcxt.account.ui.splash.AccountSplashActivity;
import com.elrolia.basic.views.ActionBarView;
import stubs.server.StubServer;

/**
 * The bookkeeping reminder on a fresh install, nobody signed in (a class of its own, so that its
 * JVM starts as a first run): the first start registers the device, so the server gives the
 * bookkeeping tab's default setting and the reminder turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunSettingTest {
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
    public void aNewUserTurnsTheReminderOn() throws Exception {
        AccountSplashActivity splash = open(AccountSplashActivity.class, null);
        waitFor(splash::isFinishing);
        AccountGuideActivity guide = next(splash, AccountGuideActivity.class);
        guide.onNoDoubleClick(guide.getWindow().getDecorView());
        AccountMainActivity main = next(guide, AccountMainActivity.class);

        tap(main.findViewById(R.id.ll_tab_right));
        scrollToAndTap(main.findViewById(R.id.account3_bookkeeping_reminder_col));
        AccountSettingActivity settings = next(main, AccountSettingActivity.class);
        waitFor(() -> SettingTest.stored() != null && "21:00".equals(((ActionBarView) settings.findViewById(R.id.action_acc_time)).getActionContent()));
        ActionBarView reminder = settings.findViewById(R.id.action_acc_awake);
        reminder.getSwitchButton().performClick();
        assertTrue(reminder.isOpen());
        assertEquals(0, SettingTest.stored().getStatus());
    }
}
