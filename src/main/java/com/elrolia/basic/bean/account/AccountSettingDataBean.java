package com.elrolia.basic.bean.account;

import java.io.Serializable;

/**
 * The bookkeeping settings stored in the tab's setting "conf": monthly budget and the daily reminder.
 */
public class AccountSettingDataBean implements Serializable {
    public String budget;
    /**
     * 1 when the daily bookkeeping reminder is on
     */
    public int status;
    /**
     * reminder time, "HH:mm"
     */
    public String beginTime;
    public String ring;
    public int superBell;
    public double volume;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
