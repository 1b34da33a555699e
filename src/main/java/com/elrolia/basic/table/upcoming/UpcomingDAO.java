/*
 * Data access for to-do lists (TableUpcoming) and their matters (TableMatters), all static and
 * sharing one LiteOrm instance and one SynUpcomingData uploader. Write paths stamp updateTime, set
 * synState to 0 and usually end in commitData, which saves the rows and hands them, plus the
 * parent list of any matter, to the uploader. Ordering uses spaced sort values: appends add
 * SORTINIT to the current maximum, moves take midpoints, and when a gap drops below SORTMIN,
 * resetSort or resetSortUpc renumbers the whole sequence. Queries are built by joining SQL text
 * from getStatus and getMerberId, which limit results to rows of the current member whose status
 * is 0. Several methods keep the index list id held by UpcomingSPUtils pointing at a list that
 * still exists.
 */
package com.elrolia.basic.table.upcoming;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.UpcConstant;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.data.SynUpcomingData;
import com.elrolia.basic.dialog.picker.utils.CnUpperCaser;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static. The fields below are set when the class is initialised, so
 * Utils.getContext() must already be usable before the first call into this class.
 */
public class UpcomingDAO {
    private static List<TableMatters> tableMattersByDelete;
    /**
     * Public and reassignable. Every query, save and delete in this class goes through this one
     * cascade LiteOrm instance.
     */
    public static LiteOrm liteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    //datamanager
    public static SynUpcomingData synUpcomingData = SynUpcomingData.getInstance();

    /**
     * 插入清单
     *
     * @param tableUpcoming
     */
    public static TableUpcoming insterUpcoming(TableUpcoming tableUpcoming) {
        // The lists come back in ascending sort order, so the last element has the highest sort.
        // The new list is placed after it: if the last sort is 3·SORTINIT, the new one gets
        // 4·SORTINIT. With no lists it starts at SORTINIT. queryAllUpcoming also loads every
        // list's matters.
        List<TableUpcoming> allUpcoming = queryAllUpcoming();
        if (ListUtils.isEmpty(allUpcoming)) {
            tableUpcoming.sort = UpcConstant.SORTINIT;
        } else {
            tableUpcoming.sort = allUpcoming.get(allUpcoming.size() - 1).sort + UpcConstant.SORTINIT;
        }
        tableUpcoming.updateTime = System.currentTimeMillis();
        // commitData saves the row a second time and uploads it, so this local save comes first
        // and the upload sees the stored row.
        liteOrm.save(tableUpcoming);
        commitData(tableUpcoming);
        //更新sp
        UpcomingSPUtils.updateIndexUpcIngo(tableUpcoming);
        // The returned object is re-read from the database: the row with the newest CREATE_TIME,
        // with no member or status filter. It is not necessarily the argument itself.
        return (TableUpcoming) liteOrm.query(new QueryBuilder(TableUpcoming.class).appendOrderDescBy(TableUpcoming.CREATE_TIME).limit("1")).get(0);
    }

    /**
     * 插入清单
     *
     * @param tableUpcoming
     */
    public static void insterUpcoming(List<TableUpcoming> tableUpcoming) {
        // Bulk insert without assigning sort or updateTime; callers must set them. commitData then
        // resets the sync flags and uploads the batch.
        liteOrm.insert(tableUpcoming);
        commitData(tableUpcoming);
    }

    /**
     * 查询所有清单数量
     */
    public static long getUpcomingCount() {
        // The joined text reads "memberId = <id> and status = 0". It relies on TableMatters.STATUS
        // naming the same column as the list table's status.
        return liteOrm.queryCount(QueryBuilder.create(TableUpcoming.class)
                .where(getMerberId() + getStatusEnd()));
    }

    /**
     * 通过清单名查询清单是否存在
     *
     * @param title
     */
    public static TableUpcoming getTableUpcomingByName(String title) {
        // Matches the exact title among non-deleted lists (status 0) of the current member and
        // returns the first match, or null when there is none.
        List query = liteOrm.query(new QueryBuilder(TableUpcoming.class).whereEquals(TableUpcoming.TITLE, title)
                .whereAppendAnd()
                .whereEquals(TableUpcoming.STATUS, 0)
                .whereAppendAnd()
                .whereEquals(TableMatters.MEMBER_ID, LoginInfo.getInstance(Utils.getContext()).getMemberId()));
        if (ListUtils.isEmpty(query)) {
            return null;
        }
        return (TableUpcoming) query.get(0);
    }

    /**
     * 判断清单名是否存在
     *
     * @param title
     */
    public static boolean isTableUpcomingExit(String title) {
        // Same filter as getTableUpcomingByName, but with literal column names, and it only
        // reports whether at least one row matched.
        QueryBuilder qb = new QueryBuilder<>(TableUpcoming.class)
                .whereEquals("title", title)
                .whereAppendAnd()
                .whereEquals("status", 0)
                .whereAppendAnd()
                .whereEquals("memberId", LoginInfo.getInstance(Utils.getContext()).getMemberId());
        List query = liteOrm.query(qb);
        if (ListUtils.isEmpty(query)) {
            return false;
        }
        return true;
    }

    /**
     * 创建清单
     */
    public static TableUpcoming createUpcomint() {
        // count stays 0 for the first attempt, which uses the base name.
        int count = 0;
        String name = "任务清单一";
        // Each taken name costs one query. The next attempt uses the prefix followed by
        // CnUpperCaser.formatInteger(count) for count 1, 2, …, and the loop stops at the first
        // name that no non-deleted list of the current member uses.
        while (isTableUpcomingExit(name)) {
            count++;
            name = "任务清单" + CnUpperCaser.formatInteger(count);
        }
        TableUpcoming upcoming = new TableUpcoming(name);
        upcoming.updateTime = System.currentTimeMillis();
        // insterUpcoming assigns sort and uploads. This method returns its own local object, not
        // the row that insterUpcoming re-reads.
        insterUpcoming(upcoming);
        return upcoming;
    }

    /**
     * 插入或更新清单
     *
     * @param tableUpcoming
     */
    public static void saveOrUpdateUpcoming(TableUpcoming tableUpcoming) {
        // The index information is refreshed before the save. sort is never assigned here, so a
        // new list saved this way keeps whatever sort the caller set.
        UpcomingSPUtils.updateIndexUpcIngo(tableUpcoming);
        tableUpcoming.updateTime = System.currentTimeMillis();
        liteOrm.save(tableUpcoming);
        commitData(tableUpcoming);
    }

