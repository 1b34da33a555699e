/*
 * Request body with a code and an openidType and no getters; three constructors let a caller set
 * both values or only one.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestCheckWeChatBean extends BaseRequestBean {

    private int openidType;
    /** 微信授权后返回的 code */
    private String code;

    public RequestCheckWeChatBean(String code, int openidType) {
        this.code = code;
        this.openidType = openidType;
    }

    /**
     * openidType keeps its int default of 0 here.
     */
    public RequestCheckWeChatBean(String code) {
        this.code = code;
    }
    /**
     * code stays null here.
     */
    public RequestCheckWeChatBean(int openidType) {
        this.openidType = openidType;
    }
}
