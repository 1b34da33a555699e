/*
 * Request body carrying a background string, an icon string and an isCustomBg string, all public
 * fields that are also reachable through getters and setters.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestCustomBgBean extends BaseRequestBean {

    public String userInfoBg; //二进制数据
    public String iconBase64; //二进制数据
    /** 是否启用自定义背景 */
    public String isCustomBg;

    /**
     * All three values are stored as given, with no null or format check; isCustomBg is a String
     * rather than a boolean, so the caller chooses its text form.
     */
    public RequestCustomBgBean(String userInfoBg, String iconBase64, String isCustomBg) {
        this.userInfoBg = userInfoBg;
        this.iconBase64 = iconBase64;
        this.isCustomBg = isCustomBg;
    }

    public String getUserInfoBg() {
        return userInfoBg;
    }

    public void setUserInfoBg(String userInfoBg) {
        this.userInfoBg = userInfoBg;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    public String getIsCustomBg() {
        return isCustomBg;
    }

    public void setIsCustomBg(String isCustomBg) {
        this.isCustomBg = isCustomBg;
    }
}
