/*
 * Callbacks for media upload: per-clientUuid upload counts, media changes, a record's server
 * upload result, and object upload failure.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.table.record.TabRecord;

public interface IMediaUploadListener {

    public void hasUpLoadCount(String clientUuid, long size,boolean isAllUpLoad);

    public void onMediaChange(String clientUuid);
    //服务器上传结束
    public void onUploadResult(TabRecord record,boolean result);

    //对象上传错误
    public void onFail();
}