    /**
     * 插入或更新清单
     *
     * @param tableUpcoming
     */
    public static void saveOrUpdateUpcoming(List<TableUpcoming> tableUpcoming) {
        // Unlike the single-row overload, this sets no updateTime and leaves the index information
        // alone. It only saves the rows and commits them.
        liteOrm.save(tableUpcoming);
        commitData(tableUpcoming);
    }

    /**
     * 更新清单
     *
     * @param tableUpcoming
     */
    public static void updateUpcoming(TableUpcoming tableUpcoming) {
        // Same steps as updateUpcomingDoNotUpdate plus commitData, so the change is also uploaded.
        UpcomingSPUtils.updateIndexUpcIngo(tableUpcoming);
        tableUpcoming.updateTime = System.currentTimeMillis();
        tableUpcoming.synState = 0;
        liteOrm.update(tableUpcoming);
        commitData(tableUpcoming);
    }

    /**
     * 更新清单
     *
     * @param tableUpcoming
     */
    public static void updateUpcomingDoNotUpdate(TableUpcoming tableUpcoming) {
        // Skips commitData. The list is marked unsynced (synState 0) but not uploaded, so it still
        // shows up in queryUpcomingByUnSyn until some later upload.
        UpcomingSPUtils.updateIndexUpcIngo(tableUpcoming);
        tableUpcoming.updateTime = System.currentTimeMillis();
        tableUpcoming.synState = 0;
        liteOrm.update(tableUpcoming);
    }

    /**
     * 更新事项
     *
     * @param tableMatters
     */
    public static void saveOrUpdateMatters(TableMatters tableMatters) {
        // The parent list is looked up from listClientUuid and touched locally without an upload.
        // That id must name a stored list, because updateUpcomingDoNotUpdate writes to the object
        // it gets. commitData at the end uploads both the matter and its parent.
        UpcomingSPUtils.updateIndexUpcIngo(queryTableUpcomingById(tableMatters.listClientUuid));
        UpcomingDAO.updateUpcomingDoNotUpdate(queryTableUpcomingById(tableMatters.listClientUuid));
        tableMatters.updateTime = System.currentTimeMillis();
        tableMatters.synState = 0;
        liteOrm.update(tableMatters);
        commitData(tableMatters);
    }

    /**
     * 更新事项
     *
     * @param tableMatters
     */
    public static void saveOrUpdateMatters(List<TableMatters> tableMatters) {
        // Every matter gets the same stamp and is marked unsynced before one bulk save.
        for (TableMatters tableMatters1 : tableMatters) {
            tableMatters1.updateTime = System.currentTimeMillis();
            tableMatters1.synState = 0;
        }
        liteOrm.save(tableMatters);
        // commitData may remove matters with empty content from this same list after they have
        // already been saved locally, so the caller's list can shrink.
        commitData(tableMatters);
    }


    /**
     * 插入事项
     *
     * @param tableMatters
     */
    public static void insterMatters(TableMatters tableMatters) {
        // The parent list is fetched once and touched locally so that its update time follows the
        // new matter.
        TableUpcoming upcoming = queryTableUpcomingById(tableMatters.listClientUuid);
        UpcomingSPUtils.updateIndexUpcIngo(upcoming);
        UpcomingDAO.updateUpcomingDoNotUpdate(upcoming);
        // The new matter goes after the highest sort among the list's non-deleted matters. If the
        // last one has sort 7·SORTINIT, it gets 8·SORTINIT; an empty list gives SORTINIT.
        List<TableMatters> matters = queryMattersByUpcomingIdAsc(tableMatters.listClientUuid);
        if (ListUtils.isEmpty(matters)) {
            tableMatters.sort = UpcConstant.SORTINIT;
        } else {
            tableMatters.sort = matters.get(matters.size() - 1).sort + UpcConstant.SORTINIT;
        }
        tableMatters.updateTime = System.currentTimeMillis();
        liteOrm.save(tableMatters);
        // commitData skips matters whose trimmed content is empty. Such a matter stays only in the
        // local save above and its parent is not marked for upload.
        commitData(tableMatters);
    }

    /**
     * 插入事项 已不用
     *
     * @param tableUpcomingId
     * @param prevMatUid
     * @param nextMatUid
     * @param tableMatters
     */
    @Deprecated
    public static void insterMatters(String tableUpcomingId, String prevMatUid, String nextMatUid, TableMatters tableMatters) {
        tableMatters.listClientUuid = tableUpcomingId;
        // With no neighbours the call falls back to a plain append. The other branches compute a
        // sort between neighbours, save locally, and reach the uploader only when resetSort
        // renumbers the list.
        if (StringUtils.isEmpty(prevMatUid) && StringUtils.isEmpty(nextMatUid)) {
            insterMatters(tableMatters);
        } else if (StringUtils.isEmpty(prevMatUid)) {
            TableMatters nextM = queryMattersById(nextMatUid);
            // Placed SORTMIN/2 below the next matter, using integer division. If that gap is under
            // SORTMIN, resetSort renumbers the whole list.
            tableMatters.sort = nextM.sort - UpcConstant.SORTMIN / 2;
            liteOrm.save(tableMatters);
            if (Math.abs(tableMatters.sort - nextM.sort) < UpcConstant.SORTMIN) {
                resetSort(tableUpcomingId);
            }
        } else if (StringUtils.isEmpty(nextMatUid)) {
            TableMatters prevM = queryMattersById(prevMatUid);
            // Mirror of the previous branch: SORTMIN/2 above the previous matter.
            tableMatters.sort = prevM.sort + UpcConstant.SORTMIN / 2;
            liteOrm.save(tableMatters);
            if (Math.abs(tableMatters.sort - prevM.sort) < UpcConstant.SORTMIN) {
                resetSort(tableUpcomingId);
            }
        } else {
            TableMatters prevM = queryMattersById(prevMatUid);
            TableMatters nextM = queryMattersById(nextMatUid);
            // The midpoint is taken from the smaller of the two sorts, so the order of the
            // arguments does not matter: neighbours at 3000 and 2000 both give 2500.
            if (prevM.sort > nextM.sort) {
                tableMatters.sort = nextM.sort + (prevM.sort - nextM.sort) / 2;
            } else {
                tableMatters.sort = prevM.sort + (nextM.sort - prevM.sort) / 2;
            }
            liteOrm.save(tableMatters);
            // Only the gap to the previous matter is checked. For a midpoint both gaps are equal
            // to within one because of integer division.
            if (Math.abs(tableMatters.sort - prevM.sort) < UpcConstant.SORTMIN) {
                resetSort(tableUpcomingId);
            }
        }
    }

