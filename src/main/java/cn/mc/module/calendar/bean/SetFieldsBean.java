/*
 * Reminder settings: an on/off flag, strategy, ring, times and prealert times as strings, email
 * and Weixin binding and delivery flags, a count and an interval.
 */
package cn.mc.module.calendar.bean;

import java.io.Serializable;

public class SetFieldsBean implements Serializable {

    public boolean enable;
    public String strategy;
    public String ring;
    public String times;
    public String prealertTimes;
    public boolean isBindingWeixin;
    public boolean isBindingEmail;
    public boolean byEmail;
    public String email;
    public int count;
    public boolean byWeixin;
    public String wxNickName;
    public int interval;

}
