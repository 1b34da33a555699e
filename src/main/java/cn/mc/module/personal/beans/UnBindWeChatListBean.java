/*
 * Code and message envelope whose data type, UnBindWeChatBean, declares no fields.
 */
package cn.mc.module.personal.beans;

public class UnBindWeChatListBean extends BaseBean{

    public UnBindWeChatBean data;

    public static class UnBindWeChatBean {
    }
}
