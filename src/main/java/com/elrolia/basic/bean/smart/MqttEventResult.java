package com.elrolia.basic.bean.smart;

import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;

/**
 * An MQTT answer to a recognised voice command, matched to its request by identify.
 */
public class MqttEventResult extends BaseResultBean<MqttEvent> implements Serializable {
    /**
     * Compare identify with the request's own value. An answer that does not match belongs to
     * another command.
     */
    public String identify;

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }
}
