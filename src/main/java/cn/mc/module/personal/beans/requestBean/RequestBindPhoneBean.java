package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Binds (or changes) the account's phone number with the SMS code sent to it.
 */
public class RequestBindPhoneBean extends BaseRequestBean {
    public String mobile;
    public String code;

    /**
     * The number and the code are stored as given, without checks.
     */
    public RequestBindPhoneBean(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
