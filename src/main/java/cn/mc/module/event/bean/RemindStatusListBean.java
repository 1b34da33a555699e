/*
 * Serializable wrapper around a list of RemindStatus rows. Each row pairs an int event id with an
 * enabled flag, a long notice time and that time's text. The list is null until setRows is called.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 状态列表
 */

public class RemindStatusListBean implements Serializable {

    private List<RemindStatus> rows;

    public List<RemindStatus> getRows() {
        return rows;
    }

    public void setRows(List<RemindStatus> rows) {
        this.rows = rows;
    }

    /**
     * Static and Serializable, so rows serialize with the outer object and need no enclosing
     * instance. The only constructor takes all four values, so there is no no-arg form.
     */
    public static class RemindStatus implements Serializable {
        public int eventId;
        public boolean enable;
        public long noticeTime;
        public String noticeTimeText;

        public RemindStatus(int eventId, boolean enable, long noticeTime, String noticeTimeText) {
            this.eventId = eventId;
            this.enable = enable;
            this.noticeTime = noticeTime;
            this.noticeTimeText = noticeTimeText;
        }
    }

}
