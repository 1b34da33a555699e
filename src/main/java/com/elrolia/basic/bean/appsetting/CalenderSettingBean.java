/*
 * Mutable holder of calendar reminder options, with accessors only and no validation or derived
 * values. Boolean getters use the get prefix (getEnable, getByMsg, getByEmail, getByWeixin) rather
 * than is. The explicit no-argument constructor does nothing beyond default field values: false
 * for booleans, 0 for numbers, and null for Strings and the festivalType list.
 */
package com.elrolia.basic.bean.appsetting;

import java.util.List;

public class CalenderSettingBean {

    /**
     * times, prealertTimes and nextPrealertTimes are kept as raw Strings; nothing here parses them
     * or checks their format.
     */
    private String times;
    private boolean enable;
    private String strategy;
    private boolean byMsg;
    private boolean byEmail;
    private boolean byWeixin;
    private String nextPrealertTimes;
    /**
     * interval is a plain int with no range check, so zero or negative values are stored as given.
     */
    private int interval;
    private String prealertTimes;
    private int showFestivalOfBirthday;
    private int showFestivalOfEvent;
    private String ring;

    /**
     * num and count are independent ints; neither is derived from festivalType or updated when
     * that list changes.
     */
    private int num;
    private int count;

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    /**
     * superBell and volume are declared between their accessors, which Java permits; both start at
     * zero.
     */
    private int superBell;

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    private double volume;
    private List<FestivalTypeBean> festivalType;

    public int getShowFestivalOfBirthday() {
        return showFestivalOfBirthday;
    }

    public void setShowFestivalOfBirthday(int showFestivalOfBirthday) {
        this.showFestivalOfBirthday = showFestivalOfBirthday;
    }

    public int getShowFestivalOfEvent() {
        return showFestivalOfEvent;
    }

    public void setShowFestivalOfEvent(int showFestivalOfEvent) {
        this.showFestivalOfEvent = showFestivalOfEvent;
    }

    /**
     * Declared explicitly, so the class keeps a no-argument constructor even if another
     * constructor is added, which would otherwise remove the implicit one.
     */
    public CalenderSettingBean(){

    }

    public int getFirstDay() {
        return firstDay;
    }

    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    private int firstDay;


    public void setByWeixin(boolean byWeixin) {
        this.byWeixin = byWeixin;
    }

    public boolean getByWeixin() {
        return byWeixin;
    }

    public void setNextPrealertTimes(String nextPrealertTimes)
    {
        this.nextPrealertTimes = nextPrealertTimes;
    }

    public String getNextPrealertTimes()
    {
        return nextPrealertTimes;
    }

    public void setRing(String ring)
    {
        this.ring = ring;
    }

    public String getRing()
    {
        return ring;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public int getNum()
    {
        return num;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Stores the list reference as given, without copying, so changes made through the caller's
     * list are visible here.
     */
    public void setFestivalType(List<FestivalTypeBean> festivalType)
    {
        this.festivalType = festivalType;
    }

    public List<FestivalTypeBean> getFestivalType()
    {
        return festivalType;
    }

    public void setPrealertTimes(String prealertTimes)
    {
        this.prealertTimes = prealertTimes;
    }

    public String getPrealertTimes()
    {
        return prealertTimes;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimes() {
        return times;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setByMsg(boolean byMsg) {
        this.byMsg = byMsg;
    }

    public boolean getByMsg() {
        return byMsg;
    }

    public void setByEmail(boolean byEmail) {
        this.byEmail = byEmail;
    }

    public boolean getByEmail() {
        return byEmail;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public int getInterval()
    {
        return interval;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getStrategy() {
        return strategy;
    }
}
