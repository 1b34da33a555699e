/*
 * Holds one record's settings as a flat set of fields. These cover timing values such as
 * beginTime, frequency, per, times and the intervals, the ints weixin, phone, sms and appPush, and
 * icon and text fields. Every setter stores its argument and returns this, so a bean can be filled
 * in one chained expression, e.g. new MedicineDetailBean().setId(5).setCount(2). toString renders
 * the fields as text, and Serializable lets the whole bean be passed as one object.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields are added, removed
 * or retyped, and earlier serialized forms stop deserializing.
 */
public class MedicineDetailBean implements Serializable {

    /**
     * Unset ints read 0, enable reads false and each String reads null; nothing here validates
     * ranges or formats, so a negative count or a times string in any layout is stored as given.
     */
    private int id;
    private String beginning;
    private int count;
    private int status;
    private String introduce;
    private int type;
    private String beginTime;
    private int frequency;
    private int per;
    private String times;
    private String intercycle;
    private int lunar;
    private String ring;
    /**
     * weixin, phone and sms are ints stored as given, with no range check; appPush, declared at
     * the end of the class, works the same way.
     */
    private int weixin;
    private int phone;
    private int sms;
    private int remindMode;
    private String icon;
    private int iconType;
    private String iconBase64;
    private boolean enable;
    private int intervalDay;
    private int intervalTime;
    /**
     * remindTimes and remindCounts are plain Strings, so any list they hold is encoded by the
     * caller; this class never splits or parses them.
     */
    private String remindTimes;
    private String remindCounts;
    private String patient;
    private String timeText;

    public int getId() {
        return id;
    }

    /**
     * Fluent setter: assigns and returns this rather than void, so calls chain; the standard
     * JavaBeans Introspector only treats void-returning methods as property writers, so it does
     * not see these as setters.
     */
    public MedicineDetailBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public MedicineDetailBean setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public int getCount() {
        return count;
    }

    public MedicineDetailBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public MedicineDetailBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public MedicineDetailBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public int getType() {
        return type;
    }

    public MedicineDetailBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public MedicineDetailBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public MedicineDetailBean setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public MedicineDetailBean setPer(int per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public MedicineDetailBean setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getIntercycle() {
        return intercycle;
    }

    public MedicineDetailBean setIntercycle(String intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public MedicineDetailBean setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public MedicineDetailBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public MedicineDetailBean setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public MedicineDetailBean setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public MedicineDetailBean setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public MedicineDetailBean setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public MedicineDetailBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public MedicineDetailBean setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public MedicineDetailBean setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    /**
     * enable is independent of status; setting one leaves the other unchanged.
     */
    public boolean isEnable() {
        return enable;
    }

    public MedicineDetailBean setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public MedicineDetailBean setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
        return this;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public MedicineDetailBean setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }


    public String getRemindTimes() {
        return remindTimes;
    }

    public MedicineDetailBean setRemindTimes(String remindTimes) {
        this.remindTimes = remindTimes;
        return this;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public MedicineDetailBean setRemindCounts(String remindCounts) {
        this.remindCounts = remindCounts;
        return this;
    }

    /**
     * patient and timeText are free-form Strings kept exactly as passed, null included.
     */
    public String getPatient() {
        return patient;
    }

    public MedicineDetailBean setPatient(String patient) {
        this.patient = patient;
        return this;
    }

    public String getTimeText() {
        return timeText;
    }

    public MedicineDetailBean setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    /**
     * Built by concatenating each field by hand, so a newly added field appears only if it is
     * appended here as well.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nulls print as the word null, e.g. id 3 with
        // beginning unset gives MedicineDetailBean{id=3, beginning='null', count=0, ...; ints and
        // the boolean print bare, and iconBase64 is printed in full however long it is.
        return "MedicineDetailBean{" +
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
                ", intervalTime=" + intervalTime +
                ", remindTimes='" + remindTimes + '\'' +
                ", remindCounts='" + remindCounts + '\'' +
                ", patient='" + patient + '\'' +
                ", timeText='" + timeText + '\'' +
                '}';
    }

    /**
     * Declared after toString but an ordinary instance field like the rest; its setter chains the
     * same way.
     */
    private int appPush;

    public int getAppPush() {
        return appPush;
    }

    /**
     * Returns this so it can end or join a chain, e.g. bean.setSms(1).setAppPush(1).
     */
    public MedicineDetailBean setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }
}
