package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of festival/detail: the id of the festival shown.
 */
public class RequestFestivalDetails extends BaseRequestBean {

    /**
     * Stays 0 until setId is called.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
