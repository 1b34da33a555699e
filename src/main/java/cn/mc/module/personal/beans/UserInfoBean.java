/*
 * Response bean for the user profile, made of the BaseBean envelope plus a UserInfoData payload.
 * UserInfoMananger serializes the whole object into the preference cache with Gson and reads it
 * back. Gson maps private fields by name, so these field names are also the keys of the cached
 * JSON, and renaming one means older cached text no longer fills it.
 */
package cn.mc.module.personal.beans;

import java.io.Serializable;

public class UserInfoBean extends BaseBean {
    public UserInfoData data;

    /**
     * Implements Serializable so the payload can travel with the Serializable BaseBean envelope.
     */
    public static class UserInfoData implements Serializable {
        /**
         * Stored as an int so a JSON number maps directly. A missing key leaves it 0, which
         * isBindEmail reports as false.
         */
        private int bindEmail;

        /**
         * Only exactly 1 counts as bound; 0, 2 and -1 all give false.
         */
        public boolean isBindEmail() {
            return bindEmail == 1;
        }

        public void setBindEmail(int bindEmail) {
            this.bindEmail = bindEmail;
        }

        /**
         * weixinNickName and wxNickName are separate fields with separate accessors, so setting
         * one does not change the other.
         */
        private String weixinNickName;
        private String emailAddr;
        private String birthday;
        private String wxNickName;
        private String idfa;
        private String wxAvatar;
        private String weixinId;
        private String constellation;
        private String zodiac;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getZodiac() {
            return zodiac;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }

        public String getEmailAddr() {
            return emailAddr;
        }

        public void setEmailAddr(String emailAddr) {
            this.emailAddr = emailAddr;
        }

        public String getIdfa() {
            return idfa;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public String getWxAvatar() {
            return wxAvatar;
        }

        public void setWxAvatar(String wxAvatar) {
            this.wxAvatar = wxAvatar;
        }

        /**
         * A plain count with no bounds check; Gson leaves it 0 when the key is missing.
         */
        private int leftSmsCount;

        public int getLeftSmsCount() {
            return leftSmsCount;
        }

        public void setLeftSmsCount(int leftSmsCount) {
            this.leftSmsCount = leftSmsCount;
        }

        /**
         * Follows the same rule as isBindEmail: true only when bindWeixin is exactly 1.
         */
        public boolean isBindWeixin() {
            return bindWeixin == 1;
        }

        public void setBindWeixin(int bindWeixin) {
            this.bindWeixin = bindWeixin;
        }

        /**
         * Returns the raw int, whereas bindWeixin is exposed only through isBindWeixin.
         */
        public int getBindEmail() {
            return bindEmail;
        }

        private int bindWeixin;

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }



        private String headPicUrl;
        private String nickName;

        /**
         * A raw int with no mapping here to a display value.
         */
        private int sex;

        private String area;

        public String getNickName() {

            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWeixinNickName() {
            return weixinNickName;
        }

        public void setWeixinNickName(String weixinNickName) {
            this.weixinNickName = weixinNickName;
        }

        private String mobile;


        /**
         * hasSetPassword and isLunar have only raw int accessors, so callers decide which values
         * mean yes.
         */
        public int getHasSetPassword() {
            return hasSetPassword;
        }

        public void setHasSetPassword(int hasSetPassword) {
            this.hasSetPassword = hasSetPassword;
        }

        private int hasSetPassword;

        public int getIsLunar() {
            return isLunar;
        }

        public void setIsLunar(int isLunar) {
            this.isLunar = isLunar;
        }

        private int isLunar;


        /**
         * Unlike bindEmail and bindWeixin, this flag is a real boolean, so Gson expects a JSON
         * true or false here rather than 0 or 1.
         */
        private boolean bindPhone;

        public boolean isBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            this.bindPhone = bindPhone;
        }

        /**
         * 手机名称
         */
        private String phoneName;
        /**
         * 个签
         */
        private String personSign;
        /**
         * Nickname strings for other sign-in services, kept alongside the WeChat ones; each stays
         * null when absent from the parsed JSON.
         */
        private String qqNickName;
        private String weiboNickName;

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        public String getPersonSign() {
            return personSign;
        }

        public void setPersonSign(String personSign) {
            this.personSign = personSign;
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
    }
}
