/*
 * Request body holding a mobile number, an Integer type and a reason text; each setter returns
 * this so the calls can be chained.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestAccountLogOfBean extends BaseRequestBean {
    private String mobile;
    /**
     * Boxed Integer, so it stays null until setType is called, unlike an int that would default to
     * 0.
     */
    private Integer type;
    private String reason;

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the same instance, so a caller can write new
     * RequestAccountLogOfBean().setMobile(m).setType(t).setReason(r).
     */
    public RequestAccountLogOfBean setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public RequestAccountLogOfBean setType(Integer type) {
        this.type = type;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public RequestAccountLogOfBean setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
