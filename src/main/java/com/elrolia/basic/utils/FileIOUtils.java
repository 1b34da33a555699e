package com.elrolia.basic.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File reading and the scrambled copies of uploaded and downloaded files.
 */
public final class FileIOUtils {
    private FileIOUtils() {
    }

    /**
     * Text of an assets file, "" when it can't be read.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return FileUtils.readInputStream(in);
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", fileName + ": " + e.getMessage());
            return "";
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    public static long getFileSizeByPath(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * Writes the file at srcPath into dir under fileName with each byte passed through
     * Utils.getXor (the store keeps files scrambled; the same call unscrambles a downloaded
     * file) and returns the new file's path.
     */
    public static String createUploadFileTemp(String dir, String srcPath, String fileName) throws IOException {
        // An existing folder is used as it is. A missing one is made with its parents.
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        File target = new File(folder, fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(target);
            // whole 8 KiB blocks, so the key of Utils.getXor lines up with each byte's place in
            // the file
            byte[] buffer = new byte[8192];
            int len;
            // fill returns 0 only at the end of the stream, so an empty source gives an empty
            // target file.
            while ((len = fill(in, buffer)) > 0) {
                byte[] chunk = buffer;
                // Only the last block can be short. It is cut to len so getXor sees just the real
                // bytes: a 20000-byte file gives blocks of 8192, 8192 and 3616.
                if (len < buffer.length) {
                    chunk = new byte[len];
                    System.arraycopy(buffer, 0, chunk, 0, len);
                }
                out.write(Utils.getXor(chunk));
            }
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
        }
        return target.getAbsolutePath();
    }

    /**
     * Keeps reading until the buffer is full or the stream ends, because a single read may return
     * fewer bytes. Returns the count, 0 at the end.
     */
    private static int fill(InputStream in, byte[] buffer) throws IOException {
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
}
