/*
 * Request body that saves card data for a tab, holding a tab id, a number and a business-info
 * string.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class SaveCardInfoByIndexBean extends BaseRequestBean {
    private String tabId;
    private String num;
    private String lotteryShow;

    /**
     * The third argument is stored in the field named lotteryShow, so anything that reads fields
     * by name sees lotteryShow, not businessInfo.
     */
    public SaveCardInfoByIndexBean(String tabId, String num, String businessInfo) {
        this.tabId = tabId;
        this.num = num;
        this.lotteryShow = businessInfo;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns lotteryShow; this getter and setBusinessInfo are the only accessors for that field.
     */
    public String getBusinessInfo() {
        return lotteryShow;
    }

    public void setBusinessInfo(String businessInfo) {
        this.lotteryShow = businessInfo;
    }
}
