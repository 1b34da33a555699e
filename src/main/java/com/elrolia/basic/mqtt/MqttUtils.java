/*
 * Runs a publish-then-subscribe exchange on top of MqttManager and reports results to one
 * MqttStatusListener. startSendMessage publishes a MqttRequest, and a successful send starts the
 * subscription. Pushed data, subscription results and send failures are then forwarded to the
 * listener, along with the last request module. The isSubscribe flag is set by a push or subscribe
 * success and cleared by failures or unSubscribe; while set, later sends do not subscribe again.
 * initListener and setMiOnPushListener must be called before sending.
 */
package com.elrolia.basic.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.core.base.ARequest;
import com.aliyun.alink.linksdk.channel.core.base.AResponse;
import com.aliyun.alink.linksdk.channel.core.base.ASend;
import com.aliyun.alink.linksdk.channel.core.persistent.PersistentNet;
import com.aliyun.alink.linksdk.channel.core.persistent.event.PersistentEventDispatcher;
import com.elrolia.basic.bean.request.MqttRequest;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.json.Json;

/**
 * mqtt工具类
 */

@Deprecated
public class MqttUtils {
    private static MqttUtils instance;

    private String requestModule;//请求的模块
    private MIOnCallListener miOnCallListener;
    private MIOnPushListener miOnPushListener;
    private MIOnSubscribeListener miOnSubscribeListener;
    private MqttStatusListener mqttStatusListener;
    private ASend aSend;
    private String identify;
    private boolean isSubscribe;

    private MqttUtils() {
    }

    public static MqttUtils getInstance() {
        if (instance == null) {
            instance = new MqttUtils();
        }
        return instance;
    }

    /**
     * Each inner listener is created only once, so repeated calls keep the instances that
     * unSubscribe later unregisters.
     */
    public void initListener() {
        if (miOnCallListener == null) {
            miOnCallListener = new MIOnCallListener();
        }
        if (miOnPushListener == null) {
            miOnPushListener = new MIOnPushListener();
        }
        if (miOnSubscribeListener == null) {
            miOnSubscribeListener = new MIOnSubscribeListener();
        }
    }

    /**
     * 开始发送消息
     *
     * @param identify      请求标识
     * @param requestModule 请求的模块
     */
    public void startSendMessage(String identify, String requestModule) {
        this.requestModule = requestModule;
        // aSend holds the handle from publish, or null when publish stops early. initListener must
        // have run so a non-null call listener is passed.
        aSend = MqttManager.getInstance().publish(new MqttRequest(identify, requestModule).toJson2(), miOnCallListener);
    }

    /**
     * 设置监听
     *
     * @param mqttStatusListener
     */
    public void setMiOnPushListener(MqttStatusListener mqttStatusListener) {
        this.mqttStatusListener = mqttStatusListener;
    }


    /**
     * 开始订阅
     */
    private void startMqttSubscribe() {
        // No subscribe request is issued once a push or subscribe success has set isSubscribe.
        if (!isSubscribe) {
            MqttManager.getInstance().subscribe(miOnSubscribeListener, miOnPushListener);
        }
    }

    /**
     * 取消订阅
     */
    public void unSubscribe() {
        Log.e("mqttUtils", "unSubscribe");
        // The flag is cleared before the checks, so the next successful send subscribes again even
        // if this method returns early.
        isSubscribe = false;
        if (this.miOnCallListener == null || this.miOnSubscribeListener == null) {
            return;
        }
        String subTopic = MqttConfig.getSubTopic();
        //取消订阅之前还是检测一下
        if (TextUtils.isEmpty(subTopic)) {
            return;
        }
        //取消订阅主题
        PersistentEventDispatcher.getInstance().unregisterOnPushListener(miOnPushListener);
        PersistentNet.getInstance().unSubscribe(subTopic, miOnSubscribeListener);
    }

    /**
     * 状态监听
     */
    public interface MqttStatusListener {
        /**
         * 推送回来数据
         *
         * @param jsonObject    返回的数据
         * @param requestModule 请求的模块
         */
        void onPushDataListener(String jsonObject, String requestModule);

        /**
         * 发送失败
         */
        void onCallFailedListener(String result);

        /**
         * 订阅成功
         *
         * @param topic
         */
        void onSubscribeSuccess(String topic);

        /**
         * 订阅失败
         *
         * @param topic
         */
        void onSubscribeFailed(String topic);
    }


    public class MIOnCallListener extends MqttIOnCallListener {
        /**
         * 讯息发送成功，开始订阅
         *
         * @param aRequest
         * @param aResponse
         */
        @Override
        public void onSuccess(ARequest aRequest, AResponse aResponse) {
            super.onSuccess(aRequest, aResponse);
            startMqttSubscribe();
        }

        /**
         * 发送失败
         *
         * @param aRequest
         * @param aError
         */
        @Override
        public void onFailed(ARequest aRequest, AError aError) {
            super.onFailed(aRequest, aError);
            // mqttStatusListener is used without a null check, so setMiOnPushListener must be
            // called before any send can fail.
            mqttStatusListener.onCallFailedListener(Json.get().toJson(aError));
            isSubscribe = false;
        }
    }


    public class MIOnPushListener extends MqttIOnPushListener {
        /**
         * 获取到推送的消息
         *
         * @param topic
         * @param data
         */
        @Override
        public void onCommand(String topic, String data) {
            Log.e("data", data);
            // A received push also marks the subscription as live, so later successful sends skip
            // subscribing.
            isSubscribe = true;
            // requestModule is whatever the latest startSendMessage stored, so with overlapping
            // sends a push is tagged with the newest module.
            mqttStatusListener.onPushDataListener(data, requestModule);
        }


        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }
    }


    public class MIOnSubscribeListener extends MqttIOnSubscribeListener {

        /**
         * 订阅成功
         */
        @Override
        public void onSuccess(String topic) {
            LogUtils.i("subOrunSub , onSuccess " + topic);
            // isSubscribe is updated before the listener is notified, so the listener already sees
            // the new state.
            isSubscribe = true;
            mqttStatusListener.onSubscribeSuccess(topic);
        }

        /**
         * 订阅失败
         */
        @Override
        public void onFailed(String topic, AError errInfo) {
            LogUtils.i("subOrunSub , onFail " + topic);
            isSubscribe = false;
            mqttStatusListener.onSubscribeFailed(topic);
        }

        // 控制返回结果回调的线程，设置返回true，使所有回调在主线程处理
        @Override
        public boolean needUISafety() {
            return false;
        }
    }


}
