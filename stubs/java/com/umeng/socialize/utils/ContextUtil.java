// Stand-in for Umeng share's ContextUtil: remembers the application context handed to the share stand-ins.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
