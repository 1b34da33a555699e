/*
 * Carries an event id, a notice time as a long and an int status. All three are set together
 * through the only constructor, so no no-argument instance can be created.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class PartCloseStatusRequest extends BaseRequestBean {

    /**
     * eventId : 0
     * noticeTime : 0
     * status : 0
     */

    public int eventId;
    public long noticeTime;
    public int status;

    public PartCloseStatusRequest(int eventId, long noticeTime, int status) {
        this.eventId = eventId;
        this.noticeTime = noticeTime;
        this.status = status;
    }
}
