// Stand-in for the ad SDK's reward-video callback (missing from the vendored com.lordara.adsdk):
// vendors here only ever report errors, which end the loading.
package com.lordara.adsdk;

import android.app.Activity;

import ad.adapter.VendorAdapter;
import ad.core.EventReporter;
import ad.model.RemoteConfig;
import ad.util.ActivityUtils;

public class AdSdk$RewardVideoCallback implements VendorAdapter.RewardVideoAdCallback {

    private final AdSdk adSdk;
    private final Runnable timeoutRunnable;
    private final String requestId;
    private final String unitId;
    private final RemoteConfig.Unit unitInfo;
    private final AdSdk.RewardVideoAdListener listener;
    private final Activity activity;

    public AdSdk$RewardVideoCallback(AdSdk adSdk, Runnable timeoutRunnable, String requestId, String unitId,
                                     RemoteConfig.Unit unitInfo, AdSdk.RewardVideoAdListener listener,
                                     Activity activity, int[] clickCount) {
        this.adSdk = adSdk;
        this.timeoutRunnable = timeoutRunnable;
        this.requestId = requestId;
        this.unitId = unitId;
        this.unitInfo = unitInfo;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(String effectiveId, int errorCode, String errorMessage) {
        adSdk.handler.removeCallbacks(timeoutRunnable);
        adSdk.rewardLoading = false;
        adSdk.reportError(unitInfo, errorCode, errorMessage);
        EventReporter.getInstance().report(effectiveId, "reward_video", unitId, unitInfo.getVendor(), unitInfo.getUnitId(),
                4, errorCode, errorMessage);
        if (listener != null && ActivityUtils.isAlive(activity)) {
            listener.onError(requestId, errorCode, adSdk.sanitizeMessage(errorMessage));
        }
    }
}
