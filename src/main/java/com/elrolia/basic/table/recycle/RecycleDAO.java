/*
 * Static data access for TabShortHand rows through one shared LiteOrm instance, serving the
 * recycle list, time-window paging, media browsing and local edits that await syncing. WHERE
 * clauses are assembled from string fragments in a fixed order: getStatus() ends with " and ",
 * getMerberId() embeds the current member id as a literal, and byCreateTime or byDateTime begin
 * with " and " so they can follow it. The ? placeholders are bound to the extra query arguments in
 * order. Writes set sysState to 0 to flag a row as not yet synced, and deletion is a status change
 * rather than row removal.
 */
package com.elrolia.basic.table.recycle;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecycleDAO {
    private static final String TAG = "RecycleDAO";
    /**
     * Resolved once when the class loads, so the database and context must be ready before any
     * method here is first used.
     */
    public static LiteOrm liteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    /**
     * Page size for findRecycList; findRecycListBySize takes its own size parameter, which shadows
     * this field.
     */
    public static int size = 20;
    public static SynRecycleData synUpcomingData = SynRecycleData.getInstance();

    /**
     * Pages are 1-based: pageNum 1 reads rows 0 to 19 and pageNum 3 skips 40 rows. Results run
     * newest createTime first and include only active rows of the current member.
     */
    public static List<TabShortHand> findRecycList(int pageNum) {
        LogUtils.e("dangqian merberId" + getMerberId());
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId())
                .appendOrderDescBy(TabShortHand.CREATETIME)
                .limit((pageNum - 1) * size, size));
        return records;
    }

    /**
     * Both bounds are inclusive and are bound in order to the two placeholders of byDateTime;
     * results run oldest first.
     */
    public static List<TabShortHand> findRecycListByDateTime(long startTime, long endTime) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId() + byDateTime(), startTime, endTime)
                .appendOrderAscBy(TabShortHand.CREATETIME));
        return records;
    }

    /**
     * Keyset paging: pass the createTime of the last row already shown to get up to page_size
     * older rows, so rows added while scrolling do not shift later pages the way offsets would.
     */
    public static List<TabShortHand> findRecycListNextPageByLastTime(String lastPostTime, int page_size) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId() + byCreateTime(), lastPostTime)
                .appendOrderDescBy(TabShortHand.CREATETIME)
                .limit(0, page_size));
        return records;
    }

    public static List<TabShortHand> findRecycListBySize(int size) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId())
                .appendOrderDescBy(TabShortHand.CREATETIME)
                .limit(0, size));
        return records;
    }

    public static List<TabShortHand> findRecycListAll() {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId())
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }

    /**
     * Filters on status 0 but not on member, so any active row with this uuid matches.
     */
    public static List<TabShortHand> findRecycById(String clientUUID) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + TabRecord.CLIENT_UUID + " = ? ", clientUUID)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }

    /**
     * Has no status or member filter, so soft-deleted rows are returned too.
     */
    public static List<TabShortHand> findRecycByIdAllStatus(String clientUUID) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where( TabRecord.CLIENT_UUID + " = ? ", clientUUID)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }

    public static List<TabShortHand> findRecycByClientUUId(String clientUUID) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId() + " and " + TabRecord.CLIENT_UUID + " = ? ", clientUUID)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }

    /**
     * createTime is compared with the bound value inclusively, and results run newest first.
     */
    public static List<TabShortHand> findRecycByCreateTime(String homeTime) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + getMerberId() + " and " + TabRecord.CREATE_TIME + " >= ?", homeTime)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }

    public static List<TabShortHand> findAllRecycById(String clientUuid) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(TabRecord.CLIENT_UUID + " = ? ", clientUuid)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }


    //根据ClientUuid查询RecycleItem表的某一语音笔记
    public static List<TabShortHand> updateFindRecycById(String clientUUID) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + TabRecord.CLIENT_UUID + " = ? ", clientUUID)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;


    }

    //根据ClientUuid查询RecycleItem表的某一语音笔记
    public static List<TabShortHand> findNoStatusRecycleById(String clientUUID) {
        List<TabShortHand> records = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(TabRecord.CLIENT_UUID + " = ? ", clientUUID)
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return records;
    }


    //根据删除状态查询所有带删除的数据
    public static List<TabShortHand> findDeleteRecycle() {
        // Any status other than 0 counts as deleted, so rows given other status values through
        // deleteRecycle(.., status) also appear.
        List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getDeleteStatus() + getMerberId())
                .appendOrderDescBy(TabShortHand.CREATETIME));
        return shortHands;
    }

    /**
     * Returns only images and videos (fileType 2 or 3) at or after createTime, oldest first, in
     * 100-row pages starting at page 0; page 2 skips 200 rows.
     */
    public static List<TabShortHand> findRightMediaInfo(String createTime, int page) {
        List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " >= ? and (fileType = 2 or fileType = 3) and " + getMerberId(), createTime)
                .appendOrderAscBy(TabShortHand.CREATETIME)
                .limit(page * 100, 100));
        return shortHands;
    }

    /**
     * Strictly before createTime and newest first, so page 0 holds the 100 items closest to the
     * anchor; callers reverse it for chronological order.
     */
    public static List<TabShortHand> findLeftMediaInfo(String createTime, int page) {
        List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " < ? and (fileType = 2 or fileType = 3) and " + getMerberId(), createTime)
                .appendOrderDescBy(TabShortHand.CREATETIME)
                .limit(page * 100, 100));
        return shortHands;
    }

    /**
     * Anchors on the note's createTime whatever its status, then takes up to 100 active images or
     * videos strictly after it, so the note itself is excluded. An unknown uuid gives an empty
     * list.
     */
    public static List<TabShortHand> findRightMedia(String noteClientUUId) {
        List<TabShortHand> tabShortHands = findNoStatusRecycleById(noteClientUUId);
        if (!ListUtils.isEmpty(tabShortHands)) {
            String createTime = tabShortHands.get(0).createTime;
            List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                    .where(getStatus() + TabRecord.CREATE_TIME + " > ? and (fileType = 2 or fileType = 3) and " + getMerberId(), createTime)
                    .appendOrderAscBy(TabShortHand.CREATETIME)
                    .limit(0, 100));
            return shortHands;
        }
        return new ArrayList<>();
    }

    /**
     * Mirror of findRightMedia that goes backward: newest first, strictly before the anchor.
     */
    public static List<TabShortHand> findLeftMedia(String noteClientUUId) {
        List<TabShortHand> tabShortHands = findNoStatusRecycleById(noteClientUUId);
        if (!ListUtils.isEmpty(tabShortHands)) {
            String createTime = tabShortHands.get(0).createTime;
            List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                    .where(getStatus() + TabRecord.CREATE_TIME + " < ? and (fileType = 2 or fileType = 3) and " + getMerberId(), createTime)
                    .appendOrderDescBy(TabShortHand.CREATETIME)
                    .limit(0, 100));
            return shortHands;
        }
        return new ArrayList<>();
    }

    /**
     * Both methods delegate to SmartOrangeTempDao, not to the same-named methods of this class.
     */
    public static List<TabShortHand> getPrePageMc(String createTime, int page) {
        return SmartOrangeTempDao.getTabSHorthandLeftListByCreateTime(createTime, page);
    }

    public static List<TabShortHand> getNextPageMc(String createTime, int page) {
        return SmartOrangeTempDao.getTabSHorthandRightListByCreateTime(createTime, page);
    }

    /**
     * The window is homeTo <= createTime < homeTime; the placeholders bind homeTime, then homeTo,
     * in that order.
     */
    public static List<TabShortHand> findLeftMediaInfo(String homeTime, String homeTo, int page) {
        List<TabShortHand> shortHands = liteOrm.query(QueryBuilder.create(TabShortHand.class)
                .where(getStatus() + TabRecord.CREATE_TIME + " < ? and " + TabRecord.CREATE_TIME + " >= ? and (fileType = 2 or fileType = 3) and " + getMerberId(), homeTime, homeTo)
                .appendOrderDescBy(TabShortHand.CREATETIME)
                .limit(page * 100, 100));
        return shortHands;
    }

    /**
     * For recordings (fileType 1), the sound duration is divided by 1000 on every call, so pass an
     * object not already scaled. The row is then flagged as unsynced, stamped and saved.
     */
    public static void insterRecycle(final TabShortHand updateRecord) {
        if (updateRecord.fileType == 1)
            updateRecord.soundFile.time = updateRecord.soundFile.time / 1000;
        updateRecord.sysState = 0;
        updateRecord.updateTime = System.currentTimeMillis() + "";
        liteOrm.save(updateRecord);
        LogUtils.d(TAG, "insterRecycle: ");
    }
