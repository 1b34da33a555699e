package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Signing in (or binding a pending account) with the phone number and the password; kaptcha is
 * the picture code, "" when none was asked for.
 */
public class RequestLoginByPhAndPwd extends BaseRequestBean {
    //mobile	string	手机号
    public String mobile;
    //password	string	密码
    public String password;
    //kaptcha	string	图形验证码
    public String kaptcha;

    public RequestLoginByPhAndPwd(String mobile, String password, String kaptcha) {
        // The values are stored as given. kaptcha comes in as "" when no picture code was asked
        // for.
        this.mobile = mobile;
        this.password = password;
        this.kaptcha = kaptcha;
    }
}
