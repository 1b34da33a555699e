/*
 * Builds the device's MQTT topic strings from the registration result cached under
 * "MqttRegisterDeviceResult". MqttManager checks for an empty string before it subscribes,
 * publishes or unsubscribes.
 */
package com.elrolia.basic.mqtt;

import android.util.Log;

import com.elrolia.basic.bean.MqttRegisterDeviceResult;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;

public class MqttConfig {
    /**
     * mqtt对应的产品key
     */
    public static String productKey = "";

    /**
     * 订阅topic
     */
    public static String getSubTopic() {
        // The cache is read twice. An empty string means no registration result has been stored
        // yet.
        if (ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult") == null) {
            return "";
        }
        MqttRegisterDeviceResult mqttResult = (MqttRegisterDeviceResult) ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult");
        Log.e("subTopic" + ">>" + "devicename", "" + mqttResult.deviceName);
        // For productKey "pk" and deviceName "dev" this gives "/pk/dev/get". The publish topic
        // differs only in its "/update" suffix.
        return "/" + mqttResult.productKey + "/" + mqttResult.deviceName + "/get";
    }

    /**
     * 发布的topic
     */
    public static String getPubTopic() {
        if (ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult") == null) {
            return "";
        }
        MqttRegisterDeviceResult mqttResult = (MqttRegisterDeviceResult) ACache.get(Utils.getContext()).getAsObject("MqttRegisterDeviceResult");
        Log.e("pubTopic" + ">>" + "devicename", "" + mqttResult.deviceName);
        return "/" + mqttResult.productKey + "/" + mqttResult.deviceName + "/update";
    }

}
