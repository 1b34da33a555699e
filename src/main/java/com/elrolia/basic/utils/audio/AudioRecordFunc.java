package com.elrolia.basic.utils.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.elrolia.basic.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file (16-bit mono PCM): 16 kHz for speech, 44.1 kHz when
 * asked for high quality. The listener hears the loudness in dB while it records.
 */
public final class AudioRecordFunc {
    private static final AudioRecordFunc INSTANCE = new AudioRecordFunc();

    /**
     * Called on the recording thread, once for each block read, with the level worked out by
     * decibels().
     */
    public interface Volumeistener {
        void voiceVolume(double volume);
    }

    private AudioRecord audioRecord;
    private volatile boolean recording;
    private Thread thread;
    private String filePath;

    private AudioRecordFunc() {
    }

    public static AudioRecordFunc getInstance() {
        return INSTANCE;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Starts recording into dir/name.wav.
     */
    @SuppressLint("MissingPermission")
    public synchronized void startRecordAndFile(String dir, String name, boolean highQuality, final Volumeistener listener) throws IOException {
        // A second start while recording is ignored, and the first file keeps going.
        if (recording) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        final File file = new File(folder, name.endsWith(".wav") ? name : name + ".wav");
        filePath = file.getAbsolutePath();
        final int sampleRate = highQuality ? 44100 : 16000;
        // The buffer is at least 2048 bytes (1024 samples). getMinBufferSize returns a negative
        // error code on failure, and max() then falls back to 2048.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // On failure the recorder is freed and the field is nulled, so the next start can try
        // again.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new IOException("microphone not available");
        }
        final FileOutputStream out = new FileOutputStream(file);
        // A header with data length 0 goes first, so the PCM starts at byte 44. fixHeader writes
        // the real length when the loop ends.
        out.write(WavMergeUtil.header(0, sampleRate, 1, 16));
        audioRecord.startRecording();
        recording = true;
        // The thread keeps its own reference because stopRecordAndFile nulls the field.
        final AudioRecord record = audioRecord;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                long dataLength = 0;
                try {
                    // The loop ends when stop clears the volatile flag, which this thread then
                    // sees.
                    while (recording) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            dataLength += read;
                            if (listener != null) {
                                listener.voiceVolume(decibels(buffer, read));
                            }
                        }
                    }
                } catch (IOException e) {
                    LogUtils.e("AudioRecordFunc", e.getMessage());
                } finally {
                    try {
                        out.close();
                        // The file is closed first so every byte is on disk, then the header is
                        // patched. This also runs after a write error, using the bytes counted so
                        // far.
                        fixHeader(file, dataLength, sampleRate);
                    } catch (IOException e) {
                        LogUtils.e("AudioRecordFunc", e.getMessage());
                    }
                }
            }
        }, "mc-audio-record");
        thread.start();
    }

    /**
     * Stops and closes the file (waits for the last block to be written).
     */
    public synchronized void stopRecordAndFile() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
            LogUtils.e("AudioRecordFunc", e.getMessage());
        }
        try {
            // Waits at most 2 s for the writer; the recorder is released either way.
            thread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.release();
        audioRecord = null;
        thread = null;
    }

    /**
     * RMS of the 16-bit samples in dB. Samples of ±1000 give an rms of 1000, which is 60 dB; full
     * scale 32767 is about 90.3 dB. Silence returns 0 rather than minus infinity.
     */
    private static double decibels(byte[] buffer, int length) {
        long sum = 0;
        int samples = length / 2;
        // An odd trailing byte is ignored.
        for (int i = 0; i + 1 < length; i += 2) {
            // Little-endian: the low byte is masked, and the high byte carries the sign.
            short sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (long) sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        double rms = Math.sqrt(sum / (double) samples);
        return 20 * Math.log10(rms);
    }

    /**
     * Overwrites the first 44 bytes in place and leaves the data untouched.
     */
    private static void fixHeader(File file, long dataLength, int sampleRate) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            raf.seek(0);
            raf.write(WavMergeUtil.header(dataLength, sampleRate, 1, 16));
        } finally {
            raf.close();
        }
    }
}
