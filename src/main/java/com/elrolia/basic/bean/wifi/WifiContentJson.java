package com.elrolia.basic.bean.wifi;

import java.io.Serializable;

/**
 * Content of a WiFi reminder: the network, the time window (seconds of the day) and how to remind.
 */
public class WifiContentJson implements Serializable {
    public String wifiName;
    /**
     * bssid names the access point. Several access points can share one wifiName while their
     * bssids differ.
     */
    public String bssid;
    public String icon;
    public String introduce;
    /**
     * Seconds from midnight, 0 to 86399. For example, 08:30 is 8*3600 + 30*60 = 30600.
     */
    public int startTime;
    /**
     * An endTime below startTime is not rejected here, so whoever reads the window decides how a
     * span across midnight is treated.
     */
    public int endTime;
    public boolean enable;
    public boolean superBell;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSuperBell() {
        return superBell;
    }

    public void setSuperBell(boolean superBell) {
        this.superBell = superBell;
    }
}
