/*
 * Serializable bean with two public boolean flags, needUploadImmediately and logger, plus matching
 * accessors; both are false when built with the no-argument constructor, and the fields can be
 * read directly or through the getters.
 */
package com.elrolia.basic.logger;

import java.io.Serializable;

public class Launch implements Serializable {
    public boolean needUploadImmediately;
    public boolean logger;

    public Launch() {
    }

    public Launch(boolean needUploadImmediately, boolean logger) {
        this.needUploadImmediately = needUploadImmediately;
        this.logger = logger;
    }

    public boolean isNeedUploadImmediately() {
        return needUploadImmediately;
    }

    public void setNeedUploadImmediately(boolean needUploadImmediately) {
        this.needUploadImmediately = needUploadImmediately;
    }

    public boolean isLogger() {
        return logger;
    }

    public void setLogger(boolean logger) {
        this.logger = logger;
    }
}
