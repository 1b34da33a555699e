// Stand-in for PictureSelector's PictureMimeType: the media kinds the chooser opens and the small path/size checks the code asks of it.
package com.luck.picture.lib.config;

import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mkv", ".mov", ".avi", ".webm", ".m4v", ".flv", ".ts"};

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    public static boolean isHttp(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The image suffix of a path or URL, dot included (".png"); ".jpg" when it has no known image
     * suffix.
     */
    public static String getLastImgType(String path) {
        if (!TextUtils.isEmpty(path)) {
            String name = path;
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                String suffix = name.substring(dot).toLowerCase(Locale.US);
                for (String imageSuffix : IMAGE_SUFFIXES) {
                    if (imageSuffix.equals(suffix)) {
                        return suffix;
                    }
                }
            }
        }
        return ".jpg";
    }

    /**
     * A video by MIME type ("video/mp4") or by file suffix.
     */
    public static boolean isVideo(String pathOrType) {
        if (TextUtils.isEmpty(pathOrType)) {
            return false;
        }
        String lower = pathOrType.toLowerCase(Locale.US);
        if (lower.startsWith("video")) {
            return true;
        }
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers pass the shorter side first. An image is long when, fitted to the screen's short
     * side, its long side is longer than the screen's long side.
     */
    public static boolean isLongImage(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (screenShort <= 0) {
            return false;
        }
        return (float) height / width > (float) screenLong / screenShort;
    }

    /**
     * Duration of a local video or audio file in milliseconds, 0 when it cannot be read.
     */
    public static int getLocalVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
