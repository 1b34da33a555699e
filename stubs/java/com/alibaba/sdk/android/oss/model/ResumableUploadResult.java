// Stand-in for Aliyun OSS's ResumableUploadResult: the key the object was stored under.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult {

    private final String objectKey;

    public ResumableUploadResult(String objectKey) {
        this.objectKey = objectKey;
    }
}
