package com.elrolia.basic.mqtt.paho.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of mqtt/applyMqttToken: the common request fields plus the kind of token wanted.
 */
public class MqttToeknRequest extends BaseRequestBean {
    public String type;

    /**
     * type is stored as given; null is not checked.
     */
    public MqttToeknRequest(String type) {
        super();
        this.type = type;
    }
}
