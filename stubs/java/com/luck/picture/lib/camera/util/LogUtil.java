// Stand-in for PictureSelector's camera LogUtil: debug logging.
package com.luck.picture.lib.camera.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "PictureLib";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
