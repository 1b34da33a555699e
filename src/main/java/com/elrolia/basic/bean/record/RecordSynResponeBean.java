/*
 * Response to a record sync, carrying memberId, string cursors, a string isLastPage, and the
 * per-record results as RecordSynRInfo.
 */
package com.elrolia.basic.bean.record;

import java.io.Serializable;
import java.util.List;

public class RecordSynResponeBean implements Serializable {
    public String memberId;
    public String maxId;
    public String maxLastTime;
    public String isLastPage;
    public List<RecordSynRInfo> list;

    /**
     * Has the same record fields as RecordSynRequestBen except searchContent, so a response entry
     * cannot carry that field back.
     */
    public static class RecordSynRInfo {
        public String clientUuid;
        public String lastTime;
        public int status;
        public int synState;
        public String updateTime;
        public String createTime;
        public String content;
        public int contentCount;
        public String title;
        public int topFlag;
        public String topFlagTime;
        public String description;
        public String enclosureJson;
    }
}
