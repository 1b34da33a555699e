package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * The server's id of an upload that was started.
 */
public class OssFileIdResultBean implements Serializable {
    public long ossFileInfoId;
    public String uploadId;
    public String objectName;
    public OssFileVo ossFileVo;

    public long getOssFileInfoId() {
        return ossFileInfoId;
    }

    public void setOssFileInfoId(long ossFileInfoId) {
        this.ossFileInfoId = ossFileInfoId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public OssFileVo getOssFileVo() {
        return ossFileVo;
    }

    public void setOssFileVo(OssFileVo ossFileVo) {
        this.ossFileVo = ossFileVo;
    }
}
