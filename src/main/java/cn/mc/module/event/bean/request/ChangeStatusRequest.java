/*
 * BaseRequestBean request carrying an event id and a status as ints. They are given at
 * construction and can later change through chaining setters or the public fields.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class ChangeStatusRequest extends BaseRequestBean{

    /**
     * eventId : 1
     * status : 1
     */

    public int eventId;
    public int status;

    /**
     * As the only constructor, it requires eventId and status whenever the object is made.
     */
    public ChangeStatusRequest(int eventId, int status) {
        this.eventId = eventId;
        this.status = status;
    }

    public int getEventId() {
        return eventId;
    }

    public ChangeStatusRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public ChangeStatusRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public String toString() {
        // For example, eventId 5 and status 1 give ChangeStatusRequest{eventId=5, status=1}.
        return "ChangeStatusRequest{" +
                "eventId=" + eventId +
                ", status=" + status +
                '}';
    }
}
