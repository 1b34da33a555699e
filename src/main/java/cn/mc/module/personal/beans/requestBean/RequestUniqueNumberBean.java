/*
 * Request body with one public field, uniqueNumber, set by the constructor without any validation.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestUniqueNumberBean extends BaseRequestBean {

    public String uniqueNumber;

    public RequestUniqueNumberBean(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }
}
