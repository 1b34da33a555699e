package com.elrolia.basic.utils.audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Joins WAV files of one format (taken from the first file) into one.
 */
public final class WavMergeUtil {
    private static final int HEADER_SIZE = 44;

    private WavMergeUtil() {
    }

    /**
     * The target is overwritten. Every input is taken to have exactly a 44-byte header.
     */
    public static void mergeWav(List<File> files, File target) throws IOException {
        if (files == null || files.isEmpty()) {
            throw new IOException("no files to merge");
        }
        // These defaults are used when the first file is shorter than 44 bytes.
        int sampleRate = 16000;
        int channels = 1;
        int bits = 16;
        byte[] first = new byte[HEADER_SIZE];
        InputStream in = new FileInputStream(files.get(0));
        try {
            if (read(in, first) == HEADER_SIZE) {
                // Little-endian fields of the WAV header: channels at 22, sample rate at 24, bits
                // per sample at 34.
                channels = (first[22] & 0xff) | ((first[23] & 0xff) << 8);
                sampleRate = (first[24] & 0xff) | ((first[25] & 0xff) << 8) | ((first[26] & 0xff) << 16) | ((first[27] & 0xff) << 24);
                bits = (first[34] & 0xff) | ((first[35] & 0xff) << 8);
            }
        } finally {
            in.close();
        }
        long dataLength = 0;
        for (File f : files) {
            // The length comes from file sizes. Files of 32044 and 16044 bytes give 48000 data
            // bytes. A file under 44 bytes counts as 0.
            dataLength += Math.max(0, f.length() - HEADER_SIZE);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            out.write(header(dataLength, sampleRate, channels, bits));
            byte[] buffer = new byte[8192];
            for (File f : files) {
                InputStream src = new FileInputStream(f);
                try {
                    long skipped = src.skip(HEADER_SIZE);
                    // A file shorter than its header is left out.
                    if (skipped < HEADER_SIZE) {
                        continue;
                    }
                    int len;
                    while ((len = src.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    src.close();
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * Loops because one read may return fewer bytes. Returns less than the buffer length only at
     * end of stream.
     */
    private static int read(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n == -1) {
                break;
            }
            total += n;
        }
        return total;
    }

    /**
     * The 44-byte RIFF/WAVE header of PCM data of this length.
     */
    static byte[] header(long dataLength, int sampleRate, int channels, int bits) {
        // For example 44100 × 1 × 16 / 8 = 88200 bytes a second, or 32000 at 16 kHz.
        long byteRate = (long) sampleRate * channels * bits / 8;
        // The RIFF size is the whole file minus 8: the 36 header bytes after this field plus the
        // data.
        long riffLength = dataLength + 36;
        byte[] h = new byte[HEADER_SIZE];
        h[0] = 'R';
        h[1] = 'I';
        h[2] = 'F';
        h[3] = 'F';
        putInt(h, 4, riffLength);
        h[8] = 'W';
        h[9] = 'A';
        h[10] = 'V';
        h[11] = 'E';
        h[12] = 'f';
        h[13] = 'm';
        h[14] = 't';
        h[15] = ' ';
        // The fmt chunk is 16 bytes long, and format 1 is PCM.
        putInt(h, 16, 16);
        h[20] = 1;
        h[21] = 0;
        // Channels and bits each fit in one byte here.
        h[22] = (byte) channels;
        h[23] = 0;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        // The block align, 2 for mono 16-bit.
        h[32] = (byte) (channels * bits / 8);
        h[33] = 0;
        h[34] = (byte) bits;
        h[35] = 0;
        h[36] = 'd';
        h[37] = 'a';
        h[38] = 't';
        h[39] = 'a';
        putInt(h, 40, dataLength);
        return h;
    }

    /**
     * Little-endian low 32 bits; lengths of 4 GiB or more wrap.
     */
    private static void putInt(byte[] b, int offset, long value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
