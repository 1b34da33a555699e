/*
 * Keeps the app's single record of the signed-in account. The constructor restores a LoginBean
 * from SPUtils JSON, and the isLogin and isTempToken flags decide what getToken, getMemberId and
 * getUserId return. login accepts a bean with a non-empty token, persists it and starts data sync
 * and refresh events; exitLogin clears the per-member sync markers, caches and preferences.
 * resetLogin signs out on the main thread, then calls registerDevices, which asks the server for a
 * device uid only when neither a uid nor a token exists. The Context given to the first
 * getInstance call is kept for the life of the singleton.
 */
package com.elrolia.basic.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.king.zxing.util.LogUtils;
import com.elrolia.basic.LoginSyncMenstrualData;
import com.elrolia.basic.appwidget.McAppWidgetManager;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseHttpApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.data.DownLoadAccountData;
import com.elrolia.basic.data.DownLoadRecyclerData;
import com.elrolia.basic.data.DownloadRecordData;
import com.elrolia.basic.data.SyncWiFiLocationData;
import com.elrolia.basic.manager.MedicineToHealthyManager;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.service.UpLoadLockService;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.McSmartUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存当前登陆用户的信息，单例对象
 */
public class LoginInfo {

    /**
     * Double-checked locking in getInstance needs volatile so other threads see a fully built
     * instance.
     */
    private static volatile LoginInfo loginInfo = null;
    /**
     * Comes from the first getInstance call; later calls with a different context do not replace
     * it.
     */
    private Context context;
    private SPUtils spUtil;
    /**
     * null when no one is signed in or after exitLogin; firstLoginByWx can fill it while isLogin
     * stays false.
     */
    private volatile LoginBean loginBean;
    private volatile AtomicBoolean isLogin = new AtomicBoolean(false);
    /**
     * Set true only by firstLoginByWx. While it is true, getToken returns the bean's token
     * whatever isLogin says.
     */
    public AtomicBoolean isTempToken = new AtomicBoolean(false);
    private Object memberId;

    private LoginInfo(Context context) {
        this.context = context;

        spUtil = SPUtils.getInstance();

        // A new instance always reaches here with loginBean null, so the persisted JSON is read. A
        // blank stored value, as written by exitLogin, gives null.
        if (loginBean == null) {
            loginBean = new Gson().fromJson(spUtil.getString(KeyConstant.LOGININFO), LoginBean.class);
        }
        // Signed in only when a bean was restored and its token is non-empty.
        if (loginBean == null || StringUtils.isEmpty(loginBean.getToken())) {
            isLogin.set(false);
        } else {
            isLogin.set(true);
        }
    }

    public static LoginInfo getInstance(Context context) {
        if (loginInfo == null) {
            synchronized (LoginInfo.class) {
                if (loginInfo == null) {
                    loginInfo = new LoginInfo(context);
                }
            }
        }
        return loginInfo;
    }

    /**
     * 保存登陆信息的方法
     */
    public void login(LoginBean mLoginBen) {
        // A null bean or empty token is ignored and the current state stays as it is. This also
        // makes restoreLogin a no-op without a bean.
        if (mLoginBen == null || StringUtils.isEmpty(mLoginBen.getToken())) {
            return;
        }
        // Clearing the temporary flag makes getToken go through the isLogin path from here on.
        isTempToken.set(false);

        this.loginBean = mLoginBen;
        // Persisted before the sync steps so a restart restores the same account.
        spUtil.put(KeyConstant.LOGININFO, new Gson().toJson(loginBean));

        UpcomingSPUtils.setFirstLogin(true);
        // getUser() is not checked for null; a bean without a user throws here, after the token
        // has already been saved.
        if (!TextUtils.isEmpty(loginBean.getUser().getId())) {
            McSmartUtils.getInstance().startMegerData(loginBean.getUser().getId());
        }
        // Must be set before the calls below: getMemberId, used by changeNewsUserId, returns "0"
        // while isLogin is false.
        isLogin.set(true);
        //登录信息存储完后开始同步数据
        DownloadRecordData.getInstance().startDownloadRecord();
        DownLoadRecyclerData.startDownUpcoming();
        NewsDbManager.getInstance().changeNewsUserId(getMemberId());
        NewsDbManager.getInstance().notifyUpdateNewsChanged(-1);

        EventBus.getDefault().post(new RxEvent.UpmItemRefreshEvent());
        EventBus.getDefault().post(new RxEvent.RecordRefreshEvent());
        EventBus.getDefault().post(new RxEvent.ReadRefreshEvent());
        EventBus.getDefault().post(new RxEvent.RegularlifeRefreshEvent());
        MedicineToHealthyManager.getInstance().convertToTarget();
        SyncWiFiLocationData.getInstance().startSync();
        EventBus.getDefault().post(new RxEvent.WifiOrLocationRefreshEvent());
        DownLoadAccountData.getInstance().startMegerData();
        LoginSyncMenstrualData.getInstance().startMegerLogin(true);
        //重置手机锁和安全锁
        SPUtils.getInstance().put(LockConstants.IS_FORGET, false);
        SPUtils.getInstance().put("app_ulock_pw_count", 4);
        LockPageUtils.getInstance(context).resetModuleLock(LockPageUtils.PAGE_UNLOCK);
        UpLoadLockService.getInstance().startUploadLock();

    }

