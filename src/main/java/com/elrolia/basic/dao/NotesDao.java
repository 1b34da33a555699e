/*
 * Stores notes keyed by client uuid, scoped to a member through a memberId literal; member 0 holds
 * notes written while logged out. saveEditRecord, markRecordDeleted and updateRecordStyleType set
 * synState to 0, write the row, and on success post a NoteEditChange event and start a
 * SyncNotesData sync. markRecordDeleted is a soft delete (status 1), and list and search queries
 * keep only status 0. mergeLocalData reassigns logged-out notes to a member after login.
 */
package com.elrolia.basic.dao;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.SyncNotesData;
import com.elrolia.basic.richedit.util.SpannableType;
import com.elrolia.basic.table.notes.NotesRecord;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotesDao {

    private LiteOrm mLiteOrm;

    private NotesDao() {
        this.mLiteOrm = DBManager.getSingleInstance(Utils.getContext()).liteOrm;
    }


    public static NotesDao getInstance() {
        return NotesDaoSingleton.instance;
    }

    public List<NotesRecord> queryAllUnsyncNotesRecords(){
        String sql = "memberId = " + LoginInfo.getInstance(Utils.getContext()).getMemberId() + " and " + "synState" + " = 0 ";
        return mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
    }

    /**
     * Returns 0 for member "0", since reassigning member-0 notes to member 0 would change nothing.
     * Otherwise live member-0 notes get the new member and synState 0 so they are synced. The
     * result is the updated row count, 0 when none exist.
     */
    public long mergeLocalData(@NonNull String memberId){
        if ("0".equals(memberId)){
            return 0;
        }
        String sql = "memberId = 0 and status = 0 ";
        ArrayList<NotesRecord> datas = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
        for (NotesRecord notesRecord :
                datas) {
            notesRecord.setSynState(0);
            notesRecord.setMemberId(memberId);
        }

        return updateNotesRecords(datas);
    }

    public long updateNotesRecords(List<NotesRecord> datas) {
        if (ListUtils.isEmpty(datas)){
            return 0;
        }

        return mLiteOrm.update(datas);
    }

    /**
     * Soft delete: sets status 1 and marks the row unsynced, so list queries hide it and the next
     * sync can carry it. Returns 0 without writing when the uuid is unknown.
     */
    public long markRecordDeleted(String clientUuid){
        NotesRecord bean = mLiteOrm.queryById(clientUuid,NotesRecord.class);
        if (bean == null) {
            return 0;
        }
        bean.setStatus(1);
        bean.setSynState(0);

        int result = mLiteOrm.update(bean);

        if (result > 0){
            EventBus.getDefault().post(new RxEvent.NoteEditChange(bean.getClientUuid(),3));
            SyncNotesData.getInstance().startSync();
        }

        return result;
    }

    /**
     * Changes only the style and touches lastUpdateTime and lastTime. updateTime is left alone, so
     * lists sorted with sortType 1 keep their order.
     */
    public long updateRecordStyleType(String clientUuid, int newStyle){
        NotesRecord bean = mLiteOrm.queryById(clientUuid,NotesRecord.class);
        if (bean == null) {
            return 0;
        }

        bean.setSynState(0);
        bean.setStyleType1(newStyle);
        long now = System.currentTimeMillis();
        bean.setLastUpdateTime(now);
        bean.setLastTime(now);

        int result = mLiteOrm.update(bean);

        if (result > 0){
            SyncNotesData.getInstance().startSync();
        }

        return result;
    }

    /**
     * The cursor marker is stripped before storing. Emptiness is judged on trimContent with blanks
     * removed, and that length becomes contentCount. With no uuid, a new note is created only if
     * the text is non-blank, and its uuid is returned. With a uuid, nothing is written unless the
     * style or content differs. The uuid passed in (possibly empty) is returned when nothing is
     * created.
     */
    public String saveEditRecord(String clientUuid, String currentContent, String trimContent, int newStyle){

        currentContent = currentContent.replace(SpannableType.TYPE_CURSOR_SEAT.getStart(), "");


        String trimContentBlank = StringUtil.replaceBlank(trimContent);

        if (TextUtils.isEmpty(clientUuid)) {
            if (!TextUtils.isEmpty(trimContentBlank)) {
                NotesRecord bean = NotesRecord.creatNotesBean();
                bean.setContent(currentContent);
                bean.setStyleType1(newStyle);
                bean.setSearchContent(trimContent);
                bean.setContentCount(TextUtils.isEmpty(trimContentBlank) ? 0 : trimContentBlank.length());
                if (insertNotesRecord(bean) > 0) {
                    EventBus.getDefault().post(new RxEvent.NoteEditChange(bean.getClientUuid(),0));
                    SyncNotesData.getInstance().startSync();
                }
                clientUuid = bean.getClientUuid();
            }
        } else {
            NotesRecord bean = mLiteOrm.queryById(clientUuid,NotesRecord.class);

            if (bean != null && !TextUtils.isEmpty(trimContentBlank) && (bean.getStyleType1() != newStyle || !currentContent.equals(bean.getContent()))) {
                long now = System.currentTimeMillis();
                // Style-only edit: updateTime is not bumped, so ordering by updateTime stays put.
                // The event carries the new style along with its kind code.
                if (bean.getStyleType1() != newStyle && (currentContent.equals(bean.getContent()) || currentContent.equals(bean.getSearchContent()))) {//样式类型改变
                    bean.setLastTime(now);
                    bean.setLastUpdateTime(now);
                    bean.setContent(currentContent);
                    bean.setStyleType1(newStyle);
                    bean.setSearchContent(trimContent);
                    bean.setSynState(0);
                    bean.setContentCount(TextUtils.isEmpty(trimContentBlank) ? 0 : trimContentBlank.length());
                    if (saveNotesRecord(bean) > 0) {
                        EventBus.getDefault().post(new RxEvent.NoteEditChange(clientUuid,newStyle,4));
                        SyncNotesData.getInstance().startSync();
                    }
                } else {
                    // Content edit: updateTime is bumped as well, moving the note to the top when
                    // sorted by updateTime.
                    bean.setUpdateTime(now);
                    bean.setLastTime(now);
                    bean.setLastUpdateTime(now);
                    bean.setContent(currentContent);
                    bean.setStyleType1(newStyle);
                    bean.setSearchContent(trimContent);
                    bean.setSynState(0);
                    bean.setContentCount(TextUtils.isEmpty(trimContentBlank) ? 0 : trimContentBlank.length());
                    if (saveNotesRecord(bean) > 0) {
                        EventBus.getDefault().post(new RxEvent.NoteEditChange(clientUuid,1));
                        SyncNotesData.getInstance().startSync();
                    }
                }
            }
        }

        return clientUuid;
    }

    public long insertNotesRecord(NotesRecord data) {

        return mLiteOrm.insert(data);
    }

    public long insertNotesRecords(List<NotesRecord> datas) {
        if (ListUtils.isEmpty(datas)){
            return 0;
        }
        return mLiteOrm.insert(datas);
    }

    public NotesRecord queryNotesRecordByClientUuid(String clientUuid){
        return mLiteOrm.queryById(clientUuid,NotesRecord.class);
    }

    /**
     * Pages are 1-based: page 3 with num 20 gives offset 40. A page of 0 or less returns every
     * live note with no limit.
     */
    public List<NotesRecord> queryNotesRecords(int page, int num, int sortType) {
        List<NotesRecord> list;

        if (page > 0){
            String sql = getMemberId() + " and " + "status" + " = 0 order by " + (sortType == 1 ? "updateTime" : "createTime") + " desc limit " + num +" offset " + (((page -1)*num));
            list = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
        }else {
            String sql = getMemberId() + " and " + "status" + " = 0 order by " + (sortType == 1 ? "updateTime" : "createTime") + " desc ";
            list = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
        }

        return list;
    }

    /**
     * A negative offset drops the limit and returns every live note of the member.
     */
    public List<NotesRecord> queryNotesRecordsOffset(int num,int offset, int sortType) {
        List<NotesRecord> list;

        if (offset >= 0){
            String sql = getMemberId() + " and " + "status" + " = 0 order by " + (sortType == 1 ? "updateTime" : "createTime") + " desc limit " + num +" offset " + offset;
            list = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
        }else {
            String sql = getMemberId() + " and " + "status" + " = 0 order by " + (sortType == 1 ? "updateTime" : "createTime") + " desc ";
            list = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql));
        }

        return list;
    }

    public List<NotesRecord> searchNotesRecords(String key, int sortType) {
        List<NotesRecord> list;

        String sql = getMemberId() + " and " + "status" + " = 0 and " + "searchContent" + " like ? order by " + (sortType == 1 ? "updateTime" : "createTime") + " desc ";

        // The key is wrapped in % and bound as a parameter for a substring match; any % or _
        // inside the key still act as LIKE wildcards.
        list = mLiteOrm.query(QueryBuilder.create(NotesRecord.class).where(sql, "%" + key + "%"));

        return list;
    }

    public long updateNotesRecord(NotesRecord record){
        return mLiteOrm.update(record);
    }

    /**
     * Removes the row outright, unlike markRecordDeleted, and posts no event and starts no sync.
     */
    public long deleteNotesRecord(String clientUuid){
        NotesRecord bean = mLiteOrm.queryById(clientUuid,NotesRecord.class);

        return mLiteOrm.delete(bean);
    }

    public int saveNotesRecords(List<NotesRecord> recordList) {
        return mLiteOrm.save(recordList);
    }

    public long saveNotesRecord(NotesRecord recordList) {
        return mLiteOrm.save(recordList);
    }

    private String getMemberId() {
        return "memberId" + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * Same lazy holder idiom as getInstance relies on: the instance is built on first access.
     */
    private static class NotesDaoSingleton {
        public static NotesDao instance = new NotesDao();
    }
}
