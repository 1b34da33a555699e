/*
 * Holds an account record whose fields, amounts included, are all public strings. The two getters
 * substitute defaults so display code need not check for null.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

public class AccountBean implements Serializable {
    public String id;
    public String userId;
    public String headPicUrl;
    public String totalNum;
    public String income;
    public String payout;
    public String useNum;
    public String nickName;
    public String createTime;
    public String updateTime;


    /**
     * Returns "0" when StringUtils.isEmpty reports the total as empty, and otherwise returns the
     * text unchanged.
     */
    public String getTotalNum() {
        return !StringUtils.isEmpty(totalNum) ? totalNum : "0";
    }

    /**
     * A null nickname becomes the empty string.
     */
    public String getNickName() {
        return nickName != null ? nickName : "";
    }
}
