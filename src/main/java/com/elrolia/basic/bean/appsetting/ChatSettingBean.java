/*
 * Serializable holder of chat options with plain accessors and no logic. Every field defaults to
 * 0, 0.0 or null except needValidate, whose initializer sets it to 1. A newly constructed object
 * therefore reports 1 for needValidate until setNeedValidate changes it.
 */
package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;

public class ChatSettingBean implements Serializable{
    private int needValidate=1;//显示备注、群名操作
    private int friendNameSwitch;//群成员显示群备注
    private String ring;//微信新消息提示声
    private int superBell;//是否超级铃声
    /**
     * volume is a double with no range check here, and subItemId below stays null until set.
     */
    private double volume;//超级铃声音量
    private String subItemId;//聊天室子Id

    public int getFriendNameSwitch() {
        return friendNameSwitch;
    }

    public void setFriendNameSwitch(int friendNameSwitch) {
        this.friendNameSwitch = friendNameSwitch;
    }


    public String getRing()
    {
        return ring;
    }

    public void setRing(String ring)
    {
        this.ring = ring;
    }

    public int getSuperBell()
    {
        return superBell;
    }

    public void setSuperBell(int superBell)
    {
        this.superBell = superBell;
    }

    public double getVolume()
    {
        return volume;
    }

    public void setVolume(double volume)
    {
        this.volume = volume;
    }

    public int getNeedValidate() {
        return needValidate;
    }

    public void setNeedValidate(int needValidate) {
        this.needValidate = needValidate;
    }

    public String getSubItemId() {
        return subItemId;
    }

    public void setSubItemId(String subItemId) {
        this.subItemId = subItemId;
    }
}
