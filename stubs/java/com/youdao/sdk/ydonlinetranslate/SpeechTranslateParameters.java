// Stand-in for Youdao's SpeechTranslateParameters: the settings of a speech translator.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class SpeechTranslateParameters {

    private final String source;
    private final Language from;
    private final Language to;
    private final String rate;
    private final String voice;
    private final int timeout;

    private SpeechTranslateParameters(Builder builder) {
        this.source = builder.source;
        this.from = builder.from;
        this.to = builder.to;
        this.rate = builder.rate;
        this.voice = builder.voice;
        this.timeout = builder.timeout;
    }

    public static class Builder {

        private String source;
        private Language from;
        private Language to;
        private String rate;
        private String voice;
        private int timeout;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder rate(String rate) {
            this.rate = rate;
            return this;
        }

        public Builder voice(String voice) {
            this.voice = voice;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public SpeechTranslateParameters build() {
            return new SpeechTranslateParameters(this);
        }
    }
}
