/*
 * Holds one reminder configuration: which alert channels are on, the super alarm flag, vibration,
 * and the ringtone name and kind. The overloaded constructors each fill a different subset of
 * fields, and any field a constructor skips keeps its default (0, false or null). The class is
 * Serializable, so the whole configuration can be handed on as a single object.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class RemindBean implements Serializable {
    /**
     * 1 app提醒 2 电话提醒 3 微信提醒 4 短信提醒
     */
    public int type;
    /**
     * app提醒 0 关闭    1 开启
     */
    public int appInt;
    /**
     * 电话提醒   0 关闭   1开启   2设置电话预警
     */
    public int phoneInt;
    /**
     * 微信提醒 0 关闭  1 开启
     */
    public int weixinInt;
    /**
     * 短信提醒 0关闭  1 开启
     */
    public int smsInt;
    /**
     * 超级闹铃  0 关闭  1 开启
     */
    public int superBell;

    /**
     * 震动次数    0 不震动   1  震动
     */
    public int remindNum;

    /**
     * 媒体铃声/系统铃声
     */
    public String voiceName;

    /**
     * 0 为媒体铃声  1 为系统铃声  5 为静音
     */
    public int voiceType;
    /**
     * 电话预警
     */
    public boolean isWarningPhone;

    /**
     * Sets isWarningPhone but leaves type and superBell at 0. It differs from the three-int-tail
     * constructor below only by a final boolean instead of an int.
     */
    public RemindBean(int appInt, int phoneInt, int weixinInt, int smsInt, int remindNum, String voiceName, int voiceType, boolean isWarningPhone) {
        this.appInt = appInt;
        this.phoneInt = phoneInt;
        this.weixinInt = weixinInt;
        this.smsInt = smsInt;
        this.remindNum = remindNum;
        this.voiceName = voiceName;
        this.voiceType = voiceType;
        this.isWarningPhone= isWarningPhone;
    }
    /**
     * The shortest full form: type and superBell stay 0 and isWarningPhone stays false.
     */
    public RemindBean(int appInt, int phoneInt, int weixinInt, int smsInt, int remindNum, String voiceName, int voiceType) {
        this.appInt = appInt;
        this.phoneInt = phoneInt;
        this.weixinInt = weixinInt;
        this.smsInt = smsInt;
        this.remindNum = remindNum;
        this.voiceName = voiceName;
        this.voiceType = voiceType;
    }
    /**
     * Same as the form above plus type; superBell stays 0 and isWarningPhone false.
     */
    public RemindBean(int appInt, int phoneInt, int weixinInt, int smsInt, int remindNum, String voiceName, int voiceType, int type) {
        this.appInt = appInt;
        this.phoneInt = phoneInt;
        this.weixinInt = weixinInt;
        this.smsInt = smsInt;
        this.remindNum = remindNum;
        this.voiceName = voiceName;
        this.voiceType = voiceType;
        this.type=type;
    }

    /**
     * superBell sits between smsInt and remindNum in the argument order. Swapping these two ints
     * by mistake still compiles, because both are int.
     */
    public RemindBean( int appInt, int phoneInt, int weixinInt, int smsInt, int superBell,int remindNum, String voiceName, int voiceType, int type) {
        this.superBell = superBell;
        this.appInt = appInt;
        this.phoneInt = phoneInt;
        this.weixinInt = weixinInt;
        this.smsInt = smsInt;
        this.remindNum = remindNum;
        this.voiceName = voiceName;
        this.voiceType = voiceType;
        this.type=type;

    }

    /**
     * Sets only the phone, WeChat, SMS and super-alarm flags. appInt, remindNum, voiceType and
     * type stay 0, and voiceName stays null.
     */
    public RemindBean(int phoneInt, int weixinInt, int smsInt, int superBell){
        this.phoneInt=phoneInt;
        this.weixinInt=weixinInt;
        this.smsInt=smsInt;
        this.superBell=superBell;
    }
}
