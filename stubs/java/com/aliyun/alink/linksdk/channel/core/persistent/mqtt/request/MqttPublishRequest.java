// Stand-in for the Alink channel's MqttPublishRequest: a topic and its payload.
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt.request;

import com.aliyun.alink.linksdk.channel.core.base.ARequest;

public class MqttPublishRequest extends ARequest {

    public String topic;
    public Object payloadObj;
}
