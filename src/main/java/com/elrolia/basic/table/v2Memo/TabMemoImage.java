/*
 * Stores one memo image as a row of memo_img, tracking big and small copies both on disk and on
 * the server, plus upload, sync and delete state. The path constructor reads width and height from
 * the big local file. getUrl picks either the local big file or the full server URL, and
 * getObjectKey turns the server path into a storage key by removing the media host prefix. Setters
 * return the same object, so a row can be built in one chain. clientUuid must be set, and must not
 * be used by another row, before the row is stored.
 */
package com.elrolia.basic.table.v2Memo;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.File;
import java.io.Serializable;

@Table("memo_img")
public class TabMemoImage implements Serializable {

    /**
     * The JSON key id fills fileId, which the database also assigns on insert.
     */
    @SerializedName("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int fileId;


    /**
     * 图片服务器地址
     */
    public String smallServicePath;


    /**
     * 图片服务器地址
     */
    public String bigServicePath;


    /**
     * 图片本地地址
     */
    public String smallLocalPath;


    /**
     * 图片本地地址
     */
    public String bigLocalPath;

    /**
     * 上传oss 返回的key
     */
    public String objectKey;


    /**
     * 创建时间 yyyy-MM-dd HH:mm:ss
     */
    public String createTime;


    public int synState;


    /**
     * 更新时间 yyyy-MM-dd HH:mm:ss
     */
    public String updateTime;


    /**
     * 是否上传oss
     */
    public int isUpload;

    //图片的高宽
    public int width;

    //图片的高宽
    public int height;


    /**
     * 状态 1删除
     */
    public int status;

    /**
     * The column is NOT NULL and UNIQUE, so the database refuses a row without clientUuid or one
     * whose clientUuid is already used.
     */
    @NotNull
    @Unique
    public String clientUuid;


    public TabMemoImage(String bigLocalPath, String clientUuid) {
        this.bigLocalPath = bigLocalPath;
        this.clientUuid = clientUuid;
        // Width and height come from index 0 and index 1 of the measured size.
        int[] imgArr = ImageGlideUtils.getImageWidthHeight(bigLocalPath);
        width = imgArr[0];
        height = imgArr[1];
    }

    /**
     * 获取url
     */
    public String getUrl() {
        // The local path is returned when its file exists, and also when there is no server path,
        // even if the local file is gone.
        if (FileUtils.isFileExists(bigLocalPath) || StringUtils.isEmpty(bigServicePath)) {
            return bigLocalPath;
        } else {
            // A server path without the media host prefix gets it added, so "Documents/x.jpg"
            // becomes the prefix followed by "Documents/x.jpg"; a path that already has the prefix
            // is unchanged.
            return bigServicePath.startsWith("https://media-files.example/") ? bigServicePath : "https://media-files.example/" + bigServicePath;
        }
    }

    public String getObjectKey() {
        if (StringUtils.isEmpty(bigServicePath)) {
            return "";
        }
        // Also writes the key into objectKey, replacing whatever setObjectKey stored.
        objectKey = bigServicePath.replace("https://media-files.example/", "");
        return objectKey;
    }

    public boolean isExists() {
        // Checks with File directly, so bigLocalPath must not be null.
        File file = new File(bigLocalPath);
        return file.exists();
    }


    /**
     * Lets a row be built empty and filled through the setters, skipping the size lookup.
     */
    public TabMemoImage() {
    }

    public TabMemoImage setFileId(int fileId) {
        this.fileId = fileId;
        return this;
    }

    public TabMemoImage setSmallServicePath(String smallServicePath) {
        this.smallServicePath = smallServicePath;
        return this;
    }

    public TabMemoImage setBigServicePath(String bigServicePath) {
        this.bigServicePath = bigServicePath;
        return this;
    }

    public TabMemoImage setSmallLocalPath(String smallLocalPath) {
        this.smallLocalPath = smallLocalPath;
        return this;
    }

    public TabMemoImage setBigLocalPath(String bigLocalPath) {
        this.bigLocalPath = bigLocalPath;
        return this;
    }

    public TabMemoImage setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return this;
    }

    public TabMemoImage setIsUpload(int isUpload) {
        this.isUpload = isUpload;
        return this;
    }

    public TabMemoImage setWidth(int width) {
        this.width = width;
        return this;
    }

    public TabMemoImage setHeight(int height) {
        this.height = height;
        return this;
    }

    public TabMemoImage setStatus(int status) {
        this.status = status;
        return this;
    }

    public TabMemoImage setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
        return this;
    }

    public TabMemoImage setSynState(int synState) {
        this.synState = synState;
        return this;
    }

    public TabMemoImage setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public TabMemoImage setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
