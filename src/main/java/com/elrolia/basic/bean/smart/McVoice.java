/*
 * Holds one voice clip's address, duration and transcript, along with the state a player view
 * needs: formatted current and total time strings, a progress value with its maximum, and a
 * playing flag. The three-argument constructor sets only address, duration and text and leaves the
 * playback fields at null, 0 and false. The eight-argument constructor sets every field. Plain
 * setters change any field later, so playback progress can be updated on the same instance that
 * the list displays.
 */
package com.elrolia.basic.bean.smart;

import java.io.Serializable;

/**
 * @des 每条消息携带的媒体文件的本地实体。包括行车卫士
 */
public class McVoice implements Serializable {

    public McVoice(String voiceUrl, long duration, String voiceText) {
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.voiceText = voiceText;
    }

    public McVoice(String voiceUrl, long duration, String voiceText, String voiceTime, String voiceTotalTime, int currentProgress, int maxProgress, boolean playStatus) {
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.voiceText = voiceText;
        this.voiceTime = voiceTime;
        this.voiceTotalTime = voiceTotalTime;
        this.currentProgress = currentProgress;
        this.maxProgress = maxProgress;
        this.playStatus = playStatus;
    }

    private String voiceUrl;
    private long duration;
    private String voiceText;
    private String voiceTime;
    private String voiceTotalTime;
    /**
     * Meant to be read against maxProgress. The setters do not check it, so a caller that needs it
     * kept within 0 to maxProgress must clamp it first.
     */
    private int currentProgress;
    private int maxProgress;
    /**
     * Defaults to false, so a clip built with the short constructor counts as not playing.
     */
    private boolean playStatus;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getVoiceTotalTime() {
        return voiceTotalTime;
    }

    public void setVoiceTotalTime(String voiceTotalTime) {
        this.voiceTotalTime = voiceTotalTime;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public boolean isPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }
}
