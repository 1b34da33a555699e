package com.elrolia.basic.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device facts: a stable id, the system, the app version; and waking the screen.
 */
public final class DeviceUtils {
    private static final String KEY_UNIQUE_ID = "device_unique_id";

    private DeviceUtils() {
    }

    /**
     * The Android id, or a random id kept in the settings when there is none.
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing id, an empty id and this one fixed value all lead to the stored random id.
        if (id != null && !id.isEmpty() && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        String saved = SPUtils.getInstance().getString(KEY_UNIQUE_ID, "");
        if (saved.isEmpty()) {
            // 32 hex characters. They are stored so that later calls return the same id.
            saved = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_UNIQUE_ID, saved);
        }
        return saved;
    }

    public static String getSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            // May return null when the manifest sets no version name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Lights the screen for a ringing reminder (released after 10 s).
     */
    @SuppressWarnings("deprecation")
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Nothing happens when the screen is already on.
        if (pm == null || pm.isInteractive()) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP turns the screen on. SCREEN_BRIGHT_WAKE_LOCK is deprecated, hence
        // the suppression.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "mc:wake");
        wakeLock.acquire(10_000L);
    }
}
