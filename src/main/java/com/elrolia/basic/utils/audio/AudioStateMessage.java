/*
 * Holds an int code and a payload; obtain() returns a new instance on each call.
 */
package com.elrolia.basic.utils.audio;

/**
 * 录音中所有的处理都是通过消息进行跳转
 */
public class AudioStateMessage {

    public int what;
    public Object obj;

    public static AudioStateMessage obtain(){

        return new AudioStateMessage();
    }

}
