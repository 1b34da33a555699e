// Stand-in for PictureSelector's camera DeviceUtil: a line describing the device.
package com.luck.picture.lib.camera.util;

import android.os.Build;

public class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
