/*
 * Keeps one badge row per chatId in tab_badge, holding the highest synced message ids and a read
 * status; the private constructor leaves createTabBadge as the only way to build one.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 角标信息表
 */
@Table("tab_badge")
public class TabBadge {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String chatId;// 单聊是chat id, 群聊是会话id

    public long chatMaxIds;// 最新的消息已同步的最大 ids

    public int readStatus;// 已读未读状态

    /**
     * Fills all three columns in one step without checking them, so the chatId given becomes the
     * primary key exactly as passed.
     */
    public static TabBadge createTabBadge(String chatId, long chatMaxIds, int readStatus) {
        TabBadge tabBadge = new TabBadge();
        tabBadge.chatId = chatId;
        tabBadge.chatMaxIds = chatMaxIds;
        tabBadge.readStatus = readStatus;
        return tabBadge;
    }

    private TabBadge() {
    }

}