    /**
     * Keeps the bean in memory only. Nothing is persisted, isLogin stays false and no sync starts,
     * but getToken returns this token through isTempToken.
     */
    public void firstLoginByWx(LoginBean loginBean) {
        if (loginBean == null || StringUtils.isEmpty(loginBean.getToken())) {
            return;
        }
        this.loginBean = loginBean;
        isTempToken.set(true);
    }

    /**
     * Runs login again with the current bean, persisting it and restarting all sync. After
     * firstLoginByWx, this turns the temporary token into a full login.
     */
    public void restoreLogin() {
        login(getLoginBean());
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * @param content 服务器返回的另一个地方登录的信息
     */
    public void resetLogin(String content) {
        // subscribeOn and observeOn both use the main thread, so the map body runs there.
        // subscribe() has no error callback, so an exception inside the body goes to RxJava's
        // global error handler.
        Flowable.just(content).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Object>() {
            @Override
            public Object apply(String o) throws Exception {
                // No token means there is nothing to sign out, so the forced-login screen is
                // skipped.
                if (StringUtils.isEmpty(getToken())) {
                    return o;
                }
                //结束首页和登录页以外的所有的Activity
                AppManager.getAppManager().finishAllActivityUnlessMainAndLoginActivity();
                JumpUtils.toForceLoginActivity(context, o);
                // The uid is cleared before exitLogin. As a result, registerDevices, called last,
                // finds both uid and token empty and registers the device again.
                SharedPreferencesUtil.setUID("");
                exitLogin();
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                EventBus.getDefault().post(new RxEvent.LoginExit());
                LoginInfo.registerDevices(Utils.getContext());
                return o;
            }
        }).subscribe();
    }

    /**
     * 清除当前登陆的用户的信息的方法
     */
    public void exitLogin() {
        // The per-member keys are written before loginBean is set to null. After that, getMemberId
        // returns "0" and the keys would name the wrong member.
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXLASTTIME+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXLASTTIME+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXLASTTIME+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXLASTTIME+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.BANK_ACCOUNT_BILL_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put(SpConstants.BANK_ACCOUNT_BILL_MAXLASTTIME+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0L);
        SPUtils.getInstance().put("news_max_id"+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), "0");
        SPUtils.getInstance().put(SpConstants.CHAT_RECORD_MESSAGE_MAXID+ LoginInfo.getInstance(Utils.getContext()).getMemberId(), "0");
        SharedPreferencesUtil.clear();
        // From here on getMemberId returns "0" and getToken returns "", as any temp token is
        // dropped too.
        loginBean = null;
        isTempToken.set(false);
        ACache.get(Utils.getContext()).clear();
        UserInfo.getInstance().clearUser();
        new NotifyUtil(context, 1).clear();
        isLogin.set(false);
        // An empty stored value means the next process start restores no bean and begins signed
        // out.
        spUtil.put(KeyConstant.LOGININFO, "");
        spUtil.put("key_personal_head", "");
        spUtil.put("key_personal_theme", "0");

