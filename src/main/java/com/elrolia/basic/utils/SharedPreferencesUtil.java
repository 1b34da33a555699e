/*
 * Keeps device identity strings and int flags in the private file mc_device. All of them go
 * through one static SharedPreferences, opened by init or, on first use, from whatever context is
 * at hand. Setters and clear pass no context, so before init they open the file from
 * Utils.getContext().
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's identity settings: the anonymous uid from the server, the push device token and
 * the device id last reported, plus a few int flags.
 */
public final class SharedPreferencesUtil {
    private static final String NAME = "mc_device";
    private static final String KEY_UID = "uid";
    private static final String KEY_DEVICE = "device_token";
    private static final String KEY_IDFA = "idfa";
    /**
     * Shared by all methods; it is set once and never replaced.
     */
    private static SharedPreferences sp;

    private SharedPreferencesUtil() {
    }

    public static void init(Context context) {
        if (sp == null) {
            // Only the application context is used, so the static field never keeps an activity
            // alive.
            sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences sp(Context context) {
        if (sp == null) {
            // A null context falls back to the one held by Utils.
            init(context != null ? context : Utils.getContext());
        }
        return sp;
    }

    public static String getUID(Context context) {
        // Each string getter gives "" when nothing is stored.
        return sp(context).getString(KEY_UID, "");
    }

    public static void setUID(String uid) {
        sp(null).edit().putString(KEY_UID, uid).apply();
    }

    public static String getDEVICE(Context context) {
        return sp(context).getString(KEY_DEVICE, "");
    }

    public static void setDEVICE(String deviceToken) {
        sp(null).edit().putString(KEY_DEVICE, deviceToken).apply();
    }

    public static String getIDFA(Context context) {
        return sp(context).getString(KEY_IDFA, "");
    }

    public static void setIDFA(String idfa) {
        sp(null).edit().putString(KEY_IDFA, idfa).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return sp(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void clear() {
        // Wipes the uid, the token, the idfa string and all int flags together.
        sp(null).edit().clear().apply();
    }
}
