/*
 * Serializable settings for extra reminder channels: a show flag, an item count and three int
 * channel values.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class MoreRemindBean implements Serializable {

    /**
     * Defaults to false, and the other fields default to 0, so a new instance shows no extra
     * modes.
     */
    private boolean showMoreRemindMode;

    private int moreRemindModeItems;

    /**
     * weixin, phone and sms are ints rather than booleans, and their setters accept any value
     * without range checks.
     */
    private int weixin = 0;
    private int phone = 0;
    private int sms = 0;

    public MoreRemindBean() {
    }

    public boolean isShowMoreRemindMode() {
        return showMoreRemindMode;
    }

    public void setShowMoreRemindMode(boolean showMoreRemindMode) {
        this.showMoreRemindMode = showMoreRemindMode;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public int getPhone() {
        return phone;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public int getMoreRemindModeItems() {
        return moreRemindModeItems;
    }

    public void setMoreRemindModeItems(int moreRemindModeItems) {
        this.moreRemindModeItems = moreRemindModeItems;
    }
}
