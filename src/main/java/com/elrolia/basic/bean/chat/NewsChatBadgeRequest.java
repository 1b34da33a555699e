/*
 * Request bean that adds a user's total message count and a packed chat-type string to
 * BaseRequestBean.
 */
package com.elrolia.basic.bean.chat;

import com.elrolia.basic.base.BaseRequestBean;

public class NewsChatBadgeRequest extends BaseRequestBean {
    public int totalMsgCount;              // 用户所有消息总量
    public String chatUnreadTypes;         // 消息类型(群：101，单个：102) userId &$chatType,userId1&$chatType1
}
