// Stand-in for the ad SDK's VendorAdapter: the bridge to one ad vendor's SDK. No vendor SDK is
// present here, so every load reports a "no fill" error to its callback on the main thread and no
// ad is ever shown.
package ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import ad.model.RemoteConfig;

import com.lordara.adsdk.AdSdk;

import java.util.List;

public abstract class VendorAdapter {

    private static final int NO_FILL = -1;
    private static final String NO_FILL_MESSAGE = "no fill: ad vendor not available";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ErrorCallback {

        void onError(String effectiveId, int errorCode, String errorMessage);
    }

    public interface SplashAdCallback extends ErrorCallback {
    }

    public interface RewardVideoAdCallback extends ErrorCallback {
    }

    public interface BannerAdCallback extends ErrorCallback {
    }

    public interface InterstitialAdCallback extends ErrorCallback {
    }

    public interface DrawVideoEntryCallback extends ErrorCallback {
    }

    public interface NativeExpressAdCallback extends ErrorCallback {

        void onAdLoad(List<AdSdk.NativeExpressAd> ads);

        void onAdShow(String effectiveId);

        void onAdClick(String effectiveId);

        void onAdClose(String effectiveId);
    }

    public interface DrawVideoAdCallback extends ErrorCallback {

        void onAdLoad(List<AdSdk.DrawVideoAd> ads);

        void onAdShow(String effectiveId);

        void onVideoStart(String effectiveId);

        void onVideoResume(String effectiveId);

        void onVideoPause(String effectiveId);

        void onVideoComplete(String effectiveId);

        void onAdClick(String effectiveId);
    }

    public interface DrawVideoFragmentCallback {

        void onLoad();

        void onError();

        void onVideoStart(String effectiveId, int position);

        void onVideoResume(String effectiveId, int position);

        void onVideoPause(String effectiveId, int position);

        void onVideoComplete(String effectiveId, int position);

        void onVideoError(String effectiveId, int position, int errorCode);

        void onVideoShow(String effectiveId, int position);
    }

    public boolean supportsWeight() {
        return false;
    }

    public void init(Context context, RemoteConfig.Vendor vendor, boolean multiProcess, boolean debug) {
    }

    public void loadSplashAd(Activity activity, RemoteConfig.Unit unit, ViewGroup container, int timeout,
                             SplashAdCallback callback) {
        noFill(callback);
    }

    public void loadRewardVideoAd(Activity activity, RemoteConfig.Unit unit, boolean playAudioOnSilent,
                                  boolean[] finished, RewardVideoAdCallback callback) {
        noFill(callback);
    }

    public void loadBannerAd(Activity activity, RemoteConfig.Unit unit, ViewGroup container, float width,
                             float height, BannerAdCallback callback) {
        noFill(callback);
    }

    public void loadNativeExpressAd(Activity activity, RemoteConfig.Unit unit, float width, int count,
                                    NativeExpressAdCallback callback) {
        noFill(callback);
    }

    public void loadInterstitialAd(Activity activity, RemoteConfig.Unit unit, float width,
                                   InterstitialAdCallback callback) {
        noFill(callback);
    }

    public void loadDrawVideoAd(Activity activity, RemoteConfig.Unit unit, int count, DrawVideoAdCallback callback) {
        noFill(callback);
    }

    public void loadDrawVideoEntry(Activity activity, RemoteConfig.Unit unit, DrawVideoEntryCallback callback) {
        noFill(callback);
    }

    /** No vendor can make a draw-video fragment: the callback is told and there is no fragment. */
    public Fragment getDrawVideoFragment(Activity activity, RemoteConfig.Unit unit, DrawVideoFragmentCallback callback) {
        callback.onError();
        return null;
    }

    private void noFill(final ErrorCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, NO_FILL, NO_FILL_MESSAGE);
            }
        });
    }
}
