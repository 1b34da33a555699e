/*
 * Reads and writes conversation rows and chat-record rows in the logged-in member's database
 * through LiteOrm. Every call resolves that database again through getLiteOrm, so after a change
 * of login later calls touch the new member's data. Conversations are found by chatId and hidden
 * through a delete status: 0 normal, 2 blacklisted, and 1 left out of the full list. Chat records
 * are matched by client id, and most column updates go through updateRecord, which logs how many
 * rows changed. queryBackUnReadCount adds NewsDbManager's notice counts to the chat unread sum.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.chat.TabChatRecordInstant;
import com.elrolia.basic.table.chat.TabConversation;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.List;

/**
 * Singleton DAO for conversations and chat records. Like ContactDao, the database is the current
 * member's own and is chosen on each call.
 */
public class ChatDao {

    public static String LOGTAG = "ChatDao";

    /**
     * 会话删除状态：0 正常，1 已删除，2 黑名单隔离
     */
    public static final int CONVERSATION_NORMAL = 0;
    /**
     * Rows with this status still appear in queryConversationAll, but queryUnReadCount skips them
     * because it counts only CONVERSATION_NORMAL.
     */
    public static final int CONVERSATION_BLACK = 2;

    private static ChatDao instance = null;

    private ChatDao() {
    }

    /**
     * Created lazily on first call. The null check is repeated inside the class lock, so a thread
     * that waited for the lock finds the instance already set and creates no second one.
     */
    public static ChatDao getInstance() {
        if (instance == null) {
            synchronized (ChatDao.class) {
                if (instance == null) {
                    instance = new ChatDao();
                }
            }
        }
        return instance;
    }

    /**
     * The LiteOrm handle of the current member's database.
     */
    public LiteOrm getLiteOrm() {
        // The member id is looked up on every call and no handle is kept in this class, so each
        // call works on whichever member is logged in at that moment.
        return DBManager.getCascadeInstanceByMemberId(LoginInfo.getInstance(Utils.getContext()).getMemberId(), Utils.getContext()).liteOrm;
    }

    //--------------------------会话------------------------------------------------

