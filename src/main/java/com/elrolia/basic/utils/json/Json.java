package com.elrolia.basic.utils.json;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One shared Gson, for the places that log or cache objects as JSON.
 */
public final class Json {
    /**
     * Created eagerly when the class loads, and shared by every caller.
     */
    private static final Json INSTANCE = new Json();

    private final Gson gson = new Gson();

    private Json() {
    }

    public static Json get() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A JSON object of string values as a map; null for blank or malformed text.
     */
    public Map<String, String> fromJsonToMap(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // The anonymous GsonType keeps Map<String, String>, so Gson converts each value as a
            // String. Map.class alone would lose the value type.
            return gson.fromJson(json, new GsonType<Map<String, String>>() {
            }.type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
