// Stand-in for PictureSelector's DoubleUtils: tells a second tap that follows the first too quickly.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {

    private static final long MIN_INTERVAL_MS = 800;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    /**
     * True when the previous accepted tap was less than 800 ms ago; otherwise the tap is accepted.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
