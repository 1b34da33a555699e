/*
 * Routes every ad request in the app through one shared object. init stores the configuration,
 * sets up logging, image loading and event reporting, and starts a remote configuration fetch that
 * only one caller at a time can run. Each public load method makes a request id and waits in
 * whenInitialized until that fetch succeeds. It then calls its internal counterpart, which picks a
 * vendor unit with selectUnit and passes it to the adapter keyed by that vendor in the adapters
 * map. Adapter callbacks report events, count clicks against remote limits, and reach the caller's
 * listener only while its activity is alive. init must run first, because whenInitialized,
 * setUserId and getDrawVideoFragment fail their config check until it has.
 */
package com.lordara.adsdk;

import ad.adapter.VendorAdapter;
import ad.adapter.VendorBAdapter;
import ad.adapter.VendorFAdapter;
import ad.adapter.VendorGAdapter;
import ad.adapter.VendorKAdapter;
import ad.adapter.VendorMAdapter;
import ad.adapter.VendorTAdapter;
import ad.core.AdException;
import ad.core.AdRuntime;
import ad.core.ConfigManager;
import ad.core.EventReporter;
import ad.log.AdLog;
import ad.model.RemoteConfig;
import ad.util.ActivityUtils;
import ad.util.ContextHolder;
import ad.util.IdGenerator;
import ad.util.MetaDataUtils;
import ad.util.Preconditions;
import ad.util.Session;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告入口类，所有的广告请求都需要通过此类来完成。
 */

public class AdSdk {

    private static final String TAG = "adsdk";
    /**
     * The version name and code are also joined as "1.4.7(50)" and sent with the remote
     * configuration request in initSdkCore.
     */
    private static final String VERSION_NAME = "1.4.7";
    private static final int VERSION_CODE = 50;

    /** 初始尚未开始。 */
    private static final int INIT_STATUS_NONE = 0;
    /** 正在初始化中。 */
    private static final int INIT_STATUS_WORKING = 1;
    /** 初始化成功。 */
    private static final int INIT_STATUS_FINISHED = 2;

    /** 激励视频广告拉取的最小时间间隔，间隔太短会回调错误。 */
    private static final int REWARD_LOAD_INTERVAL = 5000;
    /** 激励视频广告正在加载时，在该时间内再次拉取会回调错误。 */
    private static final int REWARD_CACHE_TIMEOUT = 60000;
    /** 激励视频广告加载超时时间，10s。 */
    private static final int REWARD_LOAD_TIMEOUT = 10000;

    /**
     * The constructor is public, so objects built here are separate from the shared one that
     * getInstance returns; all state lives in instance fields.
     */
    public AdSdk() {}

    /** 获取 AdSdk 实例。 */
    public static AdSdk getInstance() {
        // Returns Holder's static instance, so every caller shares one object, along with its init
        // state and loaded adapters.
        return Holder.getInstance();
    }

    /** 当前 AdSdk 类库的版本名。 */
    public static String getVersionName() {
        return VERSION_NAME;
    }

    /** 当前 AdSdk 类库的版本号。 */
    public static int getVersionCode() {
        return VERSION_CODE;
    }

    /**
     * @param context 上下文环境，SDK 内部使用其 application context。
     * @param config AdSdk 配置，如果需要动态设置用户 ID，请使用 {@link #setUserId(String)} 。
     * @param listener 初始化情况回调，可选。
     *                 调用接口的时候，如果没有完成初始化，则会自动触发初始化，这个接口可以用来获取初始化结果。
     * @throws IllegalArgumentException 调试模式下未正确配置 FileProvider 时抛出。
     * */
    public void init(Context context, AdConfig config, InitListener listener) {

        // Debug configs log at DEBUG level and above; all others log errors only.
        AdLog.setLevel(config.isDebug() ? Log.DEBUG : Log.ERROR);

        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(config, "config");

        // Records only that init was entered, for isWorking; whether the remote configuration is
        // ready is tracked separately by initStatus.
        initialized = true;
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // Looper thread. The splash and reward timeouts are later posted to this handler.
        handler = new Handler();

        // From here on only the application context is kept, so the SDK holds no reference to the
        // caller's activity.
        context = context.getApplicationContext();
        //加载是否开启测试状态
        loadTestConfig(context, config);
        // Stored before the calls below, because initImageLoader and initSdkCore read this.config.
        this.config = config;
        if (this.config.isDebug()) {
            // In debug mode a provider setup that does not match throws IllegalArgumentException
            // here. That stops init before the runtime, reporter and configuration fetch start.
            checkFileProviders(context);
        }

        // The reporter gets its config before the fetch starts and its context only after
        // initSdkCore returns, so this order is kept.
        AdRuntime.getInstance().init(context, this.config);
        EventReporter.getInstance().setConfig(this.config);
        initImageLoader(context);
        // Starts the configuration fetch, or joins one already running. The listener hears the
        // result once, or at once if the fetch already finished.
        initSdkCore(context, listener);
        EventReporter.getInstance().init(context);

        ContextHolder.init(context);
    }

    /** 是否已经调用过 init。 */
    public boolean isWorking() {
        // True from the first init call, even if the configuration fetch later fails, so it does
        // not mean ads can be loaded.
        return initialized;
    }

    /**
     * timeout is one budget in milliseconds that covers both the wait for initialization and the
     * vendor load. A null container with a listener fails fast with -10002, before initialization
     * is awaited.
     */
    public void loadSplashAd(final Activity activity, final String unitId, final ViewGroup container, final int timeout, final SplashAdListener listener) {

        // Taken before the init wait, so the time spent waiting is subtracted from the budget
        // below.
        final long startTime = System.currentTimeMillis();

        // A fresh id is made for each request and passed back in every listener callback for it.
        final String requestId = IdGenerator.newId();

        //配置参数检查
        if (container == null && listener != null) {
            // Here and in every load path, callbacks go to the listener only when
            // ActivityUtils.isAlive accepts the activity.
            if (ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, -10002, "container 不能为 null");
            }
            return;
        }

