/*
 * Request bean with a public business type and business key. Both are assigned once in the
 * constructor and read directly by callers.
 */
package com.mc.mcxt.splash.request;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestBannerBean extends BaseRequestBean {
    /**
     * 展示位置
     */
    public String businessType;

    /**
     * 业务id
     */
    public String businessKey;

    public RequestBannerBean(String businessType, String businessKey) {
        this.businessType = businessType;
        this.businessKey = businessKey;
    }

}
