/*
 * Carries only a last-update date string, which must be passed to the sole constructor.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class TemplatesRequest extends BaseRequestBean {
    /**
     * lastUpdateDate : string
     */
    public String lastUpdateDate;

    public TemplatesRequest(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
