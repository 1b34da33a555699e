package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Signing in (or binding a pending account) with the phone number and the SMS code.
 */
public class RequestLoginByMobileBean extends BaseRequestBean {
    //mobile	string	手机号
    public String mobile;
    //code	string	短信验证码
    public String code;

    public RequestLoginByMobileBean(String mobile, String code) {
        // The number and the code are stored as given, without trimming or checks.
        this.mobile = mobile;
        this.code = code;
    }
}
