/*
 * Image attachment uploader: passes file type 2, so the shared upload logic reads imageList and
 * also sends both thumbnails.
 */
package com.elrolia.basic.data;

import com.elrolia.basic.table.record.TabRecord;

/**
 * 美记图片附件上传（文件类型 2）
 */
public class UploadRecordImage extends UploadRecordMedia {

    public UploadRecordImage(TabRecord tabRecord, IMediaUploadListener listener) {
        super(tabRecord, 2, listener);
    }
}
