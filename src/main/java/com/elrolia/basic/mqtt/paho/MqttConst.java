package com.elrolia.basic.mqtt.paho;

/**
 * Mqtt相关
 */
public class MqttConst {
    /**
     * 未连接状态
     */
    public static final int UNCONNECT = 0;
    /**
     * 连接状态
     */
    public static final int CONNECTED = 2;
    /**
     * 正在连接状态
     */
    public static final int CONNECTION = 1;
}
