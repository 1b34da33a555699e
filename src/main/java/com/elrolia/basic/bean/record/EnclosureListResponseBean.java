/*
 * Holds one page of an attachment listing: a last-page flag, the string cursors maxId and
 * maxLastTime for the next request, and the page's entries as TabRecordMedia rows.
 */
package com.elrolia.basic.bean.record;

import com.elrolia.basic.table.record.TabRecordMedia;

import java.io.Serializable;
import java.util.List;

public class EnclosureListResponseBean implements Serializable {
    public boolean isLastPage;
    public String maxId;
    public String maxLastTime;
    public List<TabRecordMedia> list;

    /**
     * Per-attachment field set; the outer list is typed as TabRecordMedia, so nothing in this file
     * fills this class.
     */
    public static class EnclosureListInfo {
        public float height;
        public float width;

        public long ossFileInfoId;
        public long ossFileInfoScaleId;

        public String clientUuid;
        public String createTime;
        public int fileType;
        public String lastTime;
        public String localPath;
        public String localScalePath;
        public String memberId;
        public String recordClientUuid;
        public int status;
        public int synState;
        public long time;
        public String updateTime;
    }
}
