// Stand-in for Youdao's TranslateParameters: the settings of a text translator.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {

    private final String source;
    private final Language from;
    private final Language to;
    private final String sound;
    private final String voice;
    private final int timeout;

    private TranslateParameters(Builder builder) {
        this.source = builder.source;
        this.from = builder.from;
        this.to = builder.to;
        this.sound = builder.sound;
        this.voice = builder.voice;
        this.timeout = builder.timeout;
    }

    public static class Builder {

        private String source;
        private Language from;
        private Language to;
        private String sound;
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

        public Builder sound(String sound) {
            this.sound = sound;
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

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
