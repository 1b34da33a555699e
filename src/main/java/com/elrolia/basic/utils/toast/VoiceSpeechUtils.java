/*
 * Turns text into a spoken announcement. xfyunSpeech names a wav file in the cache directory after
 * the MD5 of the text plus voice id, and runs the iFlytek synthesizer only when that file is
 * absent. It then plays a head clip from assets through the MpListUtils player pool and switches
 * to the cached file once the clip's progress reaches 800. Results go to the
 * OnSpeechStatusListener of the latest call and are also posted on EventBus as
 * RxEvent.DownloadVoice: 0 when freshly synthesized audio starts, -1 on failure. Pause, resume and
 * stop act on state kept in fields of the one shared instance.
 */
package com.elrolia.basic.utils.toast;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.elrolia.basic.R;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MediaHelper;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.audio.MediaPlayerUtils;
import com.elrolia.basic.utils.audio.MpListUtils;
import com.vector.update_app.utils.Md5Util;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.common.Constants;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("WeakerAccess")
public class VoiceSpeechUtils {
    /**
     * Synthesizer for the current uncached request, created anew on each cache miss and destroyed
     * and cleared by stopTtsSpeaking, so null means there is nothing to pause, resume or destroy.
     */
    private SpeechSynthesizer mTts;
    /**
     * Context of the first getInstans call, used for the cache directory, string resources and
     * creating the synthesizer.
     */
    private Context context;
    private static VoiceSpeechUtils speechUtil;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private OnSpeechStatusListener OnSpeechStatusListener;
    /**
     * Listener of the most recent xfyunSpeech call; player callbacks and stopTtsSpeaking report to
     * it.
     */
    private OnSpeechStatusListener onSpeechStatusListener;
    //响铃模式
    private int superBell;
    //是否已开始播放下一段音频
    private boolean isPlaying = false;
    // The player the announcement is heard through: the head clip, then the synthesized file
    private MediaPlayerUtils ttsPlayer;
    // Whether pauseTtsSpeaking paused that player
    private boolean isTtsPaused;
    //初始化监听
    private InitListener mTtsInitListener = new InitListener() {
        // Posts DownloadVoice(-1) for any init code other than SUCCESS; success is only logged.
        @Override
        public void onInit(int code) {
            Log.d("SpeechUtils", "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.d("SpeechUtils", "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                EventBus.getDefault().post(new RxEvent.DownloadVoice(-1));
            }
        }
    };
    private VoiceSpeechUtils(Context context) {
        this.context = context;
    }
    /**
     * Creates the instance on the first call with that call's context; the context given to any
     * later call is ignored.
     */
    public static VoiceSpeechUtils getInstans(Context context) {
        if (speechUtil == null) {
            speechUtil = new VoiceSpeechUtils(context);
        }
        return speechUtil;
    }
    /**
     * 有道实现 TTS
     */
    @Deprecated
    public void textToSeechAndPlay(final String speech) {
        // Source and target are both auto-detected, and only the result's speech URL is used
        // below, so the lookup serves just to get audio for the text.
        Language langFrom = LanguageUtils.getLangByName("自动");
        Language langTo = LanguageUtils.getLangByName("自动");
        // 设置source/key和from/to, 获取翻译实例
        TranslateParameters tps = new TranslateParameters.Builder()
                .source("youdao")
                .from(langFrom)
                .to(langTo).sound(Constants.SOUND_OUTPUT_MP3)
                .voice(Constants.VOICE_BOY_UK).timeout(3000)
                .build();
        Translator translator = Translator.getInstance(tps);
        // 返回最原始的翻译结果
        translator.lookup(speech, "requestId", new TranslateListener() {
            @Override
            public void onError(TranslateErrorCode code, String error) {
                // Lookup failures are reported only through the -1 event, as this path takes no
                // status listener.
                EventBus.getDefault().post(new RxEvent.DownloadVoice(-1));
            }
            @Override
            public void onResult(final Translate result, String input, String requestId) {
                // Moves to the Android main thread before the event is posted and the player is
                // set up.
                Flowable.just(result)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<Translate>() {
                            @Override
                            public void onNext(Translate translate) {
                                EventBus.getDefault().post(new RxEvent.DownloadVoice(0));
                                final MpListUtils mpListUtils = MpListUtils.getInstance();
                                final MediaPlayerUtils mediaPlayer = mpListUtils.getMediaPlayerUtils();
                                // Plays the speech URL from the lookup result with stream type 3.
                                mediaPlayer.setData(result.getSpeakUrl(), 3);
                                mediaPlayer.setPlayerStateListener(new MediaPlayerUtils.OnPlayerStateListener() {
                                    @Override
                                    public void onPrepared() {
                                        // A player already playing when preparation finishes is
                                        // paused instead of started; the same choice is made for
                                        // the head clip and the synthesized file.
                                        if (mediaPlayer.isPlayer())
                                            mediaPlayer.pause();
                                        else
                                            mpListUtils.start(mediaPlayer);
                                    }
                                    @Override
                                    public void onMediaPlayerState(boolean is) {

                                    }
                                });
                            }
                        });
            }
            @Override
            public void onResult(List<Translate> list, List<String> list1, List<TranslateErrorCode> list2, String s) {

            }
        });
    }
    /**
     * 科大讯飞 TTS
     */
    public void xfyunSpeech(final String speech, String voiceId, int superBell, final OnSpeechStatusListener onSpeechStatusListener) {
        // Kept in fields because the player callbacks and stopTtsSpeaking read them later, so each
        // call replaces the previous call's listener and bell mode.
        this.onSpeechStatusListener = onSpeechStatusListener;
        this.superBell = superBell;
        // Clears the flag so the head clip of this call can trigger playback of the synthesized
        // file once, and the pause of an earlier announcement, which this one replaces.
        isPlaying = false;
        isTtsPaused = false;
        // Pauses every pooled player so earlier audio does not overlap this announcement.
        MpListUtils.getInstance().pauseAllMp();
        // For example, speech "hello" with voiceId "bp_custom" maps to cacheDir/ttsVoice/tts_
        // followed by the MD5 of "hellobp_custom" and ".wav".
        String voicePath = getXFFilePath(speech, voiceId);
        // A cache hit passes isLoadCache true, so no DownloadVoice(0) is posted when it starts.
        if (FileUtils.isFileExists(voicePath)) {//存在缓存的音频
            startPlayTtsVoice(voicePath, true, onSpeechStatusListener);
        } else {
            // A failed init is reported through onSpeechInitTtsFailed only, without the -1 event.
            mTts = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                @Override
                public void onInit(int code) {
                    if (code != ErrorCode.SUCCESS) {
                        Log.d("SpeechUtils", "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                        onSpeechStatusListener.onSpeechInitTtsFailed();
                    }
                }
            });
            // If creation returns null the call ends with no listener callback and no event.
            if (null == mTts) return;
            // Parameters must be set before synthesis because they carry the voice and the output
            // path.
            setItsParam(voiceId, voicePath);
            // Writes the audio to voicePath rather than speaking it; the listener below starts
            // playback once writing completes.
            int code = mTts.synthesizeToUri(speech, voicePath, new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {//合成开始

                }

                @Override
                public void onSpeakPaused() {//合成暂停

                }

                @Override
                public void onSpeakResumed() {//合成恢复

                }

                @Override
                public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                    Log.e("SpeechUtils", "onBufferProgress,percent=" + percent);

                }

                @Override
                public void onSpeakProgress(int percent, int beginPos, int endPos) {

                }

                @Override
                public void onCompleted(SpeechError error) {
                    Log.e("SpeechUtils", "onCompleted");
                    if (error == null) {
                        // The file now exists, so it takes the same playback path as a cache hit,
                        // but with isLoadCache false so the 0 event is posted on start.
                        startPlayTtsVoice(voicePath, false, onSpeechStatusListener);
                         } else {
                        onSpeechStatusListener.onSpeechTtsFailed();
                        EventBus.getDefault().post(new RxEvent.DownloadVoice(-1));
                    }
                }

                @Override
                public void onEvent(int eventType, int i1, int i2, Bundle bundle) {
                    // 以下代码用于获取与云端的会话id，当业务出错时将会话id提供给技术支持人员，可用于查询会话日志，定位出错原因
                    // 若使用本地能力，会话id为null
                    //当设置SpeechConstant.TTS_DATA_NOTIFY为1时，抛出buf数据
                    if (20001 == eventType) {
                        Log.e("SpeechUtils", "onEvent_session id =" + bundle.getString("session_id"));
                    }
                    if (21001 == eventType) {
                        byte[] buf = bundle.getByteArray("buffer");
                        Log.e("SpeechUtils", "onEvent_buf is =" + buf);
                    }
                }
            });
            // Handles a failure code returned by the start call itself, apart from errors
            // delivered later to onCompleted.
            if (code != ErrorCode.SUCCESS) {
                Log.e("SpeechUtils", "语音合成失败,错误码: " + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                onSpeechStatusListener.onSpeechTtsFailed();
                EventBus.getDefault().post(new RxEvent.DownloadVoice(-1));
            }
        }
    }
    /**
     * The same text and voice id always give the same file name, so repeated announcements reuse
     * the cache; changing either gives a new file.
     */
    public String getXFFilePath(String speech, String voiceId) {
        String fileName = Md5Util.stringToMD5(speech + voiceId);
        File file = new File(context.getCacheDir() + "/ttsVoice", "tts_" + fileName + ".wav");
        return file.getPath();
    }
    /**
     * Checks the file again before playing; if it is missing, onSpeechTtsFailed and
     * DownloadVoice(-1) are sent.
     */
    private void startPlayTtsVoice(String mVoicePath, boolean isLoadCache, OnSpeechStatusListener onSpeechStatusListener) {
        if (new File(mVoicePath).exists()) {
            Log.e("SpeechUtils", "exists");
            try {
                // If the head clip cannot be opened the IOException is only printed, and the
                // listener gets no callback for this announcement.
                AssetFileDescriptor fd = Utils.getContext().getAssets().openFd("michenghead.wav");
                initPlayVoice(fd, mVoicePath, isLoadCache, onSpeechStatusListener);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("SpeechUtils", "not_exists");
            onSpeechStatusListener.onSpeechTtsFailed();
            EventBus.getDefault().post(new RxEvent.DownloadVoice(-1));
        }

    }

    /**
     * Plays the head clip and arranges for nextVoicePath to follow it, using the bell mode stored
     * by xfyunSpeech.
     */
    private void initPlayVoice(AssetFileDescriptor fd, final String nextVoicePath, final boolean isLoadCache, final OnSpeechStatusListener onSpeechStatusListener) {
        final MpListUtils mpListUtils = MpListUtils.getInstance();
        final MediaPlayerUtils mediaPlayer = mpListUtils.getMediaPlayerUtils();
        // Remembered so pauseTtsSpeaking and resumeTtsSpeaking act on the player now announcing;
        // playNextVoice replaces it with the file's player.
        ttsPlayer = mediaPlayer;
        // superBell 1 selects MediaHelper.forceStreamType and any other value selects
        // MediaHelper.streamType; playNextVoice makes the same choice, so both parts go to the
        // same stream.
        if (superBell == 1) {
            mediaPlayer.setData(fd, MediaHelper.forceStreamType);
        } else {
            mediaPlayer.setData(fd, MediaHelper.streamType);
        }
        //准备监听状态 准备后直接播放
        mediaPlayer.setPlayerStateListener(new MediaPlayerUtils.OnPlayerStateListener() {
            @Override
            public void onPrepared() {//准备成功
                if (mediaPlayer.isPlayer())
                    mediaPlayer.pause();
                else {
                    mpListUtils.start(mediaPlayer);
                    // onSpeechStartPlay fires when the head clip starts, not when the synthesized
                    // file does.
                    onSpeechStatusListener.onSpeechStartPlay();
                    // Only freshly synthesized audio posts DownloadVoice(0); a cache hit posts
                    // nothing here.
                    if (!isLoadCache) EventBus.getDefault().post(new RxEvent.DownloadVoice(0));
                }
            }

            @Override
            public void onMediaPlayerState(boolean is) {//播放状态

            }
        });

        //进度更新监听
        mediaPlayer.setPlayerProgressListener(new MediaPlayerUtils.OnPlayerProgressListener() {

            @Override
            public void onProgress(int progress, MediaPlayer mediaPlayer) {
                Log.e("onProgress", "onProgress" + progress);
                // The file is loaded as soon as the clip's progress reaches 800, not when the clip
                // completes. isPlaying makes this happen once: progress 750 does nothing, 820
                // starts the file, and 900 is ignored. The flag stays true until the file
                // completes or a new xfyunSpeech clears it.
                if (progress >= 800 && !isPlaying) {
                    isPlaying = true;
                    playNextVoice(nextVoicePath, onSpeechStatusListener);
                }
            }

            @Override
            public void onDuration(int duration) {

            }
        });

        //播放完成监听
        mediaPlayer.setCompletionListener(new MediaPlayerUtils.OnCompletionListener() {

            // The head clip's completion does nothing; the handover is driven only by progress.
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    //用MediaPlayer播放
    private void playNextVoice(String nextPath, final OnSpeechStatusListener onSpeechStatusListener) {
        // Gets a player from the pool again for the file.
        final MpListUtils mpListUtils = MpListUtils.getInstance();
        final MediaPlayerUtils mediaPlayer = mpListUtils.getMediaPlayerUtils();
        // From here, pause and resume act on the synthesized file's player.
        ttsPlayer = mediaPlayer;
        if (superBell == 1) {
            mediaPlayer.setData(nextPath, MediaHelper.forceStreamType);
        } else {
            mediaPlayer.setData(nextPath, MediaHelper.streamType);
        }

        //准备监听状态 准备后直接播放
        mediaPlayer.setPlayerStateListener(new MediaPlayerUtils.OnPlayerStateListener() {
            @Override
            public void onPrepared() {//准备成功
                if (mediaPlayer.isPlayer())
                    mediaPlayer.pause();
                else
                    mpListUtils.start(mediaPlayer);
            }

            @Override
            public void onMediaPlayerState(boolean is) {//播放状态

            }
        });
        //播放完成监听
        mediaPlayer.setCompletionListener(new MediaPlayerUtils.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("MediaPlayer", "onCompletion");
                // Completion of the file ends the announcement, and clearing isPlaying lets the
                // next head clip trigger its own handover.
                onSpeechStatusListener.onSpeechPlayComplete();
                isPlaying = false;
            }
        });
    }

    //参数设置
    private void setItsParam(String speaker, String voicePath) {
        // Clears all earlier parameters before the ones below are set.
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            // Taken while mEngineType holds TYPE_CLOUD. Each voice id and its "_y" variant share
            // one voice-name string resource, and any other id falls back to bp_default.
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // 设置在线合成发音人
            if (speaker.equals("bp_custom") || speaker.equals("bp_custom_y"))
                mTts.setParameter(SpeechConstant.VOICE_NAME, context.getResources().getString(R.string.bp_custom));
            else if (speaker.equals("bp_custom_1") || speaker.equals("bp_custom_1_y"))
                mTts.setParameter(SpeechConstant.VOICE_NAME, context.getResources().getString(R.string.bp_custom_1));
            else if (speaker.equals("bp_custom_2") || speaker.equals("bp_custom_2_y"))
                mTts.setParameter(SpeechConstant.VOICE_NAME, context.getResources().getString(R.string.bp_custom_2));
            else
                mTts.setParameter(SpeechConstant.VOICE_NAME, context.getResources().getString(R.string.bp_default));

            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, "50");
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, "50");
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, "50");
            mTts.setParameter(SpeechConstant.ASR_PTT, "1");
         } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, "local");
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");
        }
        // This stream type is for the synthesizer only; playback of the written file uses the
        // stream chosen from superBell.
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放，默认为true
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The saved audio path equals voicePath, the path xfyunSpeech checks for its cache hit.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, voicePath);
    }
    /**
     * 暂停语音播报
     */
    public void pauseTtsSpeaking() {
        // The synthesizer only writes the file; the announcement is heard through ttsPlayer, so
        // that is what pauses. The synthesizer calls are no-ops after stopTtsSpeaking or before
        // any synthesis has run, because mTts is null then.
        if (mTts != null)
            mTts.pauseSpeaking();
        if (ttsPlayer != null && ttsPlayer.isPlayer()) {
            ttsPlayer.pause();
            // Set only if the player was actually playing, so pausing an idle or finished player
            // leaves resume with nothing to restart.
            isTtsPaused = true;
        }
    }
    /**
     * 恢复语音播报
     */
    public void resumeTtsSpeaking() {
        if (mTts != null)
            mTts.resumeSpeaking();
        // Only a player paused by pauseTtsSpeaking goes on, so a finished one does not start over.
        if (isTtsPaused) {
            isTtsPaused = false;
            // Restarts through the pool, the same way the player was first started.
            MpListUtils.getInstance().start(ttsPlayer);
        }
    }
    /**
     * 停止语音播报
     */
    public void stopTtsSpeaking() {
        if (mTts != null) {
            // Cleared after destroy so pause and resume skip the synthesizer until a later cache
            // miss creates one.
            mTts.destroy();
            mTts = null;
        }
        if (onSpeechStatusListener != null) {
            // Completion is reported to the last listener even if nothing was playing.
            onSpeechStatusListener.onSpeechPlayComplete();
        }
        // Stops every pooled player, including players that were not started by this class.
        MpListUtils.getInstance().stopAllMp();
    }
    /**
     * 删除tts音频文件
     */
    public void deleteTtsVoiceFile() {
        // Deletes the whole ttsVoice cache directory and logs the result, so each text is
        // synthesized again the next time it is spoken.
        LogUtils.i("deleteTtsStatus",FileUtils.deleteDir(context.getCacheDir() +"/ttsVoice"));
    }
    /**
     * 语音结果回调
     */
    public interface OnSpeechContent {

        void onSpeechResult(Translate result);

        void onSpeechError(TranslateErrorCode error, String input);

    }
    /**
     * 文字转语音 播放
     */
    public interface OnSpeechStatusListener {
        void onSpeechTtsSuccess();

        /**
         * Called when a synthesis start or write fails, or when the file is missing at playback
         * time.
         */
        void onSpeechTtsFailed();

        /**
         * Called when the synthesizer created on a cache miss reports a failed init.
         */
        void onSpeechInitTtsFailed();

        /**
         * Called when the head clip starts playing.
         */
        void onSpeechStartPlay();

        /**
         * Called when the synthesized file finishes playing and also by stopTtsSpeaking.
         */
        void onSpeechPlayComplete();

    }
}
