/*
 * Request bean that adds a single tabIds string to the fields inherited from BaseRequestBean.
 */
package com.elrolia.basic.bean.lock;

import com.elrolia.basic.base.BaseRequestBean;

public class LockModulesBean extends BaseRequestBean {

    private String tabIds;

    public String getTabIds() {
        return tabIds;
    }

    public void setTabIds(String tabIds) {
        this.tabIds = tabIds;
    }
}
