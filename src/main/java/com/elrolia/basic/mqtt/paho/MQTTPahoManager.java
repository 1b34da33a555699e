/*
 * Keeps one MQTT client connected to a broker and routes its incoming messages to the app.
 * initMqtt runs on the RxJava single scheduler: it checks login and the isConnecting guard,
 * discards the old settings, and tears down a connected client. getMqttInfo then fetches a token
 * and then device settings, and only after both succeed does connectMqtt build the client and
 * connect. A 10-second timer posts MqttConnected while connected, or calls initMqtt when the
 * network is up. Every status change goes through refreshConnectStatus, which posts an EventBus
 * event, and each failure path clears isConnecting so a later attempt can run.
 */
package com.elrolia.basic.mqtt.paho;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.MqttConstant;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.mqtt.paho.util.ConnectionOptionWrapper;
import com.elrolia.basic.table.chat.service.ChatService;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MQTTPahoManager {

    /**
     * Singleton created lazily by getInstance.
     */
    private static MQTTPahoManager pahaManager;
    private String TAG_MQTT = "MQTTPahoManager";
    /**
     * Volatile because the timer thread, the scheduler thread and the Paho callbacks all read or
     * replace it.
     */
    private volatile MqttAndroidClient mqttClient;
    /**
     * Messages on this topic or the next one clear isConnecting instead of being parsed.
     */
    private String tokenExpireNotice = "$SYS/tokenExpireNotice";
    private String tokenInvalidNotice = "$SYS/tokenInvalidNotice";
    /**
     * Values stored in connectStatus; they are the same numbers as in MqttConst.
     */
    public static int CONNECTED = 2, CONNECTING = 1;
    private static int qosLevel;

    public static int DISCONNECTED = 0;
    public int connectStatus = MQTTPahoManager.DISCONNECTED;
    /**
     * Publish topic copied from device settings; publishMessage sends nothing while it is empty.
     */
    private static String topIc = "";
    /**
     * Replaced with an empty object on each initMqtt and filled in two steps by getMqttInfo.
     */
    BeMqtt beMqtt;
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * When false, the timer is stopped and connectMqtt skips the connect call.
     */
    private boolean isCanConnect = true;//当前是否可以连接mqtt

    public String MATTINFO = "mqttInfo";
    /**
     * True while an attempt is in flight and also while connected, so initMqtt ignores calls;
     * failures, lost connections and token notices reset it.
     */
    private AtomicBoolean isConnecting = new AtomicBoolean(false);

    /**
     * Polling starts on the first getInstance call.
     */
    private MQTTPahoManager() {
        startTimer();
    }

    /**
     * The first check runs after 10 s and then every 10 s. Timer.schedule throws
     * IllegalStateException for a task that is already scheduled, so calling this while polling
     * runs ends in the empty catch and changes nothing.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (checkMqttConnect()) {
                        EventBus.getDefault().post(new RxEvent.MqttConnected());
                    } else {
                        // initMqtt is called only with a network; its own guard drops the call if
                        // an attempt is already running.
                        if (NetworkUtils.isConnected()) {
                            initMqtt();
                        }
                    }
                }
            };
        }
        try {
            if (timer != null && timerTask != null) {
                timer.schedule(timerTask,
                        10 * 1000,
                        10 * 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled and startTimer
     * builds new ones.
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
     * true resumes polling and allows connecting; false stops polling and makes connectMqtt skip
     * connecting.
     */
    public void switchTimer(boolean switchType) {
        isCanConnect = switchType;
        if (isCanConnect) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * A null client, or isConnected returning false, means not connected; if isConnected throws,
     * this reports not connected.
     */
    public boolean checkMqttConnect() {
        if (mqttClient == null) {
            return false;
        }
        // Holds the negation: true means not connected.
        boolean isConnectSingle = false;
        try {
            isConnectSingle = !mqttClient.isConnected();
        } catch (Exception e) {
            isConnectSingle = true;
        }
        if (isConnectSingle) {
            return false;
        }
        return true;
    }

    /**
     * The first call also starts the polling timer through the constructor.
     */
    public static MQTTPahoManager getInstance() {
        if (pahaManager == null) {
            synchronized (LoginInfo.class) {
                pahaManager = new MQTTPahoManager();
            }
        }
        return pahaManager;
    }

    /**
     * Returns without connecting unless the token, the device settings, the instanceId and the
     * token string are all present.
     */
    private synchronized void connectMqtt() {
        ConnectionOptionWrapper connectionOptionWrapper;
        if (beMqtt == null || beMqtt.beApplyMqttToken == null || beMqtt
                .beRegisterDevice == null) {
            LogUtils.d(TAG_MQTT, "参数不全，重新获取mqtt参数");
            return;
        }
        if (StringUtils.isEmpty(beMqtt.beRegisterDevice.instanceId) || StringUtils.isEmpty(beMqtt.beApplyMqttToken.token)) {
            LogUtils.d(TAG_MQTT, "参数不全，重新获取mqtt参数");
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("RW", beMqtt.beApplyMqttToken.token);
        connectionOptionWrapper =
                new ConnectionOptionWrapper(beMqtt.beRegisterDevice.instanceId, beMqtt.beRegisterDevice.accessKey,
                        beMqtt.beRegisterDevice.clientId, parms);
        try {
            if (mqttClient == null) {
                LogUtils.d(TAG_MQTT, "创建mqtt对象");
                mqttClient =
                        new MqttAndroidClient(Utils.getContext(), beMqtt.beRegisterDevice.protocol + "://" + beMqtt
                                .beRegisterDevice.endPoint + ":" + beMqtt.beRegisterDevice.port,
                                beMqtt.beRegisterDevice.clientId);
                LogUtils.i("mqtt连接url>>>" + beMqtt.beRegisterDevice.protocol + "://" + beMqtt
                        .beRegisterDevice.endPoint + ":" + beMqtt.beRegisterDevice.port);
                mqttClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean arg0, String arg1) {
                        if (beMqtt == null) {
                            connectMqtt();
                        } else {
                            refreshConnectStatus(CONNECTED);
                            EventBus.getDefault().post(new RxEvent.MqttConnected());
                            LogUtils.d(TAG_MQTT, "连接成功  reconnect : ");
                            isConnecting.set(true);
                        }
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        LogUtils.e("close", "connectionLost", cause);
                        isConnecting.set(false);
                        refreshConnectStatus(CONNECTING);
                    }

                    @Override
                    public void messageArrived(String topic, final MqttMessage message) throws Exception {
                        // Token notices only release the guard; the current connection is left
                        // open until a later initMqtt replaces it.
                        if (topic.equals(tokenExpireNotice) || topic.equals(tokenInvalidNotice)) {
                            LogUtils.d(TAG_MQTT, "token失效，重新注册");
                            isConnecting.set(false);
                        } else {
                            // Other payloads are handled on the single-threaded scheduler, so they
                            // are processed one at a time in arrival order, off the Paho callback
                            // thread.
                            Schedulers.single().scheduleDirect(() -> {
                                LogUtils.d(TAG_MQTT, "" + Thread.currentThread() + " MqttId " + message
                                        .getId() + "   消息抵达" + topic + "======" + new String(message.getPayload()));
                                try {
//                                    消息接受完了以后，就直接连接上mqtt
                                    if (!"MC_MQTT_PRO/mqIot/".equals(topic)) {
                                        connectStatus = CONNECTED;
                                        MqttBean mqttBean = JSON.parseObject(new String(message.getPayload()), MqttBean.class);
                                        // Dispatch on responseDataType: 13 and 15 go to the IM
                                        // core, 12 updates news angles and badges, 17 goes to the
                                        // chat service, 18 checks an expired token, 19 stores a
                                        // status, and anything else is posted and saved. A payload
                                        // without data throws here and lands in the catch below.
                                        if (mqttBean.getData().getResponseDataType() == 13 || mqttBean.getData().getResponseDataType() == 15) {
                                            // 通过反射交给IM模块处理
                                            Class<?> providesImCoreClass = Class
                                                    .forName("cn.mc.mcxt.im.data.ProvidesChatCore");
                                            Constructor<?> constructor = providesImCoreClass.getConstructor(String.class, Integer.class);
                                            BaseResultBean data = JSON.parseObject(new String(message.getPayload()), BaseResultBean.class);
                                            constructor.newInstance(JSON.toJSONString(data.data), data.code);
                                        } else if (mqttBean.getData().getResponseDataType() == 12) {
                                            NewsDbManager.getInstance().refreshAngle(new String(message.getPayload()));
                                            ChatService.getInstance().updateBadgeCount(new String(message.getPayload()), true);
                                        } else if (mqttBean.getData().getResponseDataType() == 17) {
                                            ChatService.getInstance().dataCore(new String(message.getPayload()));
                                        } else if (mqttBean.getData().getResponseDataType() == 18) {

                                            // Reads data.expiredToken from the payload and passes
                                            // it to LoginInfo.checkToken.
                                            String token = JSON.parseObject(new String(message.getPayload()))
                                                    .getJSONObject("data").getString("expiredToken");
                                            LoginInfo.getInstance(Utils.getContext()).checkToken(token);
                                        } else if (mqttBean.getData().getResponseDataType() == 19) {
                                            // Stores data.status in a shared static field.
                                            MqttConstant.current_status = JSON.parseObject(new String(message.getPayload()))
                                                    .getJSONObject("data").getInteger("status");
                                        } else {
                                            EventBus.getDefault().post(new RxEvent.ReciverMessage(connectStatus, new String(message.getPayload())));
                                            NewsDbManager.getInstance().updateNewReceiver(connectStatus, new String(message.getPayload()));
                                        }
                                    }
                                } catch (Exception m) {
                                    // Reflection failures arrive wrapped, with the real error as
                                    // the cause; without a cause only a generic line is logged.
                                    if (m.getCause() != null) {
                                        LogUtils.e(TAG_MQTT, "消息处理异常" + m.getCause().toString());
                                    } else {
                                        LogUtils.e(TAG_MQTT, "位置错误");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken arg0) {
                    }
                });
            }
            LogUtils.d(TAG_MQTT, "连接mqtt");
            // When connecting is switched off, the guard is released so a later initMqtt can try
            // again.
            if (isCanConnect) {
                mqttClient.connect(connectionOptionWrapper.getMqttConnectOptions(), null,
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken arg1) {
                                // Does the same work as connectComplete except for the
                                // MqttConnected event; both callbacks can fire for one connect.
                                LogUtils.w("connect", "onSuccess");
                                refreshConnectStatus(CONNECTED);
                                LogUtils.d(TAG_MQTT, "连接成功  reconnect : ");
                                isConnecting.set(true);
                            }

                            @Override
                            public void onFailure(IMqttToken arg1, Throwable arg2) {
                                // Only the guard is cleared; status stays CONNECTING until the
                                // next timer tick retries.
                                LogUtils.e("connect", "onFailure", arg2);
                                isConnecting.set(false);
                            }
                        });
            } else {
                isConnecting.set(false);
                LogUtils.d(TAG_MQTT, "当前状态不可以连接");
            }
        } catch (MqttException e) {
            // A synchronous connect error also releases the guard.
            isConnecting.set(false);
            LogUtils.d(TAG_MQTT, "连接异常 : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The guard is cleared so a later initMqtt can reconnect, but connectStatus is unchanged and
     * the client is not closed, so connectMqtt reuses it.
     */
    public void disconnectMqtt() {
        if (mqttClient != null) {
            isConnecting.set(false);
            try {
                mqttClient.disconnect();
            } catch (Exception e) {
                LogUtils.i("断开异常", e.getMessage());
                e.printStackTrace();
            }

        }
    }

    //订阅消息
    public void subscribeToTopic() {
        // Needs beMqtt with device settings and a created client; only MqttException is caught
        // here. It subscribes to the single device topic at the device QoS.
        try {
            String[] topics = new String[]{beMqtt.beRegisterDevice.mq4IotTopic};
            int[] qoss = new int[]{beMqtt.beRegisterDevice.qosLevel};
            mqttClient
                    .subscribe(topics, qoss, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            LogUtils.i("subscribe", "failed", "订阅成功");
                        }

                        @Override
                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                            LogUtils.e("subscribe", "failed", throwable);
                            isConnecting.set(false);
                        }
                    });
        } catch (MqttException e) {
            LogUtils.e("subscribe", "exception", e);
        }
    }

    /**
     * 重置mqtt连接
     */
    public void resetMqtt() {
        // Clearing the guard first makes initMqtt run even while connected, and initMqtt then
        // disconnects and closes the live client.
        isConnecting.set(false);
        initMqtt();
    }

    /**
     * 发起Mqtt连接，已连接或连接中状态有过滤机制不会重复处理,未连接可以轮询，会尝试建立连接
     */
    public synchronized void initMqtt() {
        // Guard checks and updates run on the single scheduler thread; synchronized only covers
        // posting the task.
        Schedulers.single().scheduleDirect(() -> {
            // Without a logged-in user nothing happens and the guard is left as it was.
            if (!LoginInfo.checkUser()) {
                return;
            }
            if (isConnecting.get()) {
                return;
            }
            isConnecting.set(true);
            refreshConnectStatus(CONNECTING);
            // Drops the previous token and settings, so connectMqtt cannot run until both new
            // parts arrive.
            beMqtt = new BeMqtt();
            // Only a connected client is torn down and nulled; a disconnected one is kept and
            // reused by connectMqtt.
            if (mqttClient != null && mqttClient.isConnected()) {
                try {
                    mqttClient.disconnect();
                    mqttClient.close();
                    mqttClient = null;
                } catch (Throwable tr) {
                    mqttClient = null;
                    tr.printStackTrace();
                    LogUtils.e("mqttClient disconnect error: " + tr.getMessage());
                }
            }
            getMqttInfo();
        });
    }

    /**
     * Two chained requests, token first and then device settings; connectMqtt runs only when both
     * succeed, and each failure clears the guard.
     */
    private void getMqttInfo() {
        LogUtils.d(TAG_MQTT, "后去mqtt 连接数据 ： " + connectStatus);
        PublicRequestApi.getMqttToken(new McSubscriber<BaseResultBean<BeApplyMqttToken>>() {
            @Override
            public void onNext(BaseResultBean<BeApplyMqttToken> baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    beMqtt.beApplyMqttToken = baseResultBean.getData();
                    PublicRequestApi.getMqttDevices(new McSubscriber<BaseResultBean<BeRegisterDevice>>() {
                        @Override
                        public void onNext(BaseResultBean<BeRegisterDevice> baseResultBean) {
                            if (baseResultBean.isSuccess()) {
                                // The topic and QoS are also kept in static fields; publishMessage
                                // uses the topic.
                                topIc = baseResultBean.getData().mq4IotTopic;
                                qosLevel = baseResultBean.getData().qosLevel;
                                beMqtt.beRegisterDevice = baseResultBean.getData();
                                LogUtils.d(TAG_MQTT, "准备开始链接mqtt");
                                connectMqtt();
                            } else {
                                isConnecting.set(false);
                                LogUtils.d(TAG_MQTT, "获取设备信息失败：" + baseResultBean.message);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // If the client is still connected, the error leaves the status and
                            // the guard unchanged.
                            if (mqttClient != null && mqttClient.isConnected()) {
                                LogUtils.d(TAG_MQTT, "mqtt已连接" + e.getMessage());
                            } else {
                                isConnecting.set(false);
                                refreshConnectStatus(CONNECTING);
                                LogUtils.d(TAG_MQTT, "获取设备信息失败：" + e.getMessage());
                            }
                        }
                    });
                } else {
                    isConnecting.set(false);
                    LogUtils.d(TAG_MQTT, baseResultBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rule as the device request: a connected client keeps its status and guard.
                if (mqttClient != null && mqttClient.isConnected()) {
                    LogUtils.d(TAG_MQTT, "mqtt已连接" + e.getMessage());
                } else {
                    isConnecting.set(false);
                    refreshConnectStatus(CONNECTING);
                    LogUtils.d(TAG_MQTT, "获取MqttToken 失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 使用MQTT 发送消息
     *
     * @param msg
     */
    public void publishMessage(final String msg) {
        // The message is dropped silently unless the client is connected and a topic has arrived.
        // It goes to the same topic that subscribeToTopic uses.
        if (mqttClient != null && mqttClient.isConnected() && !StringUtils.isEmpty(topIc)) {
            // Encoded with the platform default charset, and sent with the default MqttMessage QoS
            // rather than the device qosLevel.
            final MqttMessage message = new MqttMessage(msg.getBytes());
            try {
                mqttClient.publish(topIc, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        LogUtils.w("publish", "success:" + msg);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        LogUtils.w("publish", "failed:" + msg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subscribers receive a ReciverMessage event with an empty payload, the same event type that
     * carries real messages in the default dispatch branch.
     */
    public void refreshConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
        LogUtils.d(TAG_MQTT, "连接状态改变为 ： " + this.connectStatus);
        EventBus.getDefault().post(new RxEvent.ReciverMessage(connectStatus, ""));
    }
}
