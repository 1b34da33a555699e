package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Asks for an SMS code. type says what it is for: 1 register, 2 sign in, 3 forgotten password,
 * 4 binding a phone to a third-party account.
 */
public class RequestSendCodeBean extends BaseRequestBean {
    //mobile	string	手机号
    public String mobile;
    //type	string	验证码类型
    public String type;

    public RequestSendCodeBean(String mobile, String type) {
        // type is a string, so a sign-in code is asked for with "2".
        this.mobile = mobile;
        this.type = type;
    }
}
