/*
 * Produces device identifiers in two independent ways. getDeviceId keeps a name as an entry in an
 * "mcidfa" folder on external storage and returns whichever entry it finds there first. getUDID
 * derives a UUID string once and caches it both in a static field and in a private
 * SharedPreferences file. The shared instance is created lazily by getInstance, and because uuid
 * is static, every caller in the process sees the same value after the first getUDID call.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class UuidUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UuidUtils instance;

    protected static final String PREFS_FILE = "gank_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "gank_device_id";
    /**
     * Process-wide cache for getUDID; null until the first call fills it from preferences or by
     * derivation.
     */
    protected static String uuid;

    private UuidUtils() {
    }

    public static UuidUtils getInstance() {
        if (null == instance) {
            instance = new UuidUtils();
        }
        return instance;
    }

    private boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            //sd不存在
            return false;
        }
    }

    private String getPath() {
        if (ExistSDCard()) {
            // Points at a fixed "mcidfa" folder in the root of primary external storage.
            return Environment.getExternalStorageDirectory() + File.separator + "mcidfa";
        } else {
            return null;
        }
    }

    /**
     * Without mounted external storage, the given name is returned untouched. Otherwise a folder
     * that already has entries wins: its first listed entry name is returned instead of fileName,
     * so a name stored by an earlier run outlives later arguments. A missing or empty folder gets
     * fileName written into it, and fileName is returned.
     */
    public String getDeviceId(String fileName) {

        if (getPath() == null) {
            return fileName;
        } else {

            File file = new File(getPath());
            if (!file.exists()) {//不存在uuidfs文件夹
                fileName = createUUID(file, fileName);
            } else {//存在uuidfs文件夹
                if (file.list().length == 0) {//文件夹下文件为空
                    fileName = createUUID(file, fileName);
                } else {//文件夹下文件不为空
                    // The file system does not fix the order of list(), so with several entries
                    // any one of them may come back.
                    fileName = file.list()[0];
                }
            }
        }

        return fileName;
    }

    /**
     * Creates the folder chain and an entry named fileName inside it. An IOException is only
     * printed, and fileName is returned either way.
     */
    private String createUUID(File file, String fileName) {
        file.mkdirs();
        File fileID = new File(file, fileName);
        if (!fileID.exists()) {
            fileID.mkdirs();
        }
        try {
            fileID.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    private String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Order of preference: the cached static value, then the value in preferences, then a
     * name-based UUID of the Android ID, then a name-based UUID of the telephony device ID, then a
     * random UUID.
     */
    public String getUDID(Context context) {
        if (uuid == null) {
            if (uuid == null) {
                final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(
                        PREFS_FILE, 0);
                final String id = prefs.getString(PREFS_DEVICE_ID, null);

                if (id != null) {
                    // Use the ids previously computed and stored in the
                    // prefs file
                    uuid = id;

                } else {

                    final String androidId = Settings.Secure.getString(
                            context.getContentResolver(), Settings.Secure.ANDROID_ID);

                    // Use the Android ID unless it's broken, in which case
                    // fallback on deviceId,
                    // unless it's not available, then fallback on a random
                    // number which we store
                    // to a prefs file
                    try {
                        // Any Android ID other than this one hardcoded value goes through
                        // UUID.nameUUIDFromBytes, so the same ID always yields the same UUID
                        // string.
                        if (!"9774d56d682e549c".equals(androidId)) {
                            uuid = UUID.nameUUIDFromBytes(
                                    androidId.getBytes("utf8")).toString();
                        } else {
                            final String deviceId = ((TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE))
                                    .getDeviceId();
                            // A null device ID falls back to a random UUID, which stays stable
                            // across runs only because it is written to preferences below.
                            uuid = deviceId != null ? UUID
                                    .nameUUIDFromBytes(
                                            deviceId.getBytes("utf8"))
                                    .toString() : UUID.randomUUID()
                                    .toString();
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to be reached.
                        throw new RuntimeException(e);
                    }

                    // Write the value out to the prefs file
                    prefs.edit().putString(PREFS_DEVICE_ID, uuid)
                            .commit();
                }
            }
        }
        return uuid;

    }
}
