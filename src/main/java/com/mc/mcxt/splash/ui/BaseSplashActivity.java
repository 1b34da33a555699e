package com.mc.mcxt.splash.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.SplashBean;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.lordara.adsdk.AdConfig;
import com.lordara.adsdk.AdSdk;
import com.mc.mcxt.splash.request.RequestBannerBean;
import com.mc.mcxt.splash.view.AdvertView;

/**
 * Welcome screen: the app's logo at the bottom and, above it, the splash ad the server configures
 * for businessType "splash" / businessKey "android" - the app's own image or video in an
 * AdvertView, or a third-party ad through AdSdk when isTripartite is 1. Without an ad (none
 * configured, a failed request or load, or no answer in time) the screen goes straight on; with one
 * it goes on when the ad's seconds have run out or skip is tapped. Going on means calling the
 * OnToMainListener, which starts the next screen.
 */
public abstract class BaseSplashActivity extends BaseActivity {
    private static final String TAG = "BaseSplashActivity";
    /** How long the ad configuration may take before the splash goes on without it. */
    private static final long CONFIG_TIMEOUT = 3000;
    /** The time the third-party ad SDK is given to show its ad. */
    private static final int SDK_AD_TIMEOUT = 3000;
    /** Seconds an own ad stays when the configuration gives none. */
    private static final int DEFAULT_AD_SECONDS = 3;

    /**
     * The logo under the ad; subclasses set its image in initDatas.
     */
    protected ImageView splashLogoView;
    protected FrameLayout adContainer;
    protected AdvertView advertView;
    protected TextView skipView;

    private OnToMainListener onToMainListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first toMain; every later path into toMain or startCountDown checks it, so the
     * splash goes on only once.
     */
    private boolean isToMain;
    /** Set when the own ad was started: its video player is released with the screen. */
    private boolean ownAdShown;
    /** Set when the ad was tapped: the splash goes on when the user comes back. */
    private boolean adClicked;
    private int secondsLeft;

