package com.elrolia.basic.bean.smart;

import com.youdao.sdk.ydtranslate.Translate;

import java.io.Serializable;

/**
 * A translation result and when it came.
 */
public class TranslateData implements Serializable {
    public long time;
    public Translate translate;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Translate getTranslate() {
        return translate;
    }

    public void setTranslate(Translate translate) {
        this.translate = translate;
    }

    /**
     * This no-arg constructor serves serializers and code that fills the fields later. time stays
     * 0 and translate stays null.
     */
    public TranslateData() {
    }

    public TranslateData(long time, Translate translate) {
        this.time = time;
        this.translate = translate;
    }
}
