/*
 * Carries one chunk of a multipart upload as Base64 text, along with its offset and the uploadId
 * returned earlier.
 */
package com.elrolia.basic.bean.request;

/**
 * 上传分片文件数据
 */
public class OssFileUploadPartRequest {

    /**
     * 上传主数据
     */
    private String base64Data;
    /**
     * 偏移量
     */
    private int offset;
    /**
     * 获取的uploadId  回传
     */
    private String uploadId;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    /**
     * The chunk travels as text, so bytes are Base64-encoded first; every 3 bytes become 4
     * characters, so a 3000-byte chunk becomes 4000 characters.
     */
    public String getBase64Data() {
        return base64Data;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }
}
