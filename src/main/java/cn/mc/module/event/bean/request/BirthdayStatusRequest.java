/*
 * BaseRequestBean request carrying an event id, a status and a notice time mode as ints. Values
 * can come from the two-argument constructor, from setters that return this, or from direct writes
 * to the public fields.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class BirthdayStatusRequest extends BaseRequestBean{

    /**
     * eventId : 1
     * status : 1
     * noticeTimeMode : type 4
     */

    public int eventId;
    public int status;
    public int noticeTimeMode;

    /**
     * Leaves eventId, status and noticeTimeMode at 0 for the chained setters to fill.
     */
    public BirthdayStatusRequest() {
    }

    /**
     * Sets only eventId and status. noticeTimeMode stays 0 until setNoticeTimeMode is called.
     */
    public BirthdayStatusRequest(int eventId, int status) {
        this.eventId = eventId;
        this.status = status;
    }

    public int getEventId() {
        return eventId;
    }

    public BirthdayStatusRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BirthdayStatusRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getNoticeTimeMode() {
        return noticeTimeMode;
    }

    public BirthdayStatusRequest setNoticeTimeMode(int noticeTimeMode) {
        this.noticeTimeMode = noticeTimeMode;
        return this;
    }

    @Override
    public String toString() {
        // The text begins with ChangeStatusRequest and shows only eventId and status.
        return "ChangeStatusRequest{" +
                "eventId=" + eventId +
                ", status=" + status +
                '}';
    }
}