    /**
     * 设置事项为已办
     *
     * @param tableMatters
     */
    @Deprecated
    public static void setAlreadyMatters(TableMatters tableMatters) {
        // Marks the matter handled (handleFlag 1) and resets colorType.
        tableMatters.handleFlag = 1;
        tableMatters.colorType = 0;
        // Key "" becomes LIKE '%%', which matches any non-null content. The descending order puts
        // the highest-sorted handled matter first, and the matter is placed SORTINIT above it.
        List<TableMatters> matters = queryAlreadyDealtMattersByUpcomingDescId(tableMatters.listClientUuid, "");
        if (ListUtils.isEmpty(matters)) {
            tableMatters.sort = UpcConstant.SORTINIT;
        } else {
            tableMatters.sort = matters.get(0).sort + UpcConstant.SORTINIT;
        }
        tableMatters.updateTime = System.currentTimeMillis();
        // commitData saves and uploads first. The save after it writes the same fields again.
        commitData(tableMatters);
        liteOrm.save(tableMatters);
    }

    /**
     * 设置事项为未办
     *
     * @param tableMatters
     */
    @Deprecated
    public static void setTodoMatters(TableMatters tableMatters) {
        // After reset() the matter is marked unhandled. It is placed SORTINIT above the highest
        // sort among all non-deleted matters of its list, which can include the matter itself.
        tableMatters.reset();
        tableMatters.handleFlag = 0;
        tableMatters.colorType = 0;
        List<TableMatters> matters = queryMattersByUpcomingIdDesc(tableMatters.listClientUuid);
        if (ListUtils.isEmpty(matters)) {
            tableMatters.sort = UpcConstant.SORTINIT;
        } else {
            tableMatters.sort = matters.get(0).sort + UpcConstant.SORTINIT;
        }
        tableMatters.updateTime = System.currentTimeMillis();
        commitData(tableMatters);
        liteOrm.save(tableMatters);
    }

    /**
     * 插入事项
     *
     * @param tableMatters
     */
    public static void insterMatters(List<TableMatters> tableMatters) {
        for (TableMatters matters : tableMatters) {
            // Each matter's sort comes from the maximum already stored for its list. Matters in
            // this batch are not saved inside the loop, so they do not raise that maximum for each
            // other.
            List<TableMatters> matters2 = queryMattersByUpcomingIdDesc(matters.listClientUuid);
            if (ListUtils.isEmpty(matters2)) {
                matters.sort = UpcConstant.SORTINIT;
            } else {
                matters.sort = matters2.get(0).sort + UpcConstant.SORTINIT;
            }
            matters.updateTime = System.currentTimeMillis();
        }
        // Goes straight to the uploader, without a local save or commitData.
        synUpcomingData.uploadData(tableMatters);
    }

    /**
     * Only assigns sort values; nothing is saved or uploaded, so the caller must persist the
     * matters.
     */
    public static void insterMattersUnSynch(List<TableMatters> tableMatters) {
        if (ListUtils.isEmpty(tableMatters)) {
            return;
        }
        long firstSort = 0;
        // Every item is assumed to belong to the first item's list. Its current maximum sort is
        // the base, and 0 is used when that list has no matters.
        List<TableMatters> matters2 = queryMattersByUpcomingIdDesc(tableMatters.get(0).listClientUuid);
        if (!ListUtils.isEmpty(matters2)) {
            firstSort = matters2.get(0).sort;
        }
        for (int x = 0; x < tableMatters.size(); x++) {
            TableMatters matters = tableMatters.get(x);
            // Items get consecutive slots above the base in list order: with a base of 5·SORTINIT,
            // three items get 6, 7 and 8·SORTINIT.
            matters.sort = firstSort + (x + 1) * UpcConstant.SORTINIT;
        }
    }

