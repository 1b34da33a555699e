package com.elrolia.basic.base;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.ToastUtils;

/**
 * The app's object for its web pages ("jsmcappobj"): the system name, a toast, closing the page.
 */
public class WebJavaScriptApi {
    private final Context context;

    public WebJavaScriptApi(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getSystem() {
        return DeviceUtils.getSystem();
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @JavascriptInterface
    public void closePage() {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }
}
