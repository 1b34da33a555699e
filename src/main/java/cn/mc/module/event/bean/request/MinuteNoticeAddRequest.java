/*
 * Carries a log id and an amount, both as strings and null until assigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class MinuteNoticeAddRequest extends BaseRequestBean {
    /**
     * logId : string
     * amount : 0
     */

    public String logId;
    public String amount;

}
