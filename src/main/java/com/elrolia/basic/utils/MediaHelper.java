/*
 * Plays reminder and preview sounds through one shared static MediaPlayer, choosing between a
 * bundled raw resource, a downloaded audio file, or spoken text. playNotifySound and testPlayVoice
 * both reach play, which checks for headphone output and, for a strong reminder with no headset,
 * wakes the screen and raises the forced stream's volume. play then either plays a raw resource
 * through playRes and playMedia, or downloads a custom file on an IO thread and plays it on the
 * main thread through playSound. Failures fall back to errorVoice, which picks a bundled sound by
 * event type. Completion callbacks restore the forced stream to the volume captured before it was
 * raised.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.audio.AudioFocusUtils;
import com.elrolia.basic.utils.image.DownLoadMediaManager;
import com.elrolia.basic.utils.toast.VoiceSpeechUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.joda.time.DateTime;

public class MediaHelper {

    /**
     * Single player shared by every method here; each new playback replaces it and release sets it
     * to null.
     */
    private static volatile MediaPlayer mPlayer;

    /**
     * Set by pause and cleared by resume and by a successful start in playSound, so resume only
     * restarts a player that pause stopped.
     */
    private static boolean isPause;
    /**
     * Listener from the latest testPlayVoice call; the speech callbacks read this field, so a
     * later preview redirects the callbacks of an earlier one.
     */
    private static TestVoiceFinish mTestVoiceFinish;
    /**
     * True while the current sound is a strong reminder whose volume was raised; playNotifySound
     * reads it to avoid cutting such a sound off.
     */
    private static boolean maxVolume;

    public static long[] myp = new long[]{500L, 200L, 500L, 200L};

    /**
     * Stream for strong reminders (superBell); its volume is the one raised in play and restored
     * on completion.
     */
    public static int forceStreamType = AudioManager.STREAM_ALARM;
    public static int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Flags passed to setStreamVolume; 0 sets no flags, so volume changes show no system UI.
     */
    public static int forceVoiceFlags = 0;

    /**
     * Plays a raw resource by name after releasing any current player; superBell selects
     * forceStreamType and, with currentVolume, tells the completion listener to restore that
     * stream's volume.
     */
    public static void playRes(Context context, String resName, int currentVolume, boolean superBell) {
        if (mPlayer != null) {
            releaseMedia();
            playMedia(context, resName, currentVolume, superBell);
        } else if (mPlayer == null) {
            playMedia(context, resName, currentVolume, superBell);
        }
    }

    /**
     * Stops, resets and releases the shared player and clears the reference; callers check that
     * mPlayer is non-null first. If any step throws, the catch leaves mPlayer holding a new,
     * unprepared player instead of null.
     */
    public static void releaseMedia() {
        try {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        } catch (Exception e) {
            mPlayer = null;
            mPlayer = new MediaPlayer();
            mPlayer.stop();
        }
    }

    /**
     * Requests transient audio focus, then builds a player for the raw resource.
     * setDataSource(AssetFileDescriptor) needs API 24, so only there can the stream type be set
     * before prepare; below 24 MediaPlayer.create prepares with default attributes and the
     * superBell stream choice is not applied.
     */
    private static void playMedia(Context context, String resName, final int currentVolume, final boolean superBell) {
        AudioFocusUtils.requestMusicAudioFocusTransient(context, null);
        mPlayer = new MediaPlayer();
        try {
            if(Build.VERSION.SDK_INT >= 24){
                //android7.0才有此功能
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(VoiceUtils.getRawId(resName));
                if (superBell) {
                    mPlayer.setAudioStreamType(forceStreamType);
                } else {
                    mPlayer.setAudioStreamType(streamType);
                }
                mPlayer.setDataSource(afd);
                mPlayer.prepare();
            }
            else {
                // create returns an already prepared player, or null on failure; start then throws
                // inside the try and the null check below returns early.
                mPlayer = MediaPlayer.create(context, VoiceUtils.getRawId(resName));
            }
            mPlayer.start();
        } catch (Exception e) {
            LogUtils.e("playMedia", "普通音频播放失败");
            e.printStackTrace();
        }
        if (mPlayer == null) {
            return;
        }
        // If preparation failed the listener is still attached, but it never fires, so
        // focus and volume are not restored on that path.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                // Restores the forced stream to the volume captured in play before it was raised;
                // ordinary sounds only give up audio focus.
                if (superBell) {
                    AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager.setStreamVolume(forceStreamType, currentVolume, 0);
                    LogUtils.d("playMedia", "onCompletion 强提醒 播完 还原当前音量");
                }
                AudioFocusUtils.abandonAudioFocus(context, null);
            }
        });
    }

    /**
     * Plays a file path on a fresh player with the chosen stream and the caller's listeners. A
     * file reporting a duration under 1, or any exception from setDataSource or prepare, is
     * reported by calling onErrorListener directly with what and extra 0, so the caller's fallback
     * runs synchronously on this thread.
     */
    public static void playSound(Context context, String path, final int currentVolume, final boolean superBell, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        if (mPlayer != null) {
            releaseMedia();
        }
        mPlayer = new MediaPlayer();

        if (superBell) {
            mPlayer.setAudioStreamType(forceStreamType);
        } else {
            mPlayer.setAudioStreamType(streamType);
        }
        mPlayer.setOnCompletionListener(onCompletionListener);

        mPlayer.setOnErrorListener(onErrorListener);

        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            // getDuration is in milliseconds and returns -1 when unknown, so both an empty and an
            // unreadable length count as unplayable.
            if (mPlayer.getDuration() < 1) {
                LogUtils.e("playMedia 文件播放失败");
                onErrorListener.onError(mPlayer, 0, 0);
            } else {
                mPlayer.start();
                isPause = false;

            }
        } catch (Exception e) {
            LogUtils.e("playMedia 文件播放失败");
            onErrorListener.onError(mPlayer, 0, 0);
        }
    }

    /**
     * Only a playing player is paused, so isPause stays false when nothing was playing.
     */
    public static void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }

    /**
     * Releases without stop or reset and clears the reference; unlike releaseMedia it does nothing
     * when there is no player.
     */
    public static void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Entry point for a reminder event: the new sound is skipped only when a player exists, is
     * playing and the current sound is a strong reminder (maxVolume); otherwise the event's sound
     * is played if one is named.
     */
    public static void playNotifySound(RxEvent.RemindNotify remindNotify, Context mContext) {
        String sound = remindNotify.sound;
        String superBell = remindNotify.superBell;
        String volume = remindNotify.volume;
        int eventType = remindNotify.eventType;
        String autoVoiceUrl = remindNotify.autoVoiceUrl;

        try {
            // The empty branch means carry on: an ordinary sound still playing is replaced, but a
            // strong one is not. isPlaying can throw IllegalStateException in some player states,
            // and the catch releases the player before continuing.
            if (mPlayer == null || !mPlayer.isPlaying() || !maxVolume) {
            } else {
                return;
            }
        } catch (Exception e) {
            releaseMedia();
        }
        if (!StringUtils.isEmpty(sound)) {
            play(mContext, sound, superBell, volume, eventType, autoVoiceUrl);
        }
    }

    /**
     * Shared path for reminders and previews: detects headphone output, applies the
     * strong-reminder volume when it qualifies, then routes to the custom-file branch or to
     * playRes.
     */
    private static void play(Context mContext, String sound, String superBell, String volume, int eventType, String autoVoiceUrl) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //判断耳机是否已连接
        boolean hasWiredHead;

        // getDevices exists only from API 23, so older versions use the wired-headset check; from
        // 23 any wired or Bluetooth output counts as a headset.
        if (Build.VERSION.SDK_INT < 23) {
            hasWiredHead = audioManager.isWiredHeadsetOn();
        } else {
            //android6.0以上版本
            hasWiredHead = false;
            AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < audioDeviceInfos.length; i++) {
                AudioDeviceInfo info = audioDeviceInfos[i];
                if (info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    hasWiredHead = true;
                }
            }
        }
        // Captured before any change so the completion callbacks can put the stream back to this
        // level.
        final int currentVolume = audioManager.getStreamVolume(forceStreamType);
        LogUtils.d("耳机是否连接 hasWiredHead:" + hasWiredHead);

        // Reset first so a strong flag left by an earlier sound does not carry into this one.
        maxVolume = false;
        // Strong reminder applies only when superBell parses to 1 and no headset or Bluetooth
        // output is present, so the forced volume is not pushed into headphones.
        if (!TextUtils.isEmpty(superBell) && ParseUtil.parseInt(superBell) == 1 && !hasWiredHead) {
            DeviceUtils.wakeScreen(mContext);
            LogUtils.d("开启强提醒");
            // A member id of "0" replaces the requested volume with 80 percent.
            if (LoginInfo.getInstance(Utils.getContext()).getMemberId().equals("0")) {
                volume = "80";
            }
            maxVolume = true;
            // volume is a percentage of the stream maximum, truncated by the int cast: volume 80
            // with a maximum of 7 gives 5.6, set as 5.
            double settingVolume = ParseUtil.parseDouble(volume) * audioManager.getStreamMaxVolume(forceStreamType) / 100;
            LogUtils.d("settingVolume", "settingVolume:" + settingVolume + ",volume:" + volume);
            audioManager.setStreamVolume(forceStreamType, (int) settingVolume, forceVoiceFlags);
            LogUtils.d("音量设置完成 settingVolume:" + audioManager.getStreamVolume(forceStreamType));
        }
        // Strips a raw-resource URI prefix so a full resource URI and a bare name both end up as
        // the name playRes expects.
        sound = sound.replace("android.resource://cn.mc.mc/raw/", "");
        // Custom sounds are downloaded from autoVoiceUrl and played as files; the finals snapshot
        // superBell and maxVolume for the async callbacks, because maxVolume is shared and a later
        // call may change it.
        if (sound.contains("bp_custom")) {
            final String finalSuperBell = superBell;
            final boolean finalMaxVolume = maxVolume;
            final DateTime dateTime = new DateTime();
            LogUtils.i("开始时间 : " + dateTime.toString("yyyy年M月d日 HH:mm:ss"));
            Flowable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Exception {
                            File file = null;
                            // Only URLs starting with http are downloaded. RxJava 2 rejects a null
                            // from map, so a null result reaches onError rather than onNext; both
                            // paths end in errorVoice.
                            if (autoVoiceUrl != null && autoVoiceUrl.startsWith("http")) {
                                file = DownLoadMediaManager.getInstance().downMediaFile(autoVoiceUrl, null, "mp3");
                            }
                            return file;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<File>() {
                        @Override
                        public void onNext(File file) {
                            DateTime dateTime = new DateTime();
                            LogUtils.i("结束时间 : " + dateTime.toString("yyyy年M月d日 HH:mm:ss"));
                            if (file == null) {
                                errorVoice(eventType, mContext, currentVolume, finalMaxVolume);
                            } else {
                                // superBell is parsed again here, so the file uses the forced
                                // stream whenever it equals 1, even when a headset kept the volume
                                // from being raised.
                                playSound(mContext, file.getPath(), currentVolume, ParseUtil.parseInt(finalSuperBell) == 1, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (!TextUtils.isEmpty(finalSuperBell) && ParseUtil.parseInt(finalSuperBell) == 1) {
                                            audioManager.setStreamVolume(forceStreamType, currentVolume, forceVoiceFlags);//播放完还原音量
                                            LogUtils.d("playMedia", "onSpeechTtsFailed 强提醒 播完 还原当前音量");
                                        }
                                    }
                                }, new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        LogUtils.e("playMedia", "音频播放失败 执行备用铃声");
                                        // Falls back to the bundled sound for this event type;
                                        // when MediaPlayer itself reports the error, returning
                                        // false makes it also call the completion listener.
                                        errorVoice(eventType, mContext, currentVolume, finalMaxVolume);
                                        return false;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e != null) {
                                DateTime dateTime = new DateTime();
                                LogUtils.i("播放失败 : " + e.getMessage() + " 时间 : " + dateTime.toString("yyyy年M月d日 HH:mm:ss"));
                            }
                            // Any failure in the download chain also falls back to the bundled
                            // sound.
                            errorVoice(eventType, mContext, currentVolume, finalMaxVolume);
                        }
                    });
        } else {
            // Passing maxVolume means playMedia restores the volume on completion only when play
            // actually raised it.
            playRes(mContext, sound, currentVolume, maxVolume);
        }
    }

    /**
     * Picks a bundled resource by event type, with custom1 for any type not listed (including -1
     * from testPlayVoice), and plays it with the same volume-restore settings.
     */
    private static void errorVoice(int eventType, final Context mContext, final int currentVolume, boolean maxVolume) {
        String resName = "custom1";
        switch (eventType) {
            case 0://事件
                resName = "event_girl";
                break;
            case 19://记账
                resName = "account_girl";
                break;
            case 2://天气
                resName = "weather_girl";
                break;
            case 16://生日
                resName = "birthday_girl";
                break;
            case 18://天气
                resName = "weather_girl_y";
                break;
            case 17://纪念日
                resName = "memorial_girl";
                break;
            case 3://日程
                resName = "calendar_girl";
                break;
            case 26://聊天
                resName = "chat_girl";
                break;
            case 30://wifi
                resName = "wifi_girl";
                break;
            case 31://位置
                resName = "position_girl";
                break;
            case 6://日常生活
                resName = "regular_life_girl";
                break;
            case 20:
            case 21:
                resName = "todolist_girl";
                break;
        }
        playRes(mContext, resName, currentVolume, maxVolume);
    }

    /**
     * 试听闹铃用
     */
    public static void testPlayVoice(final Context mContext, final String superBell, String volume, final String text, final String resName, TestVoiceFinish testVoiceFinish) {
        mTestVoiceFinish = testVoiceFinish;
        // Non-custom sounds are previewed by playing them like a reminder with event type -1 and
        // no URL; only custom sounds are spoken from text.
        if (!resName.contains("bp_custom")) {
            play(mContext, resName, superBell, volume, -1, "");
            return;
        }

        // Empty text reports EMPTY at once, before any volume change or speech request.
        if (StringUtils.isEmpty(text)) {
            mTestVoiceFinish.playFinish(TestVoiceFinish.EMPTY);
            return;
        }

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        //判断耳机是否已连接
        boolean hasWiredHead;

        // Same headset check as in play.
        if (Build.VERSION.SDK_INT < 23) {
            hasWiredHead = audioManager.isWiredHeadsetOn();
        } else {
            //android6.0以上版本
            hasWiredHead = false;
            AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < audioDeviceInfos.length; i++) {
                AudioDeviceInfo info = audioDeviceInfos[i];
                if (info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || info.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || info.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    hasWiredHead = true;
                }
            }
        }
        final int currentVolume = audioManager.getStreamVolume(forceStreamType);
        LogUtils.d("耳机是否连接 hasWiredHead:" + hasWiredHead);

        // Same strong-reminder volume rule as play, but maxVolume is left alone, so a preview
        // never blocks later reminders in playNotifySound.
        if (!TextUtils.isEmpty(superBell) && ParseUtil.parseInt(superBell) == 1 && !hasWiredHead) {

            DeviceUtils.wakeScreen(mContext);

            LogUtils.d("开启强提醒");
            if (LoginInfo.getInstance(Utils.getContext()).getMemberId().equals("0")) {
                volume = "80";
            }
            double settingVolume = ParseUtil.parseDouble(volume) * audioManager.getStreamMaxVolume(forceStreamType) / 100;
            LogUtils.d("settingVolume", "settingVolume:" + settingVolume + ",volume:" + volume);
            audioManager.setStreamVolume(forceStreamType, (int) settingVolume, forceVoiceFlags);
            LogUtils.d("音量设置完成 settingVolume:" + audioManager.getStreamVolume(forceStreamType));
        }

        // Captured so completion restores volume only when it was raised; the two failure
        // callbacks restore whenever superBell is 1.
        final boolean finalHasWiredHead = hasWiredHead;
        final String finalSuperBell = superBell;
        VoiceSpeechUtils.OnSpeechStatusListener recallback = new VoiceSpeechUtils.OnSpeechStatusListener() {
            @Override
            public void onSpeechPlayComplete() {
                if (!TextUtils.isEmpty(finalSuperBell) && ParseUtil.parseInt(finalSuperBell) == 1 && !finalHasWiredHead) {
                    audioManager.setStreamVolume(forceStreamType, currentVolume, forceVoiceFlags);//播放完还原音量
                    LogUtils.d("playMedia", "onSpeechPlayComplete 强提醒 播完 还原当前音量");
                }
                // Completion reports FINISH and start reports SUCCESS through the newest listener
                // held in the static field.
                if (mTestVoiceFinish != null) {
                    LogUtils.d("playMedia", "onSpeechPlayComplete");
                    mTestVoiceFinish.playFinish(TestVoiceFinish.FINISH);
                }
                LogUtils.d("playMedia", mTestVoiceFinish == null);
            }

            @Override
            public void onSpeechStartPlay() {
                if (mTestVoiceFinish != null) {
                    mTestVoiceFinish.playFinish(TestVoiceFinish.SUCCESS);
                }
            }

            @Override
            public void onSpeechTtsFailed() {
                if (!TextUtils.isEmpty(finalSuperBell) && ParseUtil.parseInt(finalSuperBell) == 1) {
                    audioManager.setStreamVolume(forceStreamType, currentVolume, forceVoiceFlags);//播放完还原音量
                    LogUtils.d("playMedia", "onSpeechTtsFailed 强提醒 播完 还原当前音量");
                }
                if (testVoiceFinish != null) {
                    testVoiceFinish.playFinish(TestVoiceFinish.FAIL);
                }
            }

            @Override
            public void onSpeechTtsSuccess() {

            }

            @Override
            public void onSpeechInitTtsFailed() {
                if (!TextUtils.isEmpty(finalSuperBell) && ParseUtil.parseInt(finalSuperBell) == 1) {
                    audioManager.setStreamVolume(forceStreamType, currentVolume, forceVoiceFlags);//播放完还原音量
                    LogUtils.d("playMedia", "onSpeechInitTtsFailed 强提醒 播完 还原当前音量");
                }
                if (mTestVoiceFinish != null) {
                    mTestVoiceFinish.playFinish(TestVoiceFinish.FAIL);
                }
            }
        };
        // Hands the text, resource name and parsed superBell to the speech helper, which reports
        // progress through recallback.
        VoiceSpeechUtils
                .getInstans(mContext)
                .xfyunSpeech(text, resName, ParseUtil.parseInt(superBell), recallback);
    }

    /**
     * Status codes passed to playFinish by a preview: SUCCESS when speech starts, FINISH on
     * completion, FAIL on speech failure, EMPTY when there is no text.
     */
    public interface TestVoiceFinish {
        int SUCCESS = 0;
        int FAIL = -1;
        int EMPTY = -2;     //播放内容为空
        int FINISH = 1;

        //1 播放完成 0 开始播放 -1 播放失败 -2 播放内容为空
        void playFinish(int status);
    }
}
