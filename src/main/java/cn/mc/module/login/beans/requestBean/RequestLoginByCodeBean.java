/*
 * Request payload with public code and openidType fields.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestLoginByCodeBean extends BaseRequestBean {
    /**
     * Takes the code first and the type second, the reverse of RequestBindWeChatBean.
     */
    public RequestLoginByCodeBean(String data, int openidType) {
        this.code = data;
        this.openidType = openidType;
    }
    //code	string	授权码
//    openidType	int	openid类型
    public String code;
    public int openidType;

}
