/*
 * Video attachment uploader: passes file type 3, so videoList is read and both thumbnails are
 * uploaded too.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.table.record.TabRecord;

/**
 * 美记视频附件上传（文件类型 3）
 */
public class UploadRecordVideo extends UploadRecordMedia {

    public UploadRecordVideo(TabRecord tabRecord, IMediaUploadListener listener) {
        super(tabRecord, 3, listener);
    }
}
