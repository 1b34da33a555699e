package com.elrolia.basic.utils.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.elrolia.basic.utils.LogUtils;

import java.io.File;

/**
 * Press-to-talk recording with the phone's own recorder (AudioRecordFunc, WAV): start, slide to
 * cancel (willCancelRecord / continueRecord), release (stopRecord). The listener is told about
 * each step; the last ten seconds before the limit are counted down, under a second is "too
 * short", otherwise onFinish gets the file and its seconds.
 */
public class SysAudioRecordManager {
    private static final int COUNTDOWN_SECONDS = 10;
    /**
     * SystemAudioRecordManager keeps its own separate instance. Both share the single
     * AudioRecordFunc, so only one records at a time.
     */
    private static SysAudioRecordManager instance;

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener audioRecordListener;
    private boolean recording;
    private boolean willCancel;
    private long startTime;
    private String filePath;

    /**
     * Runs on the main thread once a second, in whole seconds since start. With a 60 s limit,
     * after 52 s left is 8 and the tip shows 8. At 60 s it ends through stopRec, so the file is
     * handed over as if the finger had been released.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            int elapsed = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            int left = maxVoiceDuration - elapsed;
            if (left <= 0) {
                stopRec();
                return;
            }
            // No countdown is shown while the cancel tip is up.
            if (left <= COUNTDOWN_SECONDS && !willCancel && audioRecordListener != null) {
                audioRecordListener.setTimeoutTipView(left);
            }
            handler.postDelayed(this, 1000);
        }
    };

    protected SysAudioRecordManager(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first context wins; later ones are ignored.
     */
    public static synchronized SysAudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new SysAudioRecordManager(context);
        }
        return instance;
    }

    public void setMaxVoiceDuration(int seconds) {
        this.maxVoiceDuration = seconds;
    }

    public void setAudioSavePath(String path) {
        this.audioSavePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.audioRecordListener = listener;
    }

    /**
     * Whether recordings are made at full quality (44.1 kHz) rather than for speech (16 kHz).
     */
    protected boolean isHighQuality() {
        return true;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        String dir = audioSavePath != null ? audioSavePath : new File(context.getCacheDir(), "audio").getAbsolutePath();
        if (audioRecordListener != null) {
            audioRecordListener.initTipView();
        }
        try {
            AudioRecordFunc.getInstance().startRecordAndFile(dir, "rec_" + System.currentTimeMillis(), isHighQuality(),
                    new AudioRecordFunc.Volumeistener() {
                        @Override
                        public void voiceVolume(final double volume) {
                            // The volume arrives on the recording thread and is posted to the main
                            // thread. Updates arriving after recording ends are dropped.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (recording && audioRecordListener != null) {
                                        // The cast truncates, so 62.7 dB is reported as 62.
                                        audioRecordListener.onAudioDBChanged((int) volume);
                                    }
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Any failure, such as a missing microphone, leaves the manager idle, because
            // recording is not yet set.
            LogUtils.e("SysAudioRecordManager", String.valueOf(e.getMessage()));
            if (audioRecordListener != null) {
                audioRecordListener.onInitVoiceError();
                audioRecordListener.destroyTipView();
            }
            return;
        }
        // Read only after a successful start, since startRecordAndFile sets the path.
        filePath = AudioRecordFunc.getInstance().getFilePath();
        recording = true;
        willCancel = false;
        startTime = SystemClock.elapsedRealtime();
        if (audioRecordListener != null) {
            audioRecordListener.onStartRecord();
            audioRecordListener.setRecordingTipView();
        }
        // The first tick comes one second after the start.
        handler.postDelayed(ticker, 1000);
    }

    /**
     * The finger slid off: releasing now cancels.
     */
    public void willCancelRecord() {
        if (!recording) {
            return;
        }
        willCancel = true;
        if (audioRecordListener != null) {
            audioRecordListener.setCancelTipView();
        }
    }

    /**
     * The finger came back: releasing keeps the recording.
     */
    public void continueRecord() {
        if (!recording) {
            return;
        }
        willCancel = false;
        if (audioRecordListener != null) {
            audioRecordListener.setRecordingTipView();
        }
    }

    /**
     * The finger was released.
     */
    public void stopRecord() {
        // When nothing is recording, both branches do nothing.
        if (willCancel) {
            cancelRec();
        } else {
            stopRec();
        }
    }

    /**
     * Ends the recording and hands it over (or reports it too short).
     */
    public void stopRec() {
        if (!recording) {
            return;
        }
        // The recording is stopped even without a listener. In that case a short file is kept on
        // disk.
        int seconds = finish();
        if (audioRecordListener == null) {
            return;
        }
        audioRecordListener.onEndOfSpeech();
        // Whole seconds are truncated: 0.9 s gives 0 and is too short, while 1.9 s reports 1.
        if (seconds < 1) {
            deleteFile();
            audioRecordListener.setAudioShortTipView();
        } else {
            audioRecordListener.onFinish(filePath, seconds);
        }
        audioRecordListener.destroyTipView();
    }

    /**
     * Ends the recording and throws it away.
     */
    public void cancelRec() {
        if (!recording) {
            return;
        }
        finish();
        deleteFile();
        if (audioRecordListener != null) {
            audioRecordListener.destroyTipView();
        }
    }

    /**
     * Throws away a recording under way and forgets the listener.
     */
    public void destroyRecord() {
        cancelRec();
        // The listener is cleared only after cancelRec, so destroyTipView still reaches it.
        audioRecordListener = null;
    }

    private int finish() {
        // The flag goes off first so the ticker and posted volume updates stop. stopRecordAndFile
        // then waits for the writer, so the file is complete before it is handed over or deleted.
        recording = false;
        handler.removeCallbacks(ticker);
        AudioRecordFunc.getInstance().stopRecordAndFile();
        // The length comes from the clock, not from the samples written.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void deleteFile() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists() && !file.delete()) {
                LogUtils.w("SysAudioRecordManager", "can't delete " + filePath);
            }
        }
    }
}
