/*
 * Reads and writes menstrual period ranges and per-day records through one LiteOrm handle, taken
 * from DBManager when the lazily created singleton is built. Most queries build a where clause by
 * joining the current member's filter (the logged-in id from LoginInfo, or member 0 for the
 * "Unlogin" variants) with a fragment for point-in-range or overlap tests. Arguments are then
 * bound in the order the placeholders appear. Most range and record lookups keep only rows with
 * status 0. Several also exclude one client uuid, so the entry being edited is not matched against
 * itself. Single-result lookups return the first row or null.
 */
package com.elrolia.basic.dao;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.menstrual.TabMenstrualRange;
import com.elrolia.basic.table.menstrual.TabMenstrualRecord;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import java.util.Calendar;
import java.util.List;

public class MenstrualDao {

    /**
     * Shared ORM handle, assigned once in the constructor and used by every query and write below.
     */
    private LiteOrm mLiteOrm;

    private MenstrualDao() {
        this.mLiteOrm = DBManager.getSingleInstance(Utils.getContext()).liteOrm;
    }


    public static MenstrualDao getInstance() {
        return MenstrualDaoSingleton.instance;
    }

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, so the DAO is
     * built lazily and only once.
     */
    private static class MenstrualDaoSingleton {
        public static MenstrualDao instance = new MenstrualDao();
    }

    public long insertMenstrualRange(TabMenstrualRange data) {

        return mLiteOrm.insert(data);
    }

    public int insertMenstrualRanges(List<TabMenstrualRange> datas) {

        return mLiteOrm.insert(datas);
    }

    /**
     * Unlike insertMenstrualRanges, LiteOrm's save inserts or replaces by primary key, so rows
     * that already exist are overwritten instead of rejected.
     */
    public int saveMenstrualRanges(List<TabMenstrualRange> datas) {

        return mLiteOrm.save(datas);
    }

    public long delectMenstrualRange(TabMenstrualRange data) {
        return mLiteOrm.delete(data);
    }

    public long updateMenstrualRange(TabMenstrualRange data) {
        return mLiteOrm.update(data);
    }

    public int updateMenstrualRanges(List<TabMenstrualRange> datas) {
        return mLiteOrm.update(datas);
    }

