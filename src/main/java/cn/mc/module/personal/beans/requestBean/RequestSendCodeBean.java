package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Asks for a verification code: by e-mail when email is set (member/send/email), by SMS to mobile
 * otherwise (sms, with type saying what the code is for).
 */
public class RequestSendCodeBean extends BaseRequestBean {

    /**
     * All three are plain strings with no checks here; null or empty values are sent as they are.
     */
    private String email;
    private String mobile;
    private String type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
