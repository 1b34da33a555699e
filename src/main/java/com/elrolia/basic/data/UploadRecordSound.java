/*
 * Sound attachment uploader: passes file type 1, so only soundList is read and no thumbnails are
 * sent.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.table.record.TabRecord;

/**
 * 美记录音附件上传（文件类型 1）
 */
public class UploadRecordSound extends UploadRecordMedia {

    public UploadRecordSound(TabRecord tabRecord, IMediaUploadListener listener) {
        super(tabRecord, 1, listener);
    }
}