    private final Runnable configTimeout = new Runnable() {
        @Override
        public void run() {
            LogUtils.e(TAG, "splash config timed out");
            toMain();
        }
    };

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds the label shows 3, then 2 after one second, then 1, and after three
            // seconds toMain runs.
            secondsLeft--;
            if (secondsLeft <= 0) {
                toMain();
            } else {
                showSkipText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Told once, when the splash is done and the next screen should start.
     */
    public interface OnToMainListener {
        void onClick();
    }

    public void setOnToMainListener(OnToMainListener onToMainListener) {
        this.onToMainListener = onToMainListener;
    }

    /**
     * Sets the logo and the OnToMainListener; runs after the views are made, before the ad is
     * asked for.
     */
    protected abstract void initDatas();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first run registers the install with the back end, as sign-out does; once the device
        // has a uid or a token this does nothing.
        LoginInfo.registerDevices(Utils.getContext());
        setContentView(createContentView());
        // initDatas runs before the request because a request that throws at once calls toMain
        // straight away, and the listener must already be set then.
        initDatas();
        loadSplashConfig();
    }

    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adContainer = new FrameLayout(this);
        // Height 0 with weight 1 gives the ad all the height the logo leaves.
        column.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        advertView = new AdvertView(this);
        advertView.setVisibility(View.GONE);
        adContainer.addView(advertView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        splashLogoView = new ImageView(this);
        int padding = SizeUtils.dp2px(this, 24);
        splashLogoView.setPadding(0, padding, 0, padding);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.CENTER_HORIZONTAL;
        column.addView(splashLogoView, logoParams);

        skipView = new TextView(this);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x66000000);
        int skipPadding = SizeUtils.dp2px(this, 8);
        skipView.setPadding(skipPadding * 2, skipPadding, skipPadding * 2, skipPadding);
        skipView.setVisibility(View.GONE);
        skipView.setOnClickListener(v -> toMain());
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, SizeUtils.dp2px(this, 32), SizeUtils.dp2px(this, 16), 0);
        // The skip label is added to the root rather than the column, so it lies over the top end
        // of the ad.
        root.addView(skipView, skipParams);
        return root;
    }

    /**
     * Asks the server which splash ad to show; the answer decides between the own ad, the
     * third-party ad and none.
     */
    private void loadSplashConfig() {
        // The timeout is armed before the request so that a request that never answers still goes
        // on; each outcome removes it.
        handler.postDelayed(configTimeout, CONFIG_TIMEOUT);
        try {
            PublicRequestApi.getIndex(new RequestBannerBean("splash", "android").toJson(),
                    new McSubscriber<BaseResultBean<SplashBean>>() {
                        @Override
                        public void onNext(BaseResultBean<SplashBean> result) {
                            handler.removeCallbacks(configTimeout);
                            // An answer that comes after the timeout has already gone on, or after
                            // the screen was left, is dropped.
                            if (isToMain || isFinishing()) {
                                return;
                            }
                            if (result != null && result.isSuccess() && result.data != null) {
                                showAdvert(result.data);
                            } else {
                                toMain();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            handler.removeCallbacks(configTimeout);
                            toMain();
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(TAG, "splash config request failed: " + e.getMessage());
            handler.removeCallbacks(configTimeout);
            toMain();
        }
    }

    private void showAdvert(SplashBean bean) {
        // isTripartite 1 wins over any imgUrl, and identificationId becomes the SDK's unit id.
        if (bean.isTripartite == 1) {
            loadSdkAdvert(String.valueOf(bean.identificationId));
        } else if (!TextUtils.isEmpty(bean.imgUrl)) {
            loadOwnAdvert(bean);
        } else {
            toMain();
        }
    }

    /**
     * The own ad: a video when the address names an mp4, an image otherwise; a tap opens its link
     * as a web page.
     */
    private void loadOwnAdvert(final SplashBean bean) {
        // The type is 2 for an address ending in .mp4 in any case, otherwise 1. linkType is 2 only
        // when there is a link.
        int type = bean.imgUrl.toLowerCase().endsWith(".mp4") ? 2 : 1;
        int linkType = TextUtils.isEmpty(bean.linkUrl) ? 0 : 2;
        // A second of 0 or below falls back to 3 seconds.
        final int seconds = bean.second > 0 ? bean.second : DEFAULT_AD_SECONDS;
        // This is set before loading so that onDestroy releases the player even if the load fails.
        ownAdShown = true;
        advertView.setVisibility(View.VISIBLE);
        advertView.setAdvert(type, linkType, bean.imgUrl, bean.linkUrl, bean.id, bean.adName,
                new AdvertView.AdvertListener() {
                    @Override
                    public void onSuccess() {
                        // The countdown starts only after the ad has loaded, so a slow load does
                        // not use up its seconds.
                        startCountDown(seconds);
                    }

                    @Override
                    public void onException() {
                        toMain();
                    }

                    @Override
                    public void jumpDetail() {
                        // The countdown stops so the splash does not go on while the user is on
                        // the ad's page; onRestart goes on once the user is back.
                        adClicked = true;
                        handler.removeCallbacks(countDown);
                    }
                });
    }

    private void loadSdkAdvert(String unitId) {
        AdSdk adSdk = AdSdk.getInstance();
        // The SDK is initialised only when it is not already working, so a second splash reuses
        // it.
        if (!adSdk.isWorking()) {
            adSdk.init(this, new AdConfig(), null);
        }
        // The SDK draws into adContainer and has its own 3000 ms limit. A third-party ad gets no
        // countdown; its dismiss or error ends the splash.
        adSdk.loadSplashAd(this, unitId, adContainer, SDK_AD_TIMEOUT, new AdSdk.SplashAdListener() {
            @Override
            public void onAdShow(String id) {
                LogUtils.e(TAG, "splash ad shown");
            }

            @Override
            public void onAdClick(String id) {
                adClicked = true;
            }

            @Override
            public void onAdDismiss(String id) {
                toMain();
            }

            @Override
            public void onError(String id, int code, String message) {
                LogUtils.e(TAG, "splash ad error " + code + " " + message);
                toMain();
            }
        });
    }

    private void startCountDown(int seconds) {
        // An ad that finishes loading after the splash has gone on starts no countdown.
        if (isToMain) {
            return;
        }
        secondsLeft = seconds;
        skipView.setVisibility(View.VISIBLE);
        showSkipText();
        // Removing first keeps a single countdown running if onSuccess comes more than once.
        handler.removeCallbacks(countDown);
        handler.postDelayed(countDown, 1000);
    }

    private void showSkipText() {
        skipView.setText("跳过 " + secondsLeft);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the page the ad opened.
        if (adClicked) {
            toMain();
        }
    }

    /**
     * Runs once: tells the OnToMainListener, or just closes the splash when none is set. Nothing
     * happens once the splash is closing (e.g. left with back before the ad answered).
     */
    protected void toMain() {
        if (isToMain || isFinishing()) {
            return;
        }
        isToMain = true;
        // This clears the config timeout and the countdown so neither fires after going on.
        handler.removeCallbacksAndMessages(null);
        if (onToMainListener != null) {
            onToMainListener.onClick();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is on the main looper, so pending runnables are removed or they would still
        // run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (ownAdShown) {
            // The player is released only when the own ad was started; otherwise the AdvertView
            // never loaded anything.
            advertView.release();
        }
        super.onDestroy();
    }
}
