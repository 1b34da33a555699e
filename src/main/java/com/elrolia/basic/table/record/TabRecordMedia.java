/*
 * Holds one media attachment of a record (a recording, an image or a video) as a LiteOrm row in
 * tab_record_media, keyed by a UUID generated on the client. Recording levels flow through three
 * steps: addVolumeData buffers them while recording, finishRecord turns the buffer into the
 * persisted soundLevels string, and getVolumeList parses that string back into integers. The path
 * helpers choose between a local file, a remote address and a server-side file id, and they prefer
 * the local file whenever it exists on disk.
 */
package com.elrolia.basic.table.record;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Table("tab_record_media")
public class TabRecordMedia implements Serializable {
    @Ignore
    public static String FILE_ID = "fileId";
    @Ignore
    public static String CLIENT_UUID = "clientUuid";
    @Ignore
    public static String FILE_TYPE = "fileType";
    @Ignore
    public static String RECORD_CLIENT_UUID = "recordClientUuid";
    @Ignore
    public static String LOCAL_PATH = "localPath";
    @Ignore
    public static String LOCAL_SCALE_PATH = "localScalePath";
    @Ignore
    public static String LOCAL_SCALE_BIG_PATH = "localBigScalePath";
    @Ignore
    public static String FILE_OSS_ID = "ossFileInfoId";
    @Ignore
    public static String FILE_SCALE_OSS_ID = "ossFileInfoScaleId";
    @Ignore
    public static String FILE_SCALE_BIG_OSS_ID = "ossFileInfoBigScaleId";
    @Ignore
    public static String UPDATE_TIME = "updateTime";
    @Ignore
    public static String SYN_STATE = "synState";
    @Ignore
    public static String STATUS = "status";
    @Ignore
    public static String IS_UPLOAD = "isUpload";


    @Ignore
    public int fileId;//服务器返回的文件id
    public String recordClientUuid;//主表关联id
    @Ignore
    public String soundStr;
    public int fileType;//录音 图片 录像
    public String localPath;//图片或者录音
    public String localScalePath;//配图
    public String localBigScalePath;//大的配图 中图
    /**
     * Empty-string defaults mean StringUtils.isEmpty checks see a missing server id as empty
     * instead of null.
     */
    public String ossFileInfoId = "";//录音或者图片上传后服务端返回的id
    public String ossFileInfoScaleId = "";//上传一张小图得到一个id
    public String ossFileInfoBigScaleId = "";//上传一张大图得到一个id
    public String soundLevels = "";

    @Ignore
    public List<Integer> recordVolumeList = new ArrayList<Integer>();
    @Ignore
    public StringBuffer volumeBuffer = new StringBuffer();

    /**
     * BY_MYSELF means LiteOrm does not generate the key, so each new instance draws a random UUID
     * here, and that UUID becomes the key when saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid = UUID.randomUUID().toString();//本地生成的唯一id

    public int status;//是否已经被删除 0正常 1逻辑删除
    public String createTime;
    public String updateTime;

    public int synState;//是否已经上传至服务器 0保存本地 1上传成功

    public int isUpload;

    public float width;//图片长宽
    public float height;

    public long time;

    public TabRecordMedia() {
    }

    /**
     * The scale path starts equal to the main path, and createTime and updateTime get the same
     * millisecond timestamp as a string.
     */
    public TabRecordMedia(int type, String localPath) {
        this.fileType = type;
        this.localPath = localPath;
        this.localScalePath = localPath;
        this.createTime = System.currentTimeMillis() + "";
        this.updateTime = createTime;
    }

