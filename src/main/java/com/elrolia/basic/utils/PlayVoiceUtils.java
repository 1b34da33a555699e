/*
 * Plays voice clips from a URL with one MediaPlayer per instance, animating the tapped ImageView's
 * AnimationDrawable while it plays. Tapping the view that is playing stops it; tapping another
 * view stops every tracked view first. The static mediaPlayers list holds every ImageView played
 * through any instance, each tagged with its player, so closeVoice can reset players and icons
 * across instances. prepare() blocks until the source is ready.
 */
package com.elrolia.basic.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.elrolia.basic.R;

import java.util.ArrayList;
import java.util.List;

public class PlayVoiceUtils {

    /**
     * Holds ImageViews, each tagged with the MediaPlayer that played it; entries stay until
     * clearVoiceCache.
     */
    public static List<ImageView> mediaPlayers = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private ImageView currentVoice;

    public void play(final ImageView ivVoice, String playUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Listeners are replaced on each call so completion and error callbacks reset the view
        // most recently played.
        mediaPlayer.setOnCompletionListener(new MyOnCompletionListener(ivVoice));
        mediaPlayer.setOnErrorListener(new MyOnErrorListener(ivVoice));
        // 判断语音是否在播放
        try {
            // Toggle case: the same view while playing resets the player, restores the play icon
            // and stops the animation. The drawable is read before setImageResource so that the
            // running animation is the one stopped.
            if (mediaPlayer.isPlaying() && ivVoice == currentVoice) {
                mediaPlayer.reset();
                AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();
                ivVoice.setImageResource(R.drawable.sh_animlist_play);
                drawable.stop();
                return;
            }
        } catch (Exception e) {
        }
        // The list may include this instance's own player, so any clip it is playing is reset here
        // too.
        closeVoice();
        try {
            mediaPlayer.reset();

            mediaPlayer.setDataSource(playUrl);

            mediaPlayer.prepare();

            mediaPlayer.start();
            AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();

            // The tag links the view to its player so that closeVoice can find and reset the
            // player from the view.
            ivVoice.setTag(mediaPlayer);
            currentVoice = ivVoice;
            // 开始播放动画
            if (drawable != null) {
                drawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将播放器和item 绑定和背景动画
        if (!mediaPlayers.contains(ivVoice)) {
            mediaPlayers.add(ivVoice);
        }

    }

    /**
     * 关闭音频
     */
    public static void closeVoice() {
        // 将播放语音的全部播放器关闭，图片重置
        for (ImageView ivVoice : mediaPlayers) {
            // 因为tag 是和播放器绑定的
            MediaPlayer mediaPlayer1 = (MediaPlayer) ivVoice.getTag();
            // isPlaying can throw IllegalStateException in some player states, and a view without
            // a tag fails here; either way the exception is swallowed and the icon is still reset.
            try {
                if (mediaPlayer1.isPlaying()) {
                    mediaPlayer1.reset();
                }
            } catch (Exception e) {
            }
            // 重置图片
            AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();
            ivVoice.setImageResource(R.drawable.sh_animlist_play);
            drawable.stop();
        }
    }


    /**
     * 清理资源
     */
    public static void clearVoiceCache() {
        closeVoice();
        mediaPlayers.clear();
    }

    /**
     * 播放器错误监听
     */
    public class MyOnErrorListener implements MediaPlayer.OnErrorListener {

        private ImageView ivVoice;

        public MyOnErrorListener(ImageView ivVoice) {
            this.ivVoice = ivVoice;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {

            AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();

            if (drawable != null) {
                drawable.stop();
            }
            ivVoice.setImageResource(R.drawable.sh_animlist_play);
            // Returning false makes MediaPlayer also call the completion listener after the error.
            return false;
        }
    }

    /**
     * 播放器播放完成监听
     */
    public class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {

        private ImageView ivVoice;

        public MyOnCompletionListener(ImageView ivVoice) {
            this.ivVoice = ivVoice;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();
            if (drawable != null) {
                drawable.stop();
            }
            ivVoice.setImageResource(R.drawable.sh_animlist_play);

        }

    }

}