        SPUtils.getInstance().put("isUsedMenstrual", false);
        EventBus.getDefault().post(new RxEvent.McLoginStatus(0));
        EventBus.getDefault().post(new RxEvent.InitAccountInfo());
        NewsDbManager.getInstance().notifyUpdateNewsChanged(-1);

        //更新记事，列表的红点提示
        EventBus.getDefault().post(new RxEvent.UpmItemRefreshEvent());
        EventBus.getDefault().post(new RxEvent.RecordRefreshEvent());

        EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
        McAppWidgetManager.getInstance().updateAllWidget(Utils.getContext());
    }

    /**
     * 判断是否已经登陆的方法
     */
    public boolean isLogin() {
        return isLogin.get();
    }

    /**
     * 获取保存在本地的token信息
     */
    public String getToken() {
        // A temporary token takes precedence over isLogin. Only firstLoginByWx sets the flag, and
        // it does so after storing a non-null bean.
        if (isTempToken.get()) {
            return loginBean.getToken();
        }
        if (!isLogin.get()) {
            return "";
        }
        if (loginBean != null && loginBean.getToken() != null) {
            return loginBean.getToken();
        } else {
            LogUtils.e("getToken --->  1");
            try {
                // Fallback for a signed-in state whose bean or token is null: the persisted JSON
                // is read again. Any failure, including a null result, returns "" instead of
                // throwing.
                loginBean = new Gson().fromJson(spUtil.getString(KeyConstant.LOGININFO), LoginBean.class);
                return loginBean.getToken();
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * 获取本地保存的用户的MemberId
     */
    public String getMemberId() {

        // Returns "0" when there is no bean or isLogin is false, so a temporary bean from
        // firstLoginByWx is never used as the member id.
        return loginBean == null ? "0" : (isLogin() ? loginBean.getUser().getId() : "0");
    }

    /**
     * Falls back to the device uid whenever no account is signed in, so one call serves both
     * signed-in and anonymous use.
     */
    public String getUserId() {
        if (loginBean == null) {
            return SharedPreferencesUtil.getUID(context);
        } else {
            return isLogin() ? loginBean.getUser().getId() : SharedPreferencesUtil.getUID(context);
        }
    }

    /**
     * true means no registration request is in flight. It is cleared before the request and set
     * back in onNext, onError and onComplete, so overlapping calls return early instead of sending
     * duplicates.
     */
    private static boolean registerUidLock = true;

    /**
     * @param context 获取全局context进行注册
     */
    public static void registerDevices(final Context context) {
        if (!registerUidLock) {
            return;
        }
        LoginInfo instance = LoginInfo.getInstance(context);

        // Registers only a fully anonymous device, with no stored uid and no token; otherwise the
        // lock is left untouched.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext())) && StringUtils.isEmpty(instance.getToken())) {
            registerUidLock = false;
            // The request runs on RxJava's single scheduler, and the result is handled on the main
            // thread.
            HttpManager.getHttpApi(context).create(BaseHttpApi.class).registerDevice(new BaseRequestBean().toJson()).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<RegisterResultBean>() {
                        @Override
                        public void onNext(RegisterResultBean registerResultBean) {
                            // Only code 0 stores the returned uid and re-runs the dependent
                            // managers with it; any other code stores nothing but still releases
                            // the lock.
                            if (registerResultBean.getCode() == 0) {
                                SharedPreferencesUtil.setUID(registerResultBean.getData().getUid());
                                MedicineToHealthyManager.getInstance().convertToTarget();
                                MQTTPahoManager.getInstance().resetMqtt();
                            }
                            registerUidLock = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            registerUidLock = true;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            registerUidLock = true;
                        }
                    });
        }
    }

    /**
     * True when the device has a registered uid or any token, temporary tokens included.
     */
    public static boolean checkUser() {
        LoginInfo instance = LoginInfo.getInstance(Utils.getContext());
        return !StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext())) || !StringUtils.isEmpty(instance.getToken());
    }

    public void checkToken(String token) {
        // Runs resetLogin with empty content, so the forced-login screen, when shown, gets an
        // empty message.
        resetLogin("");
    }

    public void checkUid() {
    }
}
