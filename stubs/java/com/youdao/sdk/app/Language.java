// Stand-in for Youdao's Language: a language as named by the app (e.g. "自动", automatic).
package com.youdao.sdk.app;

public class Language {

    private final String name;

    Language(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
