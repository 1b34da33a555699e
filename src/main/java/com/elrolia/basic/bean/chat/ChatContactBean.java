/*
 * Serializable record of one chat contact: profile text, avatar links, ring, sound and volume
 * settings, and do-not-disturb, auto-accept, pin and sync flags. Every field except sendStatus,
 * isExist and userBg is public. The getter/setter pairs neither copy nor check values, so a direct
 * field write and a setter call change the same state. Two getters compute a value instead of
 * returning a field: getName chooses among nameAlias, name and uniqueNumber, and
 * getContactHeadPicUrl chooses between remarkHeadPicUrl and headPicUrl.
 */
package com.elrolia.basic.bean.chat;

import android.text.TextUtils;

import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

public class ChatContactBean implements Serializable {

    public int isCustomer;
    public int isReply;
    public int isShow;
    public String sound;
    public int superBell;
    /**
     * Stored as a double with no range check in setVolume, so any value a caller passes is kept.
     */
    public double volume;
    public int friendNameSwitch;//是否打开设置好友名开关：0-否、1-是
    /**
     * Private, so unlike most fields here it is reached only through getSendStatus/setSendStatus;
     * it starts at 0.
     */
    private int sendStatus;
    /**
     * Follows the boolean bean convention and is exposed as isExist()/setExist(); it is false
     * until set.
     */
    private boolean isExist;
    public String mobileCharacter;
    private String userBg;//背景url
    public String area;//地区
    public String lastTime;//最近联系时间
    /**
     * Has no accessor in this class, so callers read and write the field directly.
     */
    public String bpText;//商务名片文本信息（后台录入的）
    public String personSign;//个人签名
    public String nameAlias;//昵称
    public String remark;//好友备注
    public String updateTime;//心跳
    public int isDisturb;//是否开启免打扰,1开启
    public int isAutoAccept;//是否开启自动接受好友1开启
    /**
     * Also has no accessor here; whatever int a caller assigns is kept as given.
     */
    public int isBlacklist;
    public int synState;//同步状态 1完成；0没完成
    public String uniqueId;//用户ID
    public String name;
    public String headPicUrl;
    public int uniqueRingSwitch;
    /**
     * Read by getContactHeadPicUrl, where a non-empty value overrides headPicUrl; it has no getter
     * of its own.
     */
    public String remarkHeadPicUrl;
    /**
     * 创建时间
     */
    public String createTime;
    public int status; // 状态 1启用 0关闭
    public int isTop;//是否置顶（0.否 1.是）
    /**
     * Kept as a long, whereas createTime, lastTime and updateTime are strings, so pin times
     * compare numerically and the others only as text.
     */
    public long swithTopTime;//置顶时间
    public String id;
    /**
     * Last fallback of getName, returned when both nameAlias and name are empty; it may itself be
     * null if never set.
     */
    public String uniqueNumber;

    public int getUniqueRingSwitch() {
        return uniqueRingSwitch;
    }

    public void setUniqueRingSwitch(int uniqueRingSwitch) {
        this.uniqueRingSwitch = uniqueRingSwitch;
    }

    public int getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSuperBell() {
        return superBell;
    }

    public void setSuperBell(int superBell) {
        this.superBell = superBell;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getFriendNameSwitch() {
        return friendNameSwitch;
    }

    public void setFriendNameSwitch(int friendNameSwitch) {
        this.friendNameSwitch = friendNameSwitch;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getMobileCharacter() {
        return mobileCharacter;
    }

    public void setMobileCharacter(String mobileCharacter) {
        this.mobileCharacter = mobileCharacter;
    }

    public String getUserBg() {
        return userBg;
    }

    public void setUserBg(String userBg) {
        this.userBg = userBg;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public String getNameAlias() {
        return nameAlias;
    }

    public void setNameAlias(String nameAlias) {
        this.nameAlias = nameAlias;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(int isDisturb) {
        this.isDisturb = isDisturb;
    }

    public int getIsAutoAccept() {
        return isAutoAccept;
    }

    public void setIsAutoAccept(int isAutoAccept) {
        this.isAutoAccept = isAutoAccept;
    }

    public int getSynState() {
        return synState;
    }

    public void setSynState(int synState) {
        this.synState = synState;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getSwithTopTime() {
        return swithTopTime;
    }

    public void setSwithTopTime(long swithTopTime) {
        this.swithTopTime = swithTopTime;
    }

    /**
     * Returns a display name rather than the name field: nameAlias if non-empty, else name if
     * non-empty, else uniqueNumber, with emptiness judged by StringUtils.isEmpty. Example:
     * nameAlias empty, name "Li" and uniqueNumber "1001" give "Li"; with name also empty the
     * result is "1001".
     */
    public String getName() {
        if (StringUtils.isEmpty(nameAlias)) {
            if (StringUtils.isEmpty(name)) {
                return uniqueNumber;
            } else {
                return name;
            }
        } else {
            return nameAlias;
        }
    }
    /**
     * Prefers the remark avatar. TextUtils.isEmpty treats both null and "" as empty, so either
     * value falls through to headPicUrl, which is returned as is, null included.
     */
    public String getContactHeadPicUrl(){
        if(!TextUtils.isEmpty(remarkHeadPicUrl)){
            return remarkHeadPicUrl;
        }
        return headPicUrl;
    }

    /**
     * Writes only the name field, so getName after setName still returns nameAlias whenever that
     * is non-empty; the new name shows only once nameAlias is empty.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
