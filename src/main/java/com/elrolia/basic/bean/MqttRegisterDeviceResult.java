/*
 * Serializable registration result: product key, device name, device secret and IoT id.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class MqttRegisterDeviceResult implements Serializable{

    public String productKey  ;
    public String deviceName  ;
    public String deviceSecret;
    public String iotId       ;

}
