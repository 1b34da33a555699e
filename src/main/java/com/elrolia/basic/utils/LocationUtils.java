package com.elrolia.basic.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Where the phone last was, for the location reminders: the newest known fix of the system's
 * providers, kept in the settings as "location_lat" / "location_lng" / "location_time".
 */
public final class LocationUtils {
    private static LocationUtils instance;
    private final Context context;

    private LocationUtils(Context context) {
        // Application context, since the single instance outlives whatever context first asked for
        // it.
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationUtils getLocationUtils(Context context) {
        // Only the first caller's context is kept; later ones are ignored.
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * Reads the newest last-known location (only with the location permission) and keeps it.
     */
    @SuppressLint("MissingPermission")
    public void initLocation() {
        // Either permission is enough; the lint warning above is suppressed because this check
        // guards the call.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Only enabled providers; the newest fix by time wins, not the most accurate one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            // Coordinates are stored as text and the time as milliseconds; with no fix the older
            // values stay.
            SPUtils.getInstance().put("location_lat", String.valueOf(best.getLatitude()));
            SPUtils.getInstance().put("location_lng", String.valueOf(best.getLongitude()));
            SPUtils.getInstance().put("location_time", best.getTime());
        }
    }
}
