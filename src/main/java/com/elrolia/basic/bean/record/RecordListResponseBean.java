/*
 * One page of a record listing: the string cursors maxId and maxLastTime for the next request, a
 * boolean isLastPage, the owning memberId, and the rows as TabRecord objects.
 */
package com.elrolia.basic.bean.record;

import com.elrolia.basic.table.record.TabRecord;

import java.io.Serializable;
import java.util.List;

public class RecordListResponseBean implements Serializable {
    public String maxId;
    public String maxLastTime;
    public boolean isLastPage;
    public String memberId;
    public List<TabRecord> list;

    /**
     * Per-record shape with title, content, topFlag and topFlagTime, and enclosureJson; the list
     * above is typed as TabRecord, so it does not hold this class.
     */
    public static class RecordListInfo {
        public String lastTime;
        public int status;
        public int synState;
        public String updateTime;
        public String clientUuid;
        public String memberId;
        public String createTime;
        public String title;
        public String content;
        public int contentCount;
        public String description;
        public int topFlag;
        public String topFlagTime;
        public String enclosureJson;
        public String searchContent;
    }
}
