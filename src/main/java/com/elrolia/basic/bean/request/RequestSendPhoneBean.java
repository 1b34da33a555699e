/*
 * Holds a code, a mobile number and a type string, all set by the single constructor.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestSendPhoneBean extends BaseRequestBean {
    public String code;
    public String mobile;
    public String type; //1:忘记密码，2:登录

    public RequestSendPhoneBean(String code,String mobile, String type){
        this.code=code;
        this.mobile=mobile;
        this.type=type;
    }
}
