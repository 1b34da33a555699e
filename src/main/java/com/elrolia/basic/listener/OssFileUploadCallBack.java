/*
 * Upload callbacks: success per object key, failure with or without a key, progress with or
 * without an OssFileVo, and a separate onServerExit error path.
 */
package com.elrolia.basic.listener;

import com.elrolia.basic.bean.OssFileVo;

/**
 * oss文件上传回调监听
 */
public interface OssFileUploadCallBack {
    void onSuccess(String objectKey);

    void onFail(String error);

    void onProgress(String objectKey, OssFileVo ossFileVo, long currentSize, long totalSize);// Oss上传文件进度

    void onProgress(String objectKey, long currentSize, long totalSize);// Oss上传文件进度

    void onFail(String objectKey, String error);

    void onServerExit(String error);

}
