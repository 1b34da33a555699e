/*
 * Static helpers that look up AudioManager from the given context on each call and read or set the
 * ringer mode and stream volumes, mostly on the music stream. Nothing is cached between calls.
 */
package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagerUtils {
    //是否是静音模式
    public static boolean isSilentMode(Context context){
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // True only in silent mode; vibrate mode returns false.
        return audioManager.getRingerMode()==AudioManager.RINGER_MODE_SILENT;
    }

    //获取当前音乐音量
    public static int getStreamVolume(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getStreamVolume(Context context,int type) {
       //AudioManager.STREAM_ALARM 闹钟
        //AudioManager.STREAM_MUSIC 音乐
        //AudioManager.STREAM_RING 铃声
        //AudioManager.STREAM_NOTIFICATION 通知
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // type can be any AudioManager stream constant, such as STREAM_ALARM or STREAM_RING.
        return audioManager.getStreamVolume(type);
    }

    //闹钟音量
    public static int getStreamVolumeByRing(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Reads the alarm stream.
        return audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
    }


    public static void setStreamVolume(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Sets the music volume to index 100 with flags 0, so no volume panel is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,100,0);
    }

    //当前音量
    public static int getStreamVolumeByMusic(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    //最大音量
    public static int getMaxStreamVolumeByMusic(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // The maximum differs between devices; with a maximum of 15, a current music volume of 6
        // is 40 percent.
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    public static void setStreamVolumeByMusic(Context context,int index) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // index should lie between 0 and getMaxStreamVolumeByMusic; flags 0 shows no volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,index,0);
    }

    public static AudioManager getAudioManager(Context context){
        return (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

}
