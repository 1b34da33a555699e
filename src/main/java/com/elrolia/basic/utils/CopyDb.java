/*
 * Copies the almanac database from the app's assets into the app's databases folder the first time
 * it is needed, so the database can be opened from a file path. The instance fixes the target path
 * in the static file1, which the copy step and other code read; getInstance must run before file1
 * is used.
 */
package com.elrolia.basic.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The almanac database (assets "huangli.db") copied once into the app's databases folder;
 * file1 is where it lies.
 */
public final class CopyDb {
    private static final String DB_NAME = "huangli.db";
    public static File file1;
    private static CopyDb instance;

    private CopyDb(Context context) {
        // The path is resolved from the application context, so the instance does not hold the
        // caller's context.
        file1 = context.getApplicationContext().getDatabasePath(DB_NAME);
    }

    public static synchronized CopyDb getInstance(Context context) {
        if (instance == null) {
            instance = new CopyDb(context);
        }
        return instance;
    }

    /**
     * Copies the database from the assets when it isn't there yet.
     */
    public void copyDBManager(Context context) {
        // An empty file counts as missing and is copied over; any file with content is kept as it
        // is.
        if (file1.exists() && file1.length() > 0) {
            return;
        }
        File dir = file1.getParentFile();
        // Without the folder the output stream can't be opened, so a failed mkdirs ends the copy.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            LogUtils.e("CopyDb", "can't make " + dir);
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(DB_NAME);
            out = new FileOutputStream(file1);
            FileUtils.copy(in, out);
        } catch (IOException e) {
            LogUtils.e("CopyDb", DB_NAME + ": " + e.getMessage());
            // The output is closed before the delete and set to null so that the finally block
            // does not close it a second time.
            FileUtils.closeQuietly(out);
            out = null;
            // A partial file is deleted, so the length check does not take it as a finished copy
            // next time.
            if (file1.exists() && !file1.delete()) {
                LogUtils.w("CopyDb", "can't delete " + file1);
            }
        } finally {
            // The input is closed on every path; closeQuietly is also reached with null when open
            // failed.
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
        }
    }
}
