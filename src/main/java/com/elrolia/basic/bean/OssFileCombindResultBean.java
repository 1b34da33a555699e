package com.elrolia.basic.bean;

import java.io.Serializable;

/**
 * The file that the uploaded parts were joined into.
 */
public class OssFileCombindResultBean implements Serializable {
    public String ossFileInfoId;
    public String objectName;
    public String fileUrl;

    public String getOssFileInfoId() {
        return ossFileInfoId;
    }

    public void setOssFileInfoId(String ossFileInfoId) {
        this.ossFileInfoId = ossFileInfoId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