        //初始化完成之后才能回调
        whenInitialized(activity, requestId, listener, new Runnable() {
            @Override
            public void run() {

                //计算剩余时间
                int remain = timeout - (int)(System.currentTimeMillis() - startTime);

                // Example: a timeout of 3000 with init taking 1200 ms leaves remain = 1800 for the
                // vendor. If init takes 3000 ms or more, remain is at most 0 and the request ends
                // with -10001.
                if (remain <= 0) {
                    AdLog.e(TAG, "拉取配置超时");
                    if (listener != null) {
                        if (ActivityUtils.isAlive(activity)) {
                            listener.onError(requestId, -10001, "拉取配置超时");
                        }
                    }
                } else {
                    if (ActivityUtils.isAlive(activity)) {
                        // The vendor load gets only the time that remains, not the original
                        // timeout.
                        loadSplashInternal(activity, requestId, unitId, container, remain, listener);
                    }
                }
            }
        });
    }

    /** 激励视频广告拉取前的判断。 */
    public long lastRewardLoadTime = 0;
    /**
     * This flag and lastRewardLoadTime gate reward loads across calls. Both are set before init is
     * awaited. loadRewardVideoInternal clears the flag when unit selection fails and when its
     * timeout fires.
     */
    public boolean rewardLoading = false;

    /**
     * Throttles reward requests. For example, after a call accepted at t=0, a call at t=3000 fails
     * with -10003. A call at t=20000 while rewardLoading is still true fails with -10004. A call
     * at t=70000 is accepted even if the flag was never cleared, because the 60000 ms window has
     * passed.
     */
    public void loadRewardVideoAd(final Activity activity, final String unitId, final boolean playAudioOnSlient, final RewardVideoAdListener listener) {

        final String requestId = IdGenerator.newId();
        long now = System.currentTimeMillis();
        long interval = now - lastRewardLoadTime;

        //判断是否太频繁
        if (interval < REWARD_LOAD_INTERVAL) {
            if (listener != null) {
                // Rejected calls return without touching lastRewardLoadTime, so the windows stay
                // tied to the last accepted call.
                listener.onError(requestId, -10003, "操作太频繁");
            }
            return;
        }

        //判断之前是否已经在加载了
        if (rewardLoading && interval < REWARD_CACHE_TIMEOUT) {
            if (listener != null) {
                listener.onError(requestId, -10004, "已在加载");
            }
            return;
        }

        // Both fields are updated before the asynchronous init wait, so a second call made during
        // that wait is already throttled.
        lastRewardLoadTime = now;
        rewardLoading = true;

        whenInitialized(activity, requestId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadRewardVideoInternal(activity, requestId, unitId, playAudioOnSlient, listener);
                }
            }
        });
    }

    /** 拉取横幅广告。 */
    public void loadBannerAd(final Activity activity, final String unitId, final ViewGroup container, final float width, final float height, final BannerAdListener listener) {

        // The container, width and height go to the adapter unchanged; unlike the splash path, no
        // container check is made here.
        final String requestId = IdGenerator.newId();

        whenInitialized(activity, requestId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadBannerInternal(activity, requestId, unitId, container, width, height, listener);
                }
            }
        });
    }

    /** 拉取 feed 类型的信息流广告。 */
    public void loadNativeExpressAd(final Activity activity, final String unitId, final float width, final int size, final NativeExpressAdListener listener) {

        // A null listener makes the call a no-op, because this path reports results only through
        // the listener, which the internal method marks @NonNull.
        if (listener == null) {
            return;
        }

        // No request id is made. Batch-level errors carry a null id, and each ad's id comes from
        // the adapter callbacks.
        whenInitialized(activity, null, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadNativeExpressInternal(activity, unitId, width, size, listener);
                }
            }
        });
    }

    /** 拉取插屏广告。 */
    public void loadInterstitialAd(final Activity activity, final String unitId, final float width, final InterstitialAdListener listener) {

        final String requestId = IdGenerator.newId();

        whenInitialized(activity, requestId, listener, new Runnable() {
            @Override

            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadInterstitialInternal(activity, requestId, unitId, width, listener);
                }
            }
        });
    }

    /**
     * 拉取 Draw 视频广告
     * @param size 拉取失败的部分不会返回，所以具体返回的广告数量不能完全由 size 确定。
     * */
    public void loadDrawVideoAd(final Activity activity, final String unitId, final int size, final DrawVideoAdListener listener) {

        // A null listener makes the call a no-op, as in loadNativeExpressAd. The count returned
        // can be below size when some vendor groups fail.
        if (listener == null) {
            return;
        }

        whenInitialized(activity, null, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadDrawVideoInternal(activity, unitId, size, listener);
                }
            }
        });
    }

    /**
     * Draw 视频入口
     */
    public void loadDrawVideoEntry(final Activity activity, final String unitId, final DrawVideoEntryListener listener) {

        // Returns early on a null listener, while the banner and interstitial paths accept null.
        if (listener == null) {
            return;
        }

        final String requestId = IdGenerator.newId();

        whenInitialized(activity, requestId, listener, new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isAlive(activity)) {
                    loadDrawVideoEntryInternal(activity, requestId, unitId, listener);
                }
            }
        });
    }

    /**
     * Changes the stored AdConfig in place, so later requests use the new user id. Fails the state
     * check if init has not run.
     */
    public void setUserId(String userId) {
        Preconditions.checkState(config != null, "AdSdk is not initialized");
        config.setUserId(userId);
    }

    public boolean initialized;
    public Handler handler;
    public AdConfig config;

    /**
     * Moves from NONE to WORKING to FINISHED on success. On failure it goes back to NONE, so the
     * next request starts a new fetch.
     */
    public int initStatus = INIT_STATUS_NONE;
    /**
     * Holds the fetched remote configuration and answers placement, unit, vendor, settings and
     * error-report calls.
     */
    public ConfigManager adManager = new ConfigManager();
    /**
     * Listeners waiting on the fetch in flight. The result callback drains this list each time.
     */
    public List<InitListener> initListeners = new ArrayList<>();

    /**
     * Builds an image loader configuration with the short-named builder and installs it on the
     * object that ad.p1.d.b() returns. It passes a priority of Thread.NORM_PRIORITY - 2, which is
     * 3, and a size of 50 * 1024 * 1024 = 52,428,800. It must run after this.config is set,
     * because it reads isDebug.
     */
    public final void initImageLoader(Context context) {
        ad.p1.e.b builder = new ad.p1.e.b(context);
        builder.b(Thread.NORM_PRIORITY - 2);
        builder.b();
        builder.a(new ad.m1.c());
        builder.a(50 * 1024 * 1024);
        builder.a(ad.q1.g.LIFO);
        if (config.isDebug()) {
            builder.d();
        }
        ad.p1.d.b().a(builder.a());
    }

    /**
     * The manifest meta-data key AD_SDK_TEST overrides the config's test flag. If the key is
     * absent, getBoolean returns the current value and nothing changes. If no meta-data bundle
     * exists, the flag is not touched at all.
     */
    public final void loadTestConfig(Context context, AdConfig config) {
        Bundle meta = MetaDataUtils.getMetaData(context);
        if (meta != null) {
            boolean defaultTestState = config.isTest();
            boolean testAd = meta.getBoolean("AD_SDK_TEST", defaultTestState);
            config.setTest(testAd);
        }
    }

    // 检查广告平台下载所需的 FileProvider 配置
    public final void checkFileProviders(Context context) {

        // Asks FileProvider for a URI to a probe file under the external cache directory. The
        // paths resource declared for the ".fileprovider" authority must map that directory to the
        // path name checked below. Any exception from getUriForFile, such as an unknown authority,
        // leaves uri null.
        File targetFile = new File(context.getExternalCacheDir() + "/com_qq_e_download/test");
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", targetFile);
            AdLog.d(TAG, "check file provider: uri=" + uri);
        } catch (Exception e) {
        }

        // A null URI, or one ending in any other path name, stops init with
        // IllegalArgumentException.
        if (uri == null || !uri.toString().endsWith("/gdt_sdk_download_path1/test")) {
            throw new IllegalArgumentException("FileProvider 未正确配置，请参照 AdSdk 接入文档【全局配置】之【provider 配置】进行配置");
        }

        // The second probe sits under the app's external files directory and targets the
        // ".TTFileProvider" authority.
        File targetFile1 = new File(context.getExternalFilesDir(null) + "/Download/test");
        Uri uri1 = null;
        try {
            uri1 = FileProvider.getUriForFile(context, context.getPackageName() + ".TTFileProvider", targetFile1);
            AdLog.d(TAG, "check file provider: uri=" + uri1);
        } catch (Exception e) {
        }

        // Either of two path names passes this check; anything else, or a failed lookup, throws.
        if (uri1 == null || (!uri1.toString().endsWith("/tt_external_files_download/test") && !uri1.toString().endsWith("/external_files_path/test"))) {
            throw new IllegalArgumentException("FileProvider 未正确配置，请联系 AdSdk 技术人员");
        }
    }

    /**
     * Ensures the remote configuration is fetched by one fetch at a time. For example, two loads
     * made during a fetch both queue their listeners and share one request. After FINISHED, the
     * listener is called at once on the caller's thread.
     */
    public final void initSdkCore(final Context context, InitListener listener) {

        if (INIT_STATUS_FINISHED == initStatus) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        } else {
            if (listener != null) {
                // The listener is queued before the WORKING check, so a caller that joins a
                // running fetch is still notified.
                initListeners.add(listener);
            }
        }

        // A fetch is already in flight, and its result will drain the queued listener.
        if (INIT_STATUS_WORKING == initStatus) {
            return;
        }

        initStatus = INIT_STATUS_WORKING;
        adManager.load(context, config.getAppId(), VERSION_NAME + "(" + VERSION_CODE + ")", new ConfigManager.Callback() {
            @Override
            public void onResult(RemoteConfig ad) {
                // The listener list is copied and cleared before every outcome, so each listener is
                // notified at most once; listeners added by later calls start a new round.
                List<InitListener> pending = new ArrayList<>(initListeners);
                initListeners.clear();
                if (ad != null) {
                    // Adapters are set up before the status becomes FINISHED and before listeners
                    // run, so loads started from onSuccess find them in the adapters map.
                    initAdapters(context);
                    initStatus = INIT_STATUS_FINISHED;
                    for (InitListener listener : pending) {
                        listener.onSuccess();
                    }
                } else {
                    // Going back to NONE lets the next initSdkCore call start a new fetch instead
                    // of waiting forever.
                    initStatus = INIT_STATUS_NONE;
                    for (InitListener listener : pending) {
                        listener.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Keyed by the full vendor config key chosen in initAdapters. Loads look adapters up by
     * unitInfo.getVendor(). Only adapters whose init returned normally are stored.
     */
    public Map<String, VendorAdapter> adapters = new HashMap<>();

    /**
     * Groups the remote vendor keys by first letter and creates one adapter for each known letter.
     * It chooses one config entry per adapter and initialises it. Finally it removes, through the
     * iterator of the map that getVendors returned, every entry whose key did not initialise.
     */
    public final void initAdapters(Context context) {

        Map<String, RemoteConfig.Vendor> sdks = adManager.getVendors();

        // 用来保存当前配置中的广告平台
        Map<String, VendorAdapter> availableSdkIds = new HashMap<>();

        // 从所有可用的广告平台找到能对应的
        for (String adId : sdks.keySet()) {

            // Matching uses only the first letter, so keys such as "b" and "b2" share one
            // VendorBAdapter. Keys starting with any other letter get no adapter.
            if (adId.startsWith("b")) {
                if (!availableSdkIds.containsKey("b")) {
                    availableSdkIds.put("b", new VendorBAdapter());
                }
                continue;
            }

            if (adId.startsWith("g")) {
                if (!availableSdkIds.containsKey("g")) {
                    availableSdkIds.put("g", new VendorGAdapter());
                }
                continue;
            }

            if (adId.startsWith("t")) {
                if (!availableSdkIds.containsKey("t")) {
                    availableSdkIds.put("t", new VendorTAdapter());
                }
                continue;
            }

            if (adId.startsWith("k")) {
                if (!availableSdkIds.containsKey("k")) {
                    availableSdkIds.put("k", new VendorKAdapter());
                }
                continue;
            }

            if (adId.startsWith("m")) {
                if (!availableSdkIds.containsKey("m")) {
                    availableSdkIds.put("m", new VendorMAdapter());
                }
                continue;
            }

            if (adId.startsWith("f")) {
                if (!availableSdkIds.containsKey("f")) {
                    availableSdkIds.put("f", new VendorFAdapter());
                }
                continue;
            }
        }

        // 为每个广告平台选出要初始化的配置
        for (Map.Entry<String, VendorAdapter> entry : availableSdkIds.entrySet()) {

            Map.Entry<String, RemoteConfig.Vendor> selectEntry = null;

            boolean supportWeight = false;

            try {
                // A supportsWeight that throws is treated as false.
                supportWeight = entry.getValue().supportsWeight();
            } catch (Throwable e) {
                // ignore
            }

            // Without weights, only the key exactly equal to the letter, such as "g" but not "g1",
            // can be chosen. If that key is absent, the adapter is skipped.
            if (!supportWeight) {

                for (Map.Entry<String, RemoteConfig.Vendor> sdkEntry : sdks.entrySet()) {
                    if (sdkEntry.getKey().equals(entry.getKey())) {
                        selectEntry = sdkEntry;
                        break;
                    }
                }

                if (selectEntry == null) {
                    continue;
                }
            }

            //按权重随机
            else {

                // Weighted choice example: "t1" has weight 30 and "t2" has weight 70, so the total
                // is 100 and value falls in [0,100). Values 0–29 pick t1 and 30–99 pick t2.
                int totalWeight = 0;
                List<Map.Entry<String, RemoteConfig.Vendor>> tempList = new ArrayList<>(sdks.size());
                for (Map.Entry<String, RemoteConfig.Vendor> sdkEntry : sdks.entrySet()) {
                    if (sdkEntry.getKey().startsWith(entry.getKey())) {
                        tempList.add(sdkEntry);
                        totalWeight += sdkEntry.getValue().getWeight();
                    }
                }

                // Skipping here also avoids Random.nextInt, which throws IllegalArgumentException
                // for a bound that is not positive.
                if (totalWeight <= 0) {
                    continue;
                }

                Random random = new Random();
                int value = random.nextInt(totalWeight);

                int tempWeight = 0;
                for (Map.Entry<String, RemoteConfig.Vendor> sdkEntry : tempList) {
                    tempWeight += sdkEntry.getValue().getWeight();
                    if (value < tempWeight) {
                        selectEntry = sdkEntry;
                        break;
                    }
                }
            }

            if (selectEntry == null) {
                continue;
            }

            String sdkId = selectEntry.getKey();
            RemoteConfig.Vendor unitInfo = selectEntry.getValue();

            // Only weighted picks are registered with AdHelper, under the one-letter key.
            if (supportWeight) {
                AdHelper.setSelectedVendor(entry.getKey(), unitInfo);
            }

            // Init failures are logged and swallowed. The adapter is then left out of adapters, so
            // its config entries are removed below.
            try {
                AdLog.d(TAG, "init begin: " + sdkId);
                VendorAdapter adSdk = entry.getValue();
                adSdk.init(context, unitInfo, config.isMultiProcess(), config.isDebug());
                AdLog.d(TAG, "init end: " + sdkId);
                adapters.put(sdkId, adSdk);
            } catch (Throwable e) {
                AdLog.d(TAG, "init error:", e);
            }
        }

        // 移除没有初始化成功的平台配置
        Iterator<Map.Entry<String, RemoteConfig.Vendor>> iterator = sdks.entrySet().iterator();
        // Keeps only the keys that initialised. With weights, siblings that lost the pick are
        // dropped too: if "t2" won, "t1" is removed.
        while (iterator.hasNext()) {
            Map.Entry<String, RemoteConfig.Vendor> entry = iterator.next();
            if (!adapters.containsKey(entry.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * timeout is the budget left after init. The timer runnable reports -10005 and sets
     * finished[0]. AdSdk$SplashCallback receives that flag, the runnable and the click counter
     * along with the listener.
     */
    public final void loadSplashInternal(final Activity activity, final String requestId, final String unitId, final ViewGroup container, final int timeout, final SplashAdListener listener) {

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "splash", unitId);
        } catch (AdException e) {
            if (listener != null && ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, e.getCode(), e.getMessage());
            }
            return;
        }

        // Single-element arrays give the runnable and the callback shared mutable state, since
        // locals they capture must be final.
        final boolean[] finished = {false};

        final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                AdLog.d(TAG, "SplashAd timeout");
                finished[0] = true;
                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onError(requestId, -10005, "加载广告超时");
                }
            }
        };

        // Posted 200 ms after the budget given to the adapter; for example, a remain of 1800 fires
        // at 2000 ms.
        handler.postDelayed(timeoutRunnable, timeout + 200L);

        // The unit's vendor key must match one that initAdapters stored in adapters.
        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        final int[] clickCount = {0};

        adapter.loadSplashAd(activity, unitInfo, container, timeout,
                new AdSdk$SplashCallback(this, requestId, unitId, unitInfo, finished, timeoutRunnable, listener, activity, clickCount));
    }

    /**
     * Uses the fixed 10000 ms timeout, not a caller budget. On timeout it clears rewardLoading and
     * reports -10006. Here finished goes to the adapter itself, and the timer runnable goes to
     * AdSdk$RewardVideoCallback.
     */
    public final void loadRewardVideoInternal(final Activity activity, final String requestId, final String unitId, boolean playAudioOnSlient, final RewardVideoAdListener listener) {

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "reward_video", unitId);
        } catch (AdException e) {
            if (listener != null && ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, e.getCode(), e.getMessage());
            }
            // Clears the flag so the next call is not rejected with -10004 for a load that never
            // started.
            rewardLoading = false;
            return;
        }

        final boolean[] finished = {false};

        final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                AdLog.d(TAG, "RewardVideoAd timeout");
                finished[0] = true;
                rewardLoading = false;
                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onError(requestId, -10006, "加载广告超时");
                }
            }
        };

        handler.postDelayed(timeoutRunnable, REWARD_LOAD_TIMEOUT);

        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        final int[] clickCount = {0};

        adapter.loadRewardVideoAd(activity, unitInfo, playAudioOnSlient, finished,
                new AdSdk$RewardVideoCallback(this, timeoutRunnable, requestId, unitId, unitInfo, listener, activity, clickCount));
    }

    /**
     * Sets no timeout and no finished flag. The callback object gets the listener and a click
     * counter.
     */
    public final void loadBannerInternal(final Activity activity, final String requestId, final String unitId, final ViewGroup container, final float width, final float height, final BannerAdListener listener) {

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "banner", unitId);
        } catch (AdException e) {
            if (listener != null && ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, e.getCode(), e.getMessage());
            }
            return;
        }

        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        final int[] clickCount = {0};

        adapter.loadBannerAd(activity, unitInfo, container, width, height,
                new AdSdk$BannerCallback(this, requestId, unitId, unitInfo, activity, listener, clickCount));
    }

    /**
     * Splits size slots across units. For example, with size 3 and picks A, B, A, order is [A,B,A]
     * and plans is {A:2, B:1}, so adapter A is asked for 2 ads and B for 1. Grouping depends on
     * Pair equality of the vendor key and the unit. A selection failure on any slot aborts the
     * batch before any request. With size 0 or less, nothing is requested and the listener is
     * never called.
     */
    public final void loadNativeExpressInternal(final Activity activity, final String unitId, final float width, int size, @NonNull final NativeExpressAdListener listener) {

        // 记录所有需要拉取的广告个数
        Map<Pair<String, RemoteConfig.Unit>, Integer> plans = new HashMap<>();
        final List<Pair<String, RemoteConfig.Unit>> order = new ArrayList<>();

        // 平均分配
        for (int i = 0; i < size; ++i) {
            final RemoteConfig.Unit unitInfo;
            try {
                unitInfo = selectUnit(activity, "feed", unitId);
            } catch (AdException e) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }
            Pair<String, RemoteConfig.Unit> pair = Pair.create(unitInfo.getVendor(), unitInfo);
            order.add(pair);
            Integer v = plans.get(pair);
            int nv = v != null ? v + 1 : 1;
            plans.put(pair, nv);
        }

        // 真实请求
        final Map<Pair<String, RemoteConfig.Unit>, List<NativeExpressAd>> responses = new HashMap<>(plans.size());
        for (Map.Entry<Pair<String, RemoteConfig.Unit>, Integer> e: plans.entrySet()) {

            final Pair<String, RemoteConfig.Unit> key = e.getKey();
            int count = e.getValue();

            VendorAdapter ad = adapters.get(key.first);
            assert ad != null;

            // Click counts are kept per ad id, in a separate map for each vendor group.
            final Map<String, Integer> clicks = new HashMap<>();

            ad.loadNativeExpressAd(activity, key.second, width, count, new VendorAdapter.NativeExpressAdCallback() {

                @Override
                public void onAdLoad(List<NativeExpressAd> list) {

                    AdLog.d(TAG, "NativeExpressAd onAdLoad: " + key.first + " " + list.size());
                    EventReporter.getInstance().report(null, "feed", unitId, key.first, key.second.getUnitId(),
                            6,  0, null);
                    // Each group adds one entry when it responds. The batch completes only when
                    // every planned group has answered with a list or, on a batch-level error,
                    // with null.
                    responses.put(key, list);
                    if (responses.size() == plans.size()) {
                        final List<NativeExpressAd> list2 = mergeResults(order, responses);
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdLoad(list2);
                                }
                            });
                        } else {
                            // If the activity is gone when the batch completes, the loaded ads are
                            // destroyed instead of delivered.
                            for (NativeExpressAd ad : list2) {
                                ad.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onError(final String effectiveId, final int errorCode, final String errorMessage2) {

                    // The listener gets the cleaned message, while reportError and the event
                    // report get the raw one.
                    final String errorMessage = sanitizeMessage(errorMessage2);

                    AdLog.d(TAG, "NativeExpressAd onError: " + key.first + " code=" + errorCode + ", message=" + errorMessage);
                    reportError(key.second, errorCode, errorMessage2);
                    EventReporter.getInstance().report(effectiveId, "feed", unitId, key.first, key.second.getUnitId(),
                            4, errorCode, errorMessage2);

                    // A null effectiveId means the whole group failed and counts toward batch
                    // completion. A non-null id is a single ad's error, which is forwarded on its
                    // own and leaves the batch untouched.
                    if (effectiveId == null) {
                        // 总体回调处理
                        responses.put(key, null);
                        if (responses.size() == plans.size()) {
                            final List<NativeExpressAd> list = mergeResults(order, responses);
                            if (ActivityUtils.isAlive(activity)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If every group failed or returned nothing, the listener
                                        // gets the error code and message of the group that
                                        // answered last.
                                        if (!list.isEmpty()) {
                                            listener.onAdLoad(list);
                                        } else {
                                            listener.onError(null, errorCode, errorMessage);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(effectiveId, errorCode, errorMessage);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdShow(final String effectiveId) {

                    AdLog.d(TAG, "NativeExpressAd onAdShow");

                    EventReporter.getInstance().report(effectiveId, "feed", unitId, key.first, key.second.getUnitId(),
                            1,  0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShow(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(final String effectiveId) {

                    // Example: the first click on an ad counts 1 and the third counts 3.
                    // checkClickRisk then compares that count with the remote limits.
                    int count = clicks.get(effectiveId) != null ? clicks.get(effectiveId) + 1 : 1;
                    clicks.put(effectiveId, count);

                    checkClickRisk(activity, clicks.get(effectiveId));
                    AdLog.d(TAG, "NativeExpressAd onAdClick");
                    EventReporter.getInstance().report(effectiveId, "feed", unitId, key.first, key.second.getUnitId(),
                            2,  0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClick(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClose(final String effectiveId) {
                    AdLog.d(TAG, "NativeExpressAd onAdClose");
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClose(effectiveId);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fills result in the order of the planned slots, taking the next ad from each slot's group.
     * For example, with order [A,B,A], A giving [a1,a2] and B null, the result is [a1,a2]. The
     * group lists are drained by remove(0), and responses is cleared afterwards.
     */
    public final <T> List<T> mergeResults(List<Pair<String, RemoteConfig.Unit>> order, Map<Pair<String, RemoteConfig.Unit>, List<T>> responses) {
        List<T> result = new ArrayList<>(order.size());
        for (Pair<String, RemoteConfig.Unit> unit: order) {
            List<T> ads = responses.get(unit);
            if (ads != null && !ads.isEmpty()) {
                result.add(ads.remove(0));
            }
        }
        responses.clear();
        return result;
    }

    /**
     * Works like the banner path, with no timeout; the width and click counter go to the adapter
     * and AdSdk$InterstitialCallback.
     */
    public final void loadInterstitialInternal(final Activity activity, final String requestId, final String unitId, final float width, final InterstitialAdListener listener) {

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "inter", unitId);
        } catch (AdException e) {
            if (listener != null && ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, e.getCode(), e.getMessage());
            }
            return;
        }

        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        final int[] clickCount = {0};

        adapter.loadInterstitialAd(activity, unitInfo, width,
                new AdSdk$InterstitialCallback(this, requestId, unitId, unitInfo, listener, activity, clickCount));
    }

    /**
     * Follows the same plan, request and merge steps as loadNativeExpressInternal for draw video
     * ads. unitId is copied to the final unitId2 so the callback can capture it. The callback also
     * forwards the video start, resume, pause and complete events.
     */
    public final void loadDrawVideoInternal(final Activity activity, String unitId, int size, final DrawVideoAdListener listener) {

        // 记录所有需要拉取的广告个数
        Map<Pair<String, RemoteConfig.Unit>, Integer> plans = new HashMap<>();
        final List<Pair<String, RemoteConfig.Unit>> order = new ArrayList<>();

        // 平均分配
        for (int i = 0; i < size; ++i) {
            final RemoteConfig.Unit unitInfo;
            try {
                unitInfo = selectUnit(activity, "draw_video", unitId);
            } catch (AdException e) {
                if (ActivityUtils.isAlive(activity)) {
                    listener.onError(null, e.getCode(), e.getMessage());
                }
                return;
            }
            Pair<String, RemoteConfig.Unit> pair = Pair.create(unitInfo.getVendor(), unitInfo);
            order.add(pair);
            Integer v = plans.get(pair);
            int nv = v != null ? v + 1 : 1;
            plans.put(pair, nv);
        }

        // 真实请求
        final String unitId2 = unitId;
        final Map<Pair<String, RemoteConfig.Unit>, List<DrawVideoAd>> responses = new HashMap<>(plans.size());
        for (Map.Entry<Pair<String, RemoteConfig.Unit>, Integer> e: plans.entrySet()) {

            final Pair<String, RemoteConfig.Unit> key = e.getKey();
            int count = e.getValue();

            VendorAdapter ad = adapters.get(key.first);
            assert ad != null;

            final Map<String, Integer> clicks = new HashMap<>();

            ad.loadDrawVideoAd(activity, key.second, count, new VendorAdapter.DrawVideoAdCallback() {

                @Override
                public void onAdLoad(List<DrawVideoAd> list) {

                    AdLog.d(TAG, "DrawVideoAd onAdLoad: " + key.first + " " + list.size());
                    EventReporter.getInstance().report(null, "draw_video", unitId2, key.first, key.second.getUnitId(),
                            6,  0, null);
                    responses.put(key, list);
                    if (responses.size() == plans.size()) {
                        // The merged list keeps the slot order, and ads beyond the planned slots
                        // are not returned.
                        final List<DrawVideoAd> list2 = mergeResults(order, responses);
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdLoad(list2);
                                }
                            });
                        } else {
                            for (DrawVideoAd ad : list2) {
                                ad.destroy();
                            }
                        }
                    }
                }

                @Override
                public void onError(final String effectiveId, final int errorCode, final String errorMessage2) {

                    final String errorMessage = sanitizeMessage(errorMessage2);

                    AdLog.d(TAG, "DrawVideoAd onError: " + key.first + " code=" + errorCode + ", message=" + errorMessage);
                    // Every group error is counted against its unit in the remote configuration
                    // before the listener is told.
                    reportError(key.second, errorCode, errorMessage2);
                    EventReporter.getInstance().report(effectiveId, "draw_video", unitId2, key.first, key.second.getUnitId(),
                            4, errorCode, errorMessage2);

                    if (effectiveId == null) {
                        // 总体回调处理
                        responses.put(key, null);
                        if (responses.size() == plans.size()) {
                            final List<DrawVideoAd> list = mergeResults(order, responses);
                            if (ActivityUtils.isAlive(activity)) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!list.isEmpty()) {
                                            listener.onAdLoad(list);
                                        } else {
                                            listener.onError(null, errorCode, errorMessage);
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(effectiveId, errorCode, errorMessage);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAdShow(final String effectiveId) {

                    AdLog.d(TAG, "DrawVideoAd onAdShow");

                    EventReporter.getInstance().report(effectiveId, "draw_video", unitId2, key.first, key.second.getUnitId(),
                            1,  0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdShow(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoStart(final String effectiveId) {

                    AdLog.d(TAG, "DrawVideoAd onVideoStart");

                    // Video start, resume and pause are forwarded to the listener but send no
                    // event report.
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoStart(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoResume(final String effectiveId) {

                    AdLog.d(TAG, "DrawVideoAd onVideoResume");

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoResume(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoPause(final String effectiveId) {

                    AdLog.d(TAG, "DrawVideoAd onVideoPause");

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoPause(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onVideoComplete(final String effectiveId) {

                    AdLog.d(TAG, "DrawVideoAd onVideoComplete");

                    // Completion is the only video event that is also sent to the event reporter.
                    EventReporter.getInstance().report(effectiveId, "draw_video", unitId2, key.first, key.second.getUnitId(),
                            5,  0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onVideoComplete(effectiveId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(final String effectiveId) {

                    int count = clicks.get(effectiveId) != null ? clicks.get(effectiveId) + 1 : 1;
                    clicks.put(effectiveId, count);

                    // The third and later clicks on one ad can trigger the warning; reaching the
                    // kill limit fails the state check in this callback.
                    checkClickRisk(activity, clicks.get(effectiveId));
                    AdLog.d(TAG, "DrawVideoAd onAdClick");
                    EventReporter.getInstance().report(effectiveId, "draw_video", unitId2, key.first, key.second.getUnitId(),
                            2,  0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdClick(effectiveId);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Selects a "draw_entry" unit and passes the listener to AdSdk$DrawVideoEntryCallback; no
     * timeout or click counter is used.
     */
    public final void loadDrawVideoEntryInternal(final Activity activity, final String requestId, final String unitId, final DrawVideoEntryListener listener) {

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "draw_entry", unitId);
        } catch (AdException e) {
            if (listener != null && ActivityUtils.isAlive(activity)) {
                listener.onError(requestId, e.getCode(), e.getMessage());
            }
            return;
        }

        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        adapter.loadDrawVideoEntry(activity, unitInfo,
                new AdSdk$DrawVideoEntryCallback(this, requestId, unitId, unitInfo, activity, listener));
    }

    /**
     * Validates in a fixed order: an unknown placement gives -10011, a type other than the
     * expected one gives -10012, and no unit available gives -10013. The callers here use
     * "splash", "reward_video", "banner", "feed", "inter", "draw_video", "draw_entry" and
     * "draw_feed". The feed and draw paths call it once per slot, so one request can spread across
     * units.
     */
    public final RemoteConfig.Unit selectUnit(Context context, String type, String unitId) throws AdException {

        RemoteConfig.Placement config = adManager.getPlacement(unitId);

        if (config == null) {
            AdLog.e(TAG, "广告位不存在");
            throw new AdException(-10011, "广告位不存在");
        }

        if (!type.equals(config.getType())) {
            AdLog.e(TAG, "广告类型不匹配");
            throw new AdException(-10012, "广告类型不匹配");
        }

        RemoteConfig.Unit unitInfo = adManager.selectUnit(context, unitId);

        if (unitInfo == null) {
            AdLog.e(TAG, "暂无广告");
            throw new AdException(-10013, "暂无广告");
        }

        AdLog.d(TAG, "select " + unitInfo.getVendor() + ":" + unitInfo.getUnitId());

        return unitInfo;
    }

    /**
     * requestId may be null, as in the feed and draw paths. On success it calls Session.touch and
     * then runs the action, at once if the configuration was already loaded, or else when the
     * fetch completes. A failed fetch reports -10000, which is suppressed only when the context is
     * an Activity that is no longer alive.
     */
    public final void whenInitialized(final Context context, final String requestId, final BaseListener listener, final Runnable action) {

        Preconditions.checkState(config != null, "AdSdk is not initialized");

        //先初始化再获取广告位信息
        initSdkCore(context.getApplicationContext(), new InitListener() {
            @Override
            public void onSuccess() {

                Session.touch();

                action.run();
            }

            @Override
            public void onFailure() {

                AdLog.e(TAG, "拉取配置失败");

                if (listener != null) {
                    if (!(context instanceof Activity) || ActivityUtils.isAlive((Activity) context)) {
                        listener.onError(requestId, -10000, "拉取配置失败");
                    }
                }
            }
        });
    }

    /**
     * Example with clickWarn 3 and clickKill 5: counts 1 and 2 do nothing, counts 3 and 4 show the
     * toast, and count 5 shows the toast and then fails the state check.
     */
    public final void checkClickRisk(Context activity, int clickCount) {
        int clickWarn = adManager.getSettings().getClickWarn();
        if (clickCount >= clickWarn) {
            Toast.makeText(activity, "请不要频繁点击广告！", Toast.LENGTH_SHORT).show();
        }
        Preconditions.checkState(clickCount < adManager.getSettings().getClickKill(), "风险操作");
    }

    /**
     * replaceAll reads its first argument as a regular expression; these three literals contain no
     * special characters, so each occurrence is replaced. A null message is returned as null.
     */
    public final String sanitizeMessage(String errorMessage) {
        if (errorMessage != null) {
            return errorMessage
                    .replaceAll("穿山甲", "Ad")
                    .replaceAll("网盟", "Ad")
                    .replaceAll("广点通", "AD");
        } else {
            return errorMessage;
        }
    }

    /**
     * Every error is counted once with its own code. For vendor keys starting with "g" and code
     * 6000, the text after the first full-width colon (U+FF1A) is also reported as a second code.
     * A message ending in "：1234" reports 6000 and then 1234, and a tail that is not a number is
     * ignored.
     */
    public final void reportError(RemoteConfig.Unit unitInfo, int errorCode, String errorMessage) {

        adManager.reportUnitError(unitInfo, errorCode);

        // 错误码 6000 时，错误信息中全角冒号后的数字也一并上报
        if (unitInfo.getVendor().startsWith("g") && 6000 == errorCode) {
            int pos = errorMessage.indexOf('\uff1a');
            if (pos >= 0) {
                try {
                    int detailCode = Integer.parseInt(errorMessage.substring(pos + 1));
                    adManager.reportUnitError(unitInfo, detailCode);
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Delivered through DrawVideoEntryListener.onLoad; the caller renders it into its own
     * container.
     */
    public interface DrawVideoEntry {

        void render(ViewGroup container);

        String getId();
    }

    /**
     * The JVM creates instance once, when Holder is first used, which is on the first getInstance
     * call.
     */
    public static class Holder {

        public static AdSdk instance = new AdSdk();

        public static AdSdk getInstance() {
            return instance;
        }
    }

    /**
     * Receives the outcome of the configuration fetch. whenInitialized uses it to run deferred
     * loads, and init passes the caller's listener through.
     */
    public interface InitListener {

        void onSuccess();

        void onFailure();
    }

    /**
     * Shared error callback for all load listeners. The id is null for batch-level errors in the
     * feed and draw paths, and codes -10000 to -10013 come from this class.
     */
    public interface BaseListener {

        /**
         * 广告请求出错时回调。
         */
        void onError(String id, int code, String message);
    }

    public interface SplashAdListener extends BaseListener {

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdDismiss(String id);
    }

    public interface BannerAdListener extends BaseListener {

        void onAdLoad(String id, BannerAd bannerAd);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    /**
     * Handed to BannerAdListener.onAdLoad together with the request id.
     */
    public interface BannerAd {

        /** 设置自动刷新的时间。 */
        void setRefreshInterval(int seconds);

        void destroy();
    }

    public interface RewardVideoAdListener extends BaseListener {

        void onAdLoad(String id);

        void onVideoCached(String id);

        void onAdShow(String id);

        void onVideoComplete(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onReward(String id);
    }

    public interface NativeExpressAdListener extends BaseListener {

        void onAdLoad(List<NativeExpressAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    /**
     * Returned in batches by NativeExpressAdListener.onAdLoad. If the activity is gone when a
     * batch completes, the SDK destroys the ads itself.
     */
    public interface NativeExpressAd {

        void render(ViewGroup container);

        void destroy();

        String getId();
    }

    public interface InterstitialAdListener extends BaseListener {

        void onAdLoad(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);
    }

    public interface DrawVideoAdListener extends BaseListener {

        void onAdLoad(List<DrawVideoAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onVideoStart(String id);

        void onVideoResume(String id);

        void onVideoPause(String id);

        void onVideoComplete(String id);
    }

    public interface DrawVideoEntryListener extends BaseListener {

        void onLoad(String id, DrawVideoEntry entry);

        void onClick(String id, int position);
    }

    /**
     * Returned in batches by DrawVideoAdListener.onAdLoad; undelivered ads are destroyed the same
     * way as the feed ads.
     */
    public interface DrawVideoAd {

        void render(ViewGroup container);

        void startVideo();

        void pauseVideo();

        void resumeVideo();

        void stopVideo();

        void destroy();

        String getId();
    }

    /**
     * Used only by getDrawVideoFragment. The ids and positions come straight from the adapter
     * callbacks.
     */
    public interface DrawVideoListener {

        void onVideoStart(String id, int position);

        void onVideoComplete(String id, int position);

        void onVideoPause(String id, int position);

        void onVideoResume(String id, int position);

        void onVideoShow(String id, int position);

        void onVideoError(String id, int position, int error);
    }

    /**
     * Runs synchronously and does not start initialization. It returns null when the configuration
     * is not yet loaded, the activity is not alive, or no "draw_feed" unit can be selected, and
     * selection errors are swallowed. The load and error callbacks are only reported as events,
     * while the video callbacks go to a listener that may be null.
     */
    public Fragment getDrawVideoFragment(final Activity activity, final String unitId, final DrawVideoListener listener) {

        Preconditions.checkState(config != null, "AdSdk is not initialized");

        if (INIT_STATUS_FINISHED != initStatus) {
            return null;
        }

        if (!ActivityUtils.isAlive(activity)) {
            return null;
        }

        final RemoteConfig.Unit unitInfo;
        try {
            unitInfo = selectUnit(activity, "draw_feed", unitId);
        } catch (AdException e) {
            return null;
        }

        VendorAdapter adapter = adapters.get(unitInfo.getVendor());

        assert adapter != null;

        return adapter.getDrawVideoFragment(activity, unitInfo, new VendorAdapter.DrawVideoFragmentCallback() {

            @Override
            public void onLoad() {

                AdLog.d(TAG, "DrawVideoFragment onLoad");

                EventReporter.getInstance().report(null, "draw_feed", unitId, unitInfo.getVendor(), unitInfo.getUnitId(),
                        6,  0, null);
            }

            @Override
            public void onError() {

                AdLog.d(TAG, "DrawVideoFragment onError");

                // The error is reported with code -1 and no message, because this callback carries
                // no error details.
                EventReporter.getInstance().report(null, "draw_feed", unitId, unitInfo.getVendor(), unitInfo.getUnitId(),
                        4,  -1, null);
            }

            @Override
            public void onVideoStart(final String effectiveId, final int position) {

                AdLog.d(TAG, "DrawVideoFragment onVideoStart");

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoStart(effectiveId, position);
                }
            }

            @Override
            public void onVideoResume(final String effectiveId, final int position) {

                AdLog.d(TAG, "DrawVideoFragment onVideoResume");

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoResume(effectiveId, position);
                }
            }

            @Override
            public void onVideoPause(final String effectiveId, final int position) {

                AdLog.d(TAG, "DrawVideoFragment onVideoPause");

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoPause(effectiveId, position);
                }
            }

            @Override
            public void onVideoComplete(final String effectiveId, final int position) {

                AdLog.d(TAG, "DrawVideoFragment onVideoComplete");

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoComplete(effectiveId, position);
                }
            }

            @Override
            public void onVideoError(final String effectiveId, final int position, final int errCode) {

                AdLog.d(TAG, "DrawVideoFragment onVideoError: code=" + errCode);

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoError(effectiveId, position, errCode);
                }
            }

            @Override
            public void onVideoShow(final String effectiveId, final int position) {

                AdLog.d(TAG, "DrawVideoFragment onVideoShow");

                if (listener != null && ActivityUtils.isAlive(activity)) {
                    listener.onVideoShow(effectiveId, position);
                }
            }
        });
    }
}
