package com.elrolia.basic.utils;

import com.elrolia.basic.constants.KeyConstant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sets up the third-party platforms the app signs in and shares with.
 */
public final class InitTripartite {
    private InitTripartite() {
    }

    /**
     * Registers the app with WeChat, so sign-in and sharing requests can go to it.
     */
    public static void initSharePlat() {
        // Without a context the registration is skipped and nothing here retries it.
        if (Utils.getContext() == null) {
            return;
        }
        // true turns on the SDK's signature check of the installed WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), KeyConstant.WECHAT_APP_ID, true);
        api.registerApp(KeyConstant.WECHAT_APP_ID);
    }
}