    /**
     * 删除清单
     *
     * @param tableUpcoming
     */
    public static void deleteUpcoming(TableUpcoming tableUpcoming) {
        // The matters are read while the list still has status 0, before the soft delete below.
        List<TableMatters> matters = queryMattersByUpcomingIdDesc(tableUpcoming.clientUuid);
        String upcomingId = UpcomingSPUtils.getIndexUpcomingId();
        // If the list being deleted is the index list, the index moves to the first list that
        // still has matters. That search skips the list being deleted, because its status is
        // not set to 1 until below.
        if (tableUpcoming.clientUuid.equals(upcomingId)) {
            // queryAllUpcoming runs up to three times here, and each run reloads every list and
            // its matters.
            if (queryAllUpcoming() != null && queryAllUpcoming().size() > 0) {
                for (TableUpcoming upcoming : queryAllUpcoming()) {
                    if (!upcoming.clientUuid.equals(tableUpcoming.clientUuid) && !ListUtils.isEmpty(upcoming.matters)) {
                        UpcomingSPUtils.updateIndexUpcIngo(upcoming);
                        break;
                    }
                }
            } else {
                UpcomingSPUtils.updateIndexUpcIngo(null);
            }
        } else {
            UpcomingSPUtils.updateIndexUpcIngo(tableUpcoming);
        }
        // The list's matters are soft-deleted in memory (status 1, unsynced) and then stored with
        // a local bulk update. They are not passed to commitData here.
        for (TableMatters mat : matters) {
            mat.synState = 0;
            mat.status = 1;
        }
        liteOrm.update(matters);
        // The list's own soft delete is uploaded through commitData. The event posted on the
        // default EventBus lets subscribers react to the deletion.
        tableUpcoming.status = 1;
        tableUpcoming.updateTime = System.currentTimeMillis();
        commitData(tableUpcoming);
        liteOrm.save(tableUpcoming);
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent(String.valueOf(18)));
    }

    /**
     * 查询所有清单数据是否同步完毕,同步完成返回true
     */
    public static boolean queryUpcomingSyn() {
        // The where text reads "memberId = <id> and status = 0 and synState=?" bound to 0. Only
        // lists are checked; matters are not counted.
        long count = liteOrm.queryCount(new QueryBuilder(TableUpcoming.class)
                .where(getMerberId() + getStatus() + TableUpcoming.SYN_STATE + "=?", 0));
        if (count > 0) {
            return false;
        }
        return true;
    }

    /**
     * 更新清单
     *
     * @param tableUpcomingId
     */
    public static void updateTabUpcoming(String tableUpcomingId) {
        // tableUpcomingId must resolve to a stored list, because the returned object is written to
        // right away. updateUpcoming sets the same fields again and uploads the list.
        TableUpcoming upcoming = queryTableUpcomingById(tableUpcomingId);
        upcoming.updateTime = System.currentTimeMillis();
        upcoming.synState = 0;
        UpcomingDAO.updateUpcoming(upcoming);
    }

    /**
     * 删除清单
     *
     * @param tableUpcomingId
     */
    public static void deleteUpcomingByUuid(String tableUpcomingId) {
        TableUpcoming upcoming = queryTableUpcomingById(tableUpcomingId);
        // When the deleted list is the index, the index first moves to the first list in sort
        // order. That can be this same list, since its status is still 0. deleteUpcoming then runs
        // its own index check against the id stored here.
        if (tableUpcomingId.equals(UpcomingSPUtils.getIndexUpcomingId())) {
            if (queryAllUpcoming() != null && queryAllUpcoming().size() > 0) {
                UpcomingSPUtils.updateIndexUpcIngo(queryAllUpcoming().get(0));
            } else {
                UpcomingSPUtils.updateIndexUpcIngo(null);
            }
        } else {
            UpcomingSPUtils.updateIndexUpcIngo(upcoming);
        }
        deleteUpcoming(upcoming);
    }

    /**
     * 删除事项
     *
     * @param tableMattersId
     */
    public static void deleteTableMatters(String tableMattersId) {
        // A missing id makes this a no-op. Otherwise the matter is soft-deleted (status 1), its
        // parent list is touched and uploaded, and the matter itself is uploaded by commitData and
        // then saved again.
        TableMatters matters = queryMattersById(tableMattersId);
        if (matters != null) {
            matters.updateTime = System.currentTimeMillis();
            UpcomingDAO.updateTabUpcoming(matters.listClientUuid);
            matters.status = 1;
            commitData(matters);
            liteOrm.save(matters);
        }
    }

    /**
     * 删除事项
     *
     * @param tableMatters
     */
    public static void deleteTableMatters(List<TableMatters> tableMatters) {
        // Each matter is saved one at a time, then the whole list is committed once. Matters with
        // empty content are dropped from the upload and removed from the caller's list.
        for (TableMatters matters : tableMatters) {
            matters.updateTime = System.currentTimeMillis();
            matters.updateTime = System.currentTimeMillis();
            matters.status = 1;
            liteOrm.save(matters);
        }
        commitData(tableMatters);
    }

    /**
     * 删除事项
     *
     * @param tableMatters
     */
    public static void realDeleteTableMatters(List<TableMatters> tableMatters) {
        // Physically deletes the rows. Nothing is uploaded and no parent list is touched.
        liteOrm.delete(tableMatters);
    }

    /**
     * 修改清单
     *
     * @param tableUpcomingId
     */
    public static void alterUpcoming(String tableUpcomingId, String title) {
        // The lookup is limited to the current member, and an unknown id does nothing. commitData
        // saves and uploads the renamed list, and the final save writes it again after the index
        // information is refreshed.
        List query = liteOrm.query(new QueryBuilder(TableUpcoming.class).where(getMerberId() + TableUpcoming.CLIENT_UUID + "=?", tableUpcomingId));
        if (!ListUtils.isEmpty(query)) {
            TableUpcoming upcoming = (TableUpcoming) query.get(0);
            upcoming.updateTime = System.currentTimeMillis();
            upcoming.title = title;
            upcoming.updateTime = System.currentTimeMillis();
            commitData(upcoming);
            UpcomingSPUtils.updateIndexUpcIngo(upcoming);
            liteOrm.save(upcoming);
        }
    }

    /**
     * 修改清单
     *
     * @param tableUpcomingId
     */
    public static void updateUpcomingUuid(String tableUpcomingId, String newUuid) {
        // Moves every matter stored under the old list id, of any member and any status, to the
        // new id. The list row itself is not changed and nothing is uploaded.
        ArrayList<TableMatters> query = liteOrm.query(QueryBuilder.create(TableMatters.class)
                .whereEquals(TableMatters.LIST_CLIENT_UUID, tableUpcomingId));
        for (TableMatters matters : query) {
            matters.listClientUuid = newUuid;
        }
        liteOrm.save(query);
    }

    /**
     * 查询所有清单
     *
     * @return
     */
    public static List<TableUpcoming> queryAllUpcoming() {
        // The filter reads "status = 0 and memberId = <id>"; getSeparateMerberId has no trailing
        // "and", so it must come last. Each list's non-deleted matters are then loaded with one
        // extra query per list.
        ArrayList query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class).where(getStatus() + getSeparateMerberId()))
                .appendOrderAscBy(TableUpcoming.SORT));
        for (int i = 0; i < query.size(); i++) {
            TableUpcoming upcoming = (TableUpcoming) query.get(i);
            upcoming.matters = queryMattersByUpcomingIdAsc(upcoming.clientUuid);
        }
        return query;
    }


    /**
     * 查询所有清单按更新时间排序
     *
     * @return
     */
    public static List<TableUpcoming> queryAllUpcomingByUpdate() {
        // Same filter as queryAllUpcoming, ordered newest update first. The matters field is not
        // filled here.
        ArrayList query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class).where(getStatus() + getSeparateMerberId()))
                .appendOrderDescBy(TableUpcoming.UPDATE_TIME));
        return query;
    }


    /**
     * 通过清单id查询事项
     *
     * @param tableUpcomingId
     * @return
     */
    public static List<TableMatters> queryMattersByUpcomingIdAsc(String tableUpcomingId, int... length) {
        // The optional first vararg caps the row count: queryMattersByUpcomingIdAsc(id, 3) returns
        // the three lowest sorts. Without it the cap is Integer.MAX_VALUE, which means no limit in
        // practice.
        int maxLength = Integer.MAX_VALUE;
        if (length != null && length.length > 0) {
            maxLength = length[0];
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ?", tableUpcomingId))
                .appendOrderAscBy(TableMatters.SORT).limit(0, maxLength));
        return query;
    }

    /**
     * 通过清单id查询事项
     *
     * @param tableUpcomingId
     * @return
     */
    public static List<TableMatters> queryMattersByUpcomingId(String tableUpcomingId) {
        // There is no status filter, so soft-deleted matters are included. checkSynStatus relies
        // on that to see pending deletions.
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ?", tableUpcomingId))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 通过清单id查询事项
     *
     * @param tableUpcomingId
     * @return
     */
    public static List<TableMatters> queryMattersByUpcomingIdDesc(String tableUpcomingId, int... length) {
        // Descending by sort, so element 0 holds the list's highest sort. The append logic in this
        // class adds SORTINIT to that value.
        int maxLength = Integer.MAX_VALUE;
        if (length != null && length.length > 0) {
            maxLength = length[0];
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ?", tableUpcomingId))
                .appendOrderDescBy(TableMatters.SORT).limit(0, maxLength));
        return query;
    }

    /**
     * 通过清单id查询事项已废弃
     *
     * @param tableUpcomingId
     * @return
     */
    @Deprecated
    public static List<TableMatters> queryToduMatersByIdAsc(String tableUpcomingId, int maxDatas) {
        // An empty result becomes an empty list. The return value is a subList view of at most
        // maxDatas leading entries.
        List<TableMatters> matters = queryToduMattersByUpcomingIdAsc(tableUpcomingId, "");
        if (ListUtils.isEmpty(matters)) {
            matters = new ArrayList<>();
        }
        return matters.subList(0, maxDatas > matters.size() ? matters.size() : maxDatas);
    }

    /**
     * 通过清单id查询事项 已废弃
     *
     * @param tableUpcomingId
     * @return
     */
    @Deprecated
    public static List<TableMatters> queryToduMattersByUpcomingIdAsc(String tableUpcomingId, String key) {
        // An empty list id searches across every list of the current member. Here handleFlag is 0
        // and the key is matched with LIKE '%key%', so an empty key matches any non-null content.
        if (StringUtils.isEmpty(tableUpcomingId)) {
            ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                    .where(new WhereBuilder(TableMatters.class)
                            .where(getStatus() + getMerberId() + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", 0, "%" + key + "%"))
                    .appendOrderAscBy(TableMatters.SORT));
            return query;
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ? and " + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", tableUpcomingId, 0, "%" + key + "%"))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 通过清单id查询事项
     *
     * @param tableUpcomingId
     * @return
     */
    @Deprecated
    public static List<TableMatters> queryToduMattersByUpcomingIdDesc(String tableUpcomingId, String key) {
        // Same filters as queryToduMattersByUpcomingIdAsc (handleFlag 0) with the order reversed.
        if (StringUtils.isEmpty(tableUpcomingId)) {
            ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                    .where(new WhereBuilder(TableMatters.class)
                            .where(getStatus() + getMerberId() + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", 0, "%" + key + "%"))
                    .appendOrderDescBy(TableMatters.SORT));
            return query;
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ? and " + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", tableUpcomingId, 0, "%" + key + "%"))
                .appendOrderDescBy(TableMatters.SORT));
        return query;
    }

    /**
     * 通过清单id查询事项 已废弃
     *
     * @param tableUpcomingId
     * @return
     */
    @Deprecated
    public static List<TableMatters> queryAlreadyDealtMattersByUpcomingAscId(String tableUpcomingId, String key) {
        // Same shape as the to-do queries, but with handleFlag 1, ascending.
        if (StringUtils.isEmpty(tableUpcomingId)) {
            ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                    .where(new WhereBuilder(TableMatters.class)
                            .where(getStatus() + getMerberId() + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", 1, "%" + key + "%"))
                    .appendOrderAscBy(TableMatters.SORT));
            return query;
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ? and " + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", tableUpcomingId, 1, "%" + key + "%"))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 通过清单id查询事项
     *
     * @param tableUpcomingId
     * @return
     */
    @Deprecated
    public static List<TableMatters> queryAlreadyDealtMattersByUpcomingDescId(String tableUpcomingId, String key) {
        // handleFlag 1, descending. setAlreadyMatters takes element 0 as the highest handled sort.
        if (StringUtils.isEmpty(tableUpcomingId)) {
            ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                    .where(new WhereBuilder(TableMatters.class)
                            .where(getStatus() + getMerberId() + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", 1, "%" + key + "%"))
                    .appendOrderDescBy(TableMatters.SORT));
            return query;
        }
        ArrayList query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ? and " + TableMatters.HANDLE_FLAG + " = ? and " + TableMatters.CONTENT + " LIKE ? ", tableUpcomingId, 1, "%" + key + "%"))
                .appendOrderDescBy(TableMatters.SORT));
        return query;
    }

    /**
     * moveMatters
     * 移动事项
     *
     * @param tableUpcomingId
     * @param previousMatterClientId
     * @param nextMatterClientId
     * @param tableMatters
     * @param prevOrNext
     */
    @Deprecated
    public static void moveMatters(String tableUpcomingId, String previousMatterClientId, String nextMatterClientId, TableMatters tableMatters, String prevOrNext) {
        // In "asc" mode the previous neighbour has the smaller sort. A missing previous puts the
        // matter SORTINIT below the next one, and a missing next puts it SORTINIT above the
        // previous one.
        if (prevOrNext.equals("asc")) {
            // With no neighbour on either side, the matter takes the initial sort and is saved
            // and uploaded.
            if (previousMatterClientId == null && nextMatterClientId == null) {
                tableMatters.sort = UpcConstant.SORTINIT;
            } else if (previousMatterClientId == null) {
                TableMatters nextMatters = queryMattersById(nextMatterClientId);
                tableMatters.sort = nextMatters.sort - UpcConstant.SORTINIT;
            } else if (nextMatterClientId == null) {
                TableMatters nextMatters = queryMattersById(previousMatterClientId);
                tableMatters.sort = nextMatters.sort + UpcConstant.SORTINIT;
            } else {
                // In this branch the variable nextMatters holds the previous neighbour and
                // prevMatters holds the next one. The result is previous + (next − previous)/2, so
                // 2000 and 3000 give 2500.
                TableMatters nextMatters = queryMattersById(previousMatterClientId);
                TableMatters prevMatters = queryMattersById(nextMatterClientId);
                tableMatters.sort = nextMatters.sort + (prevMatters.sort - nextMatters.sort) / 2;
                // When the gap is too small, the matter is stored and resetSort renumbers the list
                // and uploads it. The early return skips the common upload path at the end.
                if (Math.abs(prevMatters.sort - tableMatters.sort) < UpcConstant.SORTMIN) {
                    liteOrm.update(tableMatters);
                    resetSort(tableUpcomingId);
                    return;
                }
            }
        } else if (prevOrNext.equals("desc")) {
            // In "desc" mode the previous neighbour has the larger sort, so the steps of ±SORTINIT
            // are reversed compared with "asc".
            if (previousMatterClientId == null) {
                TableMatters nextMatters = queryMattersById(nextMatterClientId);
                tableMatters.sort = nextMatters.sort + UpcConstant.SORTINIT;
            } else if (nextMatterClientId == null) {
                TableMatters nextMatters = queryMattersById(previousMatterClientId);
                tableMatters.sort = nextMatters.sort - UpcConstant.SORTINIT;
            } else {
                TableMatters nextMatters = queryMattersById(nextMatterClientId);
                TableMatters prevMatters = queryMattersById(previousMatterClientId);
                // Midpoint between the two neighbours, e.g. next 2000 and previous 3000 give 2500.
                // As before, a gap below SORTMIN triggers renumbering and an early return.
                tableMatters.sort = nextMatters.sort + (prevMatters.sort - nextMatters.sort) / 2;
                if (Math.abs(tableMatters.sort - nextMatters.sort) < UpcConstant.SORTMIN) {
                    liteOrm.save(tableMatters);
                    resetSort(tableUpcomingId);
                    return;
                }
            }
        }
        // Common path for any other mode value too, in which case sort is left as it was: save the
        // matter, touch and upload the parent list, then upload the matter.
        liteOrm.save(tableMatters);
        UpcomingDAO.updateTabUpcoming(tableMatters.listClientUuid);
        commitData(tableMatters);
    }

    /**
     * moveMatters
     * 移动事项
     *
     * @param oldTableUpuncomingId
     * @param tableUpcomingId
     * @param previousMatterClientId
     * @param nextMatterClientId
     * @param matterClientId
     */
    public static void moveMattersV2(String oldTableUpuncomingId, String tableUpcomingId, String previousMatterClientId, String nextMatterClientId, String matterClientId) {
        // Moving within the same list is a plain "asc" move. Moving across lists first reparents
        // the matter and stores it, then places it among the neighbours in the target list. The
        // old list id must be non-null.
        if (oldTableUpuncomingId.equals(tableUpcomingId)) {
            moveMatters(tableUpcomingId, previousMatterClientId, nextMatterClientId, queryMattersById(matterClientId), "asc");
        } else {
            TableMatters matters = queryMattersById(matterClientId);
            matters.listClientUuid = tableUpcomingId;
            liteOrm.update(matters);
            moveMatters(tableUpcomingId, previousMatterClientId, nextMatterClientId, matters, "asc");
        }
    }

    /**
     * 移动清单
     *
     * @param previousMatterClientId
     * @param nextMatterClientId
     * @param tableUpuncomingId
     */
    public static void moveUpcomingV2(String previousMatterClientId, String nextMatterClientId, String tableUpuncomingId) {
        // Same neighbour scheme for lists. A missing previous puts the list SORTINIT below the
        // next one, a missing next puts it SORTINIT above the previous one, and otherwise it takes
        // the midpoint. A gap below SORTMIN renumbers every list through resetSortUpc.
        TableUpcoming tableUpcoming = queryTableUpcomingById(tableUpuncomingId);
        if (previousMatterClientId == null) {
            TableUpcoming nextupcoming = queryTableUpcomingById(nextMatterClientId);
            tableUpcoming.sort = nextupcoming.sort - UpcConstant.SORTINIT;
            tableUpcoming.updateTime = System.currentTimeMillis();
            tableUpcoming.synState = 0;
            liteOrm.update(tableUpcoming);
            if (Math.abs(nextupcoming.sort - tableUpcoming.sort) < UpcConstant.SORTMIN) {
                resetSortUpc();
                return;
            }
        } else if (nextMatterClientId == null) {
            TableUpcoming prevupcoming = queryTableUpcomingById(previousMatterClientId);
            tableUpcoming.sort = prevupcoming.sort + UpcConstant.SORTINIT;
            // In this branch and the next, synState and updateTime are set on the object after the
            // update. They reach the database through the save inside commitData at the end.
            liteOrm.update(tableUpcoming);
            tableUpcoming.synState = 0;
            tableUpcoming.updateTime = System.currentTimeMillis();
            if (Math.abs(tableUpcoming.sort - prevupcoming.sort) < UpcConstant.SORTMIN) {
                resetSortUpc();
                return;
            }
        } else {
            TableUpcoming prevupcoming = queryTableUpcomingById(previousMatterClientId);
            TableUpcoming nextupcoming = queryTableUpcomingById(nextMatterClientId);
            tableUpcoming.sort = prevupcoming.sort + (nextupcoming.sort - prevupcoming.sort) / 2;
            liteOrm.update(tableUpcoming);
            tableUpcoming.synState = 0;
            tableUpcoming.updateTime = System.currentTimeMillis();
            if (Math.abs(tableUpcoming.sort - nextupcoming.sort) < UpcConstant.SORTMIN) {
                resetSortUpc();
                return;
            }
        }
        commitData(tableUpcoming);
    }

    /**
     * 通过id查询清单
     */
    public static TableUpcoming queryTableUpcomingById(String tableUpcomingId) {
        // There is no member or status filter, so soft-deleted lists are returned too. An empty
        // result makes get(0) throw, and that exception, like any failed query, becomes null.
        try {
            List query = liteOrm.query(QueryBuilder.create(TableUpcoming.class)
                    .whereEquals(TableUpcoming.CLIENT_UUID, tableUpcomingId));
            return (TableUpcoming) query.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过id查询事项
     */
    public static TableMatters queryMattersById(String tableMattersId) {
        // There is no member or status filter. Returns null when no matter has this id.
        List query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .whereEquals(TableMatters.CLIENT_UUID, tableMattersId));
        if (ListUtils.isEmpty(query)) {
            return null;
        }
        return (TableMatters) query.get(0);
    }

    /**
     * Renumbers the list's non-deleted matters in their current order as SORTINIT, 2·SORTINIT,
     * 3·SORTINIT, … This restores room for midpoint inserts. saveOrUpdateMatters saves and uploads
     * the matters.
     */
    private static void resetSort(String tableUpuncomingId) {
        List<TableMatters> tableMatters = queryMattersByUpcomingIdAsc(tableUpuncomingId);
        for (int x = 0; x < tableMatters.size(); x++) {
            tableMatters.get(x).updateTime = System.currentTimeMillis();
            tableMatters.get(x).synState = 0;
            tableMatters.get(x).sort = UpcConstant.SORTINIT + x * UpcConstant.SORTINIT;
        }
        UpcomingDAO.saveOrUpdateMatters(tableMatters);
    }

    /**
     * Same renumbering for every non-deleted list of the current member, followed by a local
     * update and one bulk commit.
     */
    private static void resetSortUpc() {
        List<TableUpcoming> tableUpcoming = queryAllUpcoming();
        for (int x = 0; x < tableUpcoming.size(); x++) {
            tableUpcoming.get(x).updateTime = System.currentTimeMillis();
            tableUpcoming.get(x).synState = 0;
            tableUpcoming.get(x).sort = UpcConstant.SORTINIT + x * UpcConstant.SORTINIT;
        }
        liteOrm.update(tableUpcoming);
        commitData(tableUpcoming);
    }

    /**
     * 获取丢弃的清单
     *
     * @return
     */
    public static List<TableUpcoming> getUpcomingByDelete() {
        // Soft-deleted lists (status 1) of the current member.
        List<TableUpcoming> query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class).where(getMerberId() + TableUpcoming.STATUS + " = ? ", 1)));
        return query;
    }

    /**
     * 搜索事项
     *
     * @return
     */
    public static List<TableMatters> searchMatters(String tableUpcomingId, String key) {
        // An empty key returns a new empty list without querying. The key is used inside LIKE, so
        // % or _ in the key act as wildcards.
        if (StringUtils.isEmpty(key)) {
            return new ArrayList<>();
        }
        // An empty list id searches matters across all lists.
        if (StringUtils.isEmpty(tableUpcomingId)) {
            List<TableMatters> query = liteOrm.query(new QueryBuilder(TableMatters.class)
                    .where(new WhereBuilder(TableMatters.class)
                            .where(getStatus() + getMerberId() + TableMatters.CONTENT + " LIKE ? ", "%" + key + "%"))
                    .appendOrderAscBy(TableMatters.SORT));
            return query;
        }
        List<TableMatters> query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getStatus() + getMerberId() + TableMatters.LIST_CLIENT_UUID + " = ? and " + TableMatters.CONTENT + " LIKE ? ", tableUpcomingId, "%" + key + "%"))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 获取丢弃的事项
     *
     * @return
     */
    public static List<TableMatters> getTableMattersByDelete() {
        // Soft-deleted matters (status 1) of the current member.
        List<TableMatters> query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class).where(getMerberId() + TableMatters.STATUS + " = ? ", 1)));
        return query;
    }

    /**
     * 当前用户的查询条件
     *
     * @return
     */
    public static String getSeparateMerberId() {
        // The member id is pasted into the SQL text, not bound as a parameter. With no trailing
        // "and", this fragment must end a where clause.
        return TableUpcoming.MEMBER_ID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * 提交数据
     *
     * @param entity
     */
    public static void commitData(Object entity) {
        // Matters whose trimmed content is blank are dropped completely: no save, no upload, and
        // the parent is untouched. Otherwise the matter is saved and uploaded, then its parent
        // list, which must exist, is marked unsynced, saved and uploaded. Any other type is
        // ignored.
        if (entity instanceof TableMatters) {
            TableMatters matters = (TableMatters) entity;
            if (StringUtils.isEmpty(matters.content.trim())) {
                return;
            }
            matters.synState = 0;
            matters.defalut = 0;
            liteOrm.save(entity);
            synUpcomingData.uploadData(entity);
            TableUpcoming upcoming = queryTableUpcomingById(matters.listClientUuid);
            upcoming.synState = 0;
            upcoming.defaultFlag = 0;
            liteOrm.save(upcoming);
            synUpcomingData.uploadData(upcoming);
        } else if (entity instanceof TableUpcoming) {
            TableUpcoming upcoming = (TableUpcoming) entity;
            upcoming.synState = 0;
            upcoming.defaultFlag = 0;
            liteOrm.save(entity);
            synUpcomingData.uploadData(entity);
        }

    }

    /**
     * Null or empty input does nothing. The type of the whole batch is decided by the first
     * element alone.
     */
    public static void commitData(List entity) {
        if (entity == null || entity.size() < 1) {
            return;
        }
        if (entity.get(0) instanceof TableMatters) {
            List<TableUpcoming> upcomings = new ArrayList<>();
            List<Integer> delInt = new ArrayList<>();
            for (Object obj : entity) {
                TableMatters matters = (TableMatters) obj;
                matters.synState = 0;
                matters.defalut = 0;
                TableUpcoming upcoming = queryTableUpcomingById(matters.listClientUuid);
                // Each parent list is collected once, using List.contains, so it is saved and
                // uploaded once however many of its matters are in the batch.
                if (upcoming != null && !upcomings.contains(upcoming)) {
                    upcomings.add(upcoming);
                }
                // Unlike the single-entity overload, the content is not trimmed here. indexOf
                // records the first position of each empty-content matter.
                if (StringUtils.isEmpty(matters.content)) {
                    delInt.add(entity.indexOf(obj));
                }
            }
            if (delInt.size() > 0) {
                // 从后往前删除,避免下标偏移
                for (int k = delInt.size() - 1; k >= 0; k--) {
                    // The cast to int selects remove(int index) rather than remove(Object).
                    // Removing from the highest recorded index down, e.g. 3 then 1, keeps the
                    // lower indexes valid.
                    entity.remove((int) delInt.get(k));
                }
            }
            if (!ListUtils.isEmpty(upcomings)) {
                for (TableUpcoming upcoming : upcomings) {
                    // A null parent list is skipped, and the flag reset goes on for later lists.
                    if (upcoming == null) {
                        continue;
                    }
                    upcoming.defaultFlag = 0;
                    upcoming.synState = 0;
                }
                liteOrm.save(upcomings);
                synUpcomingData.uploadData(upcomings);
            }
        } else if (entity.get(0) instanceof TableUpcoming) {
            for (Object obj : entity) {
                TableUpcoming upcoming = (TableUpcoming) obj;
                upcoming.synState = 0;
                upcoming.defaultFlag = 0;
            }

        }
        // Every remaining entity of either type is uploaded here. Matters in this overload are not
        // saved locally by commitData.
        synUpcomingData.uploadData(entity);
    }

    /**
     * 查询未同步的事项
     *
     * @return
     */
    public static List<TableMatters> queryMattersByUnSyn() {
        // Pending matters (synState 0) of the current member, including soft-deleted ones because
        // there is no status filter.
        List<TableMatters> query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getMerberId() + TableMatters.SYN_STATE + " = ? ", 0))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 查询未同步的清单
     *
     * @return
     */
    public static List<TableUpcoming> queryUpcomingByUnSyn() {
        // Pending lists of the current member. It uses the SYN_STATE and SORT constants of
        // TableMatters as the column names.
        List<TableUpcoming> query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class)
                        .where(getMerberId() + TableMatters.SYN_STATE + " = ? ", 0))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 查询未同步的事项
     *
     * @return
     */
    public static List<TableMatters> queryMattersByUnSynAll() {
        // Same query as queryMattersByUnSyn.
        List<TableMatters> query = liteOrm.query(new QueryBuilder(TableMatters.class)
                .where(new WhereBuilder(TableMatters.class)
                        .where(getMerberId() + TableMatters.SYN_STATE + " = ? ", 0))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 查询未同步的清单
     *
     * @return
     */
    public static List<TableUpcoming> queryUpcomingByUnSynAll() {
        // Same filter as queryUpcomingByUnSyn, but without ordering.
        List<TableUpcoming> query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class)
                        .where(getMerberId() + TableMatters.SYN_STATE + " = ? ", 0)));
        return query;
    }


    /**
     * 查询未登录的事项
     *
     * @return
     */
    public static List<TableMatters> queryMattersByUnLogin() {
        // Rows whose member id is 0, in any status, sorted ascending.
        List<TableMatters> query = liteOrm.query(QueryBuilder.create(TableMatters.class)
                .where(TableMatters.MEMBER_ID + " = 0")
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * 查询未登录的清单
     *
     * @return
     */
    public static List<TableUpcoming> queryUpcomingByUnLogin() {
        // Lists with member id 0, in any status, ordered by the sort column.
        List<TableUpcoming> query = liteOrm.query(new QueryBuilder(TableUpcoming.class)
                .where(new WhereBuilder(TableUpcoming.class)
                        .where(TableUpcoming.MEMBER_ID + " = 0 "))
                .appendOrderAscBy(TableMatters.SORT));
        return query;
    }

    /**
     * Ends with " and ", so another clause must follow. getStatusEnd is the form used at the end
     * of a where clause.
     */
    public static String getStatus() {
        return TableMatters.STATUS + " = 0 and ";
    }

    public static String getStatusEnd() {
        return TableMatters.STATUS + " = 0";
    }

    /**
     * Ends with " and ". The member id is concatenated into the SQL text.
     */
    public static String getMerberId() {
        return TableUpcoming.MEMBER_ID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId() + " and ";
    }

    /**
     * If the list stored under the "groupId" preference is missing or soft-deleted, the list with
     * the highest sort is stored instead. When there are no lists, the preference is left as it
     * was.
     */
    public static void checkUpcomingUuid() {
        String groupId = SPUtils.getInstance().getString("groupId");
        TableUpcoming table = queryTableUpcomingById(groupId);
        if (table == null || table.status == 1) {
            List<TableUpcoming> allUpcoming = queryAllUpcoming();
            if (!ListUtils.isEmpty(allUpcoming)) {
                TableUpcoming upcoming = allUpcoming.get(allUpcoming.size() - 1);
                UpcomingSPUtils.updateUpcIngo(upcoming);
            }
        }
    }

    /**
     * The index list has to exist, have status 0 and have at least one matter; checking the first
     * three matters is enough to know it is not empty.
     */
    public static void checkIndexUpcomingUuid() {
        String indexGroupId = SPUtils.getInstance().getString("indexGroupId");
        TableUpcoming table = queryTableUpcomingById(indexGroupId);
        List<TableMatters> matters = null;
        if (table != null) {
            matters = queryMattersByUpcomingIdAsc(table.clientUuid, 3);
        }
        // Short-circuiting keeps matters from being read while it is null: when table is null, the
        // first test is already true.
        if (table == null || table.status == 1 || matters.size() == 0) {
            List<TableUpcoming> allUpcoming = queryAllUpcoming();
            if (!ListUtils.isEmpty(allUpcoming)) {
                // There is no break: updateIndexUpcIngo is called for every list that has matters,
                // in ascending sort order.
                for (TableUpcoming up : allUpcoming) {
                    if (!ListUtils.isEmpty(up.matters)) {
                        UpcomingSPUtils.updateIndexUpcIngo(up);
                    }
                }
            }
        }
    }

    public static TableUpcoming queryIndexUpcoming(int length) {
        String indexGroupId = UpcomingSPUtils.getIndexUpcomingId();
        // Loads at most length matters of the index list, lowest sort first.
        List<TableMatters> matters = queryMattersByUpcomingIdAsc(indexGroupId, length);
        int size = matters.size();
        for (int i = 0; i < size; i++) {
            TableMatters tab = matters.get(i);
            // Reminders that are on (remindFlag 1) and already due get remindTime set to 1000 on
            // the in-memory objects only; nothing is saved.
            if (tab.remindFlag == 1 && System.currentTimeMillis() >= tab.remindTime) {
                tab.remindTime = 1000;
            }
        }
        TableUpcoming table = queryTableUpcomingById(indexGroupId);
        // Returns null when the index list is missing or has no non-deleted matters. Otherwise the
        // loaded matters are attached to the list.
        if (table == null) {
            return null;
        }
        if (ListUtils.isEmpty(matters)) {
            return null;
        }
        table.matters = matters;
        return table;
    }

    /**
     * 检查清单和事项是否同步
     *
     * @param upcomingId
     * @return
     */
    public static boolean checkSynStatus(String upcomingId) {
        // Returns true when something is still pending: the list itself, or any of its matters,
        // including soft-deleted ones. The id must resolve to a stored list.
        TableUpcoming upcoming = UpcomingDAO.queryTableUpcomingById(upcomingId);
        if (upcoming.synState == 0) {
            return true;
        }
        List<TableMatters> matters = UpcomingDAO.queryMattersByUpcomingId(upcomingId);
        for (TableMatters mat : matters) {
            if (mat.synState == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a following matter, the sort is currentSort + SORTINIT. Otherwise it is the
     * midpoint: currentSort 4000 with next 5000 gives 4500. No gap check or renumbering is done.
     */
    public static void insterDivider(long currentSort, TableMatters tableMatters, TableMatters dividerNext) {
        if (dividerNext == null) {
            tableMatters.sort = currentSort + UpcConstant.SORTINIT;
        } else {
            tableMatters.sort = currentSort + (dividerNext.sort - currentSort) / 2;
        }
        // The matter is handed to the uploader before the local save.
        synUpcomingData.uploadData(tableMatters);
        liteOrm.save(tableMatters);
    }

    public static void exitLogin() {
    }
}
