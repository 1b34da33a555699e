/*
 * Request body holding one string field, iconBase64, with a plain getter and setter, built through
 * the default constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestChangHeadDataBean extends BaseRequestBean {
    /**
     * 头像字符串
     */
    private String iconBase64;

    public String getIconBase64() {
        return iconBase64;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }
}
