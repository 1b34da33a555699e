/*
 * Holds a delayed (timed) chat record in tab_chat_record_delayed. The single public constructor
 * takes every persisted column, including the primary key clientUuid, so here the caller supplies
 * the key and must keep it unique per row. The static strings name columns for queries.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("tab_chat_record_delayed")
public class TabChatRecordDelayed {
    @Ignore
    public static String CLIENTID = "clientUuid";
    @Ignore
    public static String CONTENTTYPET = "contentTypet";
    @Ignore
    public static String CONTENT = "content";
    /**
     * Column name of the chatId field.
     */
    @Ignore
    public static String CHATID = "chatId";
    @Ignore
    public static String SENDTIME = "sendTime";
    @Ignore
    public static String SENDSTATUS = "sendStatus";
    @Ignore
    public static String DELSTATUS = "delStatus";
    @Ignore
    public static String CHATNAME = "chatName";
    /**
     * Column name of the srarchContent field.
     */
    @Ignore
    public static String SRARCHCONTENT = "srarchContent";
    @Ignore
    public static String TIMING = "timing";
    @Ignore
    public static String LUNAR = "lunar";

    /**
     * Copies each argument straight into its field, with no defaults, parsing or UUID generation,
     * so two records built with the same clientUuid share one primary key.
     */
    public TabChatRecordDelayed(String clientUuid, long contentTypet, String content, String id, long chatId, long sendTime, long sendStatus, long delStatus, long srarchContent, long timing, long lunar) {
        this.clientUuid = clientUuid;
        this.contentTypet = contentTypet;
        this.content = content;
        this.id = id;
        this.chatId = chatId;
        this.sendTime = sendTime;
        this.sendStatus = sendStatus;
        this.delStatus = delStatus;
        this.srarchContent = srarchContent;
        this.timing = timing;
        this.lunar = lunar;
    }

    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;// (UUID),用于判断是否为我们自己的
    public long contentTypet;// 内容类型
    public String content;// 内容
    public String id;// 消息唯一id
    public long chatId;// 消息chatId
    public long sendTime;// 创建时间（发送时间）
    public long sendStatus;// 发送状态
    public long delStatus;// 删除状态
    public long srarchContent;// 搜索关键字
    public long timing;// 定时
    public long lunar;// 农历
}
