// Stand-in for Youdao's Translate: one translation result (none are produced here).
package com.youdao.sdk.ydtranslate;

public class Translate {

    private final String query;
    private final String speakUrl;
    private final String resultSpeakUrl;

    public Translate(String query, String speakUrl, String resultSpeakUrl) {
        this.query = query;
        this.speakUrl = speakUrl;
        this.resultSpeakUrl = resultSpeakUrl;
    }

    public String getQuery() {
        return query;
    }

    public String getSpeakUrl() {
        return speakUrl;
    }

    public String getResultSpeakUrl() {
        return resultSpeakUrl;
    }
}
