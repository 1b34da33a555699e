/*
 * A flat set of one record's fields sent in a record sync request, plus a toString that renders
 * them.
 */
package com.elrolia.basic.bean.record;

import java.io.Serializable;

public class RecordSynRequestBen implements Serializable {
    public String lastTime;
    public int status;
    public int synState;
    public String updateTime;
    public String clientUuid;
    public String title;
    public String content;
    public String createTime;
    public int contentCount;
    public String description;
    public int topFlag;
    public String topFlagTime;
    public String enclosureJson;
    public String searchContent;

    /**
     * Labels the output RecordSynInfo rather than the class name and leaves out searchContent, so
     * two beans that differ only in searchContent print the same. A null string prints inside the
     * quotes, for example title='null'.
     */
    @Override
    public String toString() {
        return "RecordSynInfo{" +
                "clientUuid='" + clientUuid + '\'' +
                ", content='" + content + '\'' +
                ", contentCount=" + contentCount +
                ", createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", enclosureJson='" + enclosureJson + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", status=" + status +
                ", synState=" + synState +
                ", title='" + title + '\'' +
                ", topFlag=" + topFlag +
                ", topFlagTime='" + topFlagTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
