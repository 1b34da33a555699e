/*
 * Stores one contact per chatId in tab_contact and derives a display name and avatar from its
 * columns. createTabContact is the only builder because the constructor is private. It fills the
 * profile, pin, sync and mute columns and leaves the ring and sound settings at their Java
 * defaults. getName and getAvatar prefer the remark and the remark picture over the contact's own
 * values. equals and hashCode treat contacts with the same chatId as one entry.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.elrolia.basic.utils.StringUtils;

import java.util.Objects;

@Table("tab_contact")
public class TabContact {
    @Ignore
    public static String CLIENTID = "clientId";
    @Ignore
    public static String CHATID = "chatId";
    @Ignore
    public static String AVATAR = "avatar";
    @Ignore
    public static String CHARNAME = "charName";//拼音前面两个首字母
    @Ignore
    public static String MCID = "mcId";
    @Ignore
    public static String NAME = "name";
    @Ignore
    public static String REMARK = "remark";
    @Ignore
    public static final String REMARKHEADPICURL = "remarkHeadPicUrl";
    @Ignore
    public static String RELATION = "relation";
    @Ignore
    public static String SIGNATURE = "signature";
    @Ignore
    public static String DRAFT = "draft";
    @Ignore
    public static String TOPFLAG = "topFlag";
    @Ignore
    public static String TOPTIME = "topTime";
    @Ignore
    public static String SYNSTATE = "synState";
    @Ignore
    public static String USERBG = "userBg";
    @Ignore
    public static final String SOUND = "sound";
    @Ignore
    public static final String VOLUME = "volume";
    @Ignore
    public static final String UNIQUERINGSWITCH = "uniqueRingSwitch";//响铃开关
    @Ignore
    public static final String FRIENDNAMESWITCH = "friendNameSwitch";//备注开关
    @Ignore
    public static final String SUPERBELL = "superBell";
    @Ignore
    public static String ISCUSTOMER = "isCustomer";
    @Ignore
    public static String ISDISTURB = "isDisturb";//免打扰
    @Ignore
    public static String ISAUTOACCEPT = "isAutoAccept";
    @Ignore
    public static String MEMBERID = "memberId";
    @Ignore
    public static String UPDATETIME = "updateTime";
    @Ignore
    public static String REGION = "region";

    @PrimaryKey(AssignType.BY_MYSELF)
    public String chatId;
    public String avatar;
    public int relation;
    public String signature;
    /**
     * Not stored: draft exists only on the in-memory object.
     */
    @Ignore
    public String draft;
    public String mcId;
    public String name;
    public String remark;
    public String remarkHeadPicUrl;
    public String region;
    public int topFlag;
    public long topTime;
    public int synState;
    public String userBg;
    public double volume;
    public String sound;
    public int superBell;
    public int uniqueRingSwitch;// 全局响铃
    public int friendNameSwitch;// 备注 名称
    public int isCustomer;
    public int isAutoAccept;
    public int isDisturb;
    public String id;
    public String updateTime;

    /**
     * Each parameter maps onto the field of the same name. volume, sound, superBell,
     * uniqueRingSwitch, friendNameSwitch, isCustomer, bpText, isShow, isReply and isBlacklist are
     * not set, so they start as 0, 0.0 or null.
     */
    public static TabContact createTabContact(String chatId, String avatar, int relation, String signature, String mcId, String name, String remark, String region,
                                              int topFlag, long topTime, int synState, String userBg, int isAutoAccept, int isDisturb, String id, String updateTime, String mobileCharacter, String remarkHeadPicUrl) {
        TabContact tabContact = new TabContact();
        tabContact.chatId = chatId;
        tabContact.avatar = avatar;
        tabContact.relation = relation;
        tabContact.signature = signature;
        tabContact.mcId = mcId;
        tabContact.name = name;
        tabContact.remark = remark;
        tabContact.region = region;
        tabContact.topFlag = topFlag;
        tabContact.topTime = topTime;
        tabContact.synState = synState;
        tabContact.userBg = userBg;
        tabContact.isAutoAccept = isAutoAccept;
        tabContact.isDisturb = isDisturb;
        tabContact.id = id;
        tabContact.updateTime = updateTime;
        tabContact.mobileCharacter = mobileCharacter;
        tabContact.remarkHeadPicUrl = remarkHeadPicUrl;
        return tabContact;
    }

    /*----------------------ui相关数据----------------------*/
    public String bpText;//bp机标志
    public int isShow;//是否展示bp机标志  0显示bp  1不显示
    public int isReply;//bp消息是否已回复0否 1是
    public int isBlacklist;
    public String mobileCharacter;
    /*----------------------ui相关数据----------------------*/

    public String getName() {
        // Falls back in the order remark, name, mcId: remark "" and name "Li" gives "Li", and if
        // both are empty it returns mcId, even when mcId is null.
        return StringUtils.isEmpty(remark) ? StringUtils.isEmpty(name) ? mcId : name : remark;
    }

    private TabContact() {
    }

    public String getAvatar() {
        // A remark picture overrides the contact's own avatar; when remarkHeadPicUrl is empty, the
        // stored avatar is returned.
        return StringUtils.isEmpty(remarkHeadPicUrl) ? avatar : remarkHeadPicUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabContact)) return false;
        TabContact that = (TabContact) o;
        // Equality looks only at chatId, matching hashCode, so contacts that differ in any other
        // column still count as equal in sets and maps; this instance's chatId must be non-null.
        return chatId.equals(that.chatId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chatId);
    }
}
