/*
 * Holds the data of one row for a list that shows several kinds of rows; most members are plain
 * getters and setters over private fields, and noticeTimeText and intervalDay are also left
 * public. Two methods derive values instead of just returning a field. getName picks the text to
 * show from introduce or targetName. getItemType reports childIitemType to the
 * BaseRecyclerViewAdapterHelper multi-item adapter through MultiItemEntity. The ChatContactBean is
 * held by reference, and no setter validates its input, so every numeric field accepts any value
 * it is given.
 */
package com.elrolia.basic.bean.superbell;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrolia.basic.bean.chat.ChatContactBean;

public class Rows implements MultiItemEntity {
    private double volume;
    private String ring;
    private String introduce;
    private String targetName;
    private long id;
    private int superBell;
    private int type;
    private boolean ignoreYear;
    private long beginTime;
    private int lunar;
    private int punchModeType;//打卡方式打卡 0标准模式 1新模式
    private String punchTimes;//固定值：打卡记录,多个以","分隔

    private String todayBpText;
    private String tomorrowBpText;
    private String alarmBpText;

    private String subItemId;
    /**
     * Also serves as the view type: getItemType returns this value unchanged, so setChildIitemType
     * decides which item layout a multi-item adapter picks for this row.
     */
    private int childIitemType;
    private int status;//置顶  1是显示 0是不显示
    /**
     * Public and also exposed through getNoticeTimeText and setNoticeTimeText, so direct writes
     * and the setter change the same field.
     */
    public String noticeTimeText;//无选择字段 记录重复闹钟下一次提醒的时间
    /**
     * Like noticeTimeText, it is public yet also reached through its getter and setter, and it
     * reads 0 until something sets it.
     */
    public int intervalDay;//无选择字段 记录重复闹钟已提醒的次数
    private int intervalTime;//0周一 1周二 ... 6周日

    /**
     * Stored by reference, not copied; toString prints it through its own toString, or as null
     * when unset.
     */
    private ChatContactBean chatContactBean;


    public String getNoticeTimeText() {
        return noticeTimeText;
    }

    public void setNoticeTimeText(String noticeTimeText) {
        this.noticeTimeText = noticeTimeText;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChildIitemType() {
        return childIitemType;
    }

    public void setChildIitemType(int childIitemType) {
        this.childIitemType = childIitemType;
    }

    public String getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(String subItemId) {
        this.subItemId = subItemId;
    }

    public ChatContactBean getChatContactBean() {
        return chatContactBean;
    }

    public void setChatContactBean(ChatContactBean chatContactBean) {
        this.chatContactBean = chatContactBean;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns introduce when it is non-empty, else targetName when that is non-empty, else the
     * empty string, so it never returns null. TextUtils.isEmpty treats null and zero length alike
     * but not blanks: introduce null with targetName "Tom" gives "Tom", while introduce " " gives
     * " ".
     */
    public String getName() {
        return !TextUtils.isEmpty(introduce) ? introduce : !TextUtils.isEmpty(targetName) ? targetName : "";
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public int getPunchModeType() {
        return punchModeType;
    }

    public void setPunchModeType(int punchModeType) {
        this.punchModeType = punchModeType;
    }

    public String getPunchTimes() {
        return punchTimes;
    }

    public void setPunchTimes(String punchTimes) {
        this.punchTimes = punchTimes;
    }

    public String getTodayBpText() {
        return todayBpText;
    }

    public void setTodayBpText(String todayBpText) {
        this.todayBpText = todayBpText;
    }

    public String getTomorrowBpText() {
        return tomorrowBpText;
    }

    public void setTomorrowBpText(String tomorrowBpText) {
        this.tomorrowBpText = tomorrowBpText;
    }

    public String getAlarmBpText() {
        return alarmBpText;
    }

    public void setAlarmBpText(String alarmBpText) {
        this.alarmBpText = alarmBpText;
    }

    /**
     * Builds a debug string of every field; string concatenation turns a null field into the text
     * null, so an unset ring shows as ring='null'.
     */
    @Override
    public String toString() {
        return "Rows{" +
                "volume=" + volume +
                ", ring='" + ring + '\'' +
                ", introduce='" + introduce + '\'' +
                ", targetName='" + targetName + '\'' +
                ", id=" + id +
                ", superBell=" + superBell +
                ", type=" + type +
                ", ignoreYear=" + ignoreYear +
                ", beginTime=" + beginTime +
                ", lunar=" + lunar +
                ", punchModeType=" + punchModeType +
                ", punchTimes='" + punchTimes + '\'' +
                ", todayBpText='" + todayBpText + '\'' +
                ", tomorrowBpText='" + tomorrowBpText + '\'' +
                ", alarmBpText='" + alarmBpText + '\'' +
                ", subItemId='" + subItemId + '\'' +
                ", childIitemType=" + childIitemType +
                ", status=" + status +
                ", noticeTimeText='" + noticeTimeText + '\'' +
                ", intervalDay=" + intervalDay +
                ", intervalTime=" + intervalTime +
                ", chatContactBean=" + chatContactBean +
                '}';
    }

    /**
     * Required by MultiItemEntity; the adapter reads this number to pick the row's layout, and it
     * is simply childIitemType, which is 0 until set.
     */
    @Override
    public int getItemType() {
        return childIitemType;
    }
}