//更新本地语音
    public static void updateVoiceRecycle(final TabShortHand updateRecord){
        // Same as insterRecycle, but without the duration scaling.
        updateRecord.sysState = 0;
        updateRecord.updateTime = System.currentTimeMillis() + "";
        liteOrm.save(updateRecord);
        LogUtils.d(TAG, "insterRecycle: ");
    }

    /**
     * Clears netState and sysState but leaves updateTime as it was.
     */
    public static void updateNetStatusRecycle(final TabShortHand updateRecord) {
        updateRecord.netState = 0;
        updateRecord.sysState = 0;
        liteOrm.update(updateRecord);
    }


    /**
     * Like insterRecycle, but leaves updateTime as the caller set it.
     */
    public static void insterRecycleDoNotUpdate(final TabShortHand updateRecord) {
        if (updateRecord.fileType == 1)
            updateRecord.soundFile.time = updateRecord.soundFile.time / 1000;
        updateRecord.sysState = 0;
        liteOrm.save(updateRecord);
        LogUtils.d(TAG, "insterRecycle: ");
    }

    //删除RecycleItem指定的某一语音笔记
    public static void deleteRecycle(TabShortHand deleteRecord) {
        // Soft delete: status 1 hides the row from every status-0 query, sysState 0 queues the
        // change for sync, and updateTime records when it happened.
        deleteRecord.status = 1;
        deleteRecord.sysState = 0;
        deleteRecord.updateTime = System.currentTimeMillis() + "";
        liteOrm.update(deleteRecord);
    }

    public static void deleteRecycle(List<TabShortHand> deleteRecords) {
        for (TabShortHand deleteRecord : deleteRecords) {
            deleteRecycle(deleteRecord);
        }
    }

    public static void deleteRecycle(List<TabShortHand> deleteRecords, int status) {
        for (TabShortHand deleteRecord : deleteRecords) {
            deleteRecycle(deleteRecord, status);
        }
    }

    /**
     * Writes the given status: any non-zero value is treated as deleted by findDeleteRecycle,
     * while 0 makes the row active again.
     */
    public static void deleteRecycle(TabShortHand deleteRecord, int status) {
        deleteRecord.status = status;
        deleteRecord.sysState = 0;
        deleteRecord.updateTime = System.currentTimeMillis() + "";
        liteOrm.update(deleteRecord);
    }

    /**
     * The trailing " and " means another condition must always follow this fragment.
     */
    public static String getStatus() {
        return TabShortHand.STATUS + " = 0 and ";
    }

    public static String getDeleteStatus() {
        return TabShortHand.STATUS + " != 0 and ";
    }

    /**
     * The member id is concatenated into the SQL text, and the login info is read each time a
     * query is built, so switching accounts takes effect on the next query.
     */
    public static String getMerberId() {
        return TabShortHand.MEMBERID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    public static String byCreateTime() {
        return " and " + TabShortHand.CREATETIME + " < ? ";
    }

    public static String byDateTime() {
        return " and " + TabRecord.CREATE_TIME + " >= ? and " + TabRecord.CREATE_TIME + " <= ?";
    }

    //根据关键字进行模糊查询
    public static List<TabShortHand> searchRecycle(String keyWord) {
        // The keyword goes through StringUtils.checkSql and is wrapped in % for a substring LIKE;
        // the member id and status 0 are bound as arguments instead of concatenated.
        String mCleanKeyText = StringUtils.checkSql(keyWord);
        List<TabShortHand> shortHands = liteOrm.<TabShortHand>query(new QueryBuilder<TabShortHand>(TabShortHand.class).
                where(TabShortHand.SEARCH + " LIKE ? and " + TabShortHand.MEMBERID + " = ? and " + TabShortHand.STATUS + " = ?", "%" + mCleanKeyText + "%", LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0));
        return shortHands;
    }

    public static void deleteRecycleById(String clientId) {
        // Bulk update by uuid of only the status and sysState columns, without loading rows or
        // touching updateTime; ConflictAlgorithm.Fail aborts on a constraint conflict.
        liteOrm.update(new WhereBuilder(TabShortHand.class).
                        where(TabShortHand.CLIENTUUID + "= ?", clientId),
                new ColumnsValue(new String[]{TabShortHand.STATUS,TabShortHand.SYSSTATE},
                        new Object[]{1, 0}), ConflictAlgorithm.Fail);

    }

    public static void updateMediaPath(String noteClientUUId, String bigLocalPath) {
        // Only the first active match is edited. The path goes to imgFile.bigLocalPath for images,
        // soundFile.localPath for recordings and videoFile.localPath for videos, and other types
        // are written back unchanged. The whole list is updated, not just the first row.
        List<TabShortHand> shortHands = updateFindRecycById(noteClientUUId);
        if (!ListUtils.isEmpty(shortHands)) {
            TabShortHand tabShortHand = shortHands.get(0);
            if (tabShortHand.fileType == 2) {
                tabShortHand.imgFile.bigLocalPath = bigLocalPath;
            } else if (tabShortHand.fileType == 1) {
                tabShortHand.soundFile.localPath = bigLocalPath;
            } else if (tabShortHand.fileType == 3) {
                tabShortHand.videoFile.localPath = bigLocalPath;
            }
            liteOrm.update(shortHands);
        }
    }

    public static void updateMediaServiceId(String noteClientUUId, String bigOssServerId, String smallOssServerId) {
        List<TabShortHand> shortHands = updateFindRecycById(noteClientUUId);
        if (!ListUtils.isEmpty(shortHands)) {
            TabShortHand tabShortHand = shortHands.get(0);
            if (tabShortHand.fileType == 2) {
                tabShortHand.imgFile.ossFileInfoId = bigOssServerId;
                tabShortHand.imgFile.ossFileInfoScaleId = smallOssServerId;
            } else if (tabShortHand.fileType == 1) {
                // For recordings, only the main id is stored and smallOssServerId is ignored.
                tabShortHand.soundFile.ossFileInfoId = bigOssServerId;
            } else if (tabShortHand.fileType == 3) {
                tabShortHand.videoFile.ossFileInfoId = bigOssServerId;
                tabShortHand.videoFile.ossFileInfoScaleId = smallOssServerId;
            }
            liteOrm.update(shortHands);
        }
    }

    public static boolean checkSynStatus(String needSynId) {
        //先查询此次的id是否存在 如果不存在 则表示已经被同步成功了
        List<TabShortHand> shortHands = findNoStatusRecycleById(needSynId);
        if (ListUtils.isEmpty(shortHands)) return true;
        // Otherwise, sysState 1 means synced and 0 means a local change is still pending.
        return shortHands.get(0).sysState == 1;
    }

    public static List<TabShortHand> getTabSHorthandLeftListByCreateTime(String createTime, int uid) {
        List<TabShortHand> shortHands = findLeftMediaInfo(createTime, uid);
        // findLeftMediaInfo returns newest first; reversing gives oldest-first order to match the
        // right-hand list, so times 9, 8, 7 become 7, 8, 9.
        Collections.reverse(shortHands);
        return shortHands;
    }

    public static List<TabShortHand> getTabSHorthandLeftListByCreateTimeMc(String createTime, String createTo, int uid) {
        List<TabShortHand> shortHands = findLeftMediaInfo(createTime, createTo, uid);
        Collections.reverse(shortHands);
        return shortHands;
    }

    public static List<TabShortHand> getTabSHorthandRightListByCreateTime(String createTime, int uid) {
        return findRightMediaInfo(createTime, uid);
    }

    /**
     * 将Tab数据转换为MediaBaseInfo
     *
     * @param shortHands TabShortHands
     */
    public static ArrayList<MediaBaseInfo> buildMediaList(List<TabShortHand> shortHands) {
        // Null or empty input yields an empty list; each output item keeps the row's clientUuid in
        // tag so it can be matched back.
        ArrayList<MediaBaseInfo> mList = new ArrayList<>();
        if (!ListUtils.isEmpty(shortHands)) {
            TabShortHand record;
            MediaBaseInfo imageInfo;
            for (int i = 0; i < shortHands.size(); i++) {
                record = shortHands.get(i);
                imageInfo = new MediaBaseInfo();
                imageInfo.fileType = record.fileType;
                if (record.fileType == 2) {
                    // The main media comes from its url or path when isUrl is true, and from its
                    // server id otherwise; the cover likewise comes from the local small file if
                    // present, and from the scale id otherwise.
                    if (record.imgFile.isUrl())
                        imageInfo.prePath = record.imgFile.getUrl();
                    else
                        imageInfo.ossFileId = record.imgFile.ossFileInfoId;
                    if (record.imgFile.isSmallExists())
                        imageInfo.localScalePath = record.imgFile.smallLocalPath;
                    else
                        imageInfo.converFileId = record.imgFile.ossFileInfoScaleId;
                } else if (record.fileType == 3) {
                    if (record.videoFile.isUrl())
                        imageInfo.prePath = record.videoFile.getUrl();
                    else
                        imageInfo.ossFileId = record.videoFile.ossFileInfoId;
                    if (record.videoFile.isCoverUrl())
                        imageInfo.localScalePath = record.videoFile.getCover();
                    else
                        imageInfo.converFileId = record.videoFile.ossFileInfoScaleId;
                } else if (record.fileType == 1) {
                    // Recordings carry both the server id and the local path, leaving the choice
                    // to the consumer.
                    imageInfo.ossFileId = record.soundFile.ossFileInfoId;
                    imageInfo.prePath = record.soundFile.localPath;
                }
                imageInfo.tag = record.clientUuid;
                mList.add(imageInfo);
            }
        }
        return mList;
    }
}
