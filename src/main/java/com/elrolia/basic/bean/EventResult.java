/*
 * A serializable record of one reminder or event, holding display text, timing, repeat rules,
 * birthday and age details, notification channel switches and an optional ExtraJson. Many public
 * fields also have getter and setter pairs, so reading a field directly or through its accessor
 * reaches the same value. volume is the one private field and can be reached only through its
 * accessors. No method does more than read or write one field, so the class derives nothing and
 * enforces no ranges.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class EventResult implements Serializable {

    /**
     * Each getter below returns its field unchanged, and each setter overwrites it, accepting null
     * for the String fields.
     */
    public String title;//标题
    public int type;//类型
    public String icon;//图标
    public String iconBase64;//图片base64
    public int responseDataType;
    public String introduce;//简介
    public String timeText;
    public String noticeTimeText;
    public int iconType;
    /**
     * Kept as text, while beginTime and endTime below are longs; nothing here converts between
     * them, so whoever fills the bean must keep them consistent.
     */
    public String time;//时间
    public boolean toBless;//是否祝福
    public boolean ignoreYear;//是否忽略年份
    public int birthdayType;//生日类型
    public boolean isDoubleBirthday;//是否双重生日

    /**
     * The only private field, so code outside the class must use getVolume and setVolume, and any
     * double, negatives included, is stored unchanged.
     */
    private double volume;//音量

    /**
     * These switches are ints rather than booleans like toBless, so callers compare them with
     * numbers instead of testing truth.
     */
    public int reOpenPhone;//电话重推开关
    public int reOpenSms;//短信重推开关
    public int reOpenWeixin;//微信重推开关

    /**
     * age is an int and ageText is separate text, and the bean does not derive one from the other,
     * so both must be set.
     */
    public int age;//年龄
    public String ageText;//年龄描述
    /**
     * Several fields from here through wuxingNumberText, such as birthdayTime and noticeTimeMode,
     * have no accessors and are used directly as public fields.
     */
    public String birthdayTime;
    public int birthdayNoticeTimeMode;
    public int repetitiveModeType;//重复模式类型
    public int noticeTimeMode;
    public String birthdayNoticeTimeText;
    public String birthdayDateText;
    public String wuxingText;
    public String baziText;
    public String wuxingNumberText;
    public String identify;//唯一标识
    /**
     * A numeric id kept apart from the string identify above, whereas AccountSaveRequestBean keeps
     * its id as a String.
     */
    public int id;
    public String beginning;
    /**
     * Has accessors further down, getBornDays and setBornDays, unlike the birthday text fields
     * beside it.
     */
    public int bornDays;//出生天数
    /**
     * No accessor exists for this flag, unlike isLunarTimes below.
     */
    public boolean isLunarEndTime;

    public String remark;//备注

    public int preBirthdayType;

    public String message;//提示
    public String beginTimeText;

    public int superBell;//超级响铃
    public boolean toOther;//通知他人
    /**
     * Stored independently of endTimeType, so setting one leaves the other unchanged.
     */
    public int valueOfEndTimeType;
    public String ring;//提示音
    public int intercycle;
    public int status;//状态
    public String noticeStyleText;
    public int frequency;//重复方式
    public String times;//时间值
    /**
     * remindTimes and remindCounts are Strings, so any count arrives as text.
     */
    public String remindTimes;
    public String remindCounts;
    public String constellation;//星座
    public String zodiac;//生肖
    /**
     * Held as text, unlike the BigDecimal amount in AccountSaveRequestBean, so any arithmetic
     * needs parsing by the caller.
     */
    public String amout;//金额
    public boolean enable;
    public String patient;
    public int source;
    public long beginTime;
    public long endTime;//截止时间
    /**
     * Its accessors are isLunarTimes and setLunarTimes, so bean-style tools see a property named
     * lunarTimes, while field-based mapping sees isLunarTimes.
     */
    public boolean isLunarTimes;

    /**
     * Null until assigned, and getExtraJson hands back this same object, so changes made through
     * the returned reference show up here.
     */
    public ExtraJson extraJson;//附加配置信息
    public int originYear;//原年份
    /**
     * Structured horoscope data kept apart from the plain constellation string, with no accessors.
     */
    public HoroscopeBean constellationJson;

    public int per;

    /**
     * An int marker beside the boolean isLunarTimes, and the two are stored independently.
     */
    public int lunar;
    public int intervalDay;
    public int intervalTime;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBornDays() {
        return bornDays;
    }

    public void setBornDays(int bornDays) {
        this.bornDays = bornDays;
    }

    /**
     * Its getter shares the field's exact name and its setter drops the "is" prefix, so the bean
     * property is showMoreRemindTips.
     */
    public boolean isShowMoreRemindTips;

    public boolean isShowMoreRemindTips() {
        return isShowMoreRemindTips;
    }

    public void setShowMoreRemindTips(boolean showMoreRemindTips) {
        isShowMoreRemindTips = showMoreRemindTips;
    }

    public String getBeginTimeText() {
        return beginTimeText;
    }

    public void setBeginTimeText(String beginTimeText) {
        this.beginTimeText = beginTimeText;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    /**
     * Returns exactly what setVolume stored, with no clamping or scaling.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getReOpenWeixin() {
        return reOpenWeixin;
    }

    public void setReOpenWeixin(int reOpenWeixin) {
        this.reOpenWeixin = reOpenWeixin;
    }

    public int getReOpenSms() {
        return reOpenSms;
    }

    public void setReOpenSms(int reOpenSms) {
        this.reOpenSms = reOpenSms;
    }

    public int getReOpenPhone() {
        return reOpenPhone;
    }

    public void setReOpenPhone(int reOpenPhone) {
        this.reOpenPhone = reOpenPhone;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getNoticeTimeText() {
        return noticeTimeText;
    }

    public void setNoticeTimeText(String noticeTimeText) {
        this.noticeTimeText = noticeTimeText;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public void setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * beginTime is read and written unchanged, whereas endTime, its counterpart, has no accessor
     * and is used directly.
     */
    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public boolean isLunarTimes() {
        return isLunarTimes;
    }

    public void setLunarTimes(boolean lunarTimes) {
        isLunarTimes = lunarTimes;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public void setIntercycle(int intercycle) {
        this.intercycle = intercycle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getBeginning() {
        return beginning;
    }

    public void setBeginning(String beginning) {
        this.beginning = beginning;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public void setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public void setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
    }

    /**
     * Follows the same naming pattern as isLunarTimes, so the property seen through these
     * accessors is doubleBirthday.
     */
    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public void setDoubleBirthday(boolean doubleBirthday) {
        isDoubleBirthday = doubleBirthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPreBirthdayType() {
        return preBirthdayType;
    }

    public void setPreBirthdayType(int preBirthdayType) {
        this.preBirthdayType = preBirthdayType;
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

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public int getOriginYear() {
        return originYear;
    }

    public void setOriginYear(int originYear) {
        this.originYear = originYear;
    }

    public String getAgeText() {
        return ageText;
    }

    public void setAgeText(String ageText) {
        this.ageText = ageText;
    }

    public String getNoticeStyleText() {
        return noticeStyleText;
    }

    public void setNoticeStyleText(String noticeStyleText) {
        this.noticeStyleText = noticeStyleText;
    }

    public int getResponseDataType() {
        return responseDataType;
    }

    public void setResponseDataType(int responseDataType) {
        this.responseDataType = responseDataType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isToBless() {
        return toBless;
    }

    public void setToBless(boolean toBless) {
        this.toBless = toBless;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }

    /**
     * Returns the reference itself rather than a copy, and may return null.
     */
    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
    }

    /**
     * These channel fields are declared after the accessors above; phone here is an int, while
     * ExtraJson.phone holds text.
     */
    public int phone;

    public int sms;

    public int weixin;

    public int appPush;

    public int count;

    public int endTimeType;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * endTimeType and valueOfEndTimeType each have their own pair, and neither setter touches the
     * other field.
     */
    public int getEndTimeType() {
        return endTimeType;
    }

    public void setEndTimeType(int endTimeType) {
        this.endTimeType = endTimeType;
    }

    public int getValueOfEndTimeType() {
        return valueOfEndTimeType;
    }

    public void setValueOfEndTimeType(int valueOfEndTimeType) {
        this.valueOfEndTimeType = valueOfEndTimeType;
    }

    /**
     * superBell is an int switch, while toOther below is a boolean, so check the type before
     * comparing.
     */
    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public boolean isToOther() {
        return toOther;
    }

    public void setToOther(boolean toOther) {
        this.toOther = toOther;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing EventResult and must be
     * created as outer.new ExtraJson().
     */
    public class ExtraJson implements Serializable {
        /**
         * All five fields are public Strings with plain accessors, and none is validated or
         * trimmed.
         */
        public String blessText;

        public String appellation;

        public String receiverName;

        public String phone;

        public String signature;

        public String getAppellation() {
            return appellation;
        }

        public void setAppellation(String appellation) {
            this.appellation = appellation;
        }

        /**
         * Returns the text phone of the extra data, which is separate from the outer int phone.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getBlessText() {
            return blessText;
        }

        public void setBlessText(String blessText) {
            this.blessText = blessText;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }
    }
}
