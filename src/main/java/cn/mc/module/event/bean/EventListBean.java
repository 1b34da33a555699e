/*
 * Carries a list of event rows together with three top-level values, has, flags and eventFlags,
 * that callers read and write directly. Each RowsBean is a flat record of one event's settings and
 * display texts. Those fields are filled and read through plain getters and setters, with no
 * checks, conversion or logic between them. Both classes implement Serializable, so a whole list
 * can be passed on as one object, provided every non-null nested value it reaches can be
 * serialized too.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized earlier then fail to
 * deserialize with an InvalidClassException.
 */
public class EventListBean implements Serializable {
    /**
     * Null until setRows is called or the field is filled on creation; setRows keeps the caller's
     * list reference itself, so later changes to that list show up here.
     */
    private List<RowsBean> rows;
    /**
     * The public fields has, flags and eventFlags have no accessors and are read and written in
     * place; has reads 0 and both lists read null when never assigned.
     */
    public int has;
    /**
     * Elements are boxed Integers, so a null element throws a NullPointerException if it is
     * unboxed to int when read.
     */
    public List<Integer> flags;
    public List<Integer> eventFlags;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Replaces the whole list; passing null leaves rows null, and getRows then returns null rather
     * than an empty list.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be created and held without any EventListBean instance; like the
     * outer class it has no declared serialVersionUID, so its field list decides the computed one.
     */
    public static class RowsBean implements Serializable {

        /**
         * Until set, every int field reads 0, every boolean false, volume 0.0, the long fields 0,
         * and every String or object field null, so callers cannot tell an unset value from an
         * explicit zero or false.
         */
        private int id;
        private int type;
        private int status;
        private String introduce;
        private int intervalDay;
        private int intervalTime;
        private String icon;
        private String iconBase64;
        private boolean enable;
        private String title;
        private String ring;
        private String beginning;
        private int age;
        private int iconType;
        private String remark;
        /**
         * The field keeps its is prefix while the accessors are isDoubleBirthday and
         * setDoubleBirthday, so JavaBeans introspection names the property doubleBirthday, whereas
         * anything that maps by field name sees isDoubleBirthday; isLunarEndTime, isLunarTimes and
         * isExpang follow the same split.
         */
        private boolean isDoubleBirthday;
        private String timeText;
        private String noticeTimeText;
        /**
         * noticeTime and endTime are long rather than int, so values past the int limit of
         * 2147483647 fit without overflow.
         */
        private long noticeTime;
        private String ageText;
        private String noticeStyleText;
        private int count;
        private String beginTime;
        private int frequency;
        private int per;
        private String times;
        private boolean ignoreYear;
        private String intercycle;
        private int lunar;
        private int repetitiveModeType;
        private int remindMode;
        /**
         * weixin, phone, sms and appPush are ints with getters near the top of the class and
         * setters further down, from setWeixin to setAppPush.
         */
        private int weixin;
        private int phone;
        private int sms;
        private int appPush;
        private boolean toOther;
        private boolean toBless;
        private long endTime;
        private boolean isLunarEndTime;
        private int endTimeType;
        private int partlyClosed;
        private String dateOfBirth;
        private String levelOfMarriage;
        private String zodiac;
        private String constellation;
        /**
         * Java serialization of a row also writes this object when it is non-null, so
         * HoroscopeBean must be Serializable or writing the row throws NotSerializableException;
         * the same holds for the ExtraJson type of extraJson.
         */
        private com.elrolia.basic.bean.HoroscopeBean constellationJson;
        private int preBirthdayType;
        private int birthdayType;
        private int valueOfEndTimeType;
        private int superBell;
        private boolean isLunarTimes;
        private double volume;
        private boolean isExpang;
        private String baziText;
        private String wuxingText;
        private String birthdayTime;
        private int bornDays;
        private int noticeTimeMode;
        private String birthdayNoticeTimeText;
        private int birthdayNoticeTimeMode;
        private String birthdayDateText;
        private String wuxingNumberText;
        /**
         * extraJson, qrCode and baseUrl are public yet also have getters and setters; both routes
         * touch the same field, so a direct assignment is seen by the getter at once.
         */
        public com.elrolia.basic.bean.EventDetailBean.EventDetailResultBean.ExtraJson extraJson;
        public String qrCode;
        public String baseUrl;

        /**
         * Reads the isExpang field; the paired setter is named setExpang, without the is prefix.
         */
        public boolean isExpang() {
            return isExpang;
        }

        public void setExpang(boolean expang) {
            isExpang = expang;
        }

        public boolean isLunarTimes() {
            return isLunarTimes;
        }

        public void setLunarTimes(boolean lunarTimes) {
            isLunarTimes = lunarTimes;
        }

        /**
         * The matching setCount sits further down, after setNoticeStyleText; both work on the same
         * count field.
         */
        public int getCount() {
            return count;
        }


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

        public int getSuperBell() {
            return superBell;
        }

        public void setSuperBell(int superBell) {
            this.superBell = superBell;
        }

        /**
         * Returns the same ignoreYear value as isIgnoreYear further down, so either name can be
         * used and the two always agree.
         */
        public boolean getIgnoreYear() {
            return ignoreYear;
        }

