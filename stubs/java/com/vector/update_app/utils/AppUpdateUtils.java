// Stand-in for update-app's AppUpdateUtils: no update package is ever downloaded here, so there is
// never a file to install.
package com.vector.update_app.utils;

import android.app.Activity;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class AppUpdateUtils {

    public static boolean appIsDownloaded(UpdateAppBean updateAppBean) {
        return false;
    }

    public static File getAppFile(UpdateAppBean updateAppBean) {
        return null;
    }

    public static void installApp(Activity activity, File appFile) {
    }
}
