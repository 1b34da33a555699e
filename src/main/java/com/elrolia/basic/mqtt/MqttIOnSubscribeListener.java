/*
 * Receives the result of both subscribe and unsubscribe requests for a topic and only logs it.
 * MqttManager passes it to PersistentNet for both directions.
 */
package com.elrolia.basic.mqtt;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.core.persistent.IOnSubscribeListener;
import com.elrolia.basic.utils.LogUtils;

/**
 * IOnSubscribeListener 订阅的topic的状态
 */


public class MqttIOnSubscribeListener implements IOnSubscribeListener {
    /**
     * 订阅成功
     */
    @Override
    public void onSuccess(String topic) {
        LogUtils.i("subOrunSub , onSuccess " + topic);
    }

    /**
     * 订阅失败
     */
    @Override
    public void onFailed(String topic, AError errInfo) {
        LogUtils.i("subOrunSub , onFail " + topic);
    }

    // 控制返回结果回调的线程，设置返回true，使所有回调在主线程处理
    @Override
    public boolean needUISafety() {
        // As in MqttIOnCallListener, false leaves callbacks on the thread the SDK delivers them
        // on.
        return false;
    }
}
