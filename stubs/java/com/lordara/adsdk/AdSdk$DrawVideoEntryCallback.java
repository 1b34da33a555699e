// Stand-in for the ad SDK's draw-video-entry callback (missing from the vendored com.lordara.adsdk):
// vendors here only ever report errors, which are passed on to the caller.
package com.lordara.adsdk;

import android.app.Activity;

import ad.adapter.VendorAdapter;
import ad.core.EventReporter;
import ad.model.RemoteConfig;
import ad.util.ActivityUtils;

public class AdSdk$DrawVideoEntryCallback implements VendorAdapter.DrawVideoEntryCallback {

    private final AdSdk adSdk;
    private final String requestId;
    private final String unitId;
    private final RemoteConfig.Unit unitInfo;
    private final Activity activity;
    private final AdSdk.DrawVideoEntryListener listener;

    public AdSdk$DrawVideoEntryCallback(AdSdk adSdk, String requestId, String unitId, RemoteConfig.Unit unitInfo,
                                        Activity activity, AdSdk.DrawVideoEntryListener listener) {
        this.adSdk = adSdk;
        this.requestId = requestId;
        this.unitId = unitId;
        this.unitInfo = unitInfo;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(String effectiveId, int errorCode, String errorMessage) {
        adSdk.reportError(unitInfo, errorCode, errorMessage);
        EventReporter.getInstance().report(effectiveId, "draw_entry", unitId, unitInfo.getVendor(), unitInfo.getUnitId(),
                4, errorCode, errorMessage);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            listener.onError(requestId, errorCode, adSdk.sanitizeMessage(errorMessage));
        }
    }
}
