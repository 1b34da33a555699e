package com.elrolia.basic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.elrolia.basic.callback.OnNetWorkListener;

/**
 * Network state from the system's ConnectivityManager (no request goes out to test it).
 */
public final class NetworkUtils {
    /**
     * No network.
     */
    public static final int STATUS_NONE = 0;
    /**
     * Connected, and the system has checked that the network reaches the internet.
     */
    public static final int STATUS_CONNECTED = 1;
    /**
     * Connected, but the system has not found the internet through it.
     */
    public static final int STATUS_UNREACHABLE = 2;

    private NetworkUtils() {
    }

    private static NetworkCapabilities capabilities() {
        // Without an app context every check below reads as no network.
        Context context = Utils.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        // getActiveNetwork needs API 23; null when no network is up.
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isConnected() {
        NetworkCapabilities caps = capabilities();
        // INTERNET means the network claims internet access, not that the system validated it, so
        // a captive portal still counts as connected.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNoNetwork() {
        return !isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkCapabilities caps = capabilities();
        // Wi-Fi transport alone, with or without internet access.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Tells the listener, on the main thread, one of STATUS_NONE, STATUS_CONNECTED or
     * STATUS_UNREACHABLE.
     */
    public static void checkConnectNetWork(final OnNetWorkListener listener) {
        NetworkCapabilities caps = capabilities();
        final int status;
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            status = STATUS_NONE;
        } else if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            status = STATUS_CONNECTED;
        } else {
            status = STATUS_UNREACHABLE;
        }
        // The status is read on the calling thread; only the callback is posted, so it arrives
        // after this method returns, even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNetWorkStatus(status);
            }
        });
    }
}
