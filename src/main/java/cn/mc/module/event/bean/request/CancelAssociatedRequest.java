/*
 * BaseRequestBean request carrying one public int type, given by the only constructor and also
 * writable directly.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class CancelAssociatedRequest extends BaseRequestBean {

    public int type;

    public CancelAssociatedRequest(int type) {
        this.type = type;
    }
}
