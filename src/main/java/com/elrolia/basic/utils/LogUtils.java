/*
 * Thin wrapper over android.util.Log: the v, d, i, w, e and a methods map to Log priorities and
 * all output goes through Log.println. json indents a JSON object or array by two spaces before
 * logging, and every path is skipped while logSwitch is false.
 */
package com.elrolia.basic.utils;

import android.util.Log;

import com.elrolia.basic.BuildConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log helper. With one argument the message goes out under the default tag; with more, a String
 * first argument is the tag and the rest are joined into the message.
 */
public final class LogUtils {
    private static final String TAG = "McLog";
    /**
     * Public and mutable, and true from the start; false silences both log and json.
     */
    public static boolean logSwitch = true;

    private LogUtils() {
    }

    public static void v(Object... contents) {
        log(Log.VERBOSE, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void a(Object... contents) {
        log(Log.ASSERT, contents);
    }

    /**
     * Pretty-prints a JSON object or array; anything else is logged as it is.
     */
    public static void json(String json) {
        json(Log.DEBUG, TAG, json);
    }

    public static void json(String tag, String json) {
        json(Log.DEBUG, tag, json);
    }

    public static void json(int priority, String tag, String json) {
        if (!logSwitch) {
            return;
        }
        String message = json;
        if (json != null) {
            try {
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    message = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    message = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException e) {
                // Text that starts like JSON but fails to parse is logged raw.
                message = json;
            }
        }
        // String.valueOf turns a null json into the text "null".
        Log.println(priority, tag, String.valueOf(message));
    }

    private static void log(int priority, Object... contents) {
        // contents is null only when a null array is passed explicitly, such as d((Object[])
        // null).
        if (!logSwitch || contents == null) {
            return;
        }
        String tag = TAG;
        int start = 0;
        // A lone String is the message, not the tag: e("Net", "fail", 3) logs "fail 3" under
        // "Net", while e("fail") logs under McLog.
        if (contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            if (i > start) {
                sb.append(' ');
            }
            // A null element is appended as "null".
            sb.append(contents[i]);
        }
        Log.println(priority, tag, sb.toString());
    }
}
