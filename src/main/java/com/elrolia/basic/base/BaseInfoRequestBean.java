/*
 * Request body that adds an isAppFirstLogin flag, 0 or 1 as its field comment says, on top of
 * whatever BaseRequestBean sets up.
 */
package com.elrolia.basic.base;

public class BaseInfoRequestBean extends BaseRequestBean {
    public BaseInfoRequestBean(int isAppFirstLogin) {
        super();
        this.isAppFirstLogin = isAppFirstLogin;
    }

    public int getIsAppFirstLogin() {
        return isAppFirstLogin;
    }

    public void setIsAppFirstLogin(int isAppFirstLogin) {
        this.isAppFirstLogin = isAppFirstLogin;
    }

    public int isAppFirstLogin;//0：不是 1：是
}
