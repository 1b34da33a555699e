/*
 * Holds profile page header settings returned with a code and message: a background image address,
 * a custom background flag, a location flag and a new message flag, each with plain accessors.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.base.BaseResultBean;

public class UserInfoBgBean extends BaseResultBean {


    /**
     * userInfoBg:最新的个人信息页顶部背景图
     * newMsg : 是否有新消息 0表示没有，1表示有
     */


    private int isUserLocation;
    private String userInfoBg;
    /**
     * isCustomBg and isUserLocation are raw ints with no boolean view; only newMsg has its values
     * documented above.
     */
    private int isCustomBg;
    private int newMsg;

    /**
     * Only forwards the code and message to BaseResultBean; the other fields stay at 0 or null
     * until set.
     */
    public UserInfoBgBean(int code, String message) {
        super(code, message);
    }

    public int getIsUserLocation() {
        return isUserLocation;
    }

    public void setIsUserLocation(int isUserLocation) {
        this.isUserLocation = isUserLocation;
    }

    public String getUserInfoBg() {
        return userInfoBg;
    }

    public void setUserInfoBg(String userInfoBg) {
        this.userInfoBg = userInfoBg;
    }

    public int getIsCustomBg() {
        return isCustomBg;
    }

    public void setIsCustomBg(int isCustomBg) {
        this.isCustomBg = isCustomBg;
    }

    public int getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(int newMsg) {
        this.newMsg = newMsg;
    }

}
