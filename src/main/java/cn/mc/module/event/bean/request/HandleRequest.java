/*
 * Carries a notification id and a log id as strings; both are null until set.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class HandleRequest extends BaseRequestBean {

    /**
     * notificationId : string
     * logId : string
     */

    public String notificationId;
    public String logId;

}