        /**
         * lunar is an int here while ignoreYear, isLunarEndTime and isLunarTimes are booleans; its
         * setter setLunar comes further down.
         */
        public int getLunar() {
            return lunar;
        }

        /**
         * The getters for repetitiveModeType, beginTime, frequency, per and times are grouped
         * here, while their setters come later, after setRemindMode.
         */
        public int getRepetitiveModeType() {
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

        /**
         * enable is a plain boolean with no tie to status; changing one through its setter leaves
         * the other as it was.
         */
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

        /**
         * noticeTimeText and noticeTime are separate fields; setting the number does not refresh
         * the text, nor the reverse.
         */
        public String getNoticeTimeText() {
            return noticeTimeText;
        }

        public void setNoticeTimeText(String noticeTimeText) {
            this.noticeTimeText = noticeTimeText;
        }

        public long getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(long noticeTime) {
            this.noticeTime = noticeTime;
        }

        public String getBeginning() {
            return beginning;
        }

        public void setBeginning(String beginning) {
            this.beginning = beginning;
        }

        /**
         * setAge is further down, after setTimes; age and ageText are separate fields and neither
         * setter updates the other.
         */
        public int getAge() {
            return age;
        }

        public int getBirthdayType() {
            return birthdayType;
        }

        public void setBirthdayType(int birthdayType) {
            this.birthdayType = birthdayType;
        }

        public int getPreBirthdayType() {
            return preBirthdayType;
        }

        public void setPreBirthdayType(int preBirthdayType) {
            this.preBirthdayType = preBirthdayType;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public String getAgeText() {
            return ageText;
        }

        public void setAgeText(String ageText) {
            this.ageText = ageText;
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

        public void setCount(int count) {
            this.count = count;
        }

        public String getTimeText() {
            return timeText;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        public int getRemindMode() {
            return remindMode;
        }

        public void setRemindMode(int remindMode) {
            this.remindMode = remindMode;
        }

        public void setRepetitiveModeType(int repetitiveModeType) {
            this.repetitiveModeType = repetitiveModeType;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setPer(int per) {
            this.per = per;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public boolean isIgnoreYear() {
            return ignoreYear;
        }

        public void setIgnoreYear(boolean ignoreYear) {
            this.ignoreYear = ignoreYear;
        }

        public String getIntercycle() {
            return intercycle;
        }

        public void setIntercycle(String intercycle) {
            this.intercycle = intercycle;
        }

        public void setLunar(int lunar) {
            this.lunar = lunar;
        }

        public boolean isToBless() {
            return toBless;
        }

        public void setToBless(boolean toBless) {
            this.toBless = toBless;
        }

        public boolean isToOther() {
            return toOther;
        }

        public void setToOther(boolean toOther) {
            this.toOther = toOther;
        }

        public void setWeixin(int weixin) {
            this.weixin = weixin;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public void setSms(int sms) {
            this.sms = sms;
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

        public boolean isDoubleBirthday() {
            return isDoubleBirthday;
        }

        public void setDoubleBirthday(boolean doubleBirthday) {
            isDoubleBirthday = doubleBirthday;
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
            return endTimeType;
        }

        public void setEndTimeType(int endTimeType) {
            this.endTimeType = endTimeType;
        }

        /**
         * valueOfEndTimeType and endTimeType are independent fields; setting one leaves the other
         * unchanged.
         */
        public int getValueOfEndTimeType() {
            return valueOfEndTimeType;
        }

        public void setValueOfEndTimeType(int valueOfEndTimeType) {
            this.valueOfEndTimeType = valueOfEndTimeType;
        }


        public int getPartlyClosed() {
            return partlyClosed;
        }

        public void setPartlyClosed(int partlyClosed) {
            this.partlyClosed = partlyClosed;
        }

        /**
         * volume is the only double in the row; unset it reads 0.0.
         */
        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getLevelOfMarriage() {
            return levelOfMarriage;
        }

        public void setLevelOfMarriage(String levelOfMarriage) {
            this.levelOfMarriage = levelOfMarriage;
        }

        public String getZodiac() {
            return zodiac;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        /**
         * Returns the stored reference, not a copy, so changes made to the returned object are
         * visible in this row.
         */
        public com.elrolia.basic.bean.HoroscopeBean getConstellationJson() {
            return constellationJson;
        }

        public void setConstellationJson(com.elrolia.basic.bean.HoroscopeBean constellationJson) {
            this.constellationJson = constellationJson;
        }
        public com.elrolia.basic.bean.EventDetailBean.EventDetailResultBean.ExtraJson getExtraJson() {
            return extraJson;
        }

        public void setExtraJson(com.elrolia.basic.bean.EventDetailBean.EventDetailResultBean.ExtraJson extraJson) {
            this.extraJson = extraJson;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * The text fields from baziText down to wuxingNumberText are stored as given, with no
         * formatting or parsing, and read back unchanged.
         */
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

        /**
         * birthdayNoticeTimeMode and noticeTimeMode are separate ints; each setter writes only its
         * own field.
         */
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

    }
}
