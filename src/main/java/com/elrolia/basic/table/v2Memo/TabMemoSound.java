/*
 * Stores one memo audio clip as a row of memo_sound, with its local recording path, server path,
 * length in seconds and sync bookkeeping. getFileUrl chooses between the local file and a full
 * server URL. getObjectKey derives the storage key by removing the media host prefix from
 * servicePath. shorthandId links the clip to its memo, and all setters return the same object for
 * chaining.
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

import java.io.File;
import java.io.Serializable;

@Table("memo_sound")
public class TabMemoSound implements Serializable {

    /**
     * 修改 1
     */
    public int changeState;

    /**
     * The JSON key id maps here, and the database assigns the value on insert.
     */
    @SerializedName("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int fileId;
    /**
     * Declared as Object, so whatever setClientId receives is kept as it is.
     */
    public Object clientId;
    /**
     * oss 本地录音的音频上传返回的key
     */
    public String servicePath;


    /**
     * 本地录音的音频文件开始时的地址
     */
    public String localPath;

    /**
     * 1是录音 0是合并体
     */
    public int isUpload;

    /**
     * 时长 秒
     */
    public int time;

    /**
     * 上传oss 返回的key
     */
    public String objectKey;


    /**
     * 备份状态 0未备份 1已备份
     */
    public int status;

    /**
     * The column is NOT NULL and UNIQUE, so two clips cannot share a clientUuid and a clip without
     * one cannot be stored.
     */
    @NotNull
    @Unique
    public String clientUuid;

    /**
     * 创建时间 yyyy-MM-dd HH:mm:ss
     */
    public String createTime;

    public int synState;

    /**
     * 更新时间 yyyy-MM-dd HH:mm:ss
     */
    public String updateTime;

    //关联id
    public int shorthandId;


    public boolean isExists() {
        // localPath must be set, since File does not accept a null path.
        File file = new File(localPath);
        return file.exists();
    }

    public String getObjectKey() {
        if (StringUtils.isEmpty(servicePath)) {
            return "";
        }
        // Keeps the stripped key in objectKey as well as returning it.
        objectKey = servicePath.replace("https://media-files.example/", "");
        return objectKey;
    }


    public String getFileUrl() {
        // The local path wins when the file exists or no server path is set; otherwise a relative
        // server path gets the media host prefix, so "Documents/r.aac" becomes the prefix followed
        // by "Documents/r.aac".
        if (FileUtils.isFileExists(localPath) || StringUtils.isEmpty(servicePath)) {
            return localPath;
        } else {
            return servicePath.startsWith("https://media-files.example/") ? servicePath : "https://media-files.example/" + servicePath;
        }
    }


    /**
     * Lets a row be built empty and filled through the chained setters.
     */
    public TabMemoSound() {
    }

    /**
     * Fills in a new recording with path, length and clientUuid, leaving the server path and key
     * null.
     */
    public TabMemoSound(String localPath, int time, String clientUuid) {
        this.time = time;
        this.localPath = localPath;
        this.clientUuid = clientUuid;
    }

    public TabMemoSound setFileId(int fileId) {
        this.fileId = fileId;
        return this;
    }

    public TabMemoSound setServicePath(String servicePath) {
        this.servicePath = servicePath;
        return this;
    }


    public TabMemoSound setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public TabMemoSound setIsUpload(int isUpload) {
        this.isUpload = isUpload;
        return this;
    }

    public TabMemoSound setTime(int time) {
        this.time = time;
        return this;
    }

    public TabMemoSound setObjectKey(String objectKey) {
        this.objectKey = objectKey;
        return this;
    }

    public TabMemoSound setChangeState(int changeState) {
        this.changeState = changeState;
        return this;
    }

    public TabMemoSound setStatus(int status) {
        this.status = status;
        return this;
    }

    public TabMemoSound setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
        return this;
    }

    public TabMemoSound setSynState(int synState) {
        this.synState = synState;
        return this;
    }

    public TabMemoSound setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public TabMemoSound setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public TabMemoSound setShorthandId(int shorthandId) {
        this.shorthandId = shorthandId;
        return this;
    }

    public TabMemoSound setClientId(Object clientId) {
        this.clientId = clientId;
        return this;
    }

    /**
     * Returns the seconds as text, so a time of 42 gives "42", with no unit or formatting.
     */
    public String getTime() {
        return String.valueOf(time);
    }
}
