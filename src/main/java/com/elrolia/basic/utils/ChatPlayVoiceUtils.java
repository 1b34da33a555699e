/*
 * Plays chat voice messages through one shared MediaPlayer, with a second player for a short
 * end-of-message tone, and reports start, finish, stop and error by item position to a listener.
 * play either toggles off the item already playing or stops the current one and prepares the new
 * file synchronously on the speaker or earpiece stream. A natural finish plays the tone unless the
 * device is silent, then reports completion; destroyPlay releases both players and clears the
 * singleton.
 */
package com.elrolia.basic.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.audio.AudioManagerUtils;

public class ChatPlayVoiceUtils {

    /**
     * Cleared by destroyPlay, so the next getInstance builds a new instance with a new listener.
     */
    private static ChatPlayVoiceUtils playVoiceUtils;

    private MediaPlayer mediaPlayer;

    private MediaPlayer mediaPlayerTip;//播放结束时的提示音

    public String fileUrl;

    /**
     * Position of the current item; every callback reports it, and play compares it to detect a
     * second tap on the same item.
     */
    public int position;

    /**
     * Static, so each construction replaces it; getInstance uses its argument only when it creates
     * the instance.
     */
    private static PlayStatusListener playStatusListener;

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            //这里接口给个错误回调
            playStatusListener.error(position);
            // Returning false makes MediaPlayer also invoke the completion listener, so an error
            // is followed by the tone or silent-mode completion.
            return false;
        }
    };


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ChatPlayVoiceUtils(PlayStatusListener playStatusListener) {
        ChatPlayVoiceUtils.playStatusListener = playStatusListener;
    }

    public static ChatPlayVoiceUtils getInstance(PlayStatusListener playStatusListener) {
        if (playVoiceUtils == null) {
            synchronized (ChatPlayVoiceUtils.class) {
                if (playVoiceUtils == null) {
                    playVoiceUtils = new ChatPlayVoiceUtils(playStatusListener);
                }
            }
        }
        return playVoiceUtils;
    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.e("语音播放结束 >>>>" + position);
            if (AudioManagerUtils.isSilentMode(Utils.getContext())) {
                //静音模式，不需要播放音频，直接关闭
                LogUtils.d("静音模式=====");
                playStatusListener.onCompletion(position, false);
            } else {
                //非静音模式，播放完音频再关闭
                if (mediaPlayerTip != null) {
                    // Releases the previous tone player first, so at most one exists.
                    mediaPlayerTip.release();
                }
                // Completion is reported only after the tone ends, not when the voice message
                // ends.
                mediaPlayerTip = MediaPlayer.create(AppManager.getAppManager().getCurrentActivity(), R.raw.voice_play_finish);
                mediaPlayerTip.start();
                mediaPlayerTip.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playStatusListener.onCompletion(position, false);
                    }
                });
            }

        }
    };

    public void play(String fileUrl, int position) {
        // The first call creates the player and attaches both listeners; later calls reuse it.
        if (mediaPlayer == null) {
            this.position = position;
            this.fileUrl = fileUrl;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(onCompletionListener);

            mediaPlayer.setOnErrorListener(onErrorListener);

        } else {
            // A tap on the item still playing acts as a toggle: it stops playback and returns
            // without restarting.
            if (position == this.position && mediaPlayer.isPlaying()) {
                stopPlay();
                return;
            }
            // stopPlay reports the old item before position is overwritten, so its callback
            // carries the old position.
            stopPlay();
            this.position = position;
            this.fileUrl = fileUrl;

        }

        try {
            // Reset returns the reused player to the idle state that setDataSource requires.
            mediaPlayer.reset();
            // Preference 0 with a normal audio mode selects STREAM_MUSIC; preference 1 or an
            // active communication mode selects STREAM_VOICE_CALL.
            AudioManager audioManager = AudioManagerUtils.getAudioManager(Utils.getContext());

            //获取当前语音消息播放模式
            int mode = SPUtils.getInstance().getInt("mc_voice_play_mode", 0);
            //0 扬声器 1 听筒
            if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION && mode != 1) {
                //扬声器播放
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                //耳机和听筒播放
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }

            mediaPlayer.setDataSource(fileUrl);
            // prepare blocks until the file is ready; a failure here is only printed and sends no
            // error callback.
            mediaPlayer.prepare();

            mediaPlayer.start();

            playStatusListener.startPlay(position);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // Each player still playing is stopped and reports completion with stop true; a player
        // that already finished reports nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();

            playStatusListener.onCompletion(position, true);
        }
        if (mediaPlayerTip != null && mediaPlayerTip.isPlaying()) {
            mediaPlayerTip.stop();
            mediaPlayerTip.reset();

            playStatusListener.onCompletion(position, true);
        }
    }

    /**
     * 销毁播放
     */
    public void destroyPlay() {

        // stopTipPlay releases the tone only while it plays; the block below releases it in any
        // other state.
        stopTipPlay();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;

        if (mediaPlayerTip != null) {
            mediaPlayerTip.release();
            mediaPlayerTip = null;
        }

        playVoiceUtils = null;
    }

    public void stopTipPlay() {
        // Unlike stopPlay, this releases and clears the tone player and sends no callback.
        if (mediaPlayerTip != null && mediaPlayerTip.isPlaying()) {
            mediaPlayerTip.stop();
            mediaPlayerTip.reset();
            mediaPlayerTip.release();
            mediaPlayerTip = null;
        }
    }

    /**
     * onCompletion's stop flag is true when stopPlay ended playback and false for a natural
     * finish.
     */
    public interface PlayStatusListener {

        void onCompletion(int position, boolean stop);

        void error(int position);

        void startPlay(int position);
    }

}
