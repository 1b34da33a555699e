/*
 * Drives the WeChat entry screen with answers built by hand. Each case uses a fresh activity: one
 * with no answer, one cancelled, and two granted. The code broadcasts are counted in the
 * application's broadcast record, which keeps every broadcast sent during the test, so the counts
 * below add up across the cases.
 */
package cn.mc.mcxt.account.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.PlatStatusConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The WeChat entry: an intent that is no WeChat answer leaves it waiting; the answers the WeChat SDK
 * hands to it (as its event handler) close it, and only a granted sign-in passes its code on, once.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aGrantedSignInPassesItsCodeOnOnceAndEveryAnswerCloses() {
        // A plain intent carries no WeChat answer, so the screen stays open.
        WXEntryActivity notFromWeChat = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertFalse(notFromWeChat.isFinishing());

        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        cancelled.onResp(signIn(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertTrue(cancelled.isFinishing());
        // A cancelled answer still closes the screen but sends no code broadcast.
        assertTrue(codesSent().isEmpty());

        WXEntryActivity granted = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        granted.onResp(signIn(BaseResp.ErrCode.ERR_OK, "code-1"));
        assertTrue(granted.isFinishing());
        assertEquals(1, codesSent().size());
        assertEquals("code-1", codesSent().get(0).getStringExtra(KeyConstant.WX_CODE));
        // The static success flag is set by the granted answer and is not reset within the test.
        assertTrue(PlatStatusConstants.isWeChatSuccess);

        // A second granted answer closes too, but its code is not sent again.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        again.onResp(signIn(BaseResp.ErrCode.ERR_OK, "code-2"));
        assertTrue(again.isFinishing());
        // The count stays at 1 across both granted answers, so the second code was not broadcast.
        assertEquals(1, codesSent().size());
    }

    private static SendAuth.Resp signIn(int errCode, String code) {
        // A sign-in answer has just an error code and an auth code; the cancelled case passes null
        // as its code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    private static List<Intent> codesSent() {
        List<Intent> sent = new java.util.ArrayList<>();
        // Every broadcast of the test application is scanned and only those with the code action
        // are kept.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (KeyConstant.WX_CODE_BROADCAST.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }
}
