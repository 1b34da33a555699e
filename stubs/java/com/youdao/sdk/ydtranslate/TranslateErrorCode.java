// Stand-in for Youdao's TranslateErrorCode: why a lookup failed.
package com.youdao.sdk.ydtranslate;

public class TranslateErrorCode {

    private final String message;

    public TranslateErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
