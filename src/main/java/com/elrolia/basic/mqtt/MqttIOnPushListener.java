/*
 * Handles messages pushed from the cloud once registered with PersistentEventDispatcher.
 * shouldHandle accepts every topic, and onCommand only logs. MqttManager.subscribe registers it,
 * and MqttUtils.MIOnPushListener overrides onCommand to forward the payload.
 */
package com.elrolia.basic.mqtt;

import com.aliyun.alink.linksdk.channel.core.persistent.event.IOnPushListener;
import com.elrolia.basic.utils.LogUtils;

/**
 * IOnPushListener 接收云端消息
 */


public class MqttIOnPushListener implements IOnPushListener {

    /**
     * topic 是消息目标地址
     * data 是消息体
     */
    @Override
    public void onCommand(String topic, String data) {
        /*
            推送消息会触发该函数，返回结果的示例
            topic：/${productKey}/${deviceNam}/user/get
            data：  { "id":"xxx",
                      "version":"1.0",
                      "params":{
                           "attr1":1,
                           "attr2":"hello"
                      },
                      "method":"thing.service.property.set"
                    }
        */
        LogUtils.i("onPush , onCommand topic=" + topic + ",data=" + data);

    }

    //过滤条件，返回true表示接收该topic的消息
    @Override
    public boolean shouldHandle(String topic) {
        // Returning true for any topic means no filtering happens before onCommand.
        return true;
    }

}
