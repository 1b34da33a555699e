/*
 * Holds a nullable type code and a last-update date string; both stay null until assigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class PresetNameEventRequest extends BaseRequestBean {

    /**
     * type : 0
     * lastUpdateDate : string
     */
    public Integer type;
    public String lastUpdateDate;

}
