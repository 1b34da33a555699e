/*
 * Holds one notice-time choice as an int mode, a boolean flag and its display text, each with a
 * plain getter and void setter.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class BirthdayTimeModeBean implements Serializable {
    /**
     * 提醒类型
     */
    private int birthdayNoticeTimeMode;

    public int getBirthdayNoticeTimeMode() {
        return birthdayNoticeTimeMode;
    }

    public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
        this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
    }

    /**
     * A boolean here, while BirthdayAniveryDetailResult stores noticeTimeMode as an int, so values
     * passed between the two need converting.
     */
    public boolean isNoticeTimeMode() {
        return noticeTimeMode;
    }

    public void setNoticeTimeMode(boolean noticeTimeMode) {
        this.noticeTimeMode = noticeTimeMode;
    }

    public String getBirthdayNoticeTimeText() {
        return birthdayNoticeTimeText;
    }

    public void setBirthdayNoticeTimeText(String birthdayNoticeTimeText) {
        this.birthdayNoticeTimeText = birthdayNoticeTimeText;
    }

    /**
     * 是否为自定义
     */
    private boolean noticeTimeMode;

    /**
     * 提醒类型文字
     */
    private String birthdayNoticeTimeText;
}
