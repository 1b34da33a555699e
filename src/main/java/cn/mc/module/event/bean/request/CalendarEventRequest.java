/*
 * Carries one calendar entry as a mutable request extending BaseRequestBean. Private fields have
 * getters and setters that return this, so a request is built in one chained expression. Times
 * stay as strings and flags as ints or booleans. Nothing is parsed, checked or derived here, so
 * every value reaches the caller exactly as set. A public nested ExtraJson groups four extra
 * strings. CalendarEventRequestBean collects several of these requests in one list.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * @描述 ${我的日程生日的添加事件Request}
 */
public class CalendarEventRequest extends BaseRequestBean{

    /**
     * 日程标题
     */
    private String introduce;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 重复周期
     */
    private int frequency;
    /**
     * 提醒时间
     */
    private int per;
    /**
     * 是否循环
     */
    private int count;
    /**
     * 提醒次数
     */
    private int intercycle;
    /**
     * 时间
     */
    private String times;
    /**
     * 日志来源：1录音 2录音识别 3拍照 4日程 5手写
     */
    private String beginning;
    /**
     * 响铃
     */
    private String ring;
    /**
     * 是否是农历们
     */
    private int lunar;
    /**
     * 是否是农历节日
     */
    private boolean isLunarTimes;
    /**
     * 图标
     */
    private String icon;
    /**
     * 自定义图标
     */
    private String iconBase64;
    /**
     * 自定义图标类型
     */
    private int iconType;
    /**
     * 是否是微信提醒
     */
    private int weixin;
    /**
     * 电话提醒
     */
    private int phone;
    /**
     * 短信
     */
    private int sms;
    /**
     * 重复周期
     */
    private int repetitiveModeType;
    /**
     * 事件类型为编辑是修改
     */
    private int eventId;

    /**
     * Reads 0 until set, and this class attaches no meaning to any value.
     */
    private int remindMode;
    /**
     * iconBaseUnEnCode and iconBase64Unencode are separate fields with separate accessors. Setting
     * one leaves the other unchanged, so writers and readers must use the same one.
     */
    private String iconBaseUnEnCode;
    private int appPush;
    private String remark;
    /**
     * endTime stays a string, and isLunarEndTime, endTimeType and valueOfEndTimeType are stored
     * beside it. The class never combines them into a date.
     */
    private String endTime;
    private boolean isLunarEndTime;
    private int endTimeType;
    private int valueOfEndTimeType;
    private String beginTimeText;
    private String birthdayTime;
    /**
     * type is an int kept apart from repetitiveModeType and remindMode, and each has its own
     * accessors.
     */
    private int type;
    /**
     * originYear, lunarMonth and lunarDay are strings here, while BirthdayJiNianRiRequestBean
     * holds originYear as an int. A value moved between the two must be converted by the caller.
     */
    private String originYear;
    private String lunarMonth;
    private String lunarDay;
    private String iconBase64Unencode;
    /**
     * Booleans default to false, so ignoreYear and toBless are off until set.
     */
    private boolean ignoreYear;
    private boolean toBless;

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Setters return this. For example, new
     * CalendarEventRequest().setIntroduce(title).setFrequency(1).setEventId(id) yields one ready
     * object. Zero, negative and null values are stored as given.
     */
    public CalendarEventRequest setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * beginTime and beginTimeText are separate strings. Setting one does not update the other.
     */
    public CalendarEventRequest setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public CalendarEventRequest setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public CalendarEventRequest setPer(int per) {
        this.per = per;
        return this;
    }

    public int getCount() {
        return count;
    }

