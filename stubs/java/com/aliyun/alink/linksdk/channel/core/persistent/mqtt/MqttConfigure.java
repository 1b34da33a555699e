// Stand-in for the Alink channel's MqttConfigure: the broker address setting.
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt;

public class MqttConfigure {

    public static String mqttHost;
}