    public TabConversation queryConversation(String chatId) {
        // Only the first row the query returns is used. When no row has this chatId the method
        // returns null, not an empty object.
        List<TabConversation> list = getLiteOrm().query(QueryBuilder.create(TabConversation.class)
                .whereEquals(TabConversation.CHATID, chatId));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 全部会话（包括黑名单隔离的）
     */
    public List<TabConversation> queryConversationAll() {
        // The raw condition excludes only delStatus 1, so normal (0) and blacklisted (2)
        // conversations both come back, newest lastTime first.
        return getLiteOrm().query(QueryBuilder.create(TabConversation.class)
                .where(TabConversation.DELSTATUS + " != 1")
                .appendOrderDescBy(TabConversation.LASTTIME));
    }

    public void saveConversation(TabConversation conversation) {
        // The current member id is stamped on the entity before saving, so any memberId the caller
        // set is overwritten.
        conversation.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
        getLiteOrm().save(conversation);
    }

    public int updateConversation(List<TabConversation> conversations) {
        // A null or empty list returns 0 without touching the database.
        if (ListUtils.isEmpty(conversations)) {
            return 0;
        }
        return getLiteOrm().update(conversations);
    }

    /**
     * 好友设置变化后同步到会话
     */
    public int updateConversation(String chatId, String isDisturb, int topFlag, long topTime, String name, String avatar,
                                  int superBell, int uniqueRingSwitch) {
        // Names and values are paired by position, so both arrays must keep the same order and
        // length. isDisturb arrives as text and is stored as the int from ParseUtil.parseInt.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{
                TabConversation.ISDISTURB,
                TabConversation.TOPFLAG,
                TabConversation.TOPTIME,
                TabConversation.NAME,
                TabConversation.AVATAR,
                TabConversation.SUPERBELL,
                TabConversation.UNIQUERINGSWITCH
        }, new Object[]{
                ParseUtil.parseInt(isDisturb),
                topFlag,
                topTime,
                name,
                avatar,
                superBell,
                uniqueRingSwitch
        });
        // Every row with this chatId is updated. The result is the number of rows changed, and it
        // is 0 when no conversation exists, because nothing is inserted.
        return getLiteOrm().update(WhereBuilder.create(TabConversation.class).equals(TabConversation.CHATID, chatId),
                columnsValue, ConflictAlgorithm.None);
    }

    public int updateConversationDigest(String chatId, String digest) {
        // Only the lastContent column changes; the conversation's time and unread fields are left
        // as they are.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabConversation.LASTCONTENT}, new Object[]{digest});
        return getLiteOrm().update(WhereBuilder.create(TabConversation.class).equals(TabConversation.CHATID, chatId),
                columnsValue, ConflictAlgorithm.None);
    }

    /**
     * 删除会话（不再是好友）
     */
    public int deleteConversation(String chatId) {
        // Looking the row up first means an unknown chatId returns 0 without logging. Only the
        // single entity found by queryConversation is passed to delete.
        TabConversation conversation = queryConversation(chatId);
        if (conversation == null) {
            return 0;
        }
        LogUtils.i(LOGTAG, "删除会话 " + chatId);
        return getLiteOrm().delete(conversation);
    }

    /**
     * 加入黑名单：会话被隔离，不再显示也不计未读
     */
    public int addBlackConversation(String chatId) {
        // Sets delStatus to 2 whatever the current status is, including a row already at 1.
        return updateConversationDelStatus(chatId, CONVERSATION_BLACK);
    }

    /**
     * 移出黑名单：隔离的会话恢复
     */
    public int restoreBlackConversation(String chatId) {
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabConversation.DELSTATUS}, new Object[]{CONVERSATION_NORMAL});
        // The extra delStatus = 2 condition means only blacklisted conversations return to 0. A
        // conversation at status 1 stays hidden, and the call returns 0 for it.
        return getLiteOrm().update(WhereBuilder.create(TabConversation.class)
                        .where(TabConversation.CHATID + " = ? and " + TabConversation.DELSTATUS + " = ?", chatId, CONVERSATION_BLACK),
                columnsValue, ConflictAlgorithm.None);
    }

    /**
     * Used by addBlackConversation. It writes the given status to every row with the chatId.
     */
    private int updateConversationDelStatus(String chatId, int delStatus) {
        ColumnsValue columnsValue = new ColumnsValue(new String[]{TabConversation.DELSTATUS}, new Object[]{delStatus});
        return getLiteOrm().update(WhereBuilder.create(TabConversation.class).equals(TabConversation.CHATID, chatId),
                columnsValue, ConflictAlgorithm.None);
    }

    //--------------------------未读数------------------------------------------------

    /**
     * 正常会话的未读消息总数
     */
    public int queryUnReadCount() {
        // Only normal conversations are counted. A negative unreadNum is clamped to 0, so rows of
        // 3, -1 and 2 give a total of 5 instead of 4.
        List<TabConversation> list = getLiteOrm().query(QueryBuilder.create(TabConversation.class)
                .whereEquals(TabConversation.DELSTATUS, CONVERSATION_NORMAL));
        int count = 0;
        for (TabConversation conversation : list) {
            count += Math.max(conversation.unreadNum, 0);
        }
        return count;
    }

    /**
     * 消息页返回键上的数字：聊天未读数加上其他类型的通知未读数
     */
    public int queryBackUnReadCount(String type) {
        NewsDbManager newsDbManager = NewsDbManager.getInstance();
        // The notices of the given type are subtracted from the total. For example, 3 chat unread
        // plus 10 unread notices, of which 4 are of this type, gives 3 + 10 − 4 = 9.
        return queryUnReadCount() + newsDbManager.queryAllUnReadCount() - newsDbManager.queryUnReadCount(ParseUtil.parseInt(type));
    }

    //--------------------------聊天记录------------------------------------------------

    public long insertChatRecordInstant(TabChatRecordInstant record) {
        return getLiteOrm().save(record);
    }

    public int insertChatRecordInstant(List<TabChatRecordInstant> records) {
        if (ListUtils.isEmpty(records)) {
            return 0;
        }
        // A null or empty list returns 0 and skips the save. Otherwise the whole list goes to
        // LiteOrm in one call.
        return getLiteOrm().save(records);
    }

    public TabChatRecordInstant queryTabRecordByClientId(String clientId) {
        // The first record with this client id is returned, or null when none matches.
        List<TabChatRecordInstant> list = getLiteOrm().query(QueryBuilder.create(TabChatRecordInstant.class)
                .whereEquals(TabChatRecordInstant.CLIENTID, clientId));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 本地删除的聊天记录
     */
    public List<TabChatRecordInstant> queryTabRecordByDel() {
        // Returns records with delStatus 1 from every chat, in the order the query gives them.
        return getLiteOrm().query(QueryBuilder.create(TabChatRecordInstant.class)
                .whereEquals(TabChatRecordInstant.DELSTATUS, 1));
    }

    /**
     * 会话中最后一条消息
     */
    public TabChatRecordInstant queryMessageLast(String chatId) {
        // Sorting by sendTime descending with limit(0, 1) returns only the newest record. When the
        // chat has no records the result is null.
        List<TabChatRecordInstant> list = getLiteOrm().query(QueryBuilder.create(TabChatRecordInstant.class)
                .whereEquals(TabChatRecordInstant.CHATID, chatId)
                .appendOrderDescBy(TabChatRecordInstant.SENDTIME)
                .limit(0, 1));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    public int updateChatRecordContent(String clientUuid, int sendStatus) {
        // Only the send status column is written. The record is matched by its client id.
        return updateRecord(clientUuid, new String[]{TabChatRecordInstant.SENDSTATUS}, new Object[]{sendStatus});
    }

    public int updateChatRecordContent(String clientUuid, String content, int delayed) {
        // Writes content and the delayed flag; other columns keep their stored values.
        return updateRecord(clientUuid, new String[]{TabChatRecordInstant.CONTENT, TabChatRecordInstant.DELAYED},
                new Object[]{content, delayed});
    }

    /**
     * 定时消息已发出：更新内容、延迟标志、发送时间、摘要、发送状态和服务端id
     */
    public int updateChatRecordContent(String clientUuid, String content, int delayed, long sendTime, String digest,
                                       int sendStatus, long id) {
        // The id column is overwritten with the given id while the row is still matched by client
        // id. Each value sits at the same index as its column name.
        return updateRecord(clientUuid, new String[]{
                TabChatRecordInstant.CONTENT,
                TabChatRecordInstant.DELAYED,
                TabChatRecordInstant.SENDTIME,
                TabChatRecordInstant.DIGEST,
                TabChatRecordInstant.SENDSTATUS,
                TabChatRecordInstant.ID
        }, new Object[]{content, delayed, sendTime, digest, sendStatus, id});
    }

    /**
     * 撤回：内容、内容类型和摘要一起更新
     */
    public int updateChatRecordContentAndType(String clientUuid, String content, int contentType, String digest) {
        // The search-content column is cleared to an empty string in the same update, so the old
        // text does not remain there after content and type change.
        return updateRecord(clientUuid, new String[]{
                TabChatRecordInstant.CONTENT,
                TabChatRecordInstant.CONTENTTYPE,
                TabChatRecordInstant.DIGEST,
                TabChatRecordInstant.SRARCHCONTENT
        }, new Object[]{content, contentType, digest, ""});
    }

    public int updateChatRecordInstantStatus(String clientUuid, String sendStatus, String status) {
        // sendStatus arrives as text and is stored as an int. status is stored exactly as given.
        return updateRecord(clientUuid, new String[]{TabChatRecordInstant.SENDSTATUS, TabChatRecordInstant.STATUS},
                new Object[]{ParseUtil.parseInt(sendStatus), status});
    }

    private int updateRecord(String clientUuid, String[] columns, Object[] values) {
        // Every record with this client id is updated. When none matches, the count that is logged
        // and returned is 0.
        int count = getLiteOrm().update(WhereBuilder.create(TabChatRecordInstant.class).equals(TabChatRecordInstant.CLIENTID, clientUuid),
                new ColumnsValue(columns, values), ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新了 " + count + " 条聊天记录 " + clientUuid);
        return count;
    }
}
