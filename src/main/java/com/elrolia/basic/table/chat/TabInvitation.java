/*
 * Holds one friend invitation per chatId in tab_invitation. createTabInvitation fills the profile,
 * status and time columns and leaves id null and delStatus and requestId at 0, for the caller to
 * set later. toString renders the fields as text.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("tab_invitation")
public class TabInvitation {
    @Ignore
    public static String ID = "id";
    @Ignore
    public static String CHATID = "chatId";
    @Ignore
    public static String AVATAR = "avatar";
    @Ignore
    public static String STATUS = "status";
    @Ignore
    public static String NAME = "name";
    @Ignore
    public static String MEMBERID = "memberId";
    @Ignore
    public static String INVITATIONTIME = "invitationTime";
    @Ignore
    public static String DELSTATUS = "delStatus";
    @Ignore
    public static String CLIENTID = "clientId";
    @Ignore
    public static String REQUESTID = "requestId";//好友邀请消息
    /**
     * Not the primary key; chatId is, so two invitations from the same chatId share one key.
     */
    public String id;
    @PrimaryKey(AssignType.BY_MYSELF)
    public String chatId;
    public String avatar;
    public int status;
    public String name;
    public String mcId;
    public long invitationTime;
    public int delStatus;
    /**
     * Set neither by the factory nor shown by toString.
     */
    public long requestId;

    /**
     * Private, so instances come only from createTabInvitation.
     */
    private TabInvitation() {}

    public static TabInvitation createTabInvitation(String chatId, String avatar, int status, String name, String mcId, long invitationTime) {
        TabInvitation tabInvitation = new TabInvitation();
        tabInvitation.chatId = chatId;
        tabInvitation.avatar = avatar;
        tabInvitation.status = status;
        tabInvitation.name = name;
        tabInvitation.mcId = mcId;
        tabInvitation.invitationTime = invitationTime;
        return tabInvitation;
    }

    @Override
    public String toString() {
        // Lists chatId first, then every other field except requestId, quoting the string values;
        // null strings print as null through string concatenation.
        return "TabInvitation{" +
                "chatId='" + chatId + '\'' +
                ", id='" + id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", mcId='" + mcId + '\'' +
                ", invitationTime=" + invitationTime +
                ", delStatus=" + delStatus +
                '}';
    }
}
