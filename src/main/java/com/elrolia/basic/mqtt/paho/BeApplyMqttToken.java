/*
 * Holds the MQTT access token and its type, as returned by the token request.
 */
package com.elrolia.basic.mqtt.paho;

public class BeApplyMqttToken {
    public String token;
    public String tokenType;
}
