/*
 * Holds MQTT update codes (11, 12, 13, 15, 17, 18, 19) and status keys; current_status is mutable
 * shared state that starts at -1 until assigned.
 */
package com.elrolia.basic.constants;

public class MqttConstant {
    /**
     * 更新信息
     */
    public static final int CHAT_MESSAGE = 13;
    /**
     * 更新通知信息
     */
    public static final int REMIND_MESSAGE = 11;
    /**
     * 更新底部菜单角标
     */
    public static final int UPDATE_BADGE = 12;

    /**
     * 更新通讯录好友监测
     */
    public static final int UPDATE_FRIEND_BADGE = 17;

    public static int current_status = -1;

    public static final int TOKEN_OVERDUE=18;

    public static final String MQTT_CLIENT_STATUS = "mqtt_client_status";

    //注册设备以及连接状态
    public static final String MQTT_REGISTER_DEVICE_RESULT = "MqttRegisterDeviceResult";

    public static final int UPDATE_FRONT = 19;

    public static final int DELAYED_MESSAGE = 15;
}