    /**
     * Moves the given instant back one calendar day and returns the current member's live range
     * that covers that moment, skipping the row with clientUuid. Arguments bind in placeholder
     * order: clientUuid fills "!= ?" and the shifted millis fill the "? between" in
     * getRangeDaySql.
     */
    public TabMenstrualRange queryLastRangeByDay(long daystr, String clientUuid) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(daystr);
        // Calendar.DATE arithmetic crosses month and year edges, e.g. the 1st of March at noon
        // becomes the last day of February at noon.
        cal.add(Calendar.DATE, -1);

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + TabMenstrualRange.CLIENT_UUID_SQL + " != ? and " + getRangeDaySql(), clientUuid, cal.getTimeInMillis()));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Mirror of queryLastRangeByDay, probing one calendar day after the given instant.
     */
    public TabMenstrualRange queryNextRangeByDay(long daystr, String clientUuid) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(daystr);
        cal.add(Calendar.DATE, 1);
        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + TabMenstrualRange.CLIENT_UUID_SQL + " != ? and " + getRangeDaySql(), clientUuid, cal.getTimeInMillis()));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    public TabMenstrualRange queryRangeByDay(long daystr) {

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + getRangeDaySql(), daystr));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * getRangeSql has six placeholders, filled as start,end / start,end / start / end. A range
     * matches if it begins in the window, ends in the window, or contains either window edge.
     * Example: range 10..20 and window 12..15 fail the first two tests but match because 12 lies
     * between 10 and 20.
     */
    public List<TabMenstrualRange> queryRangeByRange(long todayStr, long endStr) {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + getRangeSql(), todayStr, endStr, todayStr, endStr, todayStr, endStr));
    }

    public List<TabMenstrualRange> queryRangeByRangeButSelf(long todayStr, long endStr, String uuid) {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + TabMenstrualRange.CLIENT_UUID_SQL + " != ? and " + getRangeSql(), uuid, todayStr, endStr, todayStr, endStr, todayStr, endStr));
    }

    public List<TabMenstrualRange> queryRangeByRangeButSelfUnlogin(long todayStr, long endStr, String uuid) {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getUnLoginMemberId() + " and " + TabMenstrualRange.CLIENT_UUID_SQL + " != ? and " + getRangeSql(), uuid, todayStr, endStr, todayStr, endStr, todayStr, endStr));
    }


    /**
     * "? - begin >= 0" keeps ranges that began at or before todayStr; descending order with limit
     * 1 returns the most recent such range.
     */
    public TabMenstrualRange queryLatelyRangeByTime(long todayStr) {

        String sql = getMemberId() + " and ? - " + TabMenstrualRange.BEGIN_TIME_SQL + " >= 0 and " + TabMenstrualRange.STATUS_SQL + " = 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " desc limit 1";

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(sql, todayStr));

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Uses a strict "> 0", so unlike queryLatelyRangeByTime a range beginning exactly at todayStr
     * is not returned. The uuid binds after todayStr, matching placeholder order.
     */
    public TabMenstrualRange queryLatelyRangeByTimeButSelf(long todayStr, String uuid) {
        String sql = getMemberId() + " and ? - " + TabMenstrualRange.BEGIN_TIME_SQL + " > 0 and " + TabMenstrualRange.CLIENT_UUID_SQL + " != ? and " + TabMenstrualRange.STATUS_SQL + " = 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " desc limit 1";

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(sql, todayStr, uuid));

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    public TabMenstrualRange queryLatelyRangeByTimeUnlogin(long todayStr) {
        String sql = getUnLoginMemberId() + " and ? - " + TabMenstrualRange.BEGIN_TIME_SQL + " >= 0 and " + TabMenstrualRange.STATUS_SQL + " = 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " desc limit 1";

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(sql, todayStr));

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Keeps ranges whose begin is strictly after todayStr and sorts ascending, so the earliest
     * upcoming range comes back.
     */
    public TabMenstrualRange queryNextRangeByTime(long todayStr) {
        String sql = getMemberId() + " and " + TabMenstrualRange.BEGIN_TIME_SQL + " - ? > 0 and " + TabMenstrualRange.STATUS_SQL + " = 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc limit 1";

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(sql, todayStr));

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    public TabMenstrualRange queryNextRangeByTimeUnlogin(long todayStr) {
        String sql = getUnLoginMemberId() + " and " + TabMenstrualRange.BEGIN_TIME_SQL + " - ? > 0 and " + TabMenstrualRange.STATUS_SQL + " = 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc limit 1";

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(sql, todayStr));

        if (ListUtils.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

    /**
     * The month argument is 1-based and turned into Calendar's 0-based month. Both calendars keep
     * the current time of day. The end bound sets maxCal's 0-based month to month + 1 and then its
     * last day, e.g. month 3 gives a window from March 1 to the last day of May. Lenient Calendar
     * rolls values of 12 or more into the next year.
     */
    public List<TabMenstrualRange> queryRangeByMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        Calendar maxCal = Calendar.getInstance();

        maxCal.set(Calendar.YEAR, year);
        maxCal.set(Calendar.MONTH, month + 1);

        int maxDay = maxCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        maxCal.set(Calendar.DAY_OF_MONTH, maxDay);

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + getRangeSql(), cal.getTimeInMillis(), maxCal.getTimeInMillis(), cal.getTimeInMillis(), maxCal.getTimeInMillis(), cal.getTimeInMillis(), maxCal.getTimeInMillis()));
    }

    /**
     * Not limited by member or status; when several rows share the uuid, the one with the earliest
     * begin time wins.
     */
    public TabMenstrualRange queryRangeByClientUuid(String clientUuid) {

        List<TabMenstrualRange> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(TabMenstrualRange.CLIENT_UUID_SQL + " = ? " + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc ", clientUuid));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    public List<TabMenstrualRange> queryAllRange() {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + TabMenstrualRange.STATUS_SQL + " == 0 " + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc "));
    }

    /**
     * Same as queryAllRange but without the status filter, so rows of every status are returned.
     */
    public List<TabMenstrualRange> queryAllRangeInclueDel() {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc "));
    }

    /**
     * synState 0 selects rows not yet synced; there is no status filter, so rows of any status are
     * included.
     */
    public List<TabMenstrualRange> queryAllUnSyncRange() {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getMemberId() + " and " + TabMenstrualRange.SYNSTATE_SQL + " == 0 order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc "));
    }

    public List<TabMenstrualRange> queryAllUnLoginRange() {

        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRange.class).where(getUnLoginMemberId() + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc "));
    }

    public long insertMenstrualRecord(TabMenstrualRecord data) {

        return mLiteOrm.insert(data);
    }

    public int insertMenstrualRecords(List<TabMenstrualRecord> datas) {

        return mLiteOrm.insert(datas);
    }

    public int saveRecords(List<TabMenstrualRecord> datas) {

        return mLiteOrm.save(datas);
    }

    public long delectMenstrualRecord(TabMenstrualRecord data) {
        return mLiteOrm.delete(data);
    }

    public long delectMenstrualRecords(List<TabMenstrualRecord> datas) {
        return mLiteOrm.delete(datas);
    }

    public long updateMenstrualRecord(TabMenstrualRecord data) {
        return mLiteOrm.update(data);
    }

    public int updateMenstrualRecords(List<TabMenstrualRecord> datas) {
        return mLiteOrm.update(datas);
    }

    /**
     * Matches the day by equality, so daystr must equal the stored day value exactly, not merely
     * fall on the same date.
     */
    public TabMenstrualRecord queryRecordByDay(long daystr) {

        List<TabMenstrualRecord> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRecord.class).where(getMemberId() + " and " + TabMenstrualRecord.DAY_STR_SQL + " == ? " + " and " + TabMenstrualRecord.STATUS_SQL + " == 0 ", daystr));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }

        return null;
    }

    public List<TabMenstrualRecord> queryAllUnSyncRecord(String memberRangeId) {

        // Record queries reuse the range table's MEMBER_ID column constant through getMemberId, so
        // both tables must name that column the same.
        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRecord.class).where(getMemberId() + " and " + TabMenstrualRecord.SYNSTATE_SQL + " == 0 and " + TabMenstrualRecord.RANG_ID_SQL + " = ?", memberRangeId));
    }

    public List<TabMenstrualRecord> queryRecordsByRangeId(String rangeId) {

        // Filters by range id and status only, with no member filter.
        return mLiteOrm.query(QueryBuilder.create(TabMenstrualRecord.class).where(TabMenstrualRecord.RANG_ID_SQL + " = ?" + " and " + TabMenstrualRecord.STATUS_SQL + " = 0", rangeId));
    }

    public TabMenstrualRecord queryRecordByClientUuid(String clientUuid) {

        List<TabMenstrualRecord> list = mLiteOrm.query(QueryBuilder.create(TabMenstrualRecord.class).where(TabMenstrualRecord.CLIENT_UUID_SQL + " = ?" + " and " + TabMenstrualRecord.STATUS_SQL + " = 0 ", clientUuid));

        if (!ListUtils.isEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The logged-in member id is read on every call and pasted as a literal, so each query follows
     * the current login state.
     */
    private String getMemberId() {
        return TabMenstrualRange.MEMBER_ID + " = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    private String getUnLoginMemberId() {
        return TabMenstrualRange.MEMBER_ID + " = " + 0 + " ";
    }

    /**
     * Ends with an order by, so callers must append this fragment last; the placeholder order it
     * expects is what queryRangeByRange and its variants bind.
     */
    private String getRangeSql() {
        return "(" + TabMenstrualRange.BEGIN_TIME_SQL + " between ? and ? or " + TabMenstrualRange.RANGE_END_TIME_SQL + " between ? and ? or " + " ? between " + TabMenstrualRange.BEGIN_TIME_SQL + " and " + TabMenstrualRange.RANGE_END_TIME_SQL + " or " + " ? between " + TabMenstrualRange.BEGIN_TIME_SQL + " and " + TabMenstrualRange.RANGE_END_TIME_SQL + ") and " + TabMenstrualRange.STATUS_SQL + " = 0 " + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc ";
    }

    /**
     * One placeholder, the probed instant. It also carries its own order by and must come last in
     * the clause.
     */
    private String getRangeDaySql() {
        return " ? between " + TabMenstrualRange.BEGIN_TIME_SQL + " and " + TabMenstrualRange.RANGE_END_TIME_SQL + " and " + TabMenstrualRange.STATUS_SQL + " = 0 " + " order by " + TabMenstrualRange.BEGIN_TIME_SQL + " asc";
    }
}
