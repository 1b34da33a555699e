/*
 * Final step of a multipart upload. It sends the md5 and total length of the combined data,
 * together with the uploadId returned earlier, so the parts can be merged.
 */
package com.elrolia.basic.bean.request;

/**
 * 文件分片合并
 */
public class OssFileUploadCombindRequest {
    /**
     * 合并数据 MD5
     */
    private String md5;
    /**
     * 合并数据总大小
     */
    private long totalLength;
    /**
     *获取的uploadId  回传
     */
    private String uploadId;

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

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