    public TabRecordMedia(int type, String localPath, float width, float height) {
        this.fileType = type;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    /**
     * Each sample is scaled as (int)(3 * (0.5 + data)), truncating toward zero: data 4 gives 13.5,
     * then 13, which is appended as "13,". finishRecord strips the trailing comma later.
     */
    public void addVolumeData(int data) {
        volumeBuffer.append((int) (3 * (0.5 + data)) + "");
        volumeBuffer.append(",");
    }

    /**
     * True for remote paths (starting with http) or server paths starting with Documents, rather
     * than local files.
     */
    public boolean isOldPath() {
        return !StringUtils.isEmpty(localPath) && (localPath.startsWith("http") || localPath.startsWith("Documents"));
    }

    /**
     * An existing local file wins. Otherwise a Documents path is prefixed with a fixed remote
     * base, a path already under that base is returned unchanged, and anything else, including
     * null or empty, yields an empty string.
     */
    public String getUrl() {
        if (isExists()) {
            return localPath;
        } else if (!StringUtils.isEmpty(localPath)) {
            if (localPath.startsWith("Documents"))
                return "https://files.example/" + localPath;
            else if (localPath.startsWith("https://files.example/"))
                return localPath;
        }
        return "";
    }

    /**
     * Drops the last character, the trailing comma, so "13,7," becomes "13,7"; with an empty
     * buffer, soundLevels keeps its previous value.
     */
    public void finishRecord() {
        if (volumeBuffer.length() > 0) {
            volumeBuffer.delete(volumeBuffer.length() - 1, volumeBuffer.length());
            soundLevels = volumeBuffer.toString();
        }
    }

    /**
     * Rebuilds the cached list from soundLevels on each call, parsing through double so decimal
     * entries are truncated; if soundLevels is empty, the list is returned as it stands.
     */
    public List<Integer> getVolumeList() {
        if (!TextUtils.isEmpty(soundLevels)) {
            String[] levels = soundLevels.split(",");
            recordVolumeList.clear();
            for (int i = 0; i < levels.length; i++) {
                recordVolumeList.add((int) Double.parseDouble(levels[i]));
            }
        }
        return recordVolumeList;
    }

    /**
     * Returns the local path when the file exists or no server id is known, and ossFileInfoId
     * otherwise.
     */
    public String getPathOrFileId() {
        File file = new File(localPath);
        return (file.exists() || StringUtils.isEmpty(ossFileInfoId)) ? localPath : ossFileInfoId;
    }

    public String getScalePathOrFileId() {
        return (FileUtils.isFileExists(localScalePath) || StringUtils.isEmpty(ossFileInfoScaleId)) ? localScalePath : ossFileInfoScaleId;
    }


    public String getFileName() {
        if (!TextUtils.isEmpty(localPath)) {
            // Takes everything after the last slash: "/a/b/c.amr" gives "c.amr", and a path
            // without a slash is returned whole.
            return localPath.substring(localPath.lastIndexOf("/") + 1, localPath.length());
        } else {
            // Without a path, a timestamp name ending in .jpg is made up, so separate calls can
            // give different names.
            return System.currentTimeMillis() + ".jpg";
        }
    }


    public String getScaleFileName() {
        if (!TextUtils.isEmpty(localScalePath)) {
            // Keeps the name between the last slash and the last dot and forces .jpg, so
            // "/x/pic.png" becomes "pic.jpg".
            return localScalePath.substring(localScalePath.lastIndexOf("/") + 1, localScalePath.lastIndexOf(".")) + ".jpg";
        } else {
            return System.currentTimeMillis() + ".jpg";
        }
    }

    public String getScaleBigFileName() {
        if (!TextUtils.isEmpty(localBigScalePath)) {
            return localBigScalePath.substring(localBigScalePath.lastIndexOf("/") + 1, localBigScalePath.lastIndexOf(".")) + ".jpg";
        } else {
            return System.currentTimeMillis() + ".jpg";
        }
    }


    public boolean isExists() {
        if (StringUtils.isEmpty(localPath))
            return false;
        File file = new File(localPath);
        return file.exists();
    }

    public boolean isScaleExists() {
        if (StringUtils.isEmpty(localScalePath))
            return false;
        File file = new File(localScalePath);
        return file.exists();
    }

    public boolean isOldScaleExists() {
        return !StringUtils.isEmpty(localScalePath) && (localScalePath.startsWith("http") || localScalePath.startsWith("Documents"));
    }

    @Override
    public String toString() {
        return "TabRecordMedia{" +
                "fileId=" + fileId +
                ", recordClientUuid='" + recordClientUuid + '\'' +
                ", fileType=" + fileType +
                ", localPath='" + localPath + '\'' +
                ", localScalePath='" + localScalePath + '\'' +
                ", ossFileInfoId='" + ossFileInfoId + '\'' +
                ", ossFileInfoScaleId='" + ossFileInfoScaleId + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", time='" + time + '\'' +
                ", clientUuid='" + clientUuid + '\'' +
                ", status=" + status +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", synState=" + synState +
                '}';
    }

    /**
     * The cover is the scale path as stored, with no existence check.
     */
    public String getCover() {
        return localScalePath;
    }
}
