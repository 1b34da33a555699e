/*
 * Reports whether the device's manufacturer string matches "xiaomi", ignoring case; a null
 * manufacturer counts as no match.
 */
package com.elrolia.basic.utils;

import android.os.Build;

/**
 * Whether the phone runs Xiaomi's MIUI.
 */
public final class MIUIUtils {
    private MIUIUtils() {
    }

    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return "xiaomi".equalsIgnoreCase(manufacturer);
    }
}
