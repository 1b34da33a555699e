/*
 * Adds one public int id, set by the only constructor, to what BaseRequestBean carries.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class LogCouneRequest extends BaseRequestBean {

    /**
     * 日志id
     */
    public int id;

    public LogCouneRequest(int id) {
        this.id = id;
    }
}
