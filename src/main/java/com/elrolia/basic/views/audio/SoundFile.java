/*
 * create checks that the file exists, then readFile takes the first track whose MIME type starts
 * with audio/. It reads the channel count, sample rate and duration from that track and passes the
 * extractor to decode. decode runs a MediaCodec decoder, reads its output as 16-bit PCM, averages
 * the channels of each sample, and records one root-mean-square gain per 1024 samples, plus one
 * for a partial frame at the end. The extractor and codec are released in finally blocks.
 */
package com.elrolia.basic.views.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An audio file decoded to its loudness over time, for drawing its waveform: the samples are
 * cut into frames of SAMPLES_PER_FRAME and each frame gets a gain (its root mean square level,
 * 0 to 32767).
 */
public class SoundFile {

    /**
     * This counts samples after the channels are averaged; at 44100 Hz one frame spans about 23
     * ms.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    /** Told of the decoding progress (0 to 1); returning false stops decoding. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private int mSampleRate;
    private int mChannels;
    private int mNumSamples;
    private int[] mFrameGains;

    /**
     * Instances come only from create.
     */
    private SoundFile() {
    }

    /**
     * Decodes the audio file at this path; the listener may be null.
     */
    public static SoundFile create(String fileName, ProgressListener progressListener) throws IOException {
        File file = new File(fileName);
        // A missing file fails here, before any media objects are made.
        if (!file.exists()) {
            throw new FileNotFoundException(fileName);
        }
        SoundFile soundFile = new SoundFile();
        soundFile.readFile(file, progressListener);
        return soundFile;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getNumSamples() {
        return mNumSamples;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        return mFrameGains == null ? 0 : mFrameGains.length;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    private void readFile(File inputFile, ProgressListener progressListener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(inputFile.getPath());
            MediaFormat format = null;
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                throw new IOException("No audio track in " + inputFile);
            }
            mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // When the format has no duration this is 0, and decode then sends no progress
            // reports.
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;

            List<Integer> gains = decode(extractor, format, durationUs, progressListener);
            mFrameGains = new int[gains.size()];
            for (int i = 0; i < mFrameGains.length; i++) {
                mFrameGains[i] = gains.get(i);
            }
        } finally {
            extractor.release();
        }
    }

    private List<Integer> decode(MediaExtractor extractor, MediaFormat format, long durationUs,
                                 ProgressListener progressListener) throws IOException {
        // No output surface is given, so the output buffers carry raw decoded bytes.
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        List<Integer> gains = new ArrayList<>();
        // running sum of squares of the frame being filled (channels averaged per sample)
        double frameSum = 0;
        int frameCount = 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        try {
            while (!outputDone) {
                if (!inputDone) {
                    // Input and output are polled in the same loop with a 10 ms timeout each, so
                    // neither side waits long on the other.
                    int inputIndex = codec.dequeueInputBuffer(10000);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        int size = extractor.readSampleData(inputBuffer, 0);
                        if (size < 0) {
                            // The end-of-stream flag tells the codec to drain. The loop runs until
                            // that flag comes back on an output buffer.
                            codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            long time = extractor.getSampleTime();
                            codec.queueInputBuffer(inputIndex, 0, size, time, 0);
                            extractor.advance();
                            // The progress fraction is the sample's timestamp over the duration. A
                            // false reply leaves the loop at once without draining, so the gains
                            // cover only what was decoded so far, and the partial frame below is
                            // still added.
                            if (progressListener != null && durationUs > 0
                                    && !progressListener.reportProgress((double) time / durationUs)) {
                                break;
                            }
                        }
                    }
                }
                int outputIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null && info.size > 0) {
                        outputBuffer.position(info.offset);
                        outputBuffer.limit(info.offset + info.size);
                        ShortBuffer samples = outputBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                        // The channels of one moment are interleaved, so mChannels shorts are read
                        // per step. A tail shorter than that stays unread.
                        while (samples.remaining() >= mChannels) {
                            double value = 0;
                            for (int c = 0; c < mChannels; c++) {
                                value += samples.get();
                            }
                            // Stereo example: 1000 and -200 average to 400, which adds 160000 to
                            // the sum. mNumSamples counts these averaged samples.
                            value /= mChannels;
                            frameSum += value * value;
                            frameCount++;
                            mNumSamples++;
                            if (frameCount == SAMPLES_PER_FRAME) {
                                // The gain is the truncated square root of the mean square; a
                                // frame of constant 400 gives 400.
                                gains.add((int) Math.sqrt(frameSum / frameCount));
                                frameSum = 0;
                                frameCount = 0;
                            }
                        }
                    }
                    codec.releaseOutputBuffer(outputIndex, false);
                    // The flag is checked after the buffer has been read, so the last buffer's
                    // samples still count.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            // The trailing frame is averaged over its own count, so a short tail is not pulled
            // toward zero.
            if (frameCount > 0) {
                gains.add((int) Math.sqrt(frameSum / frameCount));
            }
        } finally {
            codec.stop();
            codec.release();
        }
        return gains;
    }
}
