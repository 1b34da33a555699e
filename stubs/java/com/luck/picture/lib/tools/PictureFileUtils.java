// Stand-in for PictureSelector's PictureFileUtils: the folder where crops and compressed copies are written.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
