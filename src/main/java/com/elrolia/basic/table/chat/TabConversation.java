/*
 * Keeps one conversation-list row per chatId in tab_conversation, with unread count, last message,
 * pin, draft and mute state. createTabConversation builds a fresh row with a random clientUuid and
 * delStatus 0. The public no-arg constructor leaves every field at its default except playStatus.
 * The static strings name columns for ORM updates and queries.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.UUID;

@Table("tab_conversation")
public class TabConversation {
    @Ignore
    public static String NAME = "name";
    @Ignore
    public static String AVATAR = "avatar";
    @Ignore
    public static String CLIENTID = "clientId";
    @Ignore
    public static String CHATID = "chatId";
    @Ignore
    public static String MEMBERID = "memberId";
    @Ignore
    public static String TOPFLAG = "topFlag";
    @Ignore
    public static String UNREADNUM = "unreadNum";
    @Ignore
    public static String DRAFT = "draft";
    @Ignore
    public static String DRAFTTIME = "draftTime";
    @Ignore
    public static String LASTTIME = "lastTime";
    @Ignore
    public static String LASTSTATUS = "lastStatus";
    @Ignore
    public static String LASTCONTENT = "lastContent";
    @Ignore
    public static String ABSTRACTCONTENT = "abstractContent";
    @Ignore
    public static String TOPTIME = "topTime";
    @Ignore
    public static String DELSTATUS = "delStatus";
    @Ignore
    public static String ISDISTURB = "isDisturb";//免打扰
    @Ignore
    public static final String SUPERBELL = "superBell";
    @Ignore
    public static String UNIQUERINGSWITCH = "uniqueRingSwitch";//响铃开关
    @Ignore
    public static final String PLAYSTATUS = "playStatus";
    @Ignore
    public static final String SENDSTATUS = "sendStatus";// 发送状态
    @Ignore
    public static final String READSTATUS = "readStatus";// 阅读状态：（对方的消息才有此字段） 已读 0 未读1 @


    public String avatar;
    /**
     * The app chooses this primary key; clientUuid is a separate random value and does not
     * identify the row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String chatId;
    public int unreadNum;
    public int delStatus;
    public String memberId;
    public String name;
    public String draft;
    public String clientUuid;
    public int topFlag;
    public long topTime;
    public String lastContent;
    public long lastTime;
    public int lastStatus;
    public String draftTime;
    public int isCustomer;
    public int isDisturb;
    public int superBell;
    public int uniqueRingSwitch;// 全局响铃
    public int sendStatus;
    public int readStatus;

    /**
     * Starts at 1 on every new object, including factory-built ones, while the other status fields
     * start at 0; by the play-status note in TabChatRecordInstant, 1 means not played.
     */
    public int playStatus = 1;

    public TabConversation() {
    }

    public static TabConversation createTabConversation(String chatId, int unreadNum,
                                                        long lastTime, String lastContent, int lastStatus, int topFlag, String name, String avatar,
                                                        long topTime, int sendStatus, int isDisturb) {
        TabConversation tabConversation = new TabConversation();
        // Each call draws a new random clientUuid, so rebuilding a conversation for the same
        // chatId yields a different clientUuid.
        tabConversation.clientUuid = UUID.randomUUID().toString();
        tabConversation.chatId = chatId;
        tabConversation.unreadNum = unreadNum;
        tabConversation.lastTime = lastTime;
        tabConversation.lastContent = lastContent;
        tabConversation.topFlag = topFlag;
        tabConversation.topTime = topTime;
        tabConversation.name = name;
        tabConversation.avatar = avatar;
        tabConversation.sendStatus = sendStatus;
        tabConversation.isDisturb = isDisturb;
        // Set to 0 explicitly; memberId, draft, draftTime, isCustomer, superBell, uniqueRingSwitch
        // and readStatus are not assigned here and keep their defaults.
        tabConversation.delStatus = 0;
        return tabConversation;
    }
}
