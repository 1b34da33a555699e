/*
 * Request payload that pairs an openid type with an authorization code and extends the shared base
 * request bean.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestBindWeChatBean extends BaseRequestBean {
    //    openidType	int	openid类型
    private int openidType;
    //    code	string	微信授权码
    private String code;

    /**
     * The second argument, data, is stored as code, so the argument order is the reverse of
     * RequestLoginByCodeBean's constructor.
     */
    public RequestBindWeChatBean(int openidType, String data) {
        this.openidType = openidType;
        this.code = data;
    }

    public int getOpenidType() {
        return openidType;
    }

    public void setOpenidType(int openidType) {
        this.openidType = openidType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
