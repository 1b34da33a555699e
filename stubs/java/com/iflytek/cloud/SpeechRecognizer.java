// Stand-in for iFlytek's SpeechRecognizer: the recogniser object is created and keeps its
// parameters, but there is no speech service, so each startListening reports onError through its
// listener on the main thread; no result is ever produced.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SpeechParameters parameters = new SpeechParameters();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return parameters.set(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(final RecognizerListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ErrorCode.SERVICE_NOT_AVAILABLE, "speech recognition not available"));
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    /**
     * Does nothing here; in iFlytek's SDK it ends recording and the result follows.
     */
    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
