/*
 * Opens one SharedPreferences file lazily from the context held by Utils and offers typed writes
 * and reads over it. Every write goes through apply: the value is visible to reads at once, and
 * the disk write happens in the background.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, in the shared preferences file "mc_sp".
 */
public final class SPUtils {
    private static final String NAME = "mc_sp";
    /**
     * volatile is needed for the double-checked locking below, so other threads never see a
     * half-built instance.
     */
    private static volatile SPUtils instance;
    private final SharedPreferences sp;

    /**
     * Utils.getContext() must already be set when getInstance first runs, or this call throws a
     * NullPointerException.
     */
    private SPUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                // The second check inside the lock keeps two threads from each building an
                // instance.
                if (instance == null) {
                    instance = new SPUtils(Utils.getContext());
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        // Each put opens its own editor and returns without waiting for the disk.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives "". The int and long reads give -1 and boolean reads give false, so
        // a stored -1 looks the same as an absent key; use contains to tell them apart.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in the file, including keys written by other code.
        sp.edit().clear().apply();
    }
}
