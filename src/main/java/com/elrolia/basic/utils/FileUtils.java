/*
 * Static file helpers built on java.io and MediaStore; most of them catch IOException, log it
 * through LogUtils and return false, null or "" instead of throwing. The package-private copy and
 * closeQuietly are the shared core: methods that open streams copy through copy and close them
 * with closeQuietly in a finally block, so a failure part-way through still releases them.
 */
package com.elrolia.basic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers: existence, copy, delete, bitmaps to files and to the gallery, MD5.
 */
public final class FileUtils {
    /**
     * A fixed charset, so decoding doesn't depend on the platform default.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Whether a path is a local file that is there (not a web address).
     */
    public static boolean isLocalExists(String path) {
        // Any path starting with "http" counts as remote without touching the disk; a folder at
        // the path gives false.
        return path != null && !path.startsWith("http") && new File(path).isFile();
    }

    public static boolean createOrExistsDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        // An existing path that is a file gives false rather than creating the folder.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A missing file counts as deleted, so true means the path is not there afterwards.
        return !file.exists() || file.delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    private static boolean deleteDir(File dir) {
        if (!dir.exists()) {
            return true;
        }
        // listFiles returns null when the folder can't be listed; then only the folder's own
        // delete is tried, which fails while the folder still holds entries.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // The result for a subfolder is not checked here; it shows only when this
                    // folder's own delete returns false.
                    deleteDir(f);
                } else if (!f.delete()) {
                    LogUtils.w("FileUtils", "can't delete " + f);
                }
            }
        }
        return dir.delete();
    }

    public static boolean copyFile(File source, File target) {
        // A folder or a missing source is refused before any folder is created.
        if (source == null || !source.isFile() || target == null) {
            return false;
        }
        File parent = target.getParentFile();
        // Missing parent folders are made first, since FileOutputStream does not create them.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            // Opens the target for overwrite, replacing its previous contents.
            out = new FileOutputStream(target);
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * The stream's text (UTF-8), read to its end; null when it can't be read.
     */
    public static String readInputStream(InputStream in) {
        // Reads to the end of the stream and leaves closing it to the caller, which owns the
        // stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } catch (IOException e) {
            // Text already read is discarded on error.
            return null;
        }
        return new String(out.toByteArray(), UTF8);
    }

    /**
     * Bytes of a file, null when it can't be read.
     */
    public static byte[] getContent(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            // A missing file arrives here as FileNotFoundException, which is an IOException.
            LogUtils.e("FileUtils", e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Text of an assets file with default data, "" when missing.
     */
    public static String getLocalDefaultInfo(Context context, String fileName) {
        // Same as FileIOUtils.getJsonFromAssets, which logs the error and closes the asset stream.
        return FileIOUtils.getJsonFromAssets(context, fileName);
    }

    /**
     * Saves the bitmap as JPEG (PNG for ".png" names) in the folder and returns the file, null on
     * failure.
     */
    public static File saveBitmapFile(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null || dir == null) {
            return null;
        }
        File folder = new File(dir);
        // If the folder can't be created, it returns null before any file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        return saveFile(bitmap, file) ? file : null;
    }

    public static boolean saveFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The format comes from the extension, case-insensitively: "Photo.PNG" gives PNG,
            // while "a.jpeg" or a name with no extension gives JPEG. The quality of 100 only
            // matters for JPEG.
            Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Puts the bitmap into the phone's pictures (MediaStore, folder Pictures/mctx).
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "mc_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/mctx");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the resolver refuses the row; nothing has been written at that
        // point.
        if (uri == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(uri);
            // A null stream from openOutputStream counts as failure.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * MD5 (hex) of a file, "" when it can't be read.
     */
    public static String getMD5(String path) {
        // A null path gives "" without touching the disk.
        return path == null ? "" : getBigFileMD5(new File(path));
    }

    /**
     * MD5 (hex) of a file read in blocks, "" when it can't be read.
     */
    public static String getBigFileMD5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reading in 64 KiB blocks keeps memory use the same whatever the file size.
            byte[] buffer = new byte[64 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking to 0..255 with %02x gives two lowercase digits per byte: byte -1 becomes
                // "ff" and 5 becomes "05", 32 chars in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e("FileUtils", e.getMessage());
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Copies until read returns -1, and neither flushes nor closes either stream; the caller owns
     * both.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Accepts null and drops close failures, so it can run in finally blocks after an earlier
     * error without hiding that error.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
