/*
 * Signs a user in through UserInfoTest.signIn against a StubServer, then opens three personal
 * screens in turn. About's update check must show the about_latest_version toast. Help, given a
 * page URL in its "strUrl" extra, must load it in its WebView, and its feedback link must open
 * FeedBackActivity with modularId "14". The QR code screen must show an image and the signed-in
 * user's nickname.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;
import com.elrolia.basic.bean.UserInfo;
import stubs.server.StubServer;

/** About (version check), help (its page and the way to feedback) and the personal QR code. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpQrCodeTest {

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
    public void aboutChecksForUpdatesHelpShowsItsPageAndTheQrCodeCarriesTheUser() throws Exception {
        // Sign-in comes first because the QR screen shows the current user's details.
        UserInfoTest.signIn(server, "13900000051");

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.rl_check_update).performClick();
        // The poll can start before any toast appears, because toastText returns "" until one
        // does.
        await(() -> toastText().equals(about.getString(R.string.about_latest_version)));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("strUrl", "http://127.0.0.1/help.html")).setup().get();
        // Only the URL handed to the WebView is checked, as the shadow records it.
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) help.findViewById(R.id.web_help)).getLastLoadedUrl());
        help.findViewById(R.id.tv_feedback).performClick();
        Intent feedback = shadowOf(help).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("14", feedback.getStringExtra("modularId"));

        PersonalQRCodeActivity qr = Robolectric.buildActivity(PersonalQRCodeActivity.class).setup().get();
        // The check needs only a drawable and a matching nickname, not particular image content.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals(UserInfo.getInstance().getUserInfo().getNickName(), ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
    }
}
