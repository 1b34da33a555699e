/*
 * Holds the id of one event to delete. The id is a nullable Integer, and the setter returns the
 * request so that calls can be chained.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class DeleteEventRequest extends BaseRequestBean {
    public Integer eventId;

    public Integer getEventId() {
        return eventId;
    }

    /**
     * Returns this request so that it can be built inline, as in new
     * DeleteEventRequest().setEventId(3).
     */
    public DeleteEventRequest setEventId(Integer eventId) {
        this.eventId = eventId;
        return this;
    }

    @Override
    public String toString() {
        return "DeleteEventRequest{" +
                "eventId=" + eventId +
                '}';
    }
}
