/*
 * Carries the full detail of one birthday or anniversary event: reminder schedule, channel
 * switches, icon, person details and display texts, plus a nested ExtraJson for greeting details.
 * Values live in fields and are exposed through getters and setters. Most setters return this so
 * calls can be chained, but a number of them return void and end a chain. The reminder interval is
 * stored as text and converted to and from int at its accessors. The class and its nested
 * ExtraJson implement Serializable, so an instance can travel whole through Java serialization.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.utils.ParseUtil;

import java.io.Serializable;

public class BirthdayAniveryDetailResult implements Serializable {

    /**
     * Public with no accessor, unlike most members, and left out of toString.
     */
    public String baseUrl;

    private int id;

    private String beginning; //`beginning` date NOT NULL COMMENT '当前周期开始时间',


    private String originYear;


    private int count; //`count` int(11) DEFAULT NULL COMMENT '总次数',

    /**
     * nextLevelDays and nextLevel are public with no accessors and are not printed by toString;
     * qrCode between them is public too but also has a chaining getter and setter further down.
     */
    public int nextLevelDays;

    public String qrCode;

    public int nextLevel;

    private int status; //`status` int(11) DEFAULT NULL COMMENT '启用中/已结束',


    private String introduce; //`introduce` varchar(255) DEFAULT NULL COMMENT '介绍',

    private int type;

    private String beginTime; //`beginTime` datetime DEFAULT NULL COMMENT '开始时间',

    private int age;

    private String constellation;


    private String birthdayNoticeTimeText;
    /**
     * Both modes are stored as ints here, while BirthdayTimeModeBean holds noticeTimeMode as a
     * boolean, so copying between the two classes needs an explicit conversion.
     */
    private int birthdayNoticeTimeMode;
    private int noticeTimeMode;
    private String remark;

    private String dateOfBirth;  //农历或阳历的生日

    private int bornDays;

    /**
     * Has a getter but no setter, so it reads 0.0 unless something writes the private field
     * directly.
     */
    private double volume;

    /**
     * Set through a void setter, unlike birthdayType's chaining one, so it cannot sit inside a
     * setter chain.
     */
    private int preBirthdayType;

    private int birthdayType; // 0阳历 1农历
    /**
     * Structured HoroscopeBean kept beside the plain constellation string; nothing in this class
     * derives one from the other, so both must be filled separately.
     */
    private HoroscopeBean constellationJson;

    public double getVolume(){
        return volume;
    }

    public String getBaziText() {
        return baziText;
    }

    public void setBaziText(String baziText) {
        this.baziText = baziText;
    }

    /**
     * Declared after its accessors, which Java permits; the same pattern recurs for several fields
     * below, so search the whole class when looking for a field.
     */
    private String baziText;

    public String getWuxingText() {
        return wuxingText;
    }

    public void setWuxingText(String wuxingText) {
        this.wuxingText = wuxingText;
    }

    private String wuxingText;
    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    private String birthdayTime;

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

    public String getBirthdayDateText() {
        return birthdayDateText;
    }

    public void setBirthdayDateText(String birthdayDateText) {
        this.birthdayDateText = birthdayDateText;
    }

    private String birthdayDateText;
    private String wuxingNumberText;
    private String noticeTimeText;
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

    public int getBirthdayNoticeTimeMode() {
        return birthdayNoticeTimeMode;
    }

    public HoroscopeBean getConstellationJson() {
        return constellationJson;
    }

    public void setConstellationJson(HoroscopeBean constellationJson) {
        this.constellationJson = constellationJson;
    }

    public void setBirthdayNoticeTimeMode(int birthdayNoticeTimeMode) {
        this.birthdayNoticeTimeMode = birthdayNoticeTimeMode;
    }

    public String getOriginYear() {
        return originYear;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * BirthdayAniveryDetailResult().setOriginYear(y).setQrCode(q); only the setters that return
     * the class can appear in such a chain.
     */
    public BirthdayAniveryDetailResult setOriginYear(String originYear) {
        this.originYear = originYear;
        return this;
    }

    /**
     * Returns the held ExtraJson itself, not a copy, so changes made through it alter this result;
     * it is null until set.
     */
    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public BirthdayAniveryDetailResult setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public BirthdayAniveryDetailResult setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }

    /**
     * Static nested holder for greeting details; being static it keeps no reference to an outer
     * instance. It implements Serializable because Java serialization of the outer object also
     * writes the non-transient extraJson field, which would otherwise fail with
     * NotSerializableException.
     */
    public static class ExtraJson implements Serializable{

        public String getAppellation() {
            return appellation;
        }

        public ExtraJson setAppellation(String appellation) {
            this.appellation = appellation;
            return this;
        }

        public String appellation;  // 称呼
        /**
         * A String, distinct from the outer class's int phone field; the two share a name but are
         * separate values.
         */
        public String phone;

        public String getPhone() {
            return phone;
        }

        public ExtraJson setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String signature;

        public String getSignature() {
            return signature;
        }

        public ExtraJson setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public String blessText;   // 祝福语

        public String getBlessText() {
            return blessText;
        }

        public ExtraJson setBlessText(String blessText) {
            this.blessText = blessText;
            return this;
        }

        /**
         * String concatenation prints a null field as the text null, so an empty holder renders as
         * ExtraJson{appellation='null', phone='null', signature='null', blessText='null'}.
         */
        @Override
        public String toString() {
            return "ExtraJson{" +
                    "appellation='" + appellation + '\'' +
                    ", phone='" + phone + '\'' +
                    ", signature='" + signature + '\'' +
                    ", blessText='" + blessText + '\'' +
                    '}';
        }
    }
    /**
     * Public and also reachable through its chaining accessors; the outer toString omits it, so
     * its contents never show in a logged outer object.
     */
    public ExtraJson extraJson;

    private int frequency; //`frequency` int(11) DEFAULT NULL COMMENT '1周，2月，3季度，4年（废弃）',

    private int per; //`per` int(11) DEFAULT NULL COMMENT '频率',

    private String times; //`times` varchar(255) DEFAULT NULL COMMENT '提醒哪些天',

    /**
     * Kept as text although its accessors expose an int, so toString prints the raw stored text
     * rather than a parsed number.
     */
    private String intercycle; //`intercycle` int(11) DEFAULT NULL COMMENT '提醒间隔时间',

    /**
     * Parses the stored text on every call via ParseUtil.parseInt; e.g. after setIntercycle(7) the
     * field holds "7" and this returns 7. The result for null or non-numeric text is whatever
     * ParseUtil returns.
     */
    public int getIntercycle() {
        return ParseUtil.parseInt(intercycle);
    }

    /**
     * String.valueOf writes the decimal text with no range check, so -3 is stored as "-3".
     */
    public BirthdayAniveryDetailResult setIntercycle(int intercycle) {
        this.intercycle = String.valueOf(intercycle);
        return this;
    }

    private int lunar; //`lunar` int(11) DEFAULT '0' COMMENT '农历公历',


    private String ring; //`ring` varchar(20) DEFAULT NULL COMMENT '铃声',

    private int weixin; //`weixin` int(11) DEFAULT '0' COMMENT '微信公众号提醒',

    private int phone; //`phone` int(11) DEFAULT '0' COMMENT '电话提醒',

    private int sms; //`sms` int(11) DEFAULT '0' COMMENT '短信提示',

    private int remindMode;

    private String icon; //`icon` varchar(255) DEFAULT NULL COMMENT 'icon'

    private int iconType;

    /**
     * toString prints this string in full, so log lines grow with the encoded icon's length.
     */
    private String iconBase64;

    /**
     * A primitive, so it reads false until set; its accessors follow the is/set naming for
     * booleans.
     */
    private boolean enable;

    private int intervalDay;

    /**
     * id is a primitive int, so an unset id reads 0 rather than null, unlike eventId in
     * BirthdayJiNianRiRequestBean.
     */
    public int getId() {
        return id;
    }

    public BirthdayAniveryDetailResult setId(int id) {
        this.id = id;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public BirthdayAniveryDetailResult setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public int getCount() {
        return count;
    }

    public BirthdayAniveryDetailResult setCount(int count) {
        this.count = count;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BirthdayAniveryDetailResult setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public BirthdayAniveryDetailResult setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public int getType() {
        return type;
    }

    public BirthdayAniveryDetailResult setType(int type) {
        this.type = type;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public BirthdayAniveryDetailResult setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns void, so it must be called as its own statement rather than inside a chain of the
     * setters that return this.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getFrequency() {
        return frequency;
    }

    public BirthdayAniveryDetailResult setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public BirthdayAniveryDetailResult setPer(int per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public BirthdayAniveryDetailResult setTimes(String times) {
        this.times = times;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public BirthdayAniveryDetailResult setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public BirthdayAniveryDetailResult setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public BirthdayAniveryDetailResult setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public BirthdayAniveryDetailResult setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public BirthdayAniveryDetailResult setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public BirthdayAniveryDetailResult setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public BirthdayAniveryDetailResult setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public BirthdayAniveryDetailResult setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public BirthdayAniveryDetailResult setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public BirthdayAniveryDetailResult setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public BirthdayAniveryDetailResult setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
        return this;
    }


    private String timeText;

    public String getTimeText() {
        return timeText;
    }

    public BirthdayAniveryDetailResult setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    public int getAge() {
        return age;
    }

    public BirthdayAniveryDetailResult setAge(int age) {
        this.age = age;
        return this;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    /**
     * Chains, while setPreBirthdayType is void; no check keeps the value within the two codes
     * listed at the field.
     */
    public BirthdayAniveryDetailResult setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
        return this;
    }

    public int getPreBirthdayType() {
        return preBirthdayType;
    }

    public void setPreBirthdayType(int preBirthdayType) {
        this.preBirthdayType = preBirthdayType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBornDays() {
        return bornDays;
    }

    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    /**
     * Getter and setter come before the field; superBell is not included in toString.
     */
    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    private int superBell;

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public BirthdayAniveryDetailResult setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    /**
     * Defaults to false; isIgnoreYear and setIgnoreYear form the boolean property ignoreYear.
     */
    private boolean ignoreYear;

    public String getLevelOfMarriage() {
        return levelOfMarriage;
    }

    public void setLevelOfMarriage(String levelOfMarriage) {
        this.levelOfMarriage = levelOfMarriage;
    }

    private String levelOfMarriage;

    /**
     * By JavaBean naming these accessors form a property called weddingDay, while the field is
     * named isWeddingDay, so field-based and accessor-based mapping see different names.
     */
    public boolean isWeddingDay() {
        return isWeddingDay;
    }

    public void setWeddingDay(boolean weddingDay) {
        isWeddingDay = weddingDay;
    }

    private boolean isWeddingDay;

    public boolean isToBless() {
        return toBless;
    }

    public BirthdayAniveryDetailResult setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    private boolean toBless;
    private String zodiac;

    public String getZodiac() {
        return zodiac;
    }

    public BirthdayAniveryDetailResult setZodiac(String zodiac) {
        this.zodiac = zodiac;
        return this;
    }

    public String getConstellation() {
        return constellation;
    }

    public BirthdayAniveryDetailResult setConstellation(String constellation) {
        this.constellation = constellation;
        return this;
    }

    public int getAppPush() {
        return appPush;
    }

    public BirthdayAniveryDetailResult setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }

    /**
     * Declared after its accessors and not printed by toString.
     */
    private int appPush;

    /**
     * Lists the reminder settings and several person fields but omits, among others, baseUrl,
     * qrCode, extraJson, dateOfBirth, remark, volume, superBell, appPush, baziText and wuxingText,
     * so a logged instance does not show them. Strings appear in quotes, and null ones print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "BirthdayAniveryDetailResult{" +
                "id=" + id +
                ", beginning='" + beginning + '\'' +
                ", count=" + count +
                ", status=" + status +
                ", introduce='" + introduce + '\'' +
                ", type=" + type +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", times='" + times + '\'' +
                ", intercycle='" + intercycle + '\'' +
                ", lunar=" + lunar +
                ", ring='" + ring + '\'' +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", remindMode=" + remindMode +
                ", icon='" + icon + '\'' +
                ", iconType=" + iconType +
                ", iconBase64='" + iconBase64 + '\'' +
                ", enable=" + enable +
                ", intervalDay=" + intervalDay +
                ", age=" + age +
                ", birthdayType=" + birthdayType +
                ", ignoreYear=" + ignoreYear +
                ", toBless=" + toBless +
                ", timeText='" + timeText + '\'' +
                ", zodiac='" + zodiac + '\'' +
                ", constellation='" + constellation + '\'' +
                '}';
    }
}
