/*
 * Request body with public fields code and openidType, both set once by the only constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestLoginByCodeBean extends BaseRequestBean {
    public String code;
    public int openidType;

    public RequestLoginByCodeBean(String code, int openidType) {
        this.code = code;
        this.openidType = openidType;
    }
}
