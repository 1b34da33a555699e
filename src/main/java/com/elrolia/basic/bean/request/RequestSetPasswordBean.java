package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * Setting or changing the password (oldPassword is "" when setting one).
 */
public class RequestSetPasswordBean extends BaseRequestBean implements Serializable {
    public String oldPassword;
    public String newPassword;
    /**
     * confirmPassword repeats newPassword. The two are not compared here.
     */
    public String confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * The arguments go old, new, confirm, all Strings, so a swapped pair still compiles.
     */
    public RequestSetPasswordBean(String oldPassword, String newPassword, String confirmPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
