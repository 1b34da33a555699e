/*
 * Request body adding a code to the base request fields, and overriding getIdfa and getUid to
 * return the inherited idfa and uid fields directly.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestBindEmailDataBean extends BaseRequestBean {

    private String code;


    @Override
    public String getIdfa() {
        return idfa;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
