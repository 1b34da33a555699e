// Stand-in for Umeng share's SLog: writes to the Android log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {

    public static void error(Throwable t) {
        Log.e("umeng_social", String.valueOf(t), t);
    }
}
