/*
 * Registers the device with the backend and caches the returned productKey, deviceName and
 * deviceSecret under "MqttRegisterDeviceResult". It then uses them to initialise the SDK's
 * persistent MQTT channel. mqttRegisterDevice has to run before publish, subscribe or the
 * unsubscribe methods, which read that cache through MqttConfig and return early when it is empty.
 * subscribe keeps its listeners in two fields so the no-argument onPause can unregister the same
 * instances. One shared instance is created through a holder class.
 */
package com.elrolia.basic.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.alink.linksdk.channel.core.base.ASend;
import com.aliyun.alink.linksdk.channel.core.persistent.PersistentNet;
import com.aliyun.alink.linksdk.channel.core.persistent.event.PersistentEventDispatcher;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttConfigure;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.MqttInitParams;
import com.aliyun.alink.linksdk.channel.core.persistent.mqtt.request.MqttPublishRequest;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.google.gson.Gson;
import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseSubscriber;
import com.elrolia.basic.bean.MqttRegisterDeviceRequest;
import com.elrolia.basic.bean.MqttRegisterDeviceResult;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;

import io.reactivex.schedulers.Schedulers;

/**
 * Mqtt管理器
 */
public class MqttManager {
    private static final String TAG = "MqttManager";

    /**
     * These hold the last listeners passed to subscribe. The no-argument onPause unregisters them,
     * substituting fresh instances when subscribe has not stored any.
     */
    private MqttIOnPushListener mPushListener;
    private MqttIOnSubscribeListener mSubscribeListener;

    private MqttManager() {
    }

    /**
     * The holder class is initialised on the first call, which creates the single instance under
     * the JVM's class-initialisation locking.
     */
    public static MqttManager getInstance() {
        return Singletonholder.instance;
    }

    //注册成功需要本地做缓存，用来做主题订阅和发布
    public void mqttRegisterDevice() {
        // A cached result skips the network call. Only a missing cache entry triggers
        // registration.
        MqttRegisterDeviceResult mqttRegisterDeviceResult = (MqttRegisterDeviceResult) ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult");
        if (mqttRegisterDeviceResult == null) {
            // The request body is the Gson JSON of an empty MqttRegisterDeviceRequest passed
            // through StringUtil.jami. Both the call and its callback run on the ThreadPoolUtils
            // executor, not the main thread.
            HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                    .mqttRegisterDevice(StringUtil.jami(new Gson().toJson(new MqttRegisterDeviceRequest())))
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                    .subscribe(new BaseSubscriber<BaseResultBean<MqttRegisterDeviceResult>>() {
                        @Override
                        public void onNext(BaseResultBean<MqttRegisterDeviceResult> mqttRegisterDeviceResultBaseResultBean) {
                            // On an unsuccessful result nothing is cached or initialised, so the
                            // next mqttRegisterDevice call tries registration again.
                            if (mqttRegisterDeviceResultBaseResultBean.isSuccess()) {
                                MqttRegisterDeviceResult data = mqttRegisterDeviceResultBaseResultBean.getData();
                                //保存注册成功返回的deviceName,deviceSecret,productKey
                                ACache.get(Utils.getContext()).put("MqttRegisterDeviceResult", data);
                                // Caching comes first, so the topic getters already see the result
                                // when initMqtt runs.
                                initMqtt(Utils.getContext(), data);
                            }
                        }
                    });
        } else {
            initMqtt(Utils.getContext(), mqttRegisterDeviceResult);
        }
    }


    /**
     * 初始化MQTT
     */
    public void initMqtt(Context context, MqttRegisterDeviceResult mqttRegisterDeviceResult) {
        // Being offline only shows a toast; initialisation still continues.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(context.getResources().getString(R.string.toast_no_net), null);
        }
        String packageName = context.getPackageName();
        String processName = ThreadTools.getProcessName(context, android.os.Process.myPid());
        // Initialisation is limited to the process named like the package. In any other process
        // the method returns before touching the SDK.
        if (packageName == null || !packageName.equals(processName)) {
            return;
        }
        //设置SDK日志级别
        ALog.setLevel((byte) 1);

        LogUtils.d(TAG, "initMqtt");

        // The broker URL is built by inserting productKey into a fixed host pattern, and it is set
        // before PersistentNet.init below.
        MqttConfigure.mqttHost = "ssl://" + mqttRegisterDeviceResult.productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";

        //初始化参数
        MqttInitParams initParams = new MqttInitParams(mqttRegisterDeviceResult.productKey, mqttRegisterDeviceResult.deviceName, mqttRegisterDeviceResult.deviceSecret);
        //得到PersistentNet实例并进行初始化
        PersistentNet.getInstance().init(context, initParams);

        // A fresh state listener is created on each call and kept in no field, so its log output
        // is the only effect.
        MqttIConnectionStateListener connectionStateListener = new MqttIConnectionStateListener();
        PersistentEventDispatcher.getInstance().registerOnTunnelStateListener(connectionStateListener, false);

