/*
 * Profile data for the signed-in user: nicknames per platform, avatar, binding flags, sex, mobile,
 * birthday, unique id and token. The token is taken from LoginInfo when the object is created, and
 * toJson turns the whole object into a JSON string. Several getters replace null or empty values
 * with false or "" so that callers avoid null checks.
 */
package com.elrolia.basic.bean;

import com.google.gson.Gson;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String area;
    private int hasSetPassword;
    public int isLunar;
    private String weixinNickName; //微信的
    private String nickName;           //魔词笺的
    private String headPicUrl;
    /**
     * Boolean rather than boolean, so it can be null when nothing set it; getBindPhone maps null
     * to false.
     */
    public Boolean bindPhone;
    private int sex;
    private String mobile;
    public String phoneName;
    public Boolean bindWeixin;
    public String wxNickName;
    public String personSign;
    public String weiboNickName;
    public String qqNickName;
    /**
     * Read from LoginInfo each time a UserBean is created, which needs Utils.getContext() to be
     * available at that moment. When Gson fills a bean through the implicit no-arg constructor,
     * this initializer runs first and a token present in the JSON then replaces it.
     */
    private String token = LoginInfo.getInstance(Utils.getContext()).getToken();
    private Long birthday;
    public String uniqueNumber;//专属ID
    public boolean uniqueNumberCanChange;//专属ID能否修改
    public int physiology;//生理期
    /**
     * A nested object that is serialized along with the rest by toJson.
     */
    public DataChange dataChange;

    public String uniqueId;

    /**
     * Null-safe: an unset bindWeixin reads as false, the same as an explicit false.
     */
    public Boolean getBindWeixin() {
        return bindWeixin == null ? false : bindWeixin;
    }

    public Boolean getBindPhone() {
        return bindPhone == null ? false : bindPhone;
    }

    /**
     * Returns "" for both null and empty. The separate weixinNickName field is returned as is,
     * with no such handling.
     */
    public String getWxNickName() {
        return StringUtils.isEmpty(wxNickName) ? "" : wxNickName;
    }

    public String getPhoneName() {
        return StringUtils.isEmpty(phoneName) ? "" : phoneName;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }


    public int getHasSetPassword() {
        return hasSetPassword;
    }


    public void setHasSetPassword(int hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }

    public String getWeixinNickName() {
        return weixinNickName;
    }

    public void setWeixinNickName(String weixinNickName) {
        this.weixinNickName = weixinNickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public int getSex() {
        return sex;
    }
    /**
     * Maps 1 to 男 and 0 to 女, and any other value to "". Because sex defaults to 0, a bean whose
     * sex was never set returns 女.
     */
    public String getSexValue() {
        if (sex==1){
            return "男";
        }else if (sex==0){
            return "女";
        }else{
            return "";
        }
    }
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns "" when mobile is null or empty, so callers can call string methods on the result
     * directly.
     */
    public String getMobile() {
        return StringUtils.isEmpty(mobile)?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Uses a fresh Gson each call, and the output holds every non-static field, private ones such
     * as the token included.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    public String getPersonSign() {
        return personSign;
    }

    public void setPersonSign(String personSign) {
        this.personSign = personSign;
    }

    public int getIsLunar() {
        return isLunar;
    }

    public void setIsLunar(int isLunar) {
        this.isLunar = isLunar;
    }

    public String getQqNickName() {
        return qqNickName;
    }

    public void setQqNickName(String qqNickName) {
        this.qqNickName = qqNickName;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    /**
     * uniqueNumberCanChange has this accessor but is also public, so it can be changed without the
     * setter.
     */
    public boolean isUniqueNumberCanChange() {
        return uniqueNumberCanChange;
    }

    public void setUniqueNumberCanChange(boolean uniqueNumberCanChange) {
        this.uniqueNumberCanChange = uniqueNumberCanChange;
    }
}
