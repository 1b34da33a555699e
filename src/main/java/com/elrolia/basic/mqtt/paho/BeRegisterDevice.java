/*
 * Broker and device settings fetched from the server, giving the connection URL parts, client id,
 * topic and QoS. mq4IotTopic is built from parentTopic's initial value, so later changes to
 * parentTopic do not update it.
 */
package com.elrolia.basic.mqtt.paho;

public class BeRegisterDevice {
    public String parentTopic = "XXXXX",
            mq4IotTopic = parentTopic + "/testMq4Iot";
    public String port, protocol;
    public int qosLevel = 0;
    public String tokenServerUrl = "XXXX.aliyuncs.com";
    public String instanceId = "XXXXX", endPoint = "XXXXX.mqtt.aliyuncs.com", accessKey = "XXXXX",
            clientId = "GID_XXXXX@@@XXXXX";
}
