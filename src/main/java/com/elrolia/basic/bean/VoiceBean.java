/*
 * Describes one selectable ringtone entry: its name, ring kind, selection state, duration text and
 * playing state.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    // 提醒方式，0为媒体铃声音 1为系统铃声音
    public int type;
    public boolean isSelected;

    public String customRing;
    public String duration;
    //语音提示框播放状态
    public boolean isPlay;

    /**
     * Short form: isSelected and isPlay stay false, and duration stays null.
     */
    public VoiceBean(String customRing, int type) {
        this.customRing = customRing;
        this.type = type;
    }

    public VoiceBean(String customRing, int type, boolean isSelected, String duration) {
        this.customRing = customRing;
        this.type = type;
        this.isSelected = isSelected;
        this.duration = duration;
    }

}
