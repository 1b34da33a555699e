/*
 * Carries the settings of one reminder event: its type, icon and text, the start time and
 * repetition, lunar-calendar and birthday options, the notification channels to use, ring and
 * volume, and when the repetition ends. Each field is private and has a plain getter and setter
 * that do no checks, so any combination of values can be stored; the codes mean only what the code
 * that fills and reads the object gives them. It implements Serializable and no field is
 * transient, so Java serialization writes every field listed here.
 */
package com.elrolia.basic.bean.smart;

import java.io.Serializable;

public class MqttEvent implements Serializable {
    private int type;
    private String icon;
    private String remark;
    private int intercycle;
    private int loop;
    private int per;
    private int count;
    private String beginTime;
    private String beginning;
    private String times;
    private String introduce;
    private int bornDays;
    /**
     * Defaults to false, like the other boolean options below, whenever the sender leaves it
     * unset.
     */
    private boolean lunar;

    private boolean ignoreYear;
    //是否为农历
    private boolean isLunarTimes;
    //是否过双生日
    private boolean isDoubleBirthday;
    /**
     * The four channel switches are ints, not booleans, so this class places no limit on their
     * values; each is 0 until its setter is called.
     */
    private int phone;
    private int sms;
    private int weixin;
    private int appPush;
    //老人机提醒锁屏响铃
    private int superBell;
    /**
     * Stored without a range check and 0.0 until set, so a reminder built without setVolume
     * carries zero volume.
     */
    private double volume;//音量
    private String ring;//铃声
    /**
     * A long that defaults to 0. It is read together with isLunarEndTime and endTimeType, and
     * nothing here ties it to the other end-time fields.
     */
    private long endTime;
    //结束时间是否为农历
    private boolean isLunarEndTime;
    //结束时间为无限传-1，有限时刻传1，传有限时需要用valueOfEndTimeType字段给定时刻
    private int endTimeType;
    /**
     * Relevant only when endTimeType is 1. Setting endTimeType to -1 does not reset this field, so
     * an earlier finite value can remain stored beside an unlimited end.
     */
    private int valueOfEndTimeType;
    private int repetitiveModeType;
    private String remindTimes;
    private String remindCounts;
    private int source;
    private String birthdayTime;
    private String wuxingNumberText;
    private int frequency;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getBornDays() {
        return bornDays;
    }

    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }


    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public int getOriginYear() {
        return originYear;
    }

    public void setOriginYear(int originYear) {
        this.originYear = originYear;
    }

    /**
     * Declared after its accessors; like every field here it is 0 until setOriginYear is called.
     */
    private int originYear;//首次年份

    public int getIntercycle() {
        return intercycle;
    }

    public void setIntercycle(int intercycle) {
        this.intercycle = intercycle;
    }

    public int getLoop() {
        return loop;
    }

    public void setLoop(int loop) {
        this.loop = loop;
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

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public boolean isLunar() {
        return lunar;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public void setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
    }

    public String getRemindTimes() {
        return remindTimes;
    }

    public void setRemindTimes(String remindTimes) {
        this.remindTimes = remindTimes;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public void setRemindCounts(String remindCounts) {
        this.remindCounts = remindCounts;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public String getWuxingNumberText() {
        return wuxingNumberText;
    }

    public void setWuxingNumberText(String wuxingNumberText) {
        this.wuxingNumberText = wuxingNumberText;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public boolean isLunarTimes() {
        return isLunarTimes;
    }

    public void setLunarTimes(boolean lunarTimes) {
        isLunarTimes = lunarTimes;
    }

    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public void setDoubleBirthday(boolean doubleBirthday) {
        isDoubleBirthday = doubleBirthday;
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

    public int getAppPush() {
        return appPush;
    }

    public void setAppPush(int appPush) {
        this.appPush = appPush;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isLunarEndTime() {
        return isLunarEndTime;
    }

    public void setLunarEndTime(boolean lunarEndTime) {
        isLunarEndTime = lunarEndTime;
    }

    public int getEndTimeType() {
        // Returns 0 if setEndTimeType was never called, and 0 is neither of the two codes, -1 and
        // 1, described on the field, so a reader has to handle it separately.
        return endTimeType;
    }

    public void setEndTimeType(int endTimeType) {
        this.endTimeType = endTimeType;
    }

    public int getValueOfEndTimeType() {
        // Returns whatever was last stored, whether or not endTimeType is currently 1.
        return valueOfEndTimeType;
    }

    public void setValueOfEndTimeType(int valueOfEndTimeType) {
        this.valueOfEndTimeType = valueOfEndTimeType;
    }
}
