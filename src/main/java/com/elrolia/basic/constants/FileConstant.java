/*
 * Relative folder names under a storage root, plus helpers that turn them into absolute directory
 * paths. getDir picks the root by checking whether external storage is mounted, then appends the
 * relative path and a trailing separator, and creates the folders. getDiskCacheDir instead uses
 * the app's own cache directory and creates nothing. Both fall back to internal cache when
 * external storage is unavailable, and both need Utils.getContext() to be ready before they are
 * called.
 */
package com.elrolia.basic.constants;

import android.content.Context;
import android.os.Environment;

import com.elrolia.basic.utils.Utils;

import java.io.File;

/**
 * Describe: 文件相关常量类
 */
public class FileConstant {

    public static final String TTSVOICEDIR = "/ttsVoice";//语言合成存放路径

    public static final String DCIM = "DCIM";//系统相册路径
    public static final String SYS_PICTURE = Environment.DIRECTORY_DCIM + File.separator + "Camera";//系统相册路径
    public static final String SYS_VOICE = Environment.DIRECTORY_DCIM + File.separator + "sound_recorder";//系统录音路径

    public static final String CHAT_VIDEO_DIR = "mctx/.chat_video";//聊天视频存储路径
    public static final String VIDEO_DIR = "mctx/.video";//视频存储路径
    public static final String PICTURE_DIR = "mctx/.pic";//图片存储路径
    public static final String AUDIO_DIR = "mctx/.audio";//音频存储路径
    public static final String CACHE = "mctx/.cache";//缓存路径
    public static final String STATISTICAL = "mctx/statistical";//统计日志路径
    public static final String CRASH_LOG = "mctx/crash_log";//崩溃日志路径
    public static final String TMP_DIR = "mctx/.tmp";//临时文件路径
    public static final String THUMBNAIL_DIR = "mctx/.thumbail";//压缩图片存储路径
    public static final String SHORTVIDEO_CACHE = "mctx/.cache/shortvideo";//小视频存储路径
    public static final String DCIM_DIR = "DCIM/Camera";//系统相机路径
    public static final String VIDEO_ADVERT = "video_advert";//视频广告素材路径
    public static final String ROOT_DIR = "Android/data";//根目录

    /**
     * 根据路径返回完整路径
     *
     * @param path 文件路径
     * @return 文件夹存储路径
     */
    public static String getDir(String path) {
        StringBuilder sd = new StringBuilder();
        if (isSDCardAvailable()) {//判断外部存储是否可用
            sd.append(getExternalStoragePath());//用于返回外部存储路径
        } else {
            sd.append(getCachePath(Utils.getContext()));//(/data/data/包名/cache/)返回内部存储路径
        }

        // If the root is "/storage/emulated/0/" and path is "mctx/.pic", the result is
        // "/storage/emulated/0/mctx/.pic/". The root already ends with a separator, so the
        // relative constants need none at the start.
        String directory = sd.append(path).append(File.separator).toString();
        if (createDirs(directory)) {
            return directory;
        }
        return null;
    }

    /**
     * 创建文件夹
     *
     * @param dirs 文件夹名
     */
    public static boolean createDirs(String dirs) {
        File f = new File(dirs);
        // If a plain file already occupies the path, mkdirs cannot create the folder and returns
        // false, so getDir returns null.
        if (!f.exists() || !f.isDirectory()) {
            return f.mkdirs();
        }
        return true;
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSDCardAvailable() {
        // Only MEDIA_MOUNTED counts as available, so a read-only mounted card returns false and
        // the internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取外部存储路径
     */
    public static String getExternalStoragePath() {
        // The trailing separator lets getDir append a relative path directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * 获取内部存储路径(/data/data/包名/cache/)
     */
    public static String getCachePath(Context context) {
        File sdDir = context.getCacheDir();
        if (sdDir == null) {
            return null;
        }
        return sdDir.getAbsolutePath() + "/";

    }

    /**
     * 得到缓存目录
     */
    public static String getDiskCacheDir(String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cachePath = Utils.getContext().getExternalCacheDir().getPath();
        } else {
            cachePath = Utils.getContext().getCacheDir().getPath();
        }
        // For uniqueName "img", this gives "<cacheDir>/img/". Unlike getDir, it does not create
        // the folder.
        return cachePath + File.separator + uniqueName + File.separator;
    }

}
