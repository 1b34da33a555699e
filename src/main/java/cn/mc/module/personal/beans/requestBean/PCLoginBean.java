/*
 * Request body carrying an onlyId and a type flag, where type is LOGIN (0) to go ahead with a
 * login or CANCEL_LOGIN (1) to cancel it.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class PCLoginBean extends BaseRequestBean {

    public static final int LOGIN = 0;
    public static final int CANCEL_LOGIN = 1;

    private String onlyId;
    /**
     * 0:正常登陆
     * 1:取消登陆
     */
    private int type;

    /**
     * Both values are stored as given, with no check that type is one of the two constants.
     */
    public PCLoginBean(String onlyId, int type) {
        this.onlyId = onlyId;
        this.type = type;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
