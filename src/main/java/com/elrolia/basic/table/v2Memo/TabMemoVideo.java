/*
 * Stores one video attachment as a row of the LiteOrm table "memo_video", holding the local video
 * and preview-image paths next to the remote paths they get after upload. getUrl and getCover
 * choose what to show: the local file whenever it is on disk, otherwise a remote URL built from
 * the stored remote path. getObjectKey and getObjectCoverKey turn the remote paths into storage
 * keys by removing the fixed host prefix, and they cache the result in objectKey and
 * coverObjectKey. The setters return this so a row can be filled in one chained expression.
 */
package com.elrolia.basic.table.v2Memo;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Ignore;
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

@Table("memo_video")
public class TabMemoVideo implements Serializable {
  /**
   * 本地视频路径
   */
  public String localPath;
  /**
   * oss上传之后的路径
   * object-path
   */
  public String servicePath;
  /**
   * object-key
   */
  public String objectKey;
  /**
   * 视频时间长度
   */
  public long time;
  /**
   * 本地视频预览图片路径
   */
  public String localImagePath;
  /**
   * oss上传之后的预览路径
   * object-path
   */

  public String serviceImagePath;
  /**
   * object-key
   */
  public String coverObjectKey;

  public int status;
  public int width;
  public int height;
  /**
   * Auto-increment primary key assigned on insert; Gson reads and writes it under the JSON name
   * "id", not "fileId".
   */
  @PrimaryKey(AssignType.AUTO_INCREMENT)
  @SerializedName("id")
  private int fileId;
  /**
   * Non-null and unique in the table, so two rows can never share a clientUuid; this is the row's
   * stable identity across devices.
   */
  @NotNull
  @Unique
  public String clientUuid;

  public int client_id;


  public int sysState;
  public String createTime;
  public String updateTime;
  public int isUpload;//0 未上传 1已上传
  //0 默认 1新备忘录  2旧数据迁移
  @Ignore
  public int uploadType;


  public int shorthandId;

  public boolean isUploadingVideo;


  public TabMemoVideo() {
  }

  public TabMemoVideo(String localImagePath, String clientUuid) {
    this.localImagePath = localImagePath;
    this.clientUuid = clientUuid;
  }

  /**
   * Width and height come from the preview image at construction time: index 0 of the pair
   * returned by ImageGlideUtils is the width and index 1 is the height. localImagePath must
   * therefore already point at the preview when this runs.
   */
  public TabMemoVideo(String localPath, String localImagePath, long time, String clientUuid) {
    this.localPath = localPath;
    this.localImagePath = localImagePath;
    this.time = time;
    this.clientUuid = clientUuid;
    int[] ints = ImageGlideUtils.getImageWidthHeight(localImagePath);
    this.width = ints[0];
    this.height = ints[1];
  }


  /**
   * Checks the file system at call time, so the answer can change between calls as files are
   * deleted or moved.
   */
  public boolean isLocalExists() {
    File file = new File(this.localPath);
    return file.exists();
  }

  public boolean isLocalImageExists() {
    File file = new File(this.localImagePath);
    return file.exists();
  }

  /**
   * Derives the storage key by deleting every occurrence of the host prefix, for example prefix +
   * "memo/a.mp4" gives "memo/a.mp4", and stores it in objectKey as a side effect. An empty
   * servicePath returns "" and leaves objectKey as it was.
   */
  public String getObjectKey() {
    if (StringUtils.isEmpty(this.servicePath))
      return "";
    objectKey = this.servicePath.replace("https://files.example/", "");
    return objectKey;
  }

  /**
   * Same derivation as getObjectKey, applied to serviceImagePath and cached in coverObjectKey.
   */
  public String getObjectCoverKey() {
    if (StringUtils.isEmpty(this.serviceImagePath))
      return "";
    coverObjectKey = this.serviceImagePath.replace("https://files.example/", "");
    return coverObjectKey;
  }

  /**
   * Prefers the local file when it exists. Otherwise servicePath may hold either a full URL or a
   * bare key: a value that already starts with the prefix is returned unchanged, while
   * "memo/a.mp4" becomes prefix + "memo/a.mp4".
   */
  public String getUrl() {
    if (!FileUtils.isFileExists(this.localPath)) {
      if (this.servicePath.startsWith("https://files.example/")) {
        return this.servicePath;
      } else {
        return "https://files.example/" + this.servicePath;
      }
    }
    return this.localPath;
  }

  /**
   * Mirrors getUrl for the preview image: local path first, else serviceImagePath normalised to a
   * full URL with the host prefix.
   */
  public String getCover() {
    if (!FileUtils.isFileExists(this.localImagePath)) {
      if (this.serviceImagePath.startsWith("https://files.example/")) {
        return this.serviceImagePath;
      } else {
        return "https://files.example/" + this.serviceImagePath;
      }
    }
    return localImagePath;

  }


  public TabMemoVideo setFileId(int id) {
    this.fileId = id;
    return this;
  }

  public TabMemoVideo setServicePath(String servicePath) {
    this.servicePath = servicePath;
    return this;
  }

  public TabMemoVideo setLocalPath(String localPath) {
    this.localPath = localPath;
    return this;
  }

  public TabMemoVideo setIsUpload(int isUpload) {
    this.isUpload = isUpload;
    return this;
  }

  public TabMemoVideo setUploadingVideo(boolean uploadingVideo) {
    isUploadingVideo = uploadingVideo;
    return this;
  }

  public TabMemoVideo setClient_id(int client_id) {
    this.client_id = client_id;
    return this;
  }

  public TabMemoVideo setObjectKey(String objectKey) {
    this.objectKey = objectKey;
    return this;
  }

  public TabMemoVideo setTime(long time) {
    this.time = time;
    return this;
  }

  public TabMemoVideo setLocalImagePath(String localImagePath) {
    this.localImagePath = localImagePath;
    return this;
  }

  public TabMemoVideo setServiceImagePath(String serviceImagePath) {
    this.serviceImagePath = serviceImagePath;
    return this;
  }

  public TabMemoVideo setStatus(int status) {
    this.status = status;
    return this;
  }

  public TabMemoVideo setWidth(int width) {
    this.width = width;
    return this;
  }

  public TabMemoVideo setHeight(int height) {
    this.height = height;
    return this;
  }

  public TabMemoVideo setClientUuid(String clientUuid) {
    this.clientUuid = clientUuid;
    return this;
  }

  public TabMemoVideo setUploadType(int uploadType) {
    this.uploadType = uploadType;
    return this;
  }

  public TabMemoVideo setShorthandId(int shorthandId) {
    this.shorthandId = shorthandId;
    return this;
  }

  public TabMemoVideo setSysState(int sysState) {
    this.sysState = sysState;
    return this;
  }

  public TabMemoVideo setCreateTime(String createTime) {
    this.createTime = createTime;
    return this;
  }

  public TabMemoVideo setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
    return this;
  }

  public long getTime() {
    return time;
  }
}
