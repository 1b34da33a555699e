package com.elrolia.basic.bean.wifi;

import java.io.Serializable;

/**
 * A WiFi (type 2) or location (type 1) reminder as the server keeps it; contentJson holds a WifiContentJson.
 */
public class WifiInfo implements Serializable {
    /**
     * id, createTime, updateTime and lastTime are longs and are 0 in a new instance.
     */
    public long id;
    public String clientUuid;
    public String wifiClientUuid;
    public String memberId;
    public int type;
    /**
     * wifiName is a field of its own, besides the one inside contentJson. Nothing here keeps the
     * two equal.
     */
    public String wifiName;
    /**
     * contentJson is JSON text. It must be parsed into WifiContentJson before the time window can
     * be read.
     */
    public String contentJson;
    public String searchContent;
    public String extraContent;
    public int per;
    /**
     * enable is an int here, while WifiContentJson keeps a boolean. They are separate values and
     * can differ.
     */
    public int enable;
    public String ring;
    /**
     * volume is a long, unlike the double in SuperBellTimeBean and the int in TempVolume.
     */
    public long volume;
    /**
     * superBell also appears in contentJson, and this copy is not kept in step with that one here.
     */
    public boolean superBell;
    public long strikeTime;
    /**
     * 1 deleted
     */
    public int status;
    public long createTime;
    public long updateTime;
    public long lastTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getWifiClientUuid() {
        return wifiClientUuid;
    }

    public void setWifiClientUuid(String wifiClientUuid) {
        this.wifiClientUuid = wifiClientUuid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public boolean isSuperBell() {
        return superBell;
    }

    public void setSuperBell(boolean superBell) {
        this.superBell = superBell;
    }

    public long getStrikeTime() {
        return strikeTime;
    }

    public void setStrikeTime(long strikeTime) {
        this.strikeTime = strikeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
