/*
 * Response page of attachment entries in which isLastPage is a String rather than a boolean, so
 * callers compare text instead of testing a flag; the cursors are strings as well.
 */
package com.elrolia.basic.bean.record;

import java.io.Serializable;
import java.util.List;

public class EncosureResponeBean implements Serializable {
    public String maxId;
    public String maxLastTime;
    public String isLastPage;
    public List<EnclosureRInfo> list;

    /**
     * Has the same fields as EnclosureListInfo in EnclosureListResponseBean, minus memberId.
     */
    public static class EnclosureRInfo {
        public String clientUuid;
        public String createTime;
        public int fileType;
        public String lastTime;
        public String localPath;
        public String localScalePath;
        public String recordClientUuid;
        public int status;
        public int synState;
        public long time;
        public String updateTime;
        public float height;
        public float width;

        public long ossFileInfoId;
        public long ossFileInfoScaleId;
    }
}
