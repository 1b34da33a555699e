// Part of the iFlytek stand-in: the parameter store shared by the recogniser and the synthesizer.
// Setting PARAMS to null clears every parameter.
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

class SpeechParameters {

    private final Map<String, String> values = new HashMap<>();

    boolean set(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            values.clear();
        } else if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    String get(String key) {
        return values.get(key);
    }
}
