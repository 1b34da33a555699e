package cn.mc.module.calendar.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

/**
 * Request body of constellation/list: the user's birthday (epoch milliseconds), from which the
 * server picks the constellation.
 */
public class HoroscopeRequest extends BaseRequestBean {

    /**
     * Epoch milliseconds, set only in the constructor.
     */
    public long birthday;

    public HoroscopeRequest(long birthday) {
        this.birthday = birthday;
    }
}
