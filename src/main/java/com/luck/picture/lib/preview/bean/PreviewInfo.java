/*
 * Describes one preview item (item type, ids, local paths for the preview, HD and source data,
 * source size, extra info and share type) and carries it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together. downloadState is not written to the Parcel, so a copy rebuilt
 * through CREATOR always holds 0 there.
 */
package com.luck.picture.lib.preview.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PreviewInfo implements Parcelable {
    private int itemType;

    private String id;
    private String preImgPath;//预览小图本地保存路径
    private String data;
    private long srcImgSize;//原图大小
    /**
     * Runtime-only state: transient keeps it out of Java serialization and Gson's default field
     * handling, and writeToParcel skips it as well.
     */
    private transient int downloadState;
    private String extra;//扩展信息

    public PreviewInfo() {

    }

    /**
     * Read order must mirror writeToParcel: an int, then id, preImgPath, hdImgPath, data, a long,
     * then extra, hdId, shareType; any mismatch shifts every later field.
     */
    protected PreviewInfo(Parcel in) {
        itemType = in.readInt();
        id = in.readString();
        preImgPath = in.readString();
        hdImgPath = in.readString();
        data = in.readString();
        srcImgSize = in.readLong();
        extra = in.readString();
        hdId = in.readString();
        shareType = in.readString();
    }

    public static final Creator<PreviewInfo> CREATOR = new Creator<PreviewInfo>() {
        @Override
        public PreviewInfo createFromParcel(Parcel in) {
            return new PreviewInfo(in);
        }

        @Override
        public PreviewInfo[] newArray(int size) {
            return new PreviewInfo[size];
        }
    };

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public String getHdImgPath() {
        return hdImgPath;
    }

    public void setHdImgPath(String hdImgPath) {
        this.hdImgPath = hdImgPath;
    }

    private String hdId; // 高清图片id

    private String hdImgPath;//高清图片本地保存路径

    private String shareType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPreImgPath() {
        return preImgPath;
    }

    public void setPreImgPath(String preImgPath) {
        this.preImgPath = preImgPath;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getSrcImgSize() {
        return srcImgSize;
    }

    public void setSrcImgSize(long srcImgSize) {
        this.srcImgSize = srcImgSize;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Writes nine values in the same order the Parcel constructor reads them; downloadState is
     * left out on purpose of that pairing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(id);
        dest.writeString(preImgPath);
        dest.writeString(hdImgPath);
        dest.writeString(data);
        dest.writeLong(srcImgSize);
        dest.writeString(extra);
        dest.writeString(hdId);
        dest.writeString(shareType);
    }
}