    public CalendarEventRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public CalendarEventRequest setIntercycle(int intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public CalendarEventRequest setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public CalendarEventRequest setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public CalendarEventRequest setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public CalendarEventRequest setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    /**
     * Under JavaBeans naming, this getter and setLunarTimes describe a property called lunarTimes,
     * while the field is named isLunarTimes. A tool that maps by fields and one that maps by
     * accessors will see different names.
     */
    public boolean isLunarTimes() {
        return isLunarTimes;
    }

    public CalendarEventRequest setLunarTimes(boolean lunarTimes) {
        // Works without this because the parameter lunarTimes does not shadow the field
        // isLunarTimes.
        isLunarTimes = lunarTimes;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public CalendarEventRequest setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public CalendarEventRequest setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public CalendarEventRequest setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public CalendarEventRequest setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public CalendarEventRequest setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public CalendarEventRequest setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public CalendarEventRequest setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * eventId reads 0 unless set, and this class gives 0 no meaning of its own.
     */
    public CalendarEventRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public CalendarEventRequest setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    public String getIconBaseUnEnCode() {
        return iconBaseUnEnCode;
    }

    public CalendarEventRequest setIconBaseUnEnCode(String iconBaseUnEnCode) {
        this.iconBaseUnEnCode = iconBaseUnEnCode;
        return this;
    }

    public int getAppPush() {
        return appPush;
    }

    public CalendarEventRequest setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CalendarEventRequest setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public CalendarEventRequest setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * Same naming split as isLunarTimes: the field is isLunarEndTime, while the accessor property
     * is lunarEndTime.
     */
    public boolean isLunarEndTime() {
        return isLunarEndTime;
    }

    public CalendarEventRequest setLunarEndTime(boolean lunarEndTime) {
        isLunarEndTime = lunarEndTime;
        return this;
    }

    public int getEndTimeType() {
        return endTimeType;
    }

    public CalendarEventRequest setEndTimeType(int endTimeType) {
        this.endTimeType = endTimeType;
        return this;
    }

    public int getValueOfEndTimeType() {
        return valueOfEndTimeType;
    }

    public CalendarEventRequest setValueOfEndTimeType(int valueOfEndTimeType) {
        this.valueOfEndTimeType = valueOfEndTimeType;
        return this;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public CalendarEventRequest setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
        return this;
    }

    public String getBeginTimeText() {
        return beginTimeText;
    }

    public CalendarEventRequest setBeginTimeText(String beginTimeText) {
        this.beginTimeText = beginTimeText;
        return this;
    }

    public int getType() {
        return type;
    }

    public CalendarEventRequest setType(int type) {
        this.type = type;
        return this;
    }

    public String getOriginYear() {
        return originYear;
    }

    public CalendarEventRequest setOriginYear(String originYear) {
        this.originYear = originYear;
        return this;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public CalendarEventRequest setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
        return this;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public CalendarEventRequest setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
        return this;
    }

    public String getIconBase64Unencode() {
        return iconBase64Unencode;
    }

    public CalendarEventRequest setIconBase64Unencode(String iconBase64Unencode) {
        this.iconBase64Unencode = iconBase64Unencode;
        return this;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public CalendarEventRequest setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    public boolean isToBless() {
        return toBless;
    }

    public CalendarEventRequest setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    /**
     * Public even though it has accessors, and declared after the methods. It stays null until
     * set, so getExtraJson() needs a null check.
     */
    public ExtraJson extraJson;

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public CalendarEventRequest setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    /**
     * Static, so it can be created without an outer CalendarEventRequest, and Serializable on its
     * own. Its setters return this for chaining, for example new
     * ExtraJson().setAppellation(a).setBlessText(t).
     */
    public static class ExtraJson implements Serializable {

        public String appellation;
        public String phone;
        public String signature;
        public String blessText;

        public String getAppellation() {
            return appellation;
        }

        public ExtraJson setAppellation(String appellation) {
            this.appellation = appellation;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public ExtraJson setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getSignature() {
            return signature;
        }

        public ExtraJson setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public String getBlessText() {
            return blessText;
        }

        public ExtraJson setBlessText(String blessText) {
            this.blessText = blessText;
            return this;
        }

        @Override
        public String toString() {
            // Lists all four fields in declared order, and a null field prints as the text null.
            return "ExtraJson{" +
                    "appellation='" + appellation + '\'' +
                    ", phone='" + phone + '\'' +
                    ", signature='" + signature + '\'' +
                    ", blessText='" + blessText + '\'' +
                    '}';
        }
    }
}
