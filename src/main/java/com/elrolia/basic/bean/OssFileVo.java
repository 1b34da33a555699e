package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * A file being uploaded: where it is, what it is, its md5 and size.
 */
public class OssFileVo implements Serializable {
    public String fileLocalUrl;
    public String fileName;
    public String fileType;
    public String suffix;
    public String md5;
    public long totalLength;
    public int scaleFlag;
    public int type;

    public String getFileLocalUrl() {
        return fileLocalUrl;
    }

    public void setFileLocalUrl(String fileLocalUrl) {
        this.fileLocalUrl = fileLocalUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public int getScaleFlag() {
        return scaleFlag;
    }

    public void setScaleFlag(int scaleFlag) {
        this.scaleFlag = scaleFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
