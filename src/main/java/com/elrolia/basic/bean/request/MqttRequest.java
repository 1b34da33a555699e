/*
 * MQTT request body that adds reqEventType and content to the inherited request_module and
 * identify fields.
 */
package com.elrolia.basic.bean.request;

/**
 * 基本请求
 */
public class MqttRequest extends BaseMqttRequestBean {
    public String reqEventType;

    public String content;

    /**
     * A field that a constructor does not set stays null. This form leaves identify and
     * reqEventType unset, and the three-argument form leaves only reqEventType unset.
     */
    public MqttRequest(String content,String request_module) {
        this.content = content;
        this.request_module = request_module;
    }

    public MqttRequest(String content,String request_module,String identify) {
        this.content = content;
        this.request_module = request_module;
        this.identify = identify;
    }

    public MqttRequest(String reqEventType,String content,String request_module,String identify) {
        this.reqEventType = reqEventType;
        this.content = content;
        this.request_module = request_module;
        this.identify = identify;
    }

}
