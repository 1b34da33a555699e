/*
 * Mutable request object extending BaseRequestBean that carries one entry with schedule, icon and
 * notification settings. Every field is private and has a getter plus a setter that returns this,
 * so a request is usually built in one chained expression. Times and counts stay as strings, and
 * flags stay as ints. Nothing is parsed, validated or derived here, so each value reaches the
 * caller exactly as set. toString joins most fields, together with the inherited uid and idfa,
 * into one line.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequestBean;

import java.io.Serializable;

/**
 * @描述 ${添加药物的接口提交}
 */

public class TakeMedicineRequestBean extends BaseRequestBean implements Serializable {

    /**
     * introduce : 药物名称
     * frequency : 2
     * per : 0
     * count : 0
     * intercycle : 0
     * times : 10:30,22:30
     * beginning : 1
     * ring : wink
     */

    private int appPush;
    /**
     * The setters never trim, copy or check strings, so null and empty values pass through
     * unchanged.
     */
    private String introduce;
    private String beginTime;
    /**
     * frequency, per, count and intercycle are plain ints that read 0 until set, so an unset value
     * cannot be told apart from an explicit 0.
     */
    private int frequency;
    private int per;
    private int count;
    private int intercycle;
    /**
     * Kept as one string. With the sample in the block above it holds two clock times joined by a
     * comma, and this class does no splitting or parsing.
     */
    private String times;
    private String beginning;
    private String ring;
    private String icon;
    /**
     * iconBase64 and iconBase64Unencode are independent strings. This class converts nothing
     * between them, so a caller that changes one must set the other itself.
     */
    private String iconBase64;
    private int iconType;
    /**
     * weixin, phone and sms are int flags that default to 0. The class puts no limit on which ints
     * they accept.
     */
    private int weixin;
    private int phone;
    private int sms;
    /**
     * Stays 0 unless set. The class gives 0 no meaning of its own.
     */
    private int eventId;
    /**
     * remindTimes and remindCounts are separate strings. Any pairing between their entries is left
     * to the code that fills them.
     */
    private String remindTimes;
    private String remindCounts;
    private String patient;
    private String iconBase64Unencode;

    public String getIconBase64Unencode() {
        return iconBase64Unencode;
    }

    /**
     * Each setter returns this, so calls chain, for example new
     * TakeMedicineRequestBean().setIntroduce(name).setFrequency(2).setTimes(times).
     */
    public TakeMedicineRequestBean setIconBase64Unencode(String iconBase64Unencode) {
        this.iconBase64Unencode = iconBase64Unencode;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public TakeMedicineRequestBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public TakeMedicineRequestBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public TakeMedicineRequestBean setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public TakeMedicineRequestBean setPer(int per) {
        this.per = per;
        return this;
    }

    public int getCount() {
        return count;
    }

    public TakeMedicineRequestBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public TakeMedicineRequestBean setIntercycle(int intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public TakeMedicineRequestBean setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public TakeMedicineRequestBean setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public TakeMedicineRequestBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public TakeMedicineRequestBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public TakeMedicineRequestBean setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public TakeMedicineRequestBean setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public TakeMedicineRequestBean setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public TakeMedicineRequestBean setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public TakeMedicineRequestBean setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    public TakeMedicineRequestBean setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getRemindTimes() {
        return remindTimes;
    }

    public TakeMedicineRequestBean setRemindTimes(String remindTimes) {
        this.remindTimes = remindTimes;
        return this;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public TakeMedicineRequestBean setRemindCounts(String remindCounts) {
        this.remindCounts = remindCounts;
        return this;
    }

    public String getPatient() {
        return patient;
    }

    public TakeMedicineRequestBean setPatient(String patient) {
        this.patient = patient;
        return this;
    }

    @Override
    public String toString() {
        // Joins the fields into one readable line. uid and idfa are read directly as inherited
        // BaseRequestBean fields, while appPush and iconBase64Unencode do not appear. A null
        // string field prints as the text null.
        return "TakeMedicineRequestBean{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", count=" + count +
                ", intercycle=" + intercycle +
                ", times='" + times + '\'' +
                ", beginning='" + beginning + '\'' +
                ", ring='" + ring + '\'' +
                ", icon='" + icon + '\'' +
                ", iconBase64='" + iconBase64 + '\'' +
                ", iconType=" + iconType +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", eventId='" + eventId + '\'' +
                ", remindTimes='" + remindTimes + '\'' +
                ", remindCounts='" + remindCounts + '\'' +
                ", patient='" + patient + '\'' +
                ", uid='" + uid + '\'' +
                ", idfa='" + idfa + '\'' +
                '}';
    }

    public int getAppPush() {
        return appPush;
    }

    /**
     * Chains like the other setters. It sits after toString but sets the appPush field declared
     * first in the class.
     */
    public TakeMedicineRequestBean setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }
}
