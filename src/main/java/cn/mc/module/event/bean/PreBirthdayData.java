/*
 * Mutable holder for birthday-related values: a HoroscopeBean, a day count, several text summaries
 * and two int modes. The private fields use plain getters and void setters, so values are set one
 * statement at a time and cannot be chained. beginTimeText and timeText are also public. The field
 * names match those of BirthdayJiNianRiRequestBean.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.bean.HoroscopeBean;

/**
 * @Description: 预生成生日数据
 */

public class PreBirthdayData {

    /**
     * Public and also reached through the getter and setter at the end of the class. Both paths
     * read and write the same field, so either may be used.
     */
    public String beginTimeText;
    public String timeText;
    /**
     * Holds a HoroscopeBean object, not JSON text. The getter returns the same reference, so
     * changes made through it show here.
     */
    private HoroscopeBean constellationJson;
    /**
     * Plain int, so it reads 0 until set. The setter accepts any int, including negatives.
     */
    private int bornDays;
    private String baziText, wuxingText;
    private String birthdayTime;
    /**
     * noticeTimeMode and birthdayNoticeTimeMode are separate ints that default to 0. Setting one
     * leaves the other unchanged.
     */
    private int noticeTimeMode;
    private String birthdayNoticeTimeText;
    private int birthdayNoticeTimeMode;
    private String birthdayDateText;
    private String wuxingNumberText;
    private String noticeTimeText;

    public HoroscopeBean getConstellationJson() {
        return constellationJson;
    }

    public void setConstellationJson(HoroscopeBean constellationJson) {
        this.constellationJson = constellationJson;
    }

    public int getBornDays() {
        return bornDays;
    }

    /**
     * Setters return void, unlike the chaining setters of the request beans, so each value needs
     * its own statement.
     */
    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    public String getBaziText() {
        return baziText;
    }

    public void setBaziText(String baziText) {
        this.baziText = baziText;
    }

    public String getWuxingText() {
        return wuxingText;
    }

    public void setWuxingText(String wuxingText) {
        this.wuxingText = wuxingText;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getNoticeTimeMode() {
        return noticeTimeMode;
    }

    public void setNoticeTimeMode(int noticeTimeMode) {
        this.noticeTimeMode = noticeTimeMode;
    }

    public String getBirthdayNoticeTimeText() {
        return birthdayNoticeTimeText;
    }

    public void setBirthdayNoticeTimeText(String birthdayNoticeTimeText) {
        this.birthdayNoticeTimeText = birthdayNoticeTimeText;
    }

    public int getBirthdayNoticeTimeMode() {
        return birthdayNoticeTimeMode;
    }

    public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
        this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
    }

    public String getBirthdayDateText() {
        return birthdayDateText;
    }

    public void setBirthdayDateText(String birthdayDateText) {
        this.birthdayDateText = birthdayDateText;
    }

    public String getWuxingNumberText() {
        return wuxingNumberText;
    }

    public void setWuxingNumberText(String wuxingNumberText) {
        this.wuxingNumberText = wuxingNumberText;
    }

    public String getNoticeTimeText() {
        return noticeTimeText;
    }

    public void setNoticeTimeText(String noticeTimeText) {
        this.noticeTimeText = noticeTimeText;
    }

    public String getBeginTimeText() {
        return beginTimeText;
    }

    public void setBeginTimeText(String beginTimeText) {
        this.beginTimeText = beginTimeText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

}
