// Stand-in for Umeng share's WeChat callback activity: a plain Activity base for the app's WXEntryActivity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
