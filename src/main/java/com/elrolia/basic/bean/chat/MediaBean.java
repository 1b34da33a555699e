/*
 * Describes an image or video message and resolves where to load it from. The thumb, source and
 * origin getters prefer a local file only when its path is non-empty and the file exists at the
 * moment of the call. Otherwise they fall back to a stored id: the plain getters append a suffix
 * and the permanent ones do not. Their results can therefore change as files are written or
 * deleted. Other helpers cut localUrl into a name or extension, or report whether each local file
 * exists.
 */
package com.elrolia.basic.bean.chat;

import android.text.TextUtils;

import com.elrolia.basic.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 图片，视频
 */
public class MediaBean implements Serializable {

    public int type;             // 消息类型
    public String localUrl;        // 显示资源id
    public long originalSize;       // 文件原始大小 kb
    public String coverlocalUrl;   // 视频封面
    public String originUrl;       // 原图地址
    public String originId;        // 原图id
    public long time;               // 时长
    public String sourceId;        // 原图或视频id
    public String thumbId;         // 视频封面缩略图id
    public int height;              // 图片or视频原图高
    public int width;               // 图片or视频原图宽
    public int forwardFlag;         //1为禁止转发，2为允许转发

    private int isGroupSending;  // 是否群发消息 1是群发

    public int getIsGroupSending() {
        return isGroupSending;
    }

    public void setIsGroupSending(int isGroupSending) {
        this.isGroupSending = isGroupSending;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getCoverlocalUrl() {
        return coverlocalUrl;
    }

    public void setCoverlocalUrl(String coverlocalUrl) {
        this.coverlocalUrl = coverlocalUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getThumbId() {
        return thumbId;
    }

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Despite its name, this reads localUrl. If that file exists it returns the text after the
     * last File.separator, so "/sdcard/pic/a.jpg" gives "a.jpg"; otherwise it builds
     * currentTimeMillis plus ".jpg", a name that differs from call to call.
     */
    public String getCoverlocalUrlPath() {
        if (!StringUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
            return localUrl.substring(localUrl.lastIndexOf(File.separator) + 1);
        } else {
            return System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * Takes the text between the last "/" and the last "." in localUrl, so "/dir/clip.mp4" gives
     * "clip", and returns "" when either mark is missing. localUrl must be non-null, because it is
     * used unchecked.
     */
    public String getFileName() {
        int dotpostion = localUrl.lastIndexOf("/");
        int lastDotpostion = localUrl.lastIndexOf(".");
        if (dotpostion == -1 || lastDotpostion == -1) {
            return "";
        } else {
            return localUrl.substring(dotpostion + 1, lastDotpostion);
        }
    }


    /**
     * Returns the cover file path while that file exists; otherwise it returns thumbId followed by
     * ",1,1", so thumbId "t9" gives "t9,1,1".
     */
    public String getThumbUrl() { //视频,图片缩略图
        if (!TextUtils.isEmpty(coverlocalUrl) && new File(coverlocalUrl).exists()) {
            return coverlocalUrl;
        } else {
            return thumbId + ",1,1";
        }
    }

    /**
     * Makes the same choice for the main resource: the existing local file, else sourceId with
     * ",1" appended, for example "s5,1".
     */
    public String getSourceUrl() { //视频，图片
        if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
            return localUrl;
        }
        return sourceId + ",1";
    }

    /**
     * Prefers the original-image file. Otherwise it returns originId plus ",1", or "" when
     * originId is empty, so no suffix is built on a missing id.
     */
    public String getOriginIdUrl() {
        if (!TextUtils.isEmpty(originUrl) && new File(originUrl).exists()) {
            return originUrl;
        }
        return TextUtils.isEmpty(originId) ? "" : originId + ",1";
    }

    // 永久缓存
    public String getPermanentResourceSourceUrl() { //视频，图片
        // Checks the same local file as getSourceUrl, but the fallback is the bare sourceId, for
        // example "s5" rather than "s5,1".
        if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
            return localUrl;

        }
        return sourceId;
    }

    // 永久缓存
    public String getPermanentResourceThumbUrl() { //视频，图片
        // Likewise falls back to the bare thumbId, not thumbId plus ",1,1", when the cover file is
        // missing.
        if (!TextUtils.isEmpty(coverlocalUrl) && new File(coverlocalUrl).exists()) {
            return coverlocalUrl;
        }
        return thumbId;
    }

    /**
     * Returns the extension with its dot, so "/dir/clip.mp4" gives ".mp4". localUrl must be
     * non-null and contain a dot, because lastIndexOf returning -1 makes substring throw.
     */
    public String getFileSuffix() { //获取文件后缀
        return localUrl.substring(localUrl.lastIndexOf("."));
    }

    /**
     * Returns false for an empty path without touching the file system, and otherwise reports
     * whether the file exists now; the next two methods do the same for originUrl and
     * coverlocalUrl.
     */
    public boolean isLocalUrlExists() {
        if (StringUtils.isEmpty(localUrl)) {
            return false;
        }
        File file = new File(localUrl);
        return file.exists();
    }

    public boolean isOriginUrlImageExists() {
        if (StringUtils.isEmpty(originUrl)) {
            return false;
        }
        File file = new File(originUrl);
        return file.exists();
    }

    public boolean isCoverLocalUrlExists() {
        if (StringUtils.isEmpty(coverlocalUrl)) {
            return false;
        }
        File file = new File(coverlocalUrl);
        return file.exists();
    }

    public String getVoiceToWord() {
        return voiceToWord;
    }

    public void setVoiceToWord(String voiceToWord) {
        this.voiceToWord = voiceToWord;
    }

    /**
     * Private speech-to-text result, declared after its accessors and null until setVoiceToWord is
     * called.
     */
    private String voiceToWord;                                        //语音转文字内容
}
