/*
 * Collects the values carried by this request for one birthday or anniversary event: its text,
 * schedule, reminder channels, icon and greeting options, plus an eventId. It extends
 * BaseRequestBean, and every setter here returns this so a request can be built in a single chain.
 * Numeric options are boxed Integers, so an option never set stays null rather than 0, whereas the
 * three boolean flags are primitives that start as false.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequestBean;

public class BirthdayJiNianRiRequestBean extends BaseRequestBean {

    private String introduce; //`introduce` varchar(255) DEFAULT NULL COMMENT '介绍',

    private String beginTime; //`beginTime` datetime DEFAULT NULL COMMENT '开始时间',

    /**
     * Boxed: unboxing a null Integer into an int throws NullPointerException, so check for null
     * before reading this or any other Integer field here into a primitive.
     */
    private Integer frequency; //`frequency` int(11) DEFAULT NULL COMMENT '1周，2月，3季度，4年（废弃）',

    private Integer per; //`per` int(11) DEFAULT NULL COMMENT '频率',

    private Integer count; //`count` int(11) DEFAULT NULL COMMENT '总次数',

    /**
     * Integer here but a String in BirthdayAniveryDetailResult, whose setIntercycle(int) converts
     * to text; copying one into the other needs a null check before unboxing.
     */
    private Integer intercycle; //`intercycle` int(11) DEFAULT NULL COMMENT '提醒间隔时间',

    private String times; //`times` varchar(255) DEFAULT NULL COMMENT '提醒哪些天',

    private String beginning; //`beginning` date NOT NULL COMMENT '当前周期开始时间',

    private String ring; //`ring` varchar(20) DEFAULT NULL COMMENT '铃声',

    private Integer type; //`type` 1生日/2纪念日

    private Integer lunar; //`lunar` int(11) DEFAULT '0' COMMENT '农历公历',

    private String icon; //`icon` varchar(255) DEFAULT NULL COMMENT 'icon'

    /**
     * Printed in full by toString, so logged requests grow with the encoded icon's length.
     */
    private String iconBase64;

    private Integer iconType;

    private Integer weixin; //`weixin` int(11) DEFAULT '0' COMMENT '微信公众号提醒',

    private Integer phone; //`phone` int(11) DEFAULT '0' COMMENT '电话提醒',

    private Integer sms; //`sms` int(11) DEFAULT '0' COMMENT '短信提示',

    /**
     * Primitive boolean: unlike the Integer fields it has no unset state and is false unless
     * setIgnoreYear(true) is called.
     */
    private boolean ignoreYear;

    /**
     * Null until setEventId is called, which tells a request without an id apart from one carrying
     * id 0.
     */
    private Integer eventId; //`id` int(11) NOT NULL AUTO_INCREMENT,

    /**
     * By JavaBean naming, isDoubleBirthday() and setDoubleBirthday() form a property called
     * doubleBirthday while the field is isDoubleBirthday, so field-based and accessor-based
     * mapping use different names.
     */
    private boolean isDoubleBirthday;

    private boolean toBless;


    public String getIntroduce() {
        return introduce;
    }

    /**
     * Like every setter in this class it returns this, e.g. new
     * BirthdayJiNianRiRequestBean().setType(1).setIntroduce(text).setLunar(0).
     */
    public BirthdayJiNianRiRequestBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public BirthdayJiNianRiRequestBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public BirthdayJiNianRiRequestBean setFrequency(Integer frequency) {
        this.frequency = frequency;
        return this;
    }

    public Integer getPer() {
        return per;
    }

    public BirthdayJiNianRiRequestBean setPer(Integer per) {
        this.per = per;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public BirthdayJiNianRiRequestBean setCount(Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Returns the boxed value as is, so null comes back for a request where the interval was never
     * set.
     */
    public Integer getIntercycle() {
        return intercycle;
    }

    public BirthdayJiNianRiRequestBean setIntercycle(Integer intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public BirthdayJiNianRiRequestBean setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public BirthdayJiNianRiRequestBean setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public BirthdayJiNianRiRequestBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Accepts any Integer, including null; no check limits it to the two values in the field's
     * comment.
     */
    public BirthdayJiNianRiRequestBean setType(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getLunar() {
        return lunar;
    }

    public BirthdayJiNianRiRequestBean setLunar(Integer lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public BirthdayJiNianRiRequestBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public BirthdayJiNianRiRequestBean setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public Integer getIconType() {
        return iconType;
    }

    public BirthdayJiNianRiRequestBean setIconType(Integer iconType) {
        this.iconType = iconType;
        return this;
    }

    public Integer getWeixin() {
        return weixin;
    }

    public BirthdayJiNianRiRequestBean setWeixin(Integer weixin) {
        this.weixin = weixin;
        return this;
    }

    public Integer getPhone() {
        return phone;
    }

    public BirthdayJiNianRiRequestBean setPhone(Integer phone) {
        this.phone = phone;
        return this;
    }

    public Integer getSms() {
        return sms;
    }

    public BirthdayJiNianRiRequestBean setSms(Integer sms) {
        this.sms = sms;
        return this;
    }

    public Integer getEventId() {
        return eventId;
    }

    public BirthdayJiNianRiRequestBean setEventId(Integer eventId) {
        this.eventId = eventId;
        return this;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public BirthdayJiNianRiRequestBean setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public BirthdayJiNianRiRequestBean setDoubleBirthday(boolean doubleBirthday) {
        isDoubleBirthday = doubleBirthday;
        return this;
    }

    public boolean isToBless() {
        return toBless;
    }

    public BirthdayJiNianRiRequestBean setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    /**
     * Greeting text and phone are Strings, separate from the Integer phone option above; they are
     * declared after the other accessors and both start as null.
     */
    private String blessText;

    public String getBlessText() {
        return blessText;
    }

    public BirthdayJiNianRiRequestBean setBlessText(String blessText) {
        this.blessText = blessText;
        return this;
    }

    public String getBlessPhone() {
        return blessPhone;
    }

    public BirthdayJiNianRiRequestBean setBlessPhone(String blessPhone) {
        this.blessPhone = blessPhone;
        return this;
    }

    private String blessPhone;

    /**
     * Covers every field declared in this class but nothing inherited from BaseRequestBean;
     * eventId appears before ignoreYear, unlike the declaration order, and a null Integer prints
     * as null while a null String prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "BirthdayJiNianRiRequestBean{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", count=" + count +
                ", intercycle=" + intercycle +
                ", times='" + times + '\'' +
                ", beginning='" + beginning + '\'' +
                ", ring='" + ring + '\'' +
                ", type=" + type +
                ", lunar=" + lunar +
                ", icon='" + icon + '\'' +
                ", iconBase64='" + iconBase64 + '\'' +
                ", iconType=" + iconType +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", eventId=" + eventId +
                ", ignoreYear=" + ignoreYear +
                ", isDoubleBirthday=" + isDoubleBirthday +
                ", toBless=" + toBless +
                ", blessText='" + blessText + '\'' +
                ", blessPhone='" + blessPhone + '\'' +
                '}';
    }
}
