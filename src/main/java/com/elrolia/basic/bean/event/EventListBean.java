/*
 * Holds a list of rows as plain serializable data: the outer bean keeps the row list and two
 * public fields, and each RowsBean keeps one row's time, notice, birthday and text values plus its
 * own list of ScheduleBean entries. No method computes anything; each one stores or returns a
 * single field, so the text fields stay exactly as they were set. A RowsBean can only be created
 * through its constructor that takes the schedule list, and several of its fields can be read but
 * have no setter.
 */
package com.elrolia.basic.bean.event;

import com.elrolia.basic.bean.HoroscopeBean;

import java.io.Serializable;
import java.util.List;

public class EventListBean implements Serializable {

    /**
     * getRows and setRows pass this same list reference in and out, so edits made through the
     * returned list change this bean; it is null until setRows runs.
     */
    private List<RowsBean> rows;
    /**
     * eventFlasg and has are public and have no accessors, so callers read and write them
     * directly; they start as null and 0.
     */
    public String eventFlasg;
    public int has;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A static nested class, so rows exist without an outer instance. Under Java serialization,
     * writing a row also writes its schedule list, constellationJson and other object fields, so
     * each non-null one must itself be Serializable or writing throws NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        /**
         * Its only constructor takes all five values, so there is no no-argument way to build one;
         * the fields stay public and mutable afterwards, so a change is seen by every holder of
         * the same instance.
         */
        public static class ScheduleBean implements Serializable{
            public ScheduleBean(String time, String title, String noticeTimeText, boolean enable, boolean isOver) {
                this.time = time;
                this.title = title;
                this.noticeTimeText = noticeTimeText;
                this.enable = enable;
                this.isOver = isOver;
            }
            public String time ;
            public String title ;
            public String noticeTimeText ;
            public boolean enable ;
            public boolean isOver;

        }

        /**
         * The ...Text strings sit beside raw values such as beginTime, age and noticeTimeMode, but
         * no method here derives one from the other; each is returned exactly as it was set,
         * including null.
         */
        private String beginTimeText;
        /**
         * count, repetitiveModeType, per and times have getters but no setters and the constructor
         * does not assign them, so from ordinary Java code they keep 0 or null unless written
         * reflectively.
         */
        private int count;
        private String repetitiveModeType;
        private String noticeStyleText;
        private int noticeTimeMode;
        /**
         * Following JavaBeans boolean naming, isSelected is exposed as the property selected
         * through isSelected() and setSelected(), and isLunarTimes as lunarTimes.
         */
        private boolean isSelected;
        private int per;
        private String times;
        private boolean isLunarTimes;

        private String timeText;

        private  boolean isDoubleBirthday;

        private String baziText;
        private String wuxingText;
        private String wuxingNumberText;

        private String birthdayDateText;

        public String getBirthdayDateText()
        {
            return birthdayDateText;
        }

        public void setBirthdayDateText(String birthdayDateText)
        {
            this.birthdayDateText = birthdayDateText;
        }

        public String getWuxingNumberText()
        {
            return wuxingNumberText;
        }

        public void setWuxingNumberText(String wuxingNumberText)
        {
            this.wuxingNumberText = wuxingNumberText;
        }

        public int getNoticeTimeMode() {
            return noticeTimeMode;
        }

        public void setNoticeTimeMode(int noticeTimeMode) {
            this.noticeTimeMode = noticeTimeMode;
        }

