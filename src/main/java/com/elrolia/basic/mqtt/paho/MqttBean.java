package com.elrolia.basic.mqtt.paho;

/**
 * Envelope of a message from the broker: {"code":..., "data":{"responseDataType":...}}; the data
 * type decides who handles the message.
 */
public class MqttBean {
    private int code;
    /**
     * data may be null when the message carries none; check it before reading its type.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is 0 when the message gives no type, as an int field defaults to 0.
         */
        private int responseDataType;

        public int getResponseDataType() {
            return responseDataType;
        }

        public void setResponseDataType(int responseDataType) {
            this.responseDataType = responseDataType;
        }
    }
}
