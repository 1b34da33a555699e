/*
 * Turns chat changes into refreshes: a changed unread state recomputes the app badge and posts
 * events that screens listen for, a new friend-request read mark stores the count of newer
 * requests, and a data-change notice starts the downloads of contacts, requests and messages.
 * Components reach it through one lazily made instance, and its methods keep no state of their
 * own.
 */
package com.elrolia.basic.table.chat.service;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dao.ContactDao;
import com.elrolia.basic.data.SynChatMessageData;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 聊天数据变化的处理：角标（未读数）刷新、服务端通知的聊天数据同步
 */
public class ChatService {
    private static final String TAG = "ChatService";
    private static ChatService instance;

    private ChatService() {
    }

    public static ChatService getInstance() {
        // Checked again inside the lock so that two threads which both saw null build only one
        // instance.
        if (instance == null) {
            synchronized (ChatService.class) {
                if (instance == null) {
                    instance = new ChatService();
                }
            }
        }
        return instance;
    }

    /**
     * 未读数可能变化：重新计算应用角标，刷新界面上的未读数
     *
     * @param payload 引起变化的数据（只记日志）
     * @param changed 是否有新消息存入
     */
    public void updateBadgeCount(String payload, boolean changed) {
        LogUtils.i(TAG, "updateBadgeCount changed=" + changed);
        // When nothing new was stored the badge is not recomputed and no event is posted.
        if (!changed) {
            return;
        }
        NotifyUtil.resetCount();
        // Two events go out: one for the unread count, one for the conversation list.
        EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
        EventBus.getDefault().post(new RxEvent.ChatConversationUpdate());
    }

    /**
     * 好友请求未读数：requestId 大于服务端已读到的 requestMaxId 的请求数
     */
    public void updateRequestUnReadNum(String requestMaxId) {
        // The count is of requests whose id is above requestMaxId, as the DAO query's name says.
        int count = ContactDao.getInstance().queryInvitationNumByUnReadNumByMaxId(requestMaxId);
        // The key ends with the member id, so each account on the device keeps its own request
        // count.
        SPUtils.getInstance().put(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(), count);
        NotifyUtil.resetCount();
        EventBus.getDefault().post(new RxEvent.NewsCountChangeEvent());
    }

    /**
     * 服务端通知聊天数据有变化：重新同步联系人、好友请求和消息
     */
    public void dataCore(String payload) {
        LogUtils.i(TAG, "dataCore " + payload);
        // The three downloads are started in this order: contacts, then friend requests, then
        // messages.
        SynChatMessageData.getInstance().startDownload();
        SynChatMessageData.getInstance().startDownloadInvitation();
        SynChatMessageData.getInstance().startDownloadMessageData();
    }
}
