package com.elrolia.basic.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson conversions shared by the modules. Blank or malformed input gives null rather than an
 * exception, so callers test the result.
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Blank or whitespace-only text gives null before Gson sees it.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A JSON array of objects as a list of clazz; null when the text is not a JSON array.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Null, blank, malformed or non-array text gives null. An empty array gives an empty list.
        JsonArray array = parseArray(json);
        if (array == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            // Each element is converted separately. A mismatched element is not caught here, so
            // its exception propagates instead of giving null.
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static ArrayList<String> jsonToStringArrayList(String json) {
        return jsonToArrayList(json, String.class);
    }

    private static JsonArray parseArray(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Valid JSON that is not an array, e.g. "{}" or "5", also gives null, the same as
            // malformed text.
            return element.isJsonArray() ? element.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
