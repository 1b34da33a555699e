/*
 * Base state: subclasses handle AudioStateMessage values; enter() does nothing by default.
 */
package com.elrolia.basic.utils.audio;

public abstract class IAudioState {

    abstract void handleMessage(AudioStateMessage msg);

    /**
     * 进入该状态
     */
    void enter(){

    }

}
