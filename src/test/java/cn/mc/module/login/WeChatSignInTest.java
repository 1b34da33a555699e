/*
 * Taps the WeChat button on the password sign-in screen in an environment without WeChat and
 * expects the no_install_weixin toast.
 */
package cn.mc.module.login;

import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.module.login.ui.LoginByPnAndPswActivity;

/** The WeChat button of the sign-in screen, where WeChat is not installed. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {

    @Test
    public void theWeChatButtonReportsThatWeChatIsNotInstalled() {
        LoginByPnAndPswActivity activity = Robolectric.buildActivity(LoginByPnAndPswActivity.class).setup().get();
        activity.findViewById(R.id.iv_wechat).performClick();
        // Idling lets the toast the click posts be shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.no_install_weixin), toastText());
    }
}