        /**
         * Stores the field declared further down next to getBeginTime; it does not touch
         * beginTimeText, which has its own setter.
         */
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }


        private int bornDays;

        public int getBornDays()
        {
            return bornDays;
        }

        public void setBornDays(int bornDays) {
            this.bornDays = bornDays;
        }

        private double volume;

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }


        /**
         * Reached through the constructor, the setter and the getter, all of which share the
         * caller's list reference without copying; none of them rejects null.
         */
        private List<ScheduleBean> scheduleBeans;
        public List<ScheduleBean> getScheduleBeans() {
            return scheduleBeans;
        }

        public void setScheduleBeans(List<ScheduleBean> scheduleBeans) {
            this.scheduleBeans = scheduleBeans;
        }

        /**
         * The class's only constructor, so every RowsBean must be built with a schedule list
         * argument (null is accepted); every other field starts at 0, false or null until set.
         */
        public RowsBean(List<ScheduleBean> scheduleBeans) {
            this.scheduleBeans = scheduleBeans;
        }

        /**
         * endTimeType and valueOfEndTimeType are independent ints; setting one never changes the
         * other, and neither is checked for range.
         */
        private int endTimeType;
        private int valueOfEndTimeType;

        public void setEndTimeType(int endTimeType) {
            this.endTimeType = endTimeType;
        }

        public int getEndTimeType() {
            return endTimeType;
        }


        public void setValueOfEndTimeType(int valueOfEndTimeType) {
            this.valueOfEndTimeType = valueOfEndTimeType;
        }

        public int getValueOfEndTimeType() {
            return valueOfEndTimeType;
        }


        /**
         * Kept as a long while beginTime is a String; nothing in this class converts between the
         * two forms.
         */
        private long endTime;

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * 结束类型时间是否为农历(false为阳历，true为农历)
         */
        private boolean isLunarEndTime;

        /**
         * Because the getter is isLunarEndTime() and the setter setLunarEndTime, the JavaBeans
         * property name is lunarEndTime, not isLunarEndTime.
         */
        public void setLunarEndTime(boolean lunarEndTime) {
            isLunarEndTime = lunarEndTime;
        }

        public boolean isLunarEndTime() {
            return isLunarEndTime;
        }


        //星座
        private String constellation;

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        /**
         * Stored apart from the constellation string; setting either leaves the other as it was,
         * and the getter hands back the same object that was set.
         */
        private HoroscopeBean constellationJson;

        public HoroscopeBean getConstellationJson() {
            return constellationJson;
        }

        public void setConstellationJson(HoroscopeBean constellationJson) {
            this.constellationJson = constellationJson;
        }

        //生肖
        private String zodiac;

        public String getZodiac() {
            return zodiac;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }


        private String intercycle ;
        public String getIntercycle() {
            return intercycle;
        }

        public void setIntercycle(String intercycle) {
            this.intercycle = intercycle;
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

        public boolean isSelected() {
            return isSelected;
        }




        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isLunarTimes() {
            return isLunarTimes;
        }

        public void setLunarTimes(boolean lunarTimes) {
            isLunarTimes = lunarTimes;
        }

        public int getCount() {
            return count;
        }


        /**
         * appPush, weixin, phone, sms and lunar, like frequency further down, are read-only here:
         * no setter exists, so they keep 0 unless written reflectively.
         */
        public int getAppPush() {
            return appPush;
        }


        public int getWeixin() {
            return weixin;
        }

        public int getPhone() {
            return phone;
        }

        public int getSms() {
            return sms;
        }




        /**
         * Uses the get prefix for a boolean, which JavaBeans introspection also accepts; with no
         * setter, ignoreYear stays false unless written reflectively.
         */
        public boolean getIgnoreYear() {
            return ignoreYear;
        }

        public int getLunar() {
            return lunar;
        }


        public String getRepetitiveModeType() {
            return repetitiveModeType;
        }

        public String getBeginTime() {
            return beginTime;
        }


        public int getFrequency() {
            return frequency;
        }


        public int getPer() {
            return per;
        }

        public String getTimes() {
            return times;
        }




        /**
         * beginTime is written only through setBeginTime, declared higher up; frequency has only
         * its getter.
         */
        private String beginTime;
        private int frequency;

        private int id;
        private int type;
        private int status;
        private String introduce;
        private int intervalDay;
        private int intervalTime;
        private String icon;

        /**
         * icon and iconBase64 are separate strings with separate setters; setting one leaves the
         * other unchanged, so both can be filled at once.
         */
        private String iconBase64;
        private boolean enable;
        private String title;

        //事件时间文本
        private String noticeTimeText;

        public String getNoticeTimeText() {
            return noticeTimeText;
        }

        public void setNoticeTimeText(String noticeTimeText) {
            this.noticeTimeText = noticeTimeText;
        }


        private String beginning ;


        /**
         * age has only a getter and stays 0 unless written reflectively; ageText has its own
         * setter and is not computed from it.
         */
        private  int age;

        //出生日期
        private String birthdayTime;

        public String getBirthdayTime()
        {
            return birthdayTime;
        }

        public void setBirthdayTime(String birthdayTime) {
            this.birthdayTime = birthdayTime;
        }


        public int getAge() {
            return age;
        }


        /**
         * birthdayType, birthdayNoticeTimeMode and preBirthdayType are separate ints, each with
         * its own setter; nothing here copies one into another when any of them changes.
         */
        private  int birthdayType;
        private  int  birthdayNoticeTimeMode;

        public int getBirthdayNoticeTimeMode() {
            return birthdayNoticeTimeMode;
        }

        public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
            this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
        }

        public int getBirthdayType()
        {
            return birthdayType;
        }

        public void setBirthdayType(int birthdayType)
        {
            this.birthdayType = birthdayType;
        }

        private  String birthdayNoticeTimeText;

        public String getBirthdayNoticeTimeText() {
            return birthdayNoticeTimeText;
        }

        public void setBirthdayNoticeTimeText(String birthdayNoticeTimeText) {
            this.birthdayNoticeTimeText = birthdayNoticeTimeText;
        }

        private int  preBirthdayType;

        public String getBeginning() {
            return beginning;
        }


        private String ageText;

        public void setAgeText(String ageText) {
            this.ageText = ageText;
        }

        public String getAgeText() {
            return ageText;
        }

        public void setBeginning(String beginning) {
            this.beginning = beginning;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconBase64() {
            return iconBase64;
        }

        public void setIconBase64(String iconBase64) {
            this.iconBase64 = iconBase64;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public String getNoticeStyleText() {
            return noticeStyleText;
        }

        public void setNoticeStyleText(String noticeStyleText) {
            this.noticeStyleText = noticeStyleText;
        }

        /**
         * Declared after their accessors getIconType, setIconType, getRing and setRing, which read
         * and write them directly.
         */
        private int iconType;
        private String ring;

        //微信提醒
        private int weixin;

        //短信提醒
        private int sms;


        //应用内提醒
        private int appPush;

        //电话提醒
        private int phone;




        //每年有效性来判断    true 每年性   false 某年有效
        private  boolean ignoreYear;


        //农历阴历
        private int lunar;


        public int getPreBirthdayType()
        {
            return preBirthdayType;
        }

        public void setPreBirthdayType(int preBirthdayType)
        {
            this.preBirthdayType = preBirthdayType;
        }

        /**
         * Following JavaBeans boolean naming, this and setDoubleBirthday expose the field
         * isDoubleBirthday as the property doubleBirthday.
         */
        public boolean isDoubleBirthday()
        {
            return isDoubleBirthday;
        }

        public void setDoubleBirthday(boolean doubleBirthday)
        {
            isDoubleBirthday = doubleBirthday;
        }

        /**
         * baziText, wuxingText and wuxingNumberText are each stored as given; no method derives
         * one from another or from birthdayTime.
         */
        public String getBaziText()
        {
            return baziText;
        }

        public void setBaziText(String baziText)
        {
            this.baziText = baziText;
        }

        public String getWuxingText()
        {
            return wuxingText;
        }

        public void setWuxingText(String wuxingText)
        {
            this.wuxingText = wuxingText;
        }

    }
}
