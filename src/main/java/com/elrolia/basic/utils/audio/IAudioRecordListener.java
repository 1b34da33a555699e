/*
 * Callbacks set on SysAudioRecordManager through setAudioRecordListener. AudioRecordManagerUtils
 * implements them by switching popup states in the tip methods and forwarding text and
 * finished-file results to its own listener.
 */
package com.elrolia.basic.utils.audio;

public interface IAudioRecordListener {

    // 初始化显示麦克风和声音大小的view
    void initTipView();
    // 录音时间太长
    void setTimeoutTipView(int counter);
    // 录音中...
    void setRecordingTipView();
    // 手指上滑，取消录制
    void setCancelTipView();
    // 录音长度太短
    void setAudioShortTipView();
    // 释放和销毁录音view
    void destroyTipView();
    // 开始录制
    void onStartRecord();
    // 录制结束
    void onEndOfSpeech();
    //语音录制初始化异常
    void onInitVoiceError();
    //语音录制初始声音对象
    void onInitVoiceText();
    // 录音回调结果
    void setIatVoiceResult(String audioText);
    // 录制结束，audioPath录制音频的保存路径，soundTime音频时长
    void onFinish(String audioPath, int soundTime);
    //声音改变
    void onAudioDBChanged(int db);

}
