/*
 * Upload callbacks: success with URL and int type, failure message, and progress as int or long
 * counts.
 */
package com.elrolia.basic.listener;

/**
 * 说明:上传文件时监听回调
 */
public interface OssUploadFilesCallBack {

    void onSuccess(String url, int type);

    void onFail(String error);

    void onProgress(int currentSize, int totalSize);// Oss上传文件进度

    void onProgress(String objectKey, long currentSize, long totalSize);// Oss上传文件进度
}
