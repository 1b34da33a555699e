/*
 * Adds request_module and identify to BaseRequestBean as a shared base for MQTT request bodies.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class BaseMqttRequestBean extends BaseRequestBean {
    public String request_module;
    public String identify;
}
