/*
 * Describes one media attachment of a message and works out where to load it from. getResourceType
 * computes the load source from prePath and ossFileId at each call instead of returning the stored
 * resourceType field. getCover picks a thumbnail from the local scale path or falls back to the
 * cover file id, and getSuffix maps the numeric file type to a file extension. The fields are
 * public, so callers can fill them directly or through the setters.
 */
package com.elrolia.basic.bean.smart;

import com.elrolia.basic.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

/**
 * @des 每条消息的媒体文件
 */
public class MediaBaseInfo implements Serializable {
    public String clientUUid;//本地唯一uuid
    public String ossFileId;
    public String converFileId;//缩略图ossKey
    public int fileType;//文件类型
    public String prePath;//预览加载地址
    public String localScalePath;//本地缩略图地址 如果是视频有
    public long time;
    public int resourceType;//资源加载类型(-1本地资源；0本地文件;1 服务器id地址;2服务器key地址)
    public String tag;
    public MediaBaseInfo() {
    }

    public String getClientUUid() {
        return clientUUid;
    }

    public void setClientUUid(String clientUUid) {
        this.clientUUid = clientUUid;
    }

    public String getOssFileId() {
        return ossFileId;
    }

    public void setOssFileId(String ossFileId) {
        this.ossFileId = ossFileId;
    }

    public String getConverFileId() {
        return converFileId;
    }

    public void setConverFileId(String converFileId) {
        this.converFileId = converFileId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getPrePath() {
        return prePath;
    }

    public void setPrePath(String prePath) {
        this.prePath = prePath;
    }

    public String getLocalScalePath() {
        return localScalePath;
    }

    public void setLocalScalePath(String localScalePath) {
        this.localScalePath = localScalePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getResourceType() {
        // Checks in this order: prePath naming an existing local file gives 0, prePath starting
        // with "http" or "Documents" gives 1, a non-empty ossFileId gives 2, and otherwise the
        // result is -1. Example: an "http..." prePath that is not a file on disk gives 1 even when
        // ossFileId is also set.
        if (!StringUtils.isEmpty(prePath)) {
            File curFile = new File(prePath);
            if (curFile.exists()) {
                return  0;
            }
        }
        // Reached only when prePath is empty or names no existing file.
        if (!StringUtils.isEmpty(prePath)) {
            if (prePath.startsWith("http") || prePath.startsWith("Documents")) {
                return 1;//http地址不需要加前缀
            }
        }

        if(!StringUtils.isEmpty(ossFileId)){
            return 2;
        }

        return -1;
    }

    public String getSuffix() {
        // Example: fileType 1 gives ".wav"; any code other than 1, 2 or 3 gives an empty string.
        if(fileType == 3) return ".mp4";
        if (fileType == 1) return ".wav";//录音
        if (fileType == 2) return ".jpg";//图片
        return "";
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    // 获取封面
    public String getCover() {
        // An existing local thumbnail file, or a path starting with "http", is returned unchanged.
        // In every other case, including an empty localScalePath, the cover file id is returned,
        // and that may be null.
        if (!StringUtils.isEmpty(localScalePath)) {
            File itemCoverFile = new File(localScalePath);
            if (itemCoverFile.exists()) {
                return localScalePath;
            } else {
                if (localScalePath.startsWith("http")) {
                    return localScalePath;
                }
            }

        }
        return converFileId;
    }

    public String getTag() {
        return tag;
    }
}
