/*
 * Reads and writes the contact and friend-invitation tables of the logged-in member's database
 * through LiteOrm, and also touches the conversation table when a contact's settings are cleared
 * or the contact is dropped. Each method calls getLiteOrm first, so every operation runs against
 * the database picked by the current member id at the time of the call, never a cached handle.
 * Writes to contacts mostly reset the sync state column to 0, and queryContactUnSynList finds
 * those rows later; updateContactSynStatus sets it back to 1. Nothing is physically deleted except
 * in getLiteOrm: contacts and conversations are dropped by overwriting columns, and invitations by
 * a delete-status flag.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.table.chat.TabBadge;
import com.elrolia.basic.table.chat.TabChatRecordDelayed;
import com.elrolia.basic.table.chat.TabChatRecordInstant;
import com.elrolia.basic.table.chat.TabContact;
import com.elrolia.basic.table.chat.TabConversation;
import com.elrolia.basic.table.chat.TabInvitation;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDao {

    /**
     * Tag passed to every LogUtils call in this class.
     */
    public static String LOGTAG = "ChatDao";

    /**
     * Resolves the cascade LiteOrm for the current member id on every call, so a change of
     * logged-in member takes effect on the next DAO call.
     */
    public LiteOrm getLiteOrm() {
        LiteOrm liteOrm = DBManager.getCascadeInstanceByMemberId(LoginInfo.getInstance(Utils.getContext()).getMemberId(), Utils.getContext()).liteOrm;
        // When the member id is the string "0", all rows of the six chat tables are deleted on
        // each call. This happens before the caller's own query or update runs.
        if ("0".equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {

            liteOrm.delete(TabInvitation.class);
            liteOrm.delete(TabConversation.class);
            liteOrm.delete(TabContact.class);
            liteOrm.delete(TabChatRecordInstant.class);
            liteOrm.delete(TabChatRecordDelayed.class);
            liteOrm.delete(TabBadge.class);
        }

        return liteOrm;

    }

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ContactDao instance = null;

    private ContactDao() {
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first test from each building an instance.
     */
    public static ContactDao getInstance() {
        if (instance == null) {
            synchronized (ContactDao.class) {
                if (instance == null) {
                    instance = new ContactDao();
                }
            }
        }
        return instance;

    }


    /**
     * 根据chatId 查询联系人
     *
     * @param chatId
     * @return
     */
    public TabContact queryTabContactByChatIdAndRelation(String chatId) {
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class)
                .whereEquals(TabContact.CHATID, chatId));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到联系人" + chatId);
            return null;
        }
        LogUtils.i(LOGTAG, "查到" + contactList.size() + "条联系人");
        return contactList.get(0);
    }

    /**
     * 查询联系人
     *
     * @param chatId
     * @return
     */
    public int queryTabContactRelationByChatId(String chatId) {
        // A missing contact counts as a stranger, so callers always get a relation value and never
        // null.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class)
                .whereEquals(TabContact.CHATID, chatId));
        if (ListUtils.isEmpty(contactList)) {
            return McImConstants.STRANGER;
        }
        return contactList.get(0).relation;
    }

    /**
     * 查询所有好友的联系人
     *
     * @return
     */
    public List<TabContact> queryContactAllList() {
        // Returns the query result as is, so an empty result reaches the caller unchanged rather
        // than being turned into null.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class).whereEquals(TabContact.RELATION, McImConstants.FRIEND));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到联系人");
        } else {
            LogUtils.i(LOGTAG, "查到" + contactList.size() + "条联系人");
        }
        return contactList;
    }

    /**
     * 查询置顶的好友
     *
     * @return
     */
    public List<TabContact> queryTopContact() {
        // Both conditions are joined with AND; the relation is compared with the literal 1, not
        // with a named constant. Returns null instead of an empty list.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class)
                .whereEquals(TabContact.TOPFLAG, 1).whereAppendAnd().whereEquals(TabContact.RELATION, 1));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到置顶联系人");
            return null;
        }
        LogUtils.i(LOGTAG, "查到" + contactList.size() + "条置顶联系人");
        return contactList;
    }

    /**
     * 查询所有陌生人的联系人
     *
     * @return
     */
    public List<TabContact> queryStrangerContactAllList() {
        // Returns null, not an empty list, when there are no strangers, so callers must
        // null-check.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class).whereEquals(TabContact.RELATION, McImConstants.STRANGER));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到联系人");
            return null;
        } else {
            LogUtils.i(LOGTAG, "查到" + contactList.size() + "条联系人");
            return contactList;
        }
    }

    /**
     * 查询所有 未同步的联系人的联系人
     *
     * @return
     */
    public List<TabContact> queryContactUnSynList() {
        // Rows with sync state 0 are the ones the write methods below have touched since the last
        // sync; null on none.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class).whereEquals(TabContact.SYNSTATE, 0));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到未同步联系人");
            return null;
        } else {
            LogUtils.i(LOGTAG, "查到" + contactList.size() + "条未同步联系人");
            return contactList;
        }
    }

    /**
     * 查询所有黑名单
     *
     * @return
     */
    public List<TabContact> queryBlackContactAllList() {
        // Matches either of the two blacklist relations through an OR of two equality tests. The
        // result is returned even when empty.
        List<TabContact> contactList = getLiteOrm().query(QueryBuilder.create(TabContact.class)
                .whereEquals(TabContact.RELATION, McImConstants.BLACKLIST_AND_FRIEND)
                .whereOr(TabContact.RELATION + " = ? ", McImConstants.BLACKLIST_AND_STRANGER));
        if (ListUtils.isEmpty(contactList)) {
            LogUtils.i(LOGTAG, "没有找到黑名单");
        } else {
            LogUtils.i(LOGTAG, "查到" + contactList.size() + "条黑名单");
        }
        return contactList;
    }

    /**
     * 保存了联系人列表
     *
     * @param contactList
     */
    public void saveContact(List<TabContact> contactList) {
        // The logged number is the count that LiteOrm's save reports for the list.
        int count = getLiteOrm().save(contactList);
        LogUtils.i(LOGTAG, "保存" + count + "联系人人信息");
    }

    /**
     * 更新联系人
     *
     * @return
     */
    public int updateContact(List<TabContact> contactList) {
        int count = getLiteOrm().update(contactList);
        LogUtils.i(LOGTAG, "更新" + count + "联系人信息");
        return count;
    }

    /**
     * 更新联系人 同步状态
     *
     * @return
     */
    public int updateContactSynStatus(String chatId) {
        // Only the sync-state column is written, set to 1, for every contact row with this chat
        // id; returns how many rows changed.
        Map<String, Object> map = new HashMap<>();
        map.put(TabContact.SYNSTATE, 1);

        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabContact.class).equals(
                TabContact.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新" + count + "联系人信息");
        return count;
    }

    /**
     * 更新联系人
     *
     * @param contact
     * @return
     */
    public int updateContact(TabContact contact) {
        // Whole-object update, unlike the column-map updates elsewhere in this class, which touch
        // only the named columns.
        int count = getLiteOrm().update(contact);
        LogUtils.i(LOGTAG, "更新" + count + "联系人信息");
        return count;

    }

    /**
     * 更新联系人
     *
     * @param contact
     * @return
     */
    public int updateContactInfo(TabContact contact) {
        // Copies the user-editable settings from the given contact into every row matching its
        // chat id. Sync state is reset to 0 so the row shows up in queryContactUnSynList.
        Map<String, Object> map = new HashMap<>();
        map.put(TabContact.TOPFLAG, contact.topFlag);
        map.put(TabContact.ISDISTURB, contact.isDisturb);
        map.put(TabContact.ISAUTOACCEPT, contact.isAutoAccept);
        map.put(TabContact.SYNSTATE, 0);
        map.put(TabContact.REMARK, contact.remark);
        // The top time is refreshed on every call, even when topFlag is unchanged. Update time
        // gets its own, separate clock reading.
        map.put(TabContact.TOPTIME, System.currentTimeMillis());
        map.put(TabContact.UPDATETIME, System.currentTimeMillis());

        // These six columns are addressed by literal names rather than TabContact constants.
        map.put("volume", contact.volume);
        map.put("superBell", contact.superBell);
        map.put("friendNameSwitch", contact.friendNameSwitch);
        map.put("uniqueRingSwitch", contact.uniqueRingSwitch);
        map.put("sound", contact.sound);
        map.put("remarkHeadPicUrl", contact.remarkHeadPicUrl);
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabContact.class).equals(
                TabContact.CHATID, contact.chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新" + count + "联系人信息");
        return count;
    }


    /**
     * 清除联系人和会话的置顶设置
     *
     * @param chatId
     * @return
     */
    public int clearSettingByChatId(String chatId) {
        // Clears the top flag on the contact and marks it unsynced, then clears the top flag on
        // the matching conversation.
        Map<String, Object> map = new HashMap<>();
        map.put(TabContact.TOPFLAG, 0);
        map.put(TabContact.SYNSTATE, 0);
        map.put(TabContact.UPDATETIME, System.currentTimeMillis());
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabContact.class).equals(
                TabContact.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "清楚" + count + "联系人信息");

        // The conversation update is a separate call that runs even when no contact row matched.
        // Its row count is ignored, so the return value reports contact rows only.
        ColumnsValue conversationColumnsValue = new ColumnsValue(new String[]{
                TabConversation.TOPFLAG,
        }, new Object[]{
                0,
        });
        getLiteOrm().update(WhereBuilder.create(TabConversation.class).equals(
                TabConversation.CHATID, chatId
        ), conversationColumnsValue, ConflictAlgorithm.None);

        return count;
    }

    /**
     * 更新联系人状态 陌生人 好友 等
     *
     * @param status
     * @return
     */
    public int updateContactStatus(String id, int status) {
        // Writes the given relation and marks the row unsynced. A return of 0 means no contact has
        // this chat id.
        Map<String, Object> map = new HashMap<>();
        map.put(TabContact.RELATION, status);
        map.put(TabContact.SYNSTATE, 0);
        map.put(TabContact.UPDATETIME, System.currentTimeMillis());
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabContact.class).equals(
                TabContact.CHATID, id
        ), columnsValue, ConflictAlgorithm.None);
        if (count > 0)
            LogUtils.i(LOGTAG, "更新了 ：" + id);
        else
            LogUtils.i(LOGTAG, "更新了失败，没找到 ：" + id);
        return count;
    }

    /**
     * 保存联系人
     *
     * @param contact
     */
    public void saveContact(TabContact contact) {
        // Single-object counterpart of saveContact(List); the save result here is a long.
        long count = getLiteOrm().save(contact);
        LogUtils.i(LOGTAG, "成功保存" + count + "联系人人信息");
    }


    /**
     * 保存好友请求
     *
     * @param invitationList
     */
    public void saveInvitation(List<TabInvitation> invitationList) {
        // Persists the list in one LiteOrm save call and logs the count it returns.
        int count = getLiteOrm().save(invitationList);
        LogUtils.i(LOGTAG, "成功保存" + count + "好友请求信息");
    }

    /**
     * 保存好友请求
     *
     * @param invitation
     */
    public void saveInvitation(TabInvitation invitation) {
        long count = getLiteOrm().save(invitation);
        LogUtils.i(LOGTAG, "成功保存" + count + "好友请求信息");
    }

    /**
     * Page size for queryInvitation. It is a mutable instance field, so changing it shifts every
     * later page's offset.
     */
    public int PAGESIZE = 20;

    /**
     * 查询好友请求
     *
     * @return
     */
    public List<TabInvitation> queryInvitation(int pageIndex) {
        // Pages are 1-based: pageIndex 1 gives offset 0 and 20 rows, pageIndex 3 gives offset 40
        // and rows 41 to 60, newest invitation time first. Only invitations whose delete status is
        // 0 are included.
        List<TabInvitation> invitationList = getLiteOrm().query(QueryBuilder.create(TabInvitation.class).whereEquals(TabInvitation.DELSTATUS, 0).appendOrderDescBy(TabInvitation.INVITATIONTIME).limit((pageIndex - 1) * PAGESIZE, PAGESIZE));
        // The list itself is concatenated into the log, not its size.
        LogUtils.i(LOGTAG, "查找到" + invitationList + "好友请求");
        return invitationList;
    }

    /**
     * 查询好友请求
     *
     * @return
     */
    public List<TabInvitation> queryInvitationAll() {
        // Same filter and order as queryInvitation, without the limit.
        List<TabInvitation> invitationList = getLiteOrm().query(QueryBuilder.create(TabInvitation.class).whereEquals(TabInvitation.DELSTATUS, 0).appendOrderDescBy(TabInvitation.INVITATIONTIME));
        LogUtils.i(LOGTAG, "查找到" + invitationList + "好友请求");
        return invitationList;
    }


    /**
     * 查询好友请求
     *
     * @return
     */
    public List<TabInvitation> queryInvitationById(String chatId) {
        // Invitations for one chat id whose delete status is still 0.
        List<TabInvitation> invitationList = getLiteOrm().query(QueryBuilder.create(TabInvitation.class).whereEquals(TabInvitation.CHATID, chatId).whereAppendAnd().whereEquals(TabInvitation.DELSTATUS, 0));
        LogUtils.i(LOGTAG, "查找到" + invitationList + "好友请求");
        return invitationList;
    }


    /**
     * 根据 requestId 查询好友请求是否存在
     *
     * @return
     */
    public List<TabInvitation> queryInvitationByRequestId(long requestId) {
        // Unlike the other invitation queries, there is no delete-status filter, so soft-deleted
        // invitations with this request id are found too.
        List<TabInvitation> invitationList = getLiteOrm().query(QueryBuilder.create(TabInvitation.class)
                .whereEquals(TabInvitation.REQUESTID, requestId));
        LogUtils.i(LOGTAG, "查找到" + invitationList + "好友请求");
        return invitationList;
    }


    /**
     * 根据chatId 更新联系人关系
     *
     * @return
     */
    public int deleteContactById(String chatId, int status) {


        // Despite the name, the contact row stays in the table: its relation becomes the given
        // status and its personal settings return to defaults. Remark, picture and sound are set
        // to empty, the switches and flags to 0, and the volume to 80.
        Map<String, Object> map = new HashMap<>();
        map.put(TabContact.RELATION, status);
        map.put(TabContact.SYNSTATE, 0);
        map.put(TabContact.ISDISTURB, 0);
        map.put(TabContact.TOPFLAG, 0);
        map.put(TabContact.REMARK, "");
        map.put("remarkHeadPicUrl", "");
        map.put("sound", "");
        map.put("superBell", 0);
        map.put("volume", 80);
        map.put("friendNameSwitch", 0);

        map.put(TabContact.UPDATETIME, System.currentTimeMillis());

        map.put(TabContact.ISAUTOACCEPT, 0);
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabContact.class).equals(
                TabContact.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        if (count > 0)
            LogUtils.i(LOGTAG, "删除了 ：" + chatId);
        else
            LogUtils.i(LOGTAG, "删除失败，没找到 ：" + chatId);


        // The matching conversation is soft-deleted with delete status 1, and its name and draft
        // fields are emptied. The draft time is written as an empty string.
        ColumnsValue conversationColumnsValue = new ColumnsValue(new String[]{
                TabConversation.NAME,
                TabConversation.DELSTATUS,
                TabConversation.ISDISTURB,
                TabConversation.TOPFLAG,
                TabConversation.DRAFT,
                TabConversation.DRAFTTIME
        }, new Object[]{
                "",
                1,
                0,
                0,
                "",
                ""
        });

        getLiteOrm().update(WhereBuilder.create(
                TabConversation.class).equals(TabConversation.CHATID, chatId)
                , conversationColumnsValue, ConflictAlgorithm.None);


        // Only the contact update count is returned; the conversation update result is not
        // checked.
        return count;

    }

    /**
     * 根据chatId 更新好友请求状态
     *
     * @return
     */
    public int updateInvitationStatus(String chatId, String status) {


        // The status is stored as a String in every invitation row for this chat id.
        Map<String, Object> map = new HashMap<>();
        map.put(TabInvitation.STATUS, status);
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabInvitation.class).equals(
                TabInvitation.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新到" + count + "条记录");

        return count;

    }

    /**
     * 根据chatId 更新好友请求的名称和头像
     *
     * @return
     */
    public int updateInvitationInfo(String chatId, String name, String avatar) {


        // Overwrites name and avatar on all invitations from this chat id, so the invitation list
        // shows the contact's current details.
        Map<String, Object> map = new HashMap<>();
        map.put(TabInvitation.NAME, name);
        map.put(TabInvitation.AVATAR, avatar);
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabInvitation.class).equals(
                TabInvitation.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新到" + count + "条记录");

        return count;

    }


    /**
     * 根据chatId 更新好友请求删除状态
     *
     * @param chatId
     * @param delStatus
     * @return
     */
    public int deleteInvitationStatus(String chatId, int delStatus) {

        // Soft delete: the rows stay and only the delete-status column changes. The paged and
        // count queries only read rows whose status is 0.
        Map<String, Object> map = new HashMap<>();
        map.put(TabInvitation.DELSTATUS, delStatus);
        ColumnsValue columnsValue = new ColumnsValue(map);
        int count = getLiteOrm().update(WhereBuilder.create(TabInvitation.class).equals(
                TabInvitation.CHATID, chatId
        ), columnsValue, ConflictAlgorithm.None);
        LogUtils.i(LOGTAG, "更新到" + count + "条记录");

        return count;
    }

    /**
     * 根据 chatId 更新联系人的名称、备注、头像和MCID
     *
     * @param chatId
     * @param name
     * @param remark
     * @param avatar
     * @param MCId
     */
    public void updateContact(String chatId, String name, String remark, String avatar, String MCId) {
        // Writes name, remark, avatar and MC id together; all four columns are overwritten, so
        // callers pass current values for any field they are not changing.
        ColumnsValue columnsValue = new ColumnsValue(new String[]{
                TabContact.NAME,
                TabContact.REMARK,
                TabContact.AVATAR,
                TabContact.MCID,
        }, new Object[]{
                name,
                remark,
                avatar,
                MCId
        });


        // The matching condition is keyed by the column name held in TabConversation.CHATID,
        // applied to the contact table.
        long count = getLiteOrm().update(WhereBuilder.create(
                TabContact.class).equals(TabConversation.CHATID, chatId)
                , columnsValue, ConflictAlgorithm.None);
        if (count > 0L) {
            LogUtils.i(LOGTAG, "更新联系人头像和名称成功");
        } else {
            LogUtils.i(LOGTAG, "更新联系人头像和名称成功失败");
        }
    }

    /**
     * 按名称、备注或MCID 模糊查询好友
     */
    public List<TabContact> searchContactListByKey(String key, int count) {
        // Raw where clause with four placeholders: a relation equality followed by three LIKE
        // tests joined by OR inside parentheses.
        String whereStr = TabContact.RELATION +
                " = ? AND (" + TabContact.NAME
                + " LIKE ? OR " + TabContact.REMARK
                + " LIKE ? OR " + TabContact.MCID
                + " LIKE ? )";
        // With count greater than 0, the result is capped at that many rows after sorting by
        // update time, newest first. Otherwise every match is returned. For key "an" and count 5,
        // the bound values are 1 and "%an%" three times, and at most 5 contacts come back. A % or
        // _ inside the key acts as a LIKE wildcard.
        if (count > 0)
            return getLiteOrm().query(new QueryBuilder(
                    TabContact.class).where(
                    new WhereBuilder(TabContact.class).where(
                            whereStr, 1, "%" + key + "%", "%" + key + "%", "%" + key + "%"

                    )).appendOrderDescBy(TabContact.UPDATETIME).limit(0, count));
        else
            return getLiteOrm().query(new QueryBuilder(
                    TabContact.class).where(
                    new WhereBuilder(TabContact.class).where(
                            whereStr, 1, "%" + key + "%", "%" + key + "%", "%" + key + "%"

                    )).appendOrderDescBy(TabContact.UPDATETIME));
    }


    /**
     * 获得 requestId 大于 maxId 的好友请求数目
     *
     * @return
     */
    public int queryInvitationNumByUnReadNumByMaxId(String maxId) {
        // maxId is bound as a string parameter in the comparison. Only invitations with delete
        // status 0 and a request id above maxId are counted.
        long count = getLiteOrm().queryCount(QueryBuilder.create(TabInvitation.class).whereEquals(TabInvitation.DELSTATUS, 0).whereAppendAnd().where(TabInvitation.REQUESTID + " > ?", maxId));
        // Any negative count is reported as 0, and the long result is narrowed to int by the cast.
        return (int) (count < 0 ? 0 : count);
    }


    /**
     * 获得好友请求最大ID
     *
     * @return
     */
    public int queryInvitationMaxId() {
        // Sorting by request id in descending order with a limit of one row yields the highest
        // request id among invitations that are not deleted. An empty table gives 0.
        List<TabInvitation> list = getLiteOrm().query(QueryBuilder.create(TabInvitation.class).whereEquals(TabInvitation.DELSTATUS, 0).limit(0, 1).appendOrderDescBy(TabInvitation.REQUESTID));
        return ListUtils.isEmpty(list) ? 0 : (int) list.get(0).requestId;
    }

    /**
     * 获取已删除好友列表
     */

    public List<TabContact> queryDelContactList() {
        // Returns contacts whose relation is stranger or either blacklist value, that is,
        // everything except the relations not listed here.
        return getLiteOrm().query(QueryBuilder.create(TabContact.class).where(WhereBuilder.create(TabContact.class).in(TabContact.RELATION, McImConstants.STRANGER, McImConstants.BLACKLIST_AND_STRANGER, McImConstants.BLACKLIST_AND_FRIEND)));
    }


    /**
     * Contacts whose customer flag is 1, regardless of relation.
     */
    public List<TabContact> queryContactAllListByCustomerService() {
        return getLiteOrm().query(QueryBuilder.create(TabContact.class).whereEquals(TabContact.ISCUSTOMER, 1));

    }
}
