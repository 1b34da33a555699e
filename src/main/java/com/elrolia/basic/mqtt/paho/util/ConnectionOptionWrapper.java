package com.elrolia.basic.mqtt.paho.util;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import java.util.Map;

/**
 * Connect options for the broker's token sign-in: the user name names the sign-in mode, the
 * access key and the instance; the password lists each token as "kind|token" (e.g. "RW|abc"),
 * several tokens joined with '|'.
 */
public class ConnectionOptionWrapper {
    private final MqttConnectOptions mqttConnectOptions;

    public ConnectionOptionWrapper(String instanceId, String accessKey, String clientId, Map<String, String> tokenData) {
        mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setUserName("Token|" + accessKey + "|" + instanceId);
        StringBuilder password = new StringBuilder();
        // Entries follow the map's own order; with no tokens the password is empty.
        for (Map.Entry<String, String> token : tokenData.entrySet()) {
            if (password.length() > 0) {
                password.append('|');
            }
            // For example, the entries R->a and W->b give "R|a|W|b".
            password.append(token.getKey()).append('|').append(token.getValue());
        }
        mqttConnectOptions.setPassword(password.toString().toCharArray());
        // A clean session keeps no subscriptions across a reconnect, so subscriptions must be made
        // again after each connect.
        mqttConnectOptions.setCleanSession(true);
        // The keep-alive and the connection timeout are in seconds.
        mqttConnectOptions.setKeepAliveInterval(90);
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        mqttConnectOptions.setConnectionTimeout(10);
    }

    public MqttConnectOptions getMqttConnectOptions() {
        return mqttConnectOptions;
    }
}
