/*
 * Download callbacks for success, progress and error, each in two overloads: one carrying the
 * object key and one without it.
 */
package com.elrolia.basic.listener;

/**
 * 说明:下载文件时监听回调
 */
public interface OssFileDownLoadCallBack {

    void onSuccess(String objectKey, String filePath);

    void onSuccess(String filePath);

    void onProgross(String objectKey, long currentSize, long totalSize);

    void onProgross(long currentSize, long totalSize);

    void onError(String error);

    void onError(String objectKey, String error);
}
