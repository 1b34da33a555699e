/*
 * Request body with one public int type, set by the constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestUnBindSetBean extends BaseRequestBean {
    public int type;

    public RequestUnBindSetBean(int type) {
        this.type = type;
    }
}
