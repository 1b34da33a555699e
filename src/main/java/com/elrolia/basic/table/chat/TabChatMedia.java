/*
 * Describes one stored media attachment of a chat message (image, video or audio, per the type
 * note) in tab_chat_media. createTabChatMedia is the only way to build one, and it gives each
 * instance a fresh random clientUuid as primary key, so repeated calls for the same message id
 * produce separate rows. The static strings name columns for ORM queries.
 */
package com.elrolia.basic.table.chat;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.UUID;

@Table("tab_chat_media")
public class TabChatMedia {
    @Ignore
    public static String ID = "id";
    @Ignore
    public static String CHATID = "chatId";
    @Ignore
    public static String COVERID = "coverId";
    @Ignore
    public static String TYPE = "type";
    @Ignore
    public static String TIME = "time";
    @Ignore
    public static String LOCALURL = "localUrl";
    @Ignore
    public static String coverlocalurl = "coverLocalUrl";
    @Ignore
    public static String HEIGHT = "height";
    @Ignore
    public static String WIDTH = "width";
    @Ignore
    public static String CLIENTUUID;
    @Ignore
    public static String FILEID = "fileId";
    public String id;// 消息id
    public String chatId;//会话id
    public String sourceId;// 文件id
    public String thumbId;// 缩略图id
    public int type;// 消息类型 0 图片， 1 视频 2 音频
    public long time;// 时长
    public String localUrl;// 存储地址
    public String coverLocalUrl;// 封面图片地址
    public int height;
    public int width;
    /**
     * Row identity rests on this value alone; id, chatId and sourceId carry no uniqueness here.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String clientUuid;//主键
    public int msgConversationType;//1,单聊 2！群聊

    /**
     * msgConversationType is not among the parameters, so it stays 0 until it is set afterwards.
     */
    public static TabChatMedia createTabChatMedia(String id, String chatId, String sourceId, String thumbId, int type, long time, String localUrl, String coverLocalUrl, int height, int width) {
        TabChatMedia tabChatMedia = new TabChatMedia();
        tabChatMedia.clientUuid = UUID.randomUUID().toString();
        tabChatMedia.id = id;
        tabChatMedia.chatId = chatId;
        tabChatMedia.sourceId = sourceId;
        tabChatMedia.thumbId = thumbId;
        tabChatMedia.type = type;
        tabChatMedia.time = time;
        tabChatMedia.localUrl = localUrl;
        tabChatMedia.coverLocalUrl = coverLocalUrl;
        tabChatMedia.height = height;
        tabChatMedia.width = width;
        return tabChatMedia;
    }


    private TabChatMedia() {
    }
}
