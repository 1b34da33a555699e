/*
 * Holds one event's card data as public fields with no methods, so callers read and write them
 * directly. Many counters such as count, per and frequency are Strings, while beginTime and
 * noticeTime are longs.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class EventCardBean implements Serializable {

    public String baseUrl;
    public long beginTime;
    /**
     * birthdayType (int) and birthdaytype (String) differ only in letter case; Java names are
     * case-sensitive, so they are two separate fields.
     */
    public int birthdayType;

    public boolean enable;
    public String birthdaytype;
    public String content;
    public String count;
    public String formalTime;
    public String frequency;
    public String icon;
    public String iconBase64;
    public int id;
    public String intercycle;
    public String intervalText;
    public String introduce;
    /**
     * Public boolean fields keep the is prefix in their names, since no getters exist to form a
     * property name.
     */
    public boolean isFollowLawful;
    public boolean isLeapMonth;
    public int superBell;
    public int lunar;
    public String lunarYear;
    public long noticeTime;
    public String per;
    public String sendCount;
    public int status;
    public String times;
    public int type;
    public String typeName;
    public String weixin;
    public String email;
    public String remindCounts;
    public String remindStatus;
    public String emailAdd;
    public String bindEmail;
    public String bindWeixin;
    public String remindTimes;
    public String interval;
    public int intervalTime;
    public String nowBeginning;
    public String beginning;
    public String noticeTimeText;

    public String ageText;

    public int age;

    public String constellation;

    public String zodiacIcon;

    public int preBirthdayType;

    public boolean ignoreYear;

    public boolean isDoubleBirthday;

    public int intervalDay;

    public boolean underway;
}
