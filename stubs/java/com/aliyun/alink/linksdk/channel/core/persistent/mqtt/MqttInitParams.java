// Stand-in for the Alink channel's MqttInitParams: the device identity used to connect.
package com.aliyun.alink.linksdk.channel.core.persistent.mqtt;

public class MqttInitParams {

    public String productKey;
    public String deviceName;
    public String deviceSecret;

    public MqttInitParams(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
