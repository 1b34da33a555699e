/*
 * Carries an id and a page size, which defaults to 20.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class GetNoticeLogNewsLogRequest extends BaseRequestBean {

    public  long id;
    public  long pageSize=20;

}
