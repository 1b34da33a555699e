/*
 * Represents one chat message row in tab_chat_record_instant, keyed by a client-generated UUID
 * rather than the server message id. Two static factories build new messages: the longer one marks
 * the record as delayed and stores its timer and lunar flag, while the shorter one marks it as not
 * delayed. Both factories reset newMessage to 0 and, for text content, parse the JSON body to fill
 * searchContent. The public constructor instead takes an existing clientUuid and sets only the
 * core columns. The static strings name columns for ORM queries.
 */
package com.elrolia.basic.table.chat;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.bean.chat.MessageTextBean;
import com.elrolia.basic.constants.McImConstants;

import java.util.UUID;

@Table("tab_chat_record_instant")
public class TabChatRecordInstant {
    @Ignore
    public static String CLIENTID = "clientUuid";//客户端生成uuid，用于判断是否为我们自己的
    @Ignore
    public static String CLIENTMSGID = "clientMsgId";
    @Ignore
    public static String ID = "id";//消息Id
    @Ignore
    public static String CONVERSATIONTYPE = "conversationType";//会话类型： 1-单聊，2-群聊
    @Ignore
    public static String MSGTYPE = "msgType";//消息类型：0-普通消息，1-撤回消息，2-删除消息
    @Ignore
    public static String CONTENTTYPE = "contentType";//内容类型
    @Ignore
    public static String CONTENT = "content";//内容
    @Ignore
    public static String CHATID = "chatId";//chatId
    @Ignore
    public static String SENDTIME = "sendTime";//创建时间（发送时间）
    @Ignore
    public static String SENDSTATUS = "sendStatus";//发送状态
    @Ignore
    public static String READSTATUS = "readStatus";// 阅读状态：（对方的消息才有此字段） 已读 0 未读1 @
    @Ignore
    public static String PLAYSTATUS = "playStatus";// 播放状态：（对方的消息才有此字段）已播放 0 未播放1
    @Ignore
    public static String CHATNAME = "chatName";//会话名称（备注）
    @Ignore
    public static String SRARCHCONTENT = "searchContent";//搜索关键字
    @Ignore
    public static String DIGEST = "digest";//摘要
    @Ignore
    public static String STATUS = "status";//状态
    @Ignore
    public static String DELSTATUS = "delStatus";//删除状态
    @Ignore
    public static String DELAYED = "delayed";//是否为定时消息
    @Ignore
    public static String TIMER = "timer";//提醒（定时）时间
    @Ignore
    public static String AVATAR = "avatar";//用户头像
    @Ignore
    public static String LUNAR = "lunar";//类型（公历 0 农历 1）
    @Ignore
    public static String NEWMESSAGE = "newMessage";//新消息（消息为抵达时的消息）（搜索时使用）
    @Ignore
    public String name;
    @Ignore
    public String avatar;
    public long updateTime;
    /**
     * Primary key; the factories fill it with UUID.randomUUID, so every factory-built record gets
     * its own row key independent of id.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;
    public long id;
    public int conversationType;
    public int msgType;
    public int contentType;
    public String content;
    public String chatId;
    public long sendTime;
    public int sendStatus;
    public int readStatus;
    public int playStatus;
    public String digest;
    public long delStatus;
    public int delayed;
    public long timer;
    public String status;
    public int lunar;
    public String searchContent;
    public int newMessage;

    // 增加新消息
    public static TabChatRecordInstant createTabChatRecordInstant(int conversationType, int msgType, int contentType, String content, String chatId, long sendTime, int sendStatus,
                                                                  long id, String digest, String status, long timer, int lunar) {
        // Builds a timed message: delayed is forced to 1, and timer and lunar come from the
        // caller, e.g. lunar 1 for a lunar-calendar date per the LUNAR column note.
        TabChatRecordInstant tabChatRecordInstant = new TabChatRecordInstant();
        tabChatRecordInstant.clientUuid = UUID.randomUUID().toString();
        tabChatRecordInstant.conversationType = conversationType;
        tabChatRecordInstant.msgType = msgType;
        tabChatRecordInstant.contentType = contentType;
        tabChatRecordInstant.content = content;
        tabChatRecordInstant.chatId = chatId;
        tabChatRecordInstant.sendTime = sendTime;
        tabChatRecordInstant.sendStatus = sendStatus;
        tabChatRecordInstant.id = id;
        tabChatRecordInstant.digest = digest;
        tabChatRecordInstant.status = status;
        // Hard-coded 1 marks this record as timed; the shorter factory writes 0 here instead.
        tabChatRecordInstant.delayed = 1;
        tabChatRecordInstant.lunar = lunar;
        tabChatRecordInstant.timer = timer;
        tabChatRecordInstant.newMessage = 0;
        // Only text messages get searchContent: content must be JSON that fastjson can map to
        // MessageTextBean, and its text becomes the search key, e.g. content {"text":"hi"} gives
        // searchContent "hi". Other content types leave searchContent null.
        if (contentType == McImConstants.TEXT) {
            MessageTextBean messageTextAndMediaBean = JSON.parseObject(content, MessageTextBean.class);
            tabChatRecordInstant.searchContent = messageTextAndMediaBean.text;
        }
        return tabChatRecordInstant;
    }

    /**
     * Builds an immediate message with the same steps as the timed factory, except that delayed is
     * 0 and timer and lunar keep their defaults of 0.
     */
    public static TabChatRecordInstant createTabChatRecordInstant(int conversationType, int msgType, int contentType, String content, String chatId, long sendTime, int sendStatus,
                                                                  long id, String digest, String status) {
        TabChatRecordInstant tabChatRecordInstant = new TabChatRecordInstant();
        tabChatRecordInstant.clientUuid = UUID.randomUUID().toString();
        tabChatRecordInstant.conversationType = conversationType;
        tabChatRecordInstant.msgType = msgType;
        tabChatRecordInstant.contentType = contentType;
        tabChatRecordInstant.content = content;
        tabChatRecordInstant.chatId = chatId;
        tabChatRecordInstant.sendTime = sendTime;
        tabChatRecordInstant.sendStatus = sendStatus;
        tabChatRecordInstant.id = id;
        tabChatRecordInstant.digest = digest;
        tabChatRecordInstant.status = status;
        tabChatRecordInstant.delayed = 0;
        tabChatRecordInstant.newMessage = 0;
        if (contentType == McImConstants.TEXT) {
            MessageTextBean messageTextAndMediaBean = JSON.parseObject(content, MessageTextBean.class);
            tabChatRecordInstant.searchContent = messageTextAndMediaBean.text;
        }
        return tabChatRecordInstant;
    }

    /**
     * Rebuilds a record from known values and keeps the given clientUuid; searchContent, delayed,
     * newMessage and the other unset columns keep Java defaults (null or 0), and no JSON is
     * parsed.
     */
    public TabChatRecordInstant(String clientUuid, long id, int conversationType, int msgType, int contentType, String content, String chatId, long sendTime,
                                int sendStatus) {
        this.clientUuid = clientUuid;
        this.id = id;
        this.conversationType = conversationType;
        this.msgType = msgType;
        this.contentType = contentType;
        this.content = content;
        this.chatId = chatId;
        this.sendTime = sendTime;
        this.sendStatus = sendStatus;
    }

    /**
     * Private, so new records go through the factories, which assign clientUuid.
     */
    private TabChatRecordInstant() {
    }
}
