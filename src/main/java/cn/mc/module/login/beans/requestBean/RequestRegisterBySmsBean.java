package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Registering, or resetting a forgotten password, with the SMS code. isValid is only sent when
 * resetting: "true" checks the code alone, "false" sets the new password.
 */
public class RequestRegisterBySmsBean extends BaseRequestBean {
    //mobile	string	手机号
    public String mobile;
    //code	string	短信验证码
    public String code;
    //password	string	密码
    public String password;
    //confirmPassword	string	确认密码
    public String confirmPassword;
    //isValid	string	是否只校验验证码
    public String isValid;

    /**
     * This form leaves isValid null and is used for registering.
     */
    public RequestRegisterBySmsBean(String mobile, String code, String password, String confirmPassword) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    /**
     * This form is used for a forgotten password, where isValid selects whether to check the code
     * only or set the password.
     */
    public RequestRegisterBySmsBean(String mobile, String code, String password, String confirmPassword, String isValid) {
        this(mobile, code, password, confirmPassword);
        this.isValid = isValid;
    }
}
