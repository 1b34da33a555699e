/*
 * Boots the application process: it sets up shared helpers, messaging, default account data,
 * analytics and several device-vendor push channels in onCreate, after MultiDex has been installed
 * in attachBaseContext. A lifecycle callback counts started activities to tell when the whole app
 * goes to the background and when it comes back. Those moves flip
 * PublicConstants.isRunInBackground through leaveApp and back2App, which also release the shared
 * notification player. On leaving, pause timestamps are written to SPUtils. On returning, they are
 * read to decide whether a lock-screen password check is posted over EventBus or the timestamps
 * are cleared to -1.
 */
package cn.mc.mcxt.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.mc.mcxt.account.di.DaggerAcotAppComponent;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.constants.McConstants;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.data.SynChatMessageData;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.umeng.UmengNotificationListener;
import com.elrolia.basic.umeng.UmengUtil;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.InitTripartite;
import com.elrolia.basic.utils.LocationUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class AcotApp extends DaggerApplication {
    public static boolean isFirst = true;
    /**
     * Static handle returned by getApplication; it stays null until onCreate has run.
     */
    private static AcotApp mApp;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; when it drops to 0 the
     * app is treated as having left for the background.
     */
    private int appCount;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        isFirst = true;
        // Preference and context helpers are set up first; the lifecycle callbacks registered
        // below read Utils.getContext().
        SharedPreferencesUtil.init(this);
        Utils.init(this);
        MQTTPahoManager.getInstance().initMqtt();
        initAccountDatas();
        InitTripartite.initSharePlat(); //初始化第三方
        UMConfigure.init(this, KeyConstant.UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, KeyConstant.UMENG_MESSAGE_SECRET);
        // Registered inside onCreate, before any activity starts, so the first start is already
        // counted in appCount.
        initBackgroundCallBack();
        // Each vendor push channel is registered after UMConfigure.init, each with its own key
        // constants.
        HuaWeiRegister.register(this);
        MeizuRegister.register(this, KeyConstant.UMENG_MEIZU_APPID, KeyConstant.UMENG_MEIZU_APPKEY);
        MiPushRegistar.register(this, KeyConstant.MI_APPID, KeyConstant.MI_APPKEY);
        OppoRegister.register(this, KeyConstant.UMENG_OPPO_APPKEY, KeyConstant.UMENG_OPPO_SECRET);
        VivoRegister.register(this);
        UmengUtil.getInstant().init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes loaded later from secondary
        // dex files can be found.
        MultiDex.install(this);
    }

    /*
     *mApp返回当前的Application
     */
    public static AcotApp getApplication() {
        return mApp;
    }

    /**
     * 依赖注入
     */
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this to get the component built around this application, and
        // that component performs the injection.
        return DaggerAcotAppComponent.builder().create(this);
    }
    /**
     * 多个表的默认数据初始化
     */
    @SuppressLint("CheckResult")
    private void initAccountDatas() {
        // The emitted value and the mapped result are both ignored and the subscription is not
        // kept; only the two default-data checks in the map step matter.
        Flowable.just("")
                .subscribeOn(Schedulers.io())                  // 指定在 IO 调度器上执行线程
                .observeOn(AndroidSchedulers.mainThread())     // 指定在主线程上执行
                .map(new Function<String, Object>() {          // 想进行数据转换就使用 Map
                    @Override
                    public Object apply(String url) throws Exception {
                        AccountDao.getInstance().isThereDefaultBookData(); //只是初始化数据，没有进行其他操作
                        TabBankAccoutTypeDao.getInstance().isThereDefaultData();
                        return "";
                    }
                })
                .subscribe();
    }


    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count rises on every start so that it stays paired with the decrement in
                // onActivityStopped.
                appCount++;
                // leaveApp sets this flag when the last activity stops, so this block runs when
                // the app comes back from the background; back2App clears the flag inside the
                // block.
                if (PublicConstants.isRunInBackground) {
                    UmengUtil.getInstant().setPushStatus();
                    NotifyUtil.clearBadge();
                    MQTTPahoManager.getInstance().resetMqtt();

                    SynChatMessageData.getInstance().startDownloadMessageData();
                    NewsDbManager.getInstance().startDownloadNewsList();

                    McLoggerRecord.launch(AcotApp.this,0);
                    // Once back2App has reset isRunInBackground, later activity starts in the
                    // foreground skip this whole block.
                    back2App(activity);
                    AppSettingHttpUtil.getAllAppSetting(AcotApp.this);

                    NotifyUtil.cancel(AcotApp.this);
                    LocationUtils.getLocationUtils(Utils.getContext()).initLocation();
                    // 处理锁屏
                    long pauseTime = SPUtils.getInstance().getLong(LockConstants.APP_PAUSE_TIME, 0);
                    LogUtils.i("APP resume ", "------");
                    LogUtils.i("APP resume ", "------APP TIME-----" + (System.currentTimeMillis() - pauseTime));
                    if (pauseTime > 0) {
                        // Example: paused 3 minutes ago gives 180000 / 60000 = 3 < 5, so the stamp
                        // is cleared to -1 and no password check is asked. After 7 minutes, 420000
                        // / 60000 = 7 >= 5, so NotityRefreshPassCheck is posted and the stamp
                        // stays. Integer division counts 4 min 59 s as 4. A zero or negative gap,
                        // as after a clock change, matches neither branch.
                        if ((System.currentTimeMillis() - pauseTime) > 0 && ((System.currentTimeMillis() - pauseTime) / 60000) < 5) {
                            SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, -1L);
                        } else if ((System.currentTimeMillis() - pauseTime) / 60000 >= 5) {
                            EventBus.getDefault().post(new RxEvent.NotityRefreshPassCheck());
                        }
                    }
                    //处理模块暂停时间
                    long modulePauseTime = SPUtils.getInstance().getLong(LockConstants.APP_MODULE_PAUSE_TIME, 0);
                    LogUtils.i("APP resume ", "------APP TIME-----" + (System.currentTimeMillis() - modulePauseTime));
                    if (modulePauseTime > 0) {
                        if ((System.currentTimeMillis() - modulePauseTime) > 0 && ((System.currentTimeMillis() - modulePauseTime) / 60000) < 1) {
                            SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, -1L);
                        }
                    }

                }
            }

            @Override
            public void onActivityResumed(Activity activity) {


            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // Reaches 0 only when no activity of the app is started any more, that is, when
                // the whole app has moved to the background.
                if (appCount == 0) {
                    McLoggerRecord.saveLogger();
                    NotifyUtil.clearBadge();
                    UmengUtil.getInstant().setPushStatus();
                    // Sets isRunInBackground, so the next onActivityStarted runs the resume block.
                    leaveApp(activity);
                    McLoggerRecord.texts.clear();
                    EventBus.getDefault().post(new RxEvent.AppPause());
                    NotifyUtil.resetCount();
                    // Logged-out users get no pause timestamps written, so no lock check follows
                    // when they return.
                    if(!LoginInfo.getInstance(Utils.getContext()).isLogin()){
                        return;
                    }
                    // While unlocked, both stamps are overwritten with the current time. While
                    // locked, each stamp is written only if it reads as -1, so an earlier pause
                    // time is kept and keeps aging toward the 5-minute check.
                    if(!McConstants.appIsLock){
                        SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, System.currentTimeMillis());
                        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, System.currentTimeMillis());
                    }else{
                        if (SPUtils.getInstance().getLong(LockConstants.APP_PAUSE_TIME,-1) == -1){
                            SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, System.currentTimeMillis());
                        }
                        if (SPUtils.getInstance().getLong(LockConstants.APP_MODULE_PAUSE_TIME,-1) == -1){
                            SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, System.currentTimeMillis());
                        }
                    }

                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void back2App(Activity activity) {
        PublicConstants.isRunInBackground = false;
        // The shared notification player is stopped, reset, released and nulled, so any sound
        // still playing ends on return to the foreground and a released player is never reused.
        if (UmengNotificationListener.mPlayer != null) {
            UmengNotificationListener.mPlayer.stop();
            UmengNotificationListener.mPlayer.reset();
            UmengNotificationListener.mPlayer.release();
            UmengNotificationListener.mPlayer = null;
        }
    }

    private void leaveApp(Activity activity) {
        PublicConstants.isRunInBackground = true;
        // The same release happens on leaving, so no player object survives into the background.
        if (UmengNotificationListener.mPlayer != null) {
            UmengNotificationListener.mPlayer.stop();
            UmengNotificationListener.mPlayer.reset();
            UmengNotificationListener.mPlayer.release();
            UmengNotificationListener.mPlayer = null;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1){
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
