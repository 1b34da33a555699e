// Stand-in for iFlytek's SpeechSynthesizer: the synthesizer object is created and keeps its
// parameters, but there is no speech service, so each synthesizeToUri reports onCompleted with an
// error through its listener on the main thread; no audio file is written.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SpeechParameters parameters = new SpeechParameters();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        return parameters.set(key, value);
    }

    public int synthesizeToUri(String text, String uri, final SynthesizerListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(new SpeechError(ErrorCode.SERVICE_NOT_AVAILABLE, "speech synthesis not available"));
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    /**
     * Pause and resume do nothing here, as no audio plays; in iFlytek's SDK they pause and resume
     * playback.
     */
    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public boolean destroy() {
        return true;
    }
}
