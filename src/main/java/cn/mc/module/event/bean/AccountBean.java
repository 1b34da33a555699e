/*
 * Holds an account's values as public strings; getTotalNum and getNickName replace missing values
 * with a fallback text so display code can use them without its own null checks.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.utils.StringUtils;

import java.io.Serializable;

public class AccountBean implements Serializable {

    public String createTime;
    public String headPicUrl;
    public String id;
    public String income;
    public String nickName;
    public String payout;
    public String totalNum;
    public String updateTime;
    public String useNum;
    public String userId;

    public String getTotalNum() {
        if (StringUtils.isEmpty(totalNum)) {
            return "0";
        }
        return totalNum;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }
}
