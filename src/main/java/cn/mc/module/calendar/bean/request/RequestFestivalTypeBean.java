package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of festival/type/festival_list: the festival type (tab) whose festivals are listed.
 */
public class RequestFestivalTypeBean extends BaseRequestBean {

    /**
     * Set only in the constructor. It names the tab whose festivals are listed.
     */
    public int type;

    public RequestFestivalTypeBean(int type) {
        this.type = type;
    }
}
