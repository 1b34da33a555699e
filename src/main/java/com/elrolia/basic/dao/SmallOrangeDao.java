/*
 * Manages TabSmallOrange message records in the cascade database. It offers paged and full
 * listings, lookups by client uuid, creation time or system-tip flag, and save, insert, update and
 * delete. Most queries append a memberId equality built from LoginInfo at call time, so results
 * follow whichever member is current when the call runs. Rows flagged isSysTips are soft-deleted
 * by setting status to 1, and the listings drop any such row whose status is not 0; other rows are
 * deleted outright. saveSmallOrange decides between update and insert by first looking the record
 * up by clientUuid for the current member.
 */
package com.elrolia.basic.dao;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.TabSmallOrange;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class SmallOrangeDao {
    private static final String TAG = "SmallOrangeDao";
    /**
     * Static and assigned only in the constructor. getInstance must therefore have run before the
     * static findSmallOrangeListByMemberId uses it.
     */
    public static LiteOrm mLiteOrm;
    /**
     * Page size for the paged queries. Page 1 maps to offset 0, and page 3 to offset 20 with 10
     * rows.
     */
    public static int size = 10;

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, on the
     * first getInstance call, and class initialization is thread-safe.
     */
    private static class SmallOrangeDaoSingleton {
        public static SmallOrangeDao instance = new SmallOrangeDao();
    }

    private SmallOrangeDao() {
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }

    public static SmallOrangeDao getInstance() {
        return SmallOrangeDaoSingleton.instance;
    }

    public List<TabSmallOrange> querySmallOrangeByMedia() {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(TabSmallOrange.ISMEDIAFILE + " = ? ", true));
    }

    public List<TabSmallOrange> findSmallOrangeList(int page) {
        List<TabSmallOrange> list = new ArrayList<>();

        // Example: page 2 reads rows 10–19 by descending create time. Filtering happens after the
        // limit, so a page can hold fewer than 10 items when soft-deleted system tips fall inside
        // it.
        List<TabSmallOrange> smallOrangeList = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(getMemberId()).appendOrderDescBy(TabSmallOrange.CREATE_TIME).limit((page - 1) * size, size));
        for (TabSmallOrange smallOrange : smallOrangeList) {
            if (smallOrange.isSysTips) {
                if (smallOrange.status == 0) {
                    list.add(smallOrange);
                }
            } else {
                list.add(smallOrange);
            }
        }
        return list;
    }

    public List<TabSmallOrange> findSmallOrangeList() {
        List<TabSmallOrange> list = new ArrayList<>();
        // Unpaged, so every row for the current member is read and filtered in memory.
        ArrayList<TabSmallOrange> arrayList = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(getMemberId()).appendOrderDescBy(TabSmallOrange.CREATE_TIME));
        for (TabSmallOrange tempTabSmallOrange : arrayList) {
            String tempTipsMsg = tempTabSmallOrange.tipsMsg;
            // A stored tip text equal to one fixed string is rewritten to another and persisted
            // through saveSmallOrange. That call updates only if clientUuid is non-empty and
            // matches a row for the current member.
            if(!TextUtils.isEmpty(tempTipsMsg)&&tempTipsMsg.equals("已保存为速记")){
                tempTabSmallOrange.tipsMsg = "已添加到速记";
                SmallOrangeDao.getInstance().saveSmallOrange(tempTabSmallOrange);
            }
            if (tempTabSmallOrange.isSysTips) {
                if (tempTabSmallOrange.status == 0) {
                    list.add(tempTabSmallOrange);
                }
            } else {
                // A record still marked loading is returned as a failed, recyclable entry with a
                // fixed error text. Only the in-memory copy changes; nothing here saves it.
                if (tempTabSmallOrange.isLoading) {
                    tempTabSmallOrange.isLoading = false;
                    tempTabSmallOrange.isRecycle = true;
                    tempTabSmallOrange.tipsMsg = "无法连接网络,请稍后再试";
                    list.add(tempTabSmallOrange);
                } else {
                    list.add(tempTabSmallOrange);
                }
            }
        }
        return list;
    }

    /**
     * Same paged query as findSmallOrangeList(int) but static and without the system-tip
     * filtering.
     */
    public static List<TabSmallOrange> findSmallOrangeListByMemberId(int page) {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(getMemberId()).appendOrderDescBy(TabSmallOrange.CREATE_TIME).limit((page - 1) * size, size));
    }

    /**
     * Begins with " and " so it can be appended to an existing condition. getStatusEnd gives the
     * same test as a standalone clause.
     */
    private String getStatus() {
        return " and " + TabSmallOrange.STATUS + " = 0";
    }

    public static String getStatusEnd() {
        return TabSmallOrange.STATUS + " = 0";
    }


    /**
     * The member id is placed into the SQL as a literal and read fresh on each call.
     */
    private static String getMemberId() {
        return TabSmallOrange.MEMBER_ID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    /**
     * queryAllSmallOrange has no member filter, so this reports whether the table holds any row at
     * all. A null result counts as empty.
     */
    public boolean isSmallOrangeListNull() {
        List<TabSmallOrange> list = queryAllSmallOrange();
        if (list != null && list.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns -1 for a null or empty list without touching the database.
     */
    public int insertSmallOrange(List<TabSmallOrange> list) {
        if (ListUtils.isEmpty(list)) {
            return -1;
        }
        return mLiteOrm.save(list);
    }

    //更新某一条数据
    public long updateSmallOrange(TabSmallOrange smallOrange) {
        if (smallOrange == null) {
            return -1;
        }
        return mLiteOrm.update(smallOrange);
    }

    //更新集合数据
    public long updateSmallOrange(List<TabSmallOrange> list) {
        if (list == null) {
            return -1;
        }
        return mLiteOrm.update(list);
    }

    /**
     * smallOrange must be non-null. Example: clientUuid "a" found for the current member leads to
     * update; not found leads to insert; an empty or null clientUuid returns -1 and writes
     * nothing.
     */
    public long saveSmallOrange(TabSmallOrange smallOrange) {
        if (!TextUtils.isEmpty(smallOrange.clientUuid)) {
            TabSmallOrange tempSmallOrange = querySmallOrangeById(smallOrange.clientUuid);
            if (tempSmallOrange != null) {
                return updateSmallOrange(smallOrange);
            } else {
                return insertSmallOrange(smallOrange);
            }
        }
        return -1;
    }

    public long saveSmallOrange(List<TabSmallOrange> list) {
        if (!(ListUtils.isEmpty(list))) {
            return mLiteOrm.save(list);
        }
        return -1;
    }

    //查询所有
    public List<TabSmallOrange> queryAllSmallOrange() {
        // A WhereBuilder with no conditions, so rows from every member are returned.
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class)));
    }

    public long insertSmallOrange(TabSmallOrange smallOrange) {
        if (smallOrange == null) {
            return -1;
        }
        return mLiteOrm.save(smallOrange);
    }

    public long deleteSmallOrange(TabSmallOrange smallOrange) {
        // System tips are kept and marked with status 1 and the current millis as a string, which
        // the listings then hide. Other rows are removed.
        if (smallOrange.isSysTips) {
            smallOrange.status = 1;
            smallOrange.updateTime = System.currentTimeMillis() + "";
            return mLiteOrm.save(smallOrange);
        } else {
            return mLiteOrm.delete(smallOrange);
        }
    }

    public void deleteSmallOrange(List<TabSmallOrange> smallOrangeList) {
        // A null or empty list does nothing. Each item follows the same soft or hard delete rule
        // as the single-item overload.
        if (smallOrangeList != null && smallOrangeList.size() > 0) {
            for (TabSmallOrange smallOrange : smallOrangeList) {
                if (smallOrange.isSysTips) {
                    smallOrange.status = 1;
                    smallOrange.updateTime = System.currentTimeMillis() + "";
                    mLiteOrm.save(smallOrange);
                } else {
                    mLiteOrm.delete(smallOrange);
                }
            }
        }
    }

    public TabSmallOrange querySmallOrangeById(String id) {
        // Matches clientUuid and the current member; only the first match is returned, or null
        // when there is none.
        List<TabSmallOrange> list = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.CLIENT_UUID + " = ? and " + getMemberId(), id)));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    public List<TabSmallOrange> querySmallOrangeByMemberId(String memberId) {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.MEMBER_ID + " = ? ", memberId)));
    }

    //从数据库查询
    public TabSmallOrange querySmallOrangeByTimeStamp(String timeStamp) {
        // createTime is compared as a bound string, scoped to the current member.
        List<TabSmallOrange> list = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.CREATE_TIME + " =? and " + getMemberId(), timeStamp)));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    //通过消息类型查询帮助信息的identify
    public String querySmallOrangeTimes(boolean isSysMsg) {
        // No member filter: this returns the identify of the first row with the given system-tip
        // flag across all members, or null.
        List<TabSmallOrange> list = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.ISSYSTIPS + " =? ", isSysMsg)));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0).identify;
    }

    //通过消息类型查询
    public TabSmallOrange querySmallOrangeSysMsg(boolean isSysMsg) {
        // Member-scoped; querySmallOrangeSysMessage below runs the same test without the member
        // condition.
        List<TabSmallOrange> list = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.ISSYSTIPS + " =? and " + getMemberId(), isSysMsg)));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    public TabSmallOrange querySmallOrangeSysMessage(boolean isSysMsg) {
        List<TabSmallOrange> list = mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.ISSYSTIPS + " =? ", isSysMsg)));
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    //通过消息类型查询当前会员的列表
    public List<TabSmallOrange> querySmallOrangeInfoNotContainsSys(boolean isSysMsg) {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.ISSYSTIPS + " =? and " + getMemberId(), isSysMsg)));
    }


    public List<TabSmallOrange> querySmartOrangebyMembler(String memberId) {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.MEMBER_ID + " =?", memberId)));
    }

    /**
     * list must be non-null. Every row is given the current member id and the whole list is saved
     * in one call.
     */
    public void updateSmartOranageMemberId(Context context, List<TabSmallOrange> list) {
        for (TabSmallOrange smallOrange : list) {
            smallOrange.memberId = LoginInfo.getInstance(context).getMemberId();
        }
        mLiteOrm.save(list);
    }

    //通过消息类型查询所有会员的消息列表
    public List<TabSmallOrange> getAlldataContainsHelpInfo(boolean isSysMsg) {
        return mLiteOrm.query(QueryBuilder.create(TabSmallOrange.class).where(new WhereBuilder(TabSmallOrange.class).where(TabSmallOrange.ISSYSTIPS + " =?", isSysMsg)));
    }
}
