// Stand-in for Umeng share's DingTalk callback activity: a plain Activity base for the app's DDShareActivity.
package com.umeng.socialize.media;

import android.app.Activity;

public class DingCallBack extends Activity {
}
