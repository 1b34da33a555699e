/*
 * Sets up push messaging with the Umeng PushAgent and controls how incoming notifications are
 * shown. The message handler logs each push's extras and, unless the forget flag is set, pushes
 * the message onto a static stack. A Timer pops one message per second and shows it only if it
 * passes the uid, msgType and age filters. Registration compares the device token and unique id
 * with stored values, saves the new ones, and lets toSplash either post a device-registration
 * event or refresh whichever values changed on the server. init must run before regrstUmeng,
 * because it assigns mPushAgent.
 */
package com.elrolia.basic.umeng;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.constants.MqttConstant;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.service.NotifyService;
import com.elrolia.basic.service.ServiceManager;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class UmengUtil {
    PushAgent mPushAgent;
    /**
     * Shared between the message handler, which pushes, and the timer task, which pops. It is
     * last-in-first-out, so the newest queued push is shown first.
     */
    private static Stack<UMessage> notificationQuene = new Stack<>();
    /**
     * Both timer and timerTask are null while idle, and the handler checks timer == null to decide
     * whether to start draining.
     */
    Timer timer;
    TimerTask timerTask;
    private static UmengUtil umengUtil;
    /**
     * 1000 * 60 * 10 = 600000 ms, the largest gap between serverPushTime and now that still shows
     * a notification.
     */
    public long timeOut = 1000 * 60 * 10;  //单位:毫秒
    /**
     * 1000 * 60 * 3 = 180000 ms.
     */
    public long chatTimeOut = 1000 * 60 * 3;  //单位:毫秒


    /**
     * Creates the timer and task only if they are missing, then schedules the task with no delay
     * and a 1000 ms period, so at most one notification is shown per second.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Once the stack is empty, the task cancels and nulls itself and the timer, so
                    // the next incoming push sees timer == null and starts a new cycle.
                    if (notificationQuene.isEmpty()) {
                        stopTimer();
                        return;
                    }
                    boolean isShowNotice = true;
                    UMessage uMessage = notificationQuene.pop();
                    if (uMessage.extra != null) {
                        // A message with no uid, or an empty one, skips this filter. A non-empty
                        // uid that differs from the logged-in UID is suppressed.
                        if (!StringUtils.isEmpty(uMessage.extra.get("uid"))) {
                            String uid = uMessage.extra.get("uid");
                            if (!uid.equals(SharedPreferencesUtil.getUID(Utils.getContext()))) {
                                isShowNotice = false;
                            }
                        }
                        // msgType 26 is dropped only while the app is in the foreground; in the
                        // background it is still shown.
                        if (ParseUtil.parseInt(uMessage.extra.get("msgType")) == 26 && AppManager.getAppManager().isFront()) {
                            isShowNotice = false;
                        }

                        // The age check uses the absolute gap. For example, a push stamped 660000
                        // ms before now gives a gap above 600000 and is dropped, and so is one
                        // stamped more than 10 minutes in the future. A time of zero or less skips
                        // the check.
                        long time = ParseUtil.parseLong(uMessage.extra.get("serverPushTime"));
                        if (time > 0) {
                            long timeGap = Math.abs(System.currentTimeMillis() - time);
                            if (timeGap > timeOut) {
                                isShowNotice = false;
                            }
                        }
                    }
                    if (isShowNotice) {
                        UmengNotificationListener.showNotification(Utils.getContext(), uMessage, PublicConstants.isRunInBackground);
                    }

                }
            };
        }
        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled here to make
     * startTimer build fresh ones.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }


    /**
     * Creates the single shared instance lazily, re-checking inside the class lock.
     */
    public static UmengUtil getInstant() {

        if (umengUtil == null) {
            synchronized (UmengUtil.class) {
                if (umengUtil == null) {
                    umengUtil = new UmengUtil();
                }
            }
        }

        return umengUtil;
    }

    /**
     * Stores the agent, applies the display settings, installs the message and click handlers, and
     * then starts registration.
     */
    public void init(final Context context) {
        mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setPushCheck(true);
        //勿扰模式
        mPushAgent.setMuteDurationSeconds(0);
        //设置免打扰模式
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        // 默认是0，0的话采用友盟默认的分组规则，设置>0的话，最多可以有n组，超过n组后，新的消息会覆盖最旧的那条分组内消息。
        mPushAgent.setDisplayNotificationNumber(0);
        //在前台时不显示消息
        mPushAgent.setNotificaitonOnForeground(false);
        //去除没用的声音
        mPushAgent.setNotificationPlaySound(0);
        // Both branches return an empty Notification. Actual display is deferred to the timer task
        // through UmengNotificationListener.showNotification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                LogUtils.a("收到一条推送");
                //启动服务
                if (!ServiceManager.isServiceRunning(context, NotifyService.class.getName())) {
                    ContextCompat.startForegroundService(Utils.getContext(), new Intent(Utils.getContext(), NotifyService.class));
                }
                if (msg != null && msg.extra != null) {
                    LogUtils.e("getNotification: ", msg.extra.toString());
                    int msgType = ParseUtil.parseInt(msg.extra.get("msgType"));
                    // For these msgType values, subscribers receive a RefreshSuperBellPre event
                    // through EventBus.
                    if (msgType == 0 || 17==msgType||6==msgType||16==msgType||1==msgType) {
                        EventBus.getDefault().post(new RxEvent.RefreshSuperBellPre());
                    }
                    // The extras are copied through a JSON round trip. Removing fwTitle and fwText
                    // therefore affects only the logged copy, not msg.extra.
                    JSONObject obj = JSONObject.parseObject(JSON.toJSONString(msg.extra));
                    obj.remove("fwTitle");
                    obj.remove("fwText");
                    McLoggerRecord.saveRichLog(ActionConfig.PUSH, "cn.mc.mcxt.push", obj.toJSONString());
                }
                boolean isForget = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false);
                // While the IS_FORGET flag is true, the agent's vibrate setting is changed and the
                // message is never queued, so the timer never shows it.
                if (isForget){  //忘记了，震动，不响铃
                    mPushAgent.setNotificationPlayVibrate(2);
                    return new Notification();
                }else {
                    notificationQuene.push(msg);
                    // If a timer is already running, its task will pick up the new message on a
                    // later tick.
                    if (timer == null) {
                        startTimer();
                    }

                    return new Notification();
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // Notification taps are handled by UmengNotificationListener.
        mPushAgent.setNotificationClickHandler(new UmengNotificationListener());
        //友盟开始注册
        regrstUmeng(context);
    }


    /**
     * Each callback recomputes the change flags against stored values, saves the current values,
     * and calls toSplash.
     */
    public void regrstUmeng(final Context application) {
        LogUtils.e(application.getClass().getName() + "regrstUmeng ");
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("deviceToken: ",deviceToken+"........");
                boolean deviceUpgrade;
                boolean idfaUpgrade;
                // A change flag is true when the stored value differs from the current one.
                deviceUpgrade=!SharedPreferencesUtil.getDEVICE(Utils.getContext()).equals(deviceToken);
                idfaUpgrade=!SharedPreferencesUtil.getIDFA(Utils.getContext()).equals(DeviceUtils.getUniqueId(Utils.getContext()));
                // The values are saved before toSplash runs, so the next registration compares
                // against these.
                SharedPreferencesUtil.setDEVICE(deviceToken);
                SharedPreferencesUtil.setIDFA(DeviceUtils.getUniqueId(Utils.getContext()));

                toSplash(deviceUpgrade,idfaUpgrade);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e(s);
                boolean deviceUpgrade;
                boolean idfaUpgrade;
                // On failure, deviceUpgrade is true only if a token had been stored; the stored
                // token is then cleared.
                deviceUpgrade=!"".equals(SharedPreferencesUtil.getDEVICE(Utils.getContext()));
                idfaUpgrade=!SharedPreferencesUtil.getIDFA(Utils.getContext()).equals(DeviceUtils.getUniqueId(Utils.getContext()));
                SharedPreferencesUtil.setDEVICE("");
                SharedPreferencesUtil.setIDFA(DeviceUtils.getUniqueId(Utils.getContext()));
                toSplash(deviceUpgrade,idfaUpgrade);
                // When connected, registration is retried after 3000 ms on the io scheduler. This
                // repeats for as long as failures continue and the network stays up.
                if (!NetworkUtils.isConnected()) return;
                Flowable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .safeSubscribe(new McSubscriber<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                regrstUmeng(application);
                            }
                        });
            }
        });
    }


    /**
     * With no UID and no login token, only a RegistDevice(0) event is posted. Otherwise one
     * refresh request is sent for each true flag, and the responses are ignored.
     */
    public void toSplash(boolean deviceUpgrade,boolean idfaUpgrade) {
        LogUtils.e(" toSplash ");
        if (StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext())) && StringUtils.isEmpty((LoginInfo.getInstance(Utils.getContext())).getToken())) {
            LogUtils.e("McApp 注册");
            EventBus.getDefault().post(new RxEvent.RegistDevice(0));
        } else {
            PublicHttpApi publicHttpApi = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
            BaseRequestBean baseRequestBean;
            if (deviceUpgrade){
                baseRequestBean = new BaseRequestBean();
                publicHttpApi.refreshDeviceTokenByMember(baseRequestBean.toJson())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new McSubscriber<BaseResultBean>() {
                            @Override
                            public void onNext(BaseResultBean baseResultBean) {

                            }
                        });
            }

            if (idfaUpgrade){
                baseRequestBean = new BaseRequestBean();
                publicHttpApi.refreshIdfaByMember(baseRequestBean.toJson())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new McSubscriber<BaseResultBean>() {
                            @Override
                            public void onNext(BaseResultBean baseResultBean) {

                            }
                        });
            }

        }
    }

    /**
     * Publishes status 0 in the foreground and 1 in the background over MQTT, only when it differs
     * from MqttConstant.current_status. updateInfo runs before toJson2 builds the base payload.
     */
    public void setPushStatus() {
        BaseRequestBean pbean = new BaseRequestBean();
        pbean.updateInfo();
        if (AppManager.getAppManager().isFront() && MqttConstant.current_status != 0) {

            JSONObject jsonObject = JSON.parseObject(pbean.toJson2());
            jsonObject.put("request_module", "mqtt_client_status");
            jsonObject.put("status", 0);
            MQTTPahoManager.getInstance().publishMessage(jsonObject.toJSONString());
        } else if (!AppManager.getAppManager().isFront() && MqttConstant.current_status != 1) {
            JSONObject jsonObject = JSON.parseObject(pbean.toJson2());
            jsonObject.put("request_module", "mqtt_client_status");
            jsonObject.put("status", 1);
            MQTTPahoManager.getInstance().publishMessage(jsonObject.toJSONString());

        }
    }
}
