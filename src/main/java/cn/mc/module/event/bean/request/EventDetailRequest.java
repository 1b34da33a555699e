/*
 * Holds one int event id, which defaults to 0, with a setter that returns the request so that it
 * can be chained.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class EventDetailRequest extends BaseRequestBean {

    /**
     * eventId : 0
     */

    private int eventId;

    public int getEventId() {
        return eventId;
    }

    public EventDetailRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }


}
