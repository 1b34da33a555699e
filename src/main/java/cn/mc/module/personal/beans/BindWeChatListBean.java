/*
 * Holds a single WeChat nickname string with a plain getter and setter.
 */
package cn.mc.module.personal.beans;

public class BindWeChatListBean {

    private String wxNickName;

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
