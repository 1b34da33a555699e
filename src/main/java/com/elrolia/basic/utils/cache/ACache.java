/*
 * Keeps one cache object per folder in a shared map and stores each key as one file, named by the
 * hex MD5 of the key's UTF-8 bytes. put writes strings as UTF-8 bytes and objects as Java
 * serialization output, both through write, which replaces the whole file. getAsString and
 * getAsObject read the file back whole through read and give null when it is missing or
 * unreadable. Write failures are only logged. The public put, get, remove and clear methods
 * synchronize on the instance, so calls on one folder's object never interleave.
 */
package com.elrolia.basic.utils.cache;

import android.content.Context;

import com.elrolia.basic.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: each key is one file under the app's cache folder "ACache", holding a
 * string (UTF-8) or a serialized object.
 */
public class ACache {
    /**
     * Prefix of the cached event lists, + list type.
     */
    public static final String EVENT_LIST = "event_list_";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so get(Context) and get(File) for the same folder return the same
     * object.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // A failed mkdirs is only logged; later writes into the folder then fail inside write and
        // are logged there.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("ACache", "can't make " + dir);
        }
    }

    public static ACache get(Context context) {
        // Uses the application context's cache folder, so every context maps to the same instance.
        return get(new File(context.getApplicationContext().getCacheDir(), "ACache"));
    }

    /**
     * Class-level synchronization keeps two first calls for one path from creating two instances.
     */
    public static synchronized ACache get(File dir) {
        String path = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, name(key));
    }

    /**
     * File name of a key: its MD5, so any text can be a key.
     */
    private static String name(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, so -1 prints as "ff"; the
                // 16 digest bytes give a 32-character name.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // When MD5 is unavailable, the name is the decimal hashCode, which different keys can
            // share.
            return String.valueOf(key.hashCode());
        }
    }

    public synchronized void put(String key, String value) {
        // A null value is stored as an empty file, which getAsString then reads back as "" rather
        // than null.
        write(file(key), value == null ? new byte[0] : value.getBytes(UTF8));
    }

    public synchronized void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing before toByteArray flushes the object stream's buffered bytes into the
            // array.
            out.close();
            write(file(key), bytes.toByteArray());
        } catch (IOException e) {
            // On a serialization failure nothing is written, so any older file under the key
            // stays.
            LogUtils.e("ACache", e.getMessage());
        }
    }

    /**
     * The string kept under the key, null when there is none.
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(file(key));
        return data == null ? null : new String(data, UTF8);
    }

    /**
     * The object kept under the key, null when there is none or it can't be read back.
     */
    public synchronized Object getAsObject(String key) {
        byte[] data = read(file(key));
        if (data == null) {
            return null;
        }
        try {
            // A file written by put(String) fails to deserialize here, and the catch below turns
            // that into null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed or it could not be deleted.
        return file(key).delete();
    }

    public synchronized void clear() {
        // listFiles returns null when the folder is missing or is not a directory.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.delete()) {
                    LogUtils.w("ACache", "can't delete " + f);
                }
            }
        }
    }

    private static void write(File file, byte[] data) {
        OutputStream out = null;
        try {
            // Opening without append truncates any previous content of the key.
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            LogUtils.e("ACache", e.getMessage());
        } finally {
            close(out);
        }
    }

    private static byte[] read(File file) {
        // A missing file gives null, which callers can tell apart from an empty file's zero-length
        // array.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
