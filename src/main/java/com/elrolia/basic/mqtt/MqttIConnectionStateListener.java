/*
 * Receives connection-state callbacks for the persistent channel and only writes them to the debug
 * log. MqttManager.initMqtt registers a new instance each time it initialises the channel.
 */
package com.elrolia.basic.mqtt;

import com.aliyun.alink.linksdk.channel.core.persistent.event.IConnectionStateListener;
import com.elrolia.basic.utils.LogUtils;

/**
 * 监听长连接建立结果通知监听
 * <p>
 * <p>
 * 1：IConnectionStateListener
 * 2:IOnCallListener（通过中间件来发送消息）
 * 3:IOnPushListener（接收云端消息）
 * 4:IOnSubscribeListener（监听订阅的topic的状态反馈）
 */


public class MqttIConnectionStateListener implements IConnectionStateListener {
    private static final String TAG = "MqttIConnectionStateListener";

    @Override
    public void onConnectFail(String msg) {
        // Failures only log the SDK's message here; no reconnect or other state change is
        // triggered.
        LogUtils.d(TAG, "connection onConnectFail " + msg);
    }

    @Override
    public void onConnected() {
        LogUtils.d(TAG, "connection onConnected ");


    }

    @Override
    public void onDisconnect() {
        LogUtils.d(TAG, "connection onDisconnect ");
    }


}
