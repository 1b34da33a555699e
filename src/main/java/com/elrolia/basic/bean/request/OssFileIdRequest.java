/*
 * Describes a file to the upload service, backed by an OssFileVo that holds the metadata. The
 * getters for name, suffix, file type, md5, total length and scale flag copy the value from fileVo
 * into the local field before returning it. The setters for name, suffix and file type write to
 * both places. setFileVo must be called before any of these, or they throw NullPointerException.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.bean.OssFileVo;

public class OssFileIdRequest {

    private int type ;//上传方式  Oss:1  Ftp:2
    private OssFileVo fileVo;

    private String fileName;//文件名
    private String suffix;
    private String fileType;//文件类型
    private String md5;//文件md5值
    private long totalLength;//文件大小
    private int scaleFlag;//图片类型才有，是否压缩：1:原图上传，不需要压缩   2:需要压缩

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OssFileVo getFileVo() {
        return fileVo;
    }

    public void setFileVo(OssFileVo fileVo) {
        this.fileVo = fileVo;
    }

    /**
     * Reads through to fileVo on each call, so after a get the local field matches fileVo.
     */
    public String getFileName() {
        this.fileName = fileVo.getFileName();
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        this.fileVo.setFileName(fileName);
    }

    public String getSuffix() {
        this.suffix = fileVo.getSuffix();
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        this.fileVo.setSuffix(suffix);
    }

    public String getFileType() {
        this.fileType = fileVo.getFileType();
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
        this.fileVo.setFileType(fileType);
    }

    public String getMd5() {
        this.md5 = fileVo.getMd5();
        return md5;
    }

    /**
     * Stores md5 only in the local field; the next getMd5 call replaces it with fileVo's value,
     * and setTotalLength and setScaleFlag behave the same way.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getTotalLength() {
        this.totalLength = fileVo.getTotalLength();
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public int getScaleFlag() {
        this.scaleFlag = fileVo.getScaleFlag();
        return scaleFlag;
    }

    public void setScaleFlag(int scaleFlag) {
        this.scaleFlag = scaleFlag;
    }
}
