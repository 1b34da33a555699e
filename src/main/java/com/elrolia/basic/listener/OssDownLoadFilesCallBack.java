/*
 * Download callbacks keyed by URL: two success overloads with a path, progress counts, and error.
 */
package com.elrolia.basic.listener;

/**
 * 说明:下载文件时监听回调
 */
public interface OssDownLoadFilesCallBack {

    void onSuccess(String url, String path, String type);

    void onSuccess(String path, String url);

    void onProgross(String url, long currentSize, long totalSize);

    void onError(String url);
}
