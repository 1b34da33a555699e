/*
 * Receives WeChat SDK callbacks for this app. The activity creates an API handle with the app id
 * and routes its launching intent, and any later one, through handleIntent; the SDK then calls
 * back onResp. A successful auth response is turned into a broadcast carrying the auth code. A
 * shared static flag keeps the broadcast from repeating while it stays set. Every response path
 * ends by finishing the activity.
 */
package cn.mc.mcxt.account.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.PlatStatusConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, KeyConstant.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when this instance is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    public void onResp(BaseResp resp) {
        // Every branch finishes the activity; only ERR_OK may first broadcast a code.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Checking the type before the cast limits the SendAuth.Resp cast to auth
                // responses, so other successful response types skip the broadcast. Once the flag
                // is true, later codes are not sent.
                if (!PlatStatusConstants.isWeChatSuccess && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Intent intentName = new Intent(KeyConstant.WX_CODE_BROADCAST);
                    intentName.putExtra(KeyConstant.WX_CODE, ((SendAuth.Resp) resp).code);
                    sendBroadcast(intentName);
                    PlatStatusConstants.isWeChatSuccess = true;
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
