/*
 * Registration request that adds MqttConfig's product key to BaseRequestBean's fields.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.mqtt.MqttConfig;

public class MqttRegisterDeviceRequest extends BaseRequestBean {
    public String productKey = MqttConfig.productKey;
}