        Log.e(TAG, "deviceName" + mqttRegisterDeviceResult.deviceName);
    }


    /**
     * 释放mqtt
     */
    private void deinitMqtt(MqttIConnectionStateListener connectionStateListener) {
        LogUtils.d(TAG, "disconnect ");
        //unregisterOnTunnelStateListener
        PersistentEventDispatcher.getInstance().unregisterOnTunnelStateListener(connectionStateListener);

        //destroy
        PersistentNet.getInstance().destroy();
    }

    /**
     * 发布消息
     */
    public ASend publish(String payload, MqttIOnCallListener onCallListener) {

        // Offline, only a toast is shown and the method goes on to the topic check. Online, an
        // empty registration cache makes it return null before any send.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getContext().getResources().getString(R.string.toast_no_net), null);
        } else {
            if (!isMqttRegisterSuccess()) {
                LogUtils.e(TAG, "mqtt注册失败，可能是服务器或者网络问题");
                return null;
            }
        }
        // getPubTopic returns "" when nothing is cached, which also covers the offline path that
        // skipped the registration check.
        String pubTopic = MqttConfig.getPubTopic();
        //发送之前还是检测一下
        if (TextUtils.isEmpty(pubTopic)) {
            return null;
        }
        LogUtils.i("publish " + pubTopic);
        MqttPublishRequest mqttPublishRequest = new MqttPublishRequest();
        mqttPublishRequest.topic = pubTopic;
        mqttPublishRequest.payloadObj = payload;
        // The returned ASend handle is what retry takes. A null return means no request was sent.
        return PersistentNet.getInstance().asyncSend(mqttPublishRequest, onCallListener);
    }


    /**
     * 重试
     */
    public void retry(ASend aSend) {
        // A null handle, as publish returns when it stops early, is ignored.
        if (aSend == null) {
            return;

        }
        PersistentNet.getInstance().retry(aSend);
    }


    /**
     * mqtt注册需要订阅主题，如果返回null，说明注册失败
     */
    public boolean isMqttRegisterSuccess() {
        // Registration counts as successful whenever the cache holds a result; the live connection
        // is not consulted.
        return ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult") != null;
    }

    /**
     * 订阅
     */
    public void subscribe(MqttIOnSubscribeListener subscribeListener, MqttIOnPushListener pushListener) {
        // This is the same guard as publish: offline shows a toast and continues, and online but
        // unregistered returns.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getContext().getResources().getString(R.string.toast_no_net), null);
        } else {
            if (!isMqttRegisterSuccess()) {
                LogUtils.e(TAG, "mqtt注册失败，可能是服务器或者网络问题");
                return;
            }
        }

        String subTopic = MqttConfig.getSubTopic();
        //订阅之前还是检测一下
        if (TextUtils.isEmpty(subTopic)) {
            return;
        }
        LogUtils.i("subscribe " + subTopic);
        PersistentNet.getInstance().subscribe(subTopic, subscribeListener);
        // The listeners are stored only after the subscribe request is issued, so an early return
        // keeps the previous pair for onPause.
        mSubscribeListener = subscribeListener;

        //注册监听订阅的topic内容
        PersistentEventDispatcher.getInstance().registerOnPushListener(pushListener, false);
        mPushListener = pushListener;

    }


    /**
     * 取消订阅
     */
    public void cancelSubscribe(MqttIOnSubscribeListener subscribeListener) {
        // Unlike onPause, only the topic subscription is cancelled, and the push listener
        // registered by subscribe stays registered.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getContext().getResources().getString(R.string.toast_no_net), null);
        } else {
            if (!isMqttRegisterSuccess()) {
                LogUtils.e(TAG, "mqtt注册失败，可能是服务器或者网络问题");
                return;
            }
        }

        String subTopic = MqttConfig.getSubTopic();
        //取消订阅之前还是检测一下
        if (TextUtils.isEmpty(subTopic)) {
            return;
        }
        LogUtils.i("cancelSubscribe " + subTopic);
        //取消订阅主题
        PersistentNet.getInstance().unSubscribe(subTopic, subscribeListener);
    }

    /**
     * 界面在暂停的时候，取消订阅
     */
    public void onPause() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getContext().getResources().getString(R.string.toast_no_net), null);
        } else {
            if (!isMqttRegisterSuccess()) {
                LogUtils.e(TAG, "mqtt注册失败，可能是服务器或者网络问题");
                return;
            }
        }

        String subTopic = MqttConfig.getSubTopic();
        //取消订阅之前还是检测一下
        if (TextUtils.isEmpty(subTopic)) {
            return;
        }
        //取消订阅主题
        PersistentEventDispatcher.getInstance().unregisterOnPushListener(mPushListener != null ? mPushListener : new MqttIOnPushListener());
        // A fresh listener replaces a missing stored one, so neither SDK call receives null.
        PersistentNet.getInstance().unSubscribe(subTopic, mSubscribeListener != null ? mSubscribeListener : new MqttIOnSubscribeListener());
    }

    /**
     * 界面在暂停的时候，取消订阅
     */
    public void onPause(MqttIOnPushListener pushListener,
                        MqttIOnSubscribeListener subscribeListener) {
        // This works like onPause() but with caller-supplied listeners, which should be the
        // instances given to subscribe.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getContext().getResources().getString(R.string.toast_no_net), null);
        } else {
            if (!isMqttRegisterSuccess()) {
                LogUtils.e(TAG, "mqtt注册失败，可能是服务器或者网络问题");
                return;
            }
        }

        String subTopic = MqttConfig.getSubTopic();
        //取消订阅之前还是检测一下
        if (TextUtils.isEmpty(subTopic)) {
            return;
        }
        //取消订阅主题
        PersistentEventDispatcher.getInstance().unregisterOnPushListener(pushListener);
        PersistentNet.getInstance().unSubscribe(subTopic, subscribeListener);
    }

    /**
     * 设备名称更改
     */
    public void mqttDeviceNameUpdate() {
        // The cached result holds the old device name, so it is dropped and registration asks the
        // server again.
        ACache.get(Utils.getContext()).remove("MqttRegisterDeviceResult");
        // With the cache cleared, registration takes the network path and, on success,
        // reinitialises the channel with the new result.
        mqttRegisterDevice();
    }


    static class Singletonholder {
        static private MqttManager instance = new MqttManager();
    }
}
