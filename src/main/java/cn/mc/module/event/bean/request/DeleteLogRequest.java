/*
 * Carries the numeric id of one log entry; the id is 0 until assigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class DeleteLogRequest extends BaseRequestBean {

    public long id;

}
