/*
 * Request body with a code and an int sync flag that stays 0 until setSync is called.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestBindWeChatBean extends BaseRequestBean {
    private String code;
    /**
     * 是否同步，默认 0
     */
    private int sync;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the int flag itself, not a boolean, despite the is prefix.
     */
    public int isSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
