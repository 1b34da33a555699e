package com.elrolia.basic.base;

import java.io.Serializable;

/**
 * Body of the event save requests (reminders, birthdays, anniversaries): what, when, how it
 * repeats and how the user is told. Times are "yyyy-MM-dd HH:mm:ss" texts; flags are 0/1 ints.
 */
public class EventRemindRequest extends BaseRequestBean implements Serializable {
    public int eventId;
    public String icon;
    /**
     * 0 built-in icon, 1 zodiac icon, 2 own picture.
     */
    public int iconType;
    public String iconBase64;
    /**
     * Local path of the own picture before it is encoded and uploaded.
     */
    public String iconBaseUnEnCode;
    public String introduce;
    public String remark;
    public String beginTime;
    public String endTime;
    /**
     * Advance notices, e.g. "3:1,3:3,3:7" (unit:value pairs).
     */
    public String beginning;
    /**
     * 1 when the dates are lunar dates.
     */
    public int lunar;
    public int repetitiveModeType;
    public int frequency;
    public int per;
    public String times;
    public boolean isLunarTimes;
    public int intercycle;
    public int count;
    public int endTimeType;
    public int valueOfEndTimeType;
    public boolean isLunarEndTime;
    public String ring;
    public int superBell;
    public double volume;
    public int remindMode;
    public int appPush;
    public int phone;
    public int sms;
    public int weixin;
    public boolean toOther;
    public int source;
    public ExtraJson extraJson;
    /**
     * Fields of the birthday and anniversary requests.
     */
    public int type;
    public boolean toBless;
    public boolean ignoreYear;
    public String iconBase64Unencode;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    public String getIconBase64Unencode() {
        return iconBase64Unencode;
    }

    public void setIconBase64Unencode(String iconBase64Unencode) {
        this.iconBase64Unencode = iconBase64Unencode;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginning() {
        return beginning;
    }

    public void setBeginning(String beginning) {
        this.beginning = beginning;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public void setIntercycle(int intercycle) {
        this.intercycle = intercycle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public int getRemindMode() {
        return remindMode;
    }

    public void setRemindMode(int remindMode) {
        this.remindMode = remindMode;
    }

    public int getAppPush() {
        return appPush;
    }

    public void setAppPush(int appPush) {
        this.appPush = appPush;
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

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToBless(boolean toBless) {
        this.toBless = toBless;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
    }

    /**
     * The greeting sent to the other person; the setters chain.
     */
    public static class ExtraJson implements Serializable {
        public String appellation;
        public String blessText;
        public String phone;
        public String receiverName;
        public String signature;

        public String getAppellation() {
            return appellation;
        }

        public ExtraJson setAppellation(String appellation) {
            this.appellation = appellation;
            return this;
        }

        public String getBlessText() {
            return blessText;
        }

        public ExtraJson setBlessText(String blessText) {
            this.blessText = blessText;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public ExtraJson setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public ExtraJson setReceiverName(String receiverName) {
            this.receiverName = receiverName;
            return this;
        }

        public String getSignature() {
            return signature;
        }

        public ExtraJson setSignature(String signature) {
            this.signature = signature;
            return this;
        }
    }
}
