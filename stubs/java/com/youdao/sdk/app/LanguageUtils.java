// Stand-in for Youdao's LanguageUtils: looks a language up by the name the app uses.
package com.youdao.sdk.app;

public class LanguageUtils {

    public static Language getLangByName(String name) {
        return new Language(name);
    }
}
