/*
 * Logs the outcome of an asynchronous publish by serialising the SDK response or error to JSON.
 * MqttManager.publish hands it to asyncSend, and MqttUtils subclasses it to add subscription and
 * failure reporting.
 */
package com.elrolia.basic.mqtt;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.core.base.ARequest;
import com.aliyun.alink.linksdk.channel.core.base.AResponse;
import com.aliyun.alink.linksdk.channel.core.base.IOnCallListener;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.json.Json;

/**
 * IOnCallListener 通过middleware来发送消息
 */


public class MqttIOnCallListener implements IOnCallListener {
    @Override
    public void onSuccess(ARequest aRequest, AResponse aResponse) {
        LogUtils.json("publish , onSuccess ", Json.get().toJson(aResponse));
    }

    @Override
    public void onFailed(ARequest aRequest, AError aError) {
        LogUtils.json("publish , onFailed ", Json.get().toJson(aError));
    }


    // 控制返回结果回调的线程，设置返回true，使所有回调在主线程处理
    @Override
    public boolean needUISafety() {
        // Returning false does not ask for main-thread delivery, so overriding code should not
        // assume it runs on the UI thread.
        return false;
    }

}
