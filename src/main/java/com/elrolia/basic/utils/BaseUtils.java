package com.elrolia.basic.utils;

import android.content.Context;

/**
 * Small lookups of the running app.
 */
public final class BaseUtils {
    private BaseUtils() {
    }

    /**
     * The app's launcher icon, for notifications.
     */
    public static int getIcon() {
        Context context = Utils.getContext();
        int icon = context.getApplicationInfo().icon;
        // 0 means the manifest sets no icon. The system default icon is used then.
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }
}
