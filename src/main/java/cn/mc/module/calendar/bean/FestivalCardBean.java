/*
 * Serializable card data for one festival: id, name, icon and background addresses, date, weekday
 * and lunar-date display texts, a remaining-days label, a timestamp and holiday hints.
 * FestivalRemindWidget reads name, icon, dateText, weekText, lunarChineseText and leftDay from it
 * to draw its card. Everything else is plain get and set on private fields.
 */
package cn.mc.module.calendar.bean;

import java.io.Serializable;

/**
 * 添加、移除节日卡片
 */

public class FestivalCardBean implements Serializable {

    private int id; //	节日ID
    private String icon; //	图片
    private String ganZhi; //	干支
    private String name; //节日名称
    private String bgImg; //背景图
    private String leftDay; //	多少天
    private long date;//日期

    private String lunarChineseText;//农历日期
    private String weekText;//星期
    private String banner;//卡片banner
    private String dateText;//日期

    private String holidayText;//紧邻假期提示
    private String baseUrl;
    private String holidayBeginDate;

    /**
     * Joins every field into one line, with string values in single quotes; a null field prints as
     * null. FestivalRemindWidget logs this on each successful load.
     */
    @Override
    public String toString() {
        return "FestivalCardBean{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", ganZhi='" + ganZhi + '\'' +
                ", name='" + name + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", leftDay='" + leftDay + '\'' +
                ", date=" + date +
                ", lunarChineseText='" + lunarChineseText + '\'' +
                ", weekText='" + weekText + '\'' +
                ", banner='" + banner + '\'' +
                ", dateText='" + dateText + '\'' +
                ", holidayText='" + holidayText + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", holidayBeginDate='" + holidayBeginDate + '\'' +
                '}';
    }

    public String getHolidayBeginDate() {
        return holidayBeginDate;
    }

    public void setHolidayBeginDate(String holidayBeginDate) {
        this.holidayBeginDate = holidayBeginDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * FestivalRemindWidget compares this address with the one in its cached bitmap slot. An equal
     * address reuses the bitmap, and any other value triggers a new download.
     */
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGanZhi() {
        return ganZhi;
    }

    public void setGanZhi(String ganZhi) {
        this.ganZhi = ganZhi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    /**
     * FestivalRemindWidget checks this for equality with "今天" to color the status red, and shows
     * it as the status text.
     */
    public String getLeftDay() {
        return leftDay;
    }

    public void setLeftDay(String leftDay) {
        this.leftDay = leftDay;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * FestivalRemindWidget picks its content-line layout by whether this is empty: parenthesized
     * between date and weekday when present, and joined with spaces when not.
     */
    public String getLunarChineseText() {
        return lunarChineseText;
    }

    public void setLunarChineseText(String lunarChineseText) {
        this.lunarChineseText = lunarChineseText;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }


    public String getHolidayText() {
        return holidayText;
    }

    public void setHolidayText(String holidayText) {
        this.holidayText = holidayText;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
