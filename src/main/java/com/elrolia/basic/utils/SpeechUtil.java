/*
 * Wraps the speech recogniser singleton for voice files. addVoiceFile gives it a file path and
 * passes its callbacks on to an OnSpeechStr listener, tagging the start and the result with that
 * same path so the caller can match them. clearSpeech cancels through the same recogniser. One
 * instance is kept per process, holding the application context.
 */
package com.elrolia.basic.utils;

import android.content.Context;

import com.elrolia.basic.utils.audio.VoiceOnlineIatUtils;

/**
 * Turns a recorded voice file into text through the speech recogniser (VoiceOnlineIatUtils);
 * the file path is the id handed back.
 */
public final class SpeechUtil {
    private static SpeechUtil instance;
    private final Context context;

    public interface OnSpeechStr {
        void onStart(String id);

        void onFinsh(String id, String text);

        void onError(String err);

        void onError(String err, int code);
    }

    private SpeechUtil(Context context) {
        // Keeps the application context so that the static instance never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first calls can't build two instances; the context passed on any
     * later call is ignored.
     */
    public static synchronized SpeechUtil getInstans(Context context) {
        if (instance == null) {
            instance = new SpeechUtil(context);
        }
        return instance;
    }

    /**
     * Stops a recognition that is running.
     */
    public void clearSpeech() {
        VoiceOnlineIatUtils.getInstans(context).cancelIfyIat();
    }

    public void addVoiceFile(final String path, final OnSpeechStr listener) {
        VoiceOnlineIatUtils.getInstans(context).ifyOnlineVoiceToText(path, new VoiceOnlineIatUtils.OnSpeechIatsListener() {
            @Override
            public void onSpeechInitTtsFailed(int error) {
                listener.onError("语音识别初始化失败", error);
            }

            @Override
            public void onSpeechStartRecord() {
                listener.onStart(path);
            }

            // Volume and end-of-record events are not passed on, so the listener sees only the
            // start, the result and the errors.
            @Override
            public void onSpeechVolumeChanged(int volume) {
            }

            @Override
            public void onSpeechEndRecord(String endPath) {
            }

            @Override
            public void onSpeechResult(String result) {
                listener.onFinsh(path, result);
            }

            @Override
            public void onSpeechRecordError(int erCode) {
                listener.onError("语音识别失败", erCode);
            }
        });
    }
}
