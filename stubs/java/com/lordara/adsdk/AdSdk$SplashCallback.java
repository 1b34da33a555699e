// Stand-in for the ad SDK's splash callback (missing from the vendored com.lordara.adsdk): vendors
// here only ever report errors, which end the request unless the timeout already did.
package com.lordara.adsdk;

import android.app.Activity;

import ad.adapter.VendorAdapter;
import ad.core.EventReporter;
import ad.model.RemoteConfig;
import ad.util.ActivityUtils;

public class AdSdk$SplashCallback implements VendorAdapter.SplashAdCallback {

    private final AdSdk adSdk;
    private final String requestId;
    private final String unitId;
    private final RemoteConfig.Unit unitInfo;
    private final boolean[] finished;
    private final Runnable timeoutRunnable;
    private final AdSdk.SplashAdListener listener;
    private final Activity activity;

    public AdSdk$SplashCallback(AdSdk adSdk, String requestId, String unitId, RemoteConfig.Unit unitInfo,
                                boolean[] finished, Runnable timeoutRunnable, AdSdk.SplashAdListener listener,
                                Activity activity, int[] clickCount) {
        this.adSdk = adSdk;
        this.requestId = requestId;
        this.unitId = unitId;
        this.unitInfo = unitInfo;
        this.finished = finished;
        this.timeoutRunnable = timeoutRunnable;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(String effectiveId, int errorCode, String errorMessage) {
        adSdk.handler.removeCallbacks(timeoutRunnable);
        if (finished[0]) {
            return;
        }
        finished[0] = true;
        adSdk.reportError(unitInfo, errorCode, errorMessage);
        EventReporter.getInstance().report(effectiveId, "splash", unitId, unitInfo.getVendor(), unitInfo.getUnitId(),
                4, errorCode, errorMessage);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            listener.onError(requestId, errorCode, adSdk.sanitizeMessage(errorMessage));
        }
    }
}
