/*
 * Keeps one video and its cover image as a row of the sh_video table, holding local file paths,
 * server paths and upload bookkeeping side by side. Callers get what to show from getUrl and
 * getCover, which use a file still on disk first and fall back to the server path. isUrl and
 * isCoverUrl give the matching yes/no checks. getObjectKey and getObjectKeyCover turn a server
 * path into a storage key by removing the media host prefix. The file-name helpers split the local
 * paths, so those paths must be set before they are called.
 */
package com.elrolia.basic.table.v1ShortHand;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.File;
import java.io.Serializable;

@Table("sh_video")
public class TabShortHandVideo implements Serializable {

    /**
     * Sets only the cover path and leaves localPath null, so isLocalExists, isUrl, getUrl,
     * getFileName and getFileSuffix need localPath filled in before they are called.
     */
    public TabShortHandVideo(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public TabShortHandVideo(String localPath, String localImagePath, long time) {
        this.localPath = localPath;
        this.localImagePath = localImagePath;
        // Integer division by 1000 drops the remainder, so an argument of 65432 stores 65.
        this.time = time / 1000;
        // Reads the cover's pixel size from the image file; index 0 is kept as width and index 1
        // as height.
        int[] imgArr = ImageGlideUtils.getImageWidthHeight(localImagePath);
        width = imgArr[0];
        height = imgArr[1];
    }

    public boolean isLocalExists() {
        File file = new File(localPath);
        return file.exists();
    }

    public boolean isLocalImageExists() {
        File file = new File(localImagePath);
        return file.exists();
    }

    public boolean isUrl() {
        // Checks only that some source is present; getUrl applies its own prefix checks on
        // servicePath.
        return isLocalExists() || !StringUtils.isEmpty(servicePath);
    }

    public boolean isCoverUrl() {
        return isLocalImageExists() || !StringUtils.isEmpty(serviceImagePath);
    }


    /**
     * 上传oss 返回的key
     */
    public String objectKey;

    /**
     * 是否上传oss
     */
    public int isUpload;

    /**
     * major主图 small裁剪小图 [{"id":"62a8033aa7f85948b1fcb0a8","p":"master-original"}]
     */
    public String ossFileInfoId;

    /**
     * crop裁剪 [{"id":"62dcfd5aea95227f4dd65821","p":"master-crop"}]
     */
    public String ossFileInfoScaleId;

    public String getObjectKey() {
        if (TextUtils.isEmpty(servicePath)) {
            return "";
        }
        // Strips the media host prefix and also stores the result in objectKey, so every call
        // refreshes that field; the prefix followed by "Documents/a.mp4" gives "Documents/a.mp4".
        objectKey = servicePath.replace("https://media-files.example/", "");
        return objectKey;
    }

    public String getUrl() {

        // A file still on disk wins over the server copy.
        if (isLocalExists()) return localPath;

        if (StringUtils.isEmpty(servicePath)) return "";

        // A relative path starting with "Documents" gets the media host prefix added, a path that
        // already has the prefix is returned as is, and any other form yields "".
        if (servicePath.startsWith("Documents")) {
            return "https://media-files.example/" + servicePath;
        }
        if (servicePath.startsWith("https://media-files.example/")) {
            return servicePath;
        }

        return "";
    }

    public String getCover() {
        // Same order as getUrl: the local cover first, then the server cover path.
        if (isLocalImageExists()) {
            return localImagePath;
        } else {

            if (StringUtils.isEmpty(serviceImagePath)) {
                return "";
            }
            // Both accepted server forms are returned unchanged, with no prefix added.
            if (serviceImagePath.startsWith("https://media-files.example/")) {
                return serviceImagePath;
            }
            if (serviceImagePath.startsWith("Documents")) {
                return serviceImagePath;
            }
            return "";
        }


    }

    /**
     * The key is taken from the server cover path, whether or not the cover is also on disk.
     */
    public String getObjectKeyCover() {
        String url = serviceImagePath;
        // A null path gives "", and unlike getObjectKey the result is not kept in objectKey.
        if (url == null) {
            return "";
        }
        return url.replace("https://media-files.example/", "");
    }

    /**
     * The database fills this on insert through auto-increment.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int fileId;


    /**
     * 视频服务器地址
     */
    public String servicePath;

    /**
     * 视频本地地址
     */
    public String localPath;


    /**
     * 视频封面服务器地址
     */
    public String serviceImagePath;

    /**
     * 视频封面本地地址
     */
    public String localImagePath;

    /**
     * 视频时长
     */
    public long time;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * 关联的短语id
     */
    public int client_id;


    /**
     * 状态
     */
    public int status;


    /**
     * 上传oss状态
     */
    public boolean isUploadingVideo;

    public String getFileName() {
        // Takes the text after the last slash: "/sdcard/v/a.mp4" gives "a.mp4", while a path with
        // no slash gives "".
        int start = localPath.lastIndexOf("/");
        if (start != -1) {
            return localPath.substring(start + 1);
        } else {
            return "";
        }
    }

    public String getFileSuffix() {
        // Keeps the dot, so "a.mp4" gives ".mp4"; a path without a dot makes lastIndexOf return -1
        // and substring throw StringIndexOutOfBoundsException.
        return localPath.substring(localPath.lastIndexOf("."));
    }


    public String getImgFileName() {
        // Same split as getFileName, applied to the cover path.
        int start = localImagePath.lastIndexOf("/");
        if (start != -1) {
            return localImagePath.substring(start + 1);
        } else {
            return "";
        }
    }

    public String getImgFileSuffix() {
        return localImagePath.substring(localImagePath.lastIndexOf("."));
    }

    @Ignore
    public int uploadType;//0为上传封面，1为上传视频


    /**
     * oss 0不是 1多图
     */
    public boolean isOssFileIdFile() {

        // True only when ParseUtil.parseInt gives a positive number for ossFileInfoId.
        return ParseUtil.parseInt(this.ossFileInfoId) > 0;
    }

}
