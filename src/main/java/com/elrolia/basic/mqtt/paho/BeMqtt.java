/*
 * Pairs the fetched token with the device settings; connectMqtt needs both set.
 */
package com.elrolia.basic.mqtt.paho;

public class BeMqtt {
    public BeApplyMqttToken beApplyMqttToken;
    public BeRegisterDevice beRegisterDevice;
}
