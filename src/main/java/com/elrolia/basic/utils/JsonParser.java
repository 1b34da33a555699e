package com.elrolia.basic.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of the speech recogniser's JSON answers.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /**
     * Dictation answer {"ws":[{"cw":[{"w":"..."}]}, ...]}: the first candidate word of each
     * segment, joined.
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // A segment with no candidates adds nothing instead of failing the whole parse.
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            // A malformed answer is logged, and the words appended before the error are still
            // returned.
            LogUtils.e("JsonParser", e.getMessage());
        }
        return text.toString();
    }

    /**
     * Translation answer {"trans_result":{"src":"...","dst":"..."}}: the value of key ("src" or
     * "dst"), "" when missing.
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject result = new JSONObject(json).optJSONObject("trans_result");
            // The opt calls turn missing keys into ""; only text that is not a JSON object reaches
            // the catch.
            return result == null ? "" : result.optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }
}
