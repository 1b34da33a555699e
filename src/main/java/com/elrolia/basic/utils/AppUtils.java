/*
 * Reads facts about the app and device for other code: the app label and version name from the
 * package manager, the screen width in pixels, and the current network type. The name and version
 * are taken from the application context held by Utils, so they need no caller context, and each
 * returns an empty string where Android gives nothing.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Facts about the app and the phone.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName() {
        Context context = Utils.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label becomes "", so callers can use the result without a check.
        return label == null ? "" : label.toString();
    }

    public static String getAppVersionName() {
        Context context = Utils.getContext();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is asked for, so this is not expected; "" stands for an
            // unknown version.
            return "";
        }
    }

    public static int getPhoneWidth(Context context) {
        // Pixels of the current display metrics, which follow the screen's present orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 1 on WiFi, 0 on another network, -1 without network.
     */
    public static int isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        Network network = cm.getActiveNetwork();
        // No active network, or no capabilities for it, both give -1.
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return -1;
        }
        // Any other transport, such as cellular, gives 0.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? 1 : 0;
    }
}
