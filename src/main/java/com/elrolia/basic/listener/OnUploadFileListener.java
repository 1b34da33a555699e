package com.elrolia.basic.listener;

/**
 * 文件上传的监听回调
 */

public interface OnUploadFileListener {

    /**
     * 上传的状态回调
     *
     * @param percentage 文件上传百分比
     * @param fid        文件id
     * @param isSuccess  是否上传成功
     */
    void onCurrentProgress(String percentage, String fid, long progress, boolean isSuccess);

    /**
     * 文件上传成功后回调
     *
     * @param url 本地所存储文件的原地址
     */
    void onSuccess(String url);

    /***
     * 上传失败的
     */
    void onFail(String error);

}
