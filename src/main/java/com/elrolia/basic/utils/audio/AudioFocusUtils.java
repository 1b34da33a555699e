package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * description:Audio Focus资源管理 request
 * 1.AUDIOFOCUS_GAIN 则表示需要长期占用Audio Focus的应用
 * 2.AUDIOFOCUS_GAIN_TRANSIENT 则表示只是短暂的需要使用Audio Focus的情
 *          景，表示此时也许只是需要播放一段音频提示，音频播放完毕后，就会交出
 *          Audio Focus
 */

public class AudioFocusUtils {

    /**
     * 播烦音乐频率、申请用户
     *
     * @param context
     * @param afChangeListener
     * @return
     */
    public static int requestMusicAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener) {
        // Returns the AudioManager request result, so callers should check for
        // AUDIOFOCUS_REQUEST_GRANTED before playing.
        return requestAudioFocus(context, afChangeListener, AudioManager.STREAM_MUSIC);
    }

    public static int requestMusicAudioFocusTransient(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener) {
        return requestAudioFocusTransient(context, afChangeListener, AudioManager.STREAM_MUSIC);
    }

    /**
     * 播烦音乐频率
     *
     * @param context
     * @param afChangeListener
     * @param streamType
     * @return
     */
    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener, int streamType) {
        return requestAudioFocus(context, afChangeListener, streamType, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * 播烦音乐频率、短时间使用、播放完就交出格AudioFocus
     *
     * @param context
     * @param afChangeListener
     * @param streamType
     * @return
     */
    public static int requestAudioFocusTransient(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener, int streamType) {
        // With transient focus, other apps expect focus to be returned soon, so call
        // abandonAudioFocus once the clip ends.
        return requestAudioFocus(context, afChangeListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * 申请Audio Focus
     *
     * @param context
     * @param afChangeListener
     * @param streamType
     * @param durationHint
     * @return
     */
    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener, int streamType, int durationHint) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.requestAudioFocus(afChangeListener, streamType, durationHint);


    }

    /**
     * 切换播放模式后申请Audio Focus
     *
     * @param context
     * @param afChangeListener
     * @param streamType       頻率渠道、AudioManager.STREAM_MUSIC 音乐
     * @param durationHint      申请类型、AudioManager.AUDIOFOCUS_GAIN 获得Audio focus
     * @param type      类型、0 扬声器 1 听筒
     * @return
     */
    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener, int streamType, int durationHint,int type) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The mode is switched before focus is requested, so it changes even when the request is
        // denied.
        changeMode(type,am);
        return am.requestAudioFocus(afChangeListener, streamType, durationHint);


    }

    //切换听筒或扬声器播放
    public static void changeMode(int type,AudioManager audioManager){
        // Any value other than 1 selects the speaker and normal mode.
        if(type==1){//如果开启的是听筒模式
            // Communication mode stays set after playback. Call changeMode with 0 to return to
            // normal mode.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);//通话模式

            audioManager.setSpeakerphoneOn(false);//设置使用扬声器进行播放，如果设置为false、就使用听筒播放
        }else{//开启扬声器
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);//设置使用扬声器进行播放，如果设置为false、就使用听筒播放

        }
    }





    public static int abandonAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener afChangeListener) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Must receive the same listener instance that was used to request focus.
        return am.abandonAudioFocus(afChangeListener);
    }
}
