/*
 * Gives one place to read and write the bookkeeping tables: account entries, books, categories,
 * and the per-day, per-month and per-category statistics rows. All of it goes through a single
 * cascade LiteOrm handle that getInstance fetches from DBManager on first use and keeps in a
 * static field. Queries are built by joining small private WHERE fragments with "and": the member
 * id read from LoginInfo at call time, status 0 for undeleted rows, accountChangeType 0, synState
 * 0, or memberId 0 for rows not tied to a login. Single-row lookups return the first match or
 * null, while most list queries hand back the ORM result unchanged.
 */
package com.elrolia.basic.dao;

import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.account.AcountNormalUtils;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabStatisticsCategory;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.table.account.TabStatisticsMonth;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.db.DBManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountDao {
    /**
     * Static, yet assigned only in the private constructor, so it stays null until getInstance has
     * run once; every save, delete and query below depends on that first call.
     */
    private static LiteOrm mLiteOrm;
    private static AccountDao accountDao;
    private AccountDao() {
        // Takes the LiteOrm from DBManager's cascade instance for the application context from
        // Utils; saves, deletes and queries all share this one handle.
        mLiteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
    }
    public static AccountDao getInstance(){
        // Creates the instance lazily on the first call; later calls return the same object and
        // reuse the handle fetched then.
        if(accountDao==null){
            accountDao = new AccountDao();
        }
        return accountDao;
    }
    //--------------------------按天统计------------------------------------------------

    public long delDayStatistcs(List<TabStatisticsDay> ts){
        return mLiteOrm.delete(ts);
    }
    public long saveDayStatistcs(TabStatisticsDay x){
        return mLiteOrm.save(x);
    }
    public long saveDayStatistcs(List<TabStatisticsDay> x){
        return mLiteOrm.save(x);
    }


    //--------------------------按月统计------------------------------------------------
    public long saveMonthStatistcs(TabStatisticsMonth x){
        return mLiteOrm.save(x);
    }
    public long saveMonthStatistcs(List<TabStatisticsMonth> x){
        return mLiteOrm.save(x);
    }
    public long delMonthStatistcs(List<TabStatisticsMonth> ts){
        return mLiteOrm.delete(ts);
    }

    //--------------------------按月类别统计------------------------------------------------
    public long saveCategoryStatistcs(TabStatisticsCategory x){
        return mLiteOrm.save(x);
    }
    public long saveCategoryStatistcs(List<TabStatisticsCategory> x){
        return mLiteOrm.save(x);
    }
    public long delCategoryStatistcs(List<TabStatisticsCategory> ts){
        return mLiteOrm.delete(ts);
    }

    //--------------------------账单------------------------------------------------
    public long saveAccount(TabAccount account){
        return mLiteOrm.save(account);
    }
    public int saveAccounts(List<TabAccount> account){
        return mLiteOrm.save(account);
    }
    public long delAccount(TabAccount account){
        return mLiteOrm.delete(account);
    }
    public long delAccounts(List<TabAccount> account){
        return mLiteOrm.delete(account);
    }

    /**
     * 根据账单uuid获取账单
     *
     * @param uuid
     */
    public TabAccount queryAccount(String uuid) {
        // Matches by client uuid within the current member and keeps only status 0 rows. When
        // several rows share the uuid, the first one the ORM returns is used, and an empty result
        // gives null rather than an empty list.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_CLIENT_UUID + " = ?  and " + getUnDel(), uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据关联账单uuid获取其余账单
     *
     * @param linkuuid
     */
    public ArrayList<TabAccount> queryAccountByLinkClientUuid(String linkuuid) {
        // Collects the undeleted entries of the current member whose link uuid equals the
        // argument. Returns null, not an empty list, when nothing matches, so callers must
        // null-check before iterating.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_LINK_CLIENT_UUID + " = ?  and " + getUnDel(), linkuuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays;
        }
    }

    /**
     * 根据账单uuid获取账单
     *
     * @param uuid
     */
    public TabAccount queryAccountByUUId(String uuid) {
        // Unlike queryAccount, adds no status filter, so an entry already marked deleted is still
        // found and its stored status can be inspected.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_CLIENT_UUID + " = ? ", uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据账单uuid获取账单
     *
     * @param uuid
     */
    public TabAccount queryUnDelAccount(String uuid) {
        // Filters by member, uuid and status 0, so deleted rows are not returned.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_CLIENT_UUID + " = ?  and " + getUnDel(), uuid));
        // Gives the same result as queryAccount: the first undeleted match, or null.
        if (ListUtils.isEmpty(arrays))
            return null;
        else
            return arrays.get(0);
    }

    /**
     * 根据账单uuid获取未删除账单列表
     *
     * @param uuid
     */
    public List<TabAccount> queryAccountList(String uuid) {
        // Same filter as queryUnDelAccount, but returns every undeleted row with that uuid, or
        // null when there is none.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_CLIENT_UUID + " = ?  and " + getUnDel(), uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays;
        }
    }

    /**
     * 根据账本uuid判断是否有账单
     *
     * @param uuid
     */
    public List<TabAccount> queryAccountByBook(String uuid) {
        // Besides member and status, requires accountChangeType 0, so a book that holds only
        // entries of other change types yields null here.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_BOOKID + " = ?  and " + getUnDel() + " and " + getAccountChangeType0(), uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays;
        }
    }

    /**
     * 根据银行卡uuid获取所有账单列表
     */
    public List<TabAccount> queryAccountByBankClientUuid(String uuid) {
        // Sorts oldest first by event time, with creation time breaking ties between entries that
        // share an event time. The paged overload below sorts the opposite way.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_BANK_CLIENT_UUID + " = ?  and " + getUnDel(), uuid).appendOrderAscBy(TabAccount.SQL_EVENT_TIME).appendOrderAscBy(TabAccount.SQL_CREATE_TIME));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays;
        }
    }

    /**
     * 根据银行卡uuid分页获取所有账单列表
     */
    public List<TabAccount> queryAccountByBankClientUuid(String uuid, int pageIndex, int pageSize) {
        // pageIndex is 1-based and the offset is (pageIndex - 1) * pageSize. For example,
        // pageIndex 3 with pageSize 20 skips 40 rows and returns rows 41 to 60, newest first. The
        // ORM result is returned directly, with no null conversion.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_BANK_CLIENT_UUID + " = ?  and " + getUnDel(), uuid)
                .appendOrderDescBy(TabAccount.SQL_EVENT_TIME).appendOrderDescBy(TabAccount.SQL_CREATE_TIME).limit((pageIndex - 1) * pageSize, pageSize));

    }

    /**
     * 根据关键字搜索所有账单列表
     */
    public List<TabAccount> searchAccountByKey(String search) {
        // Wraps the term in % on both sides and binds it as a parameter, so it matches anywhere in
        // the search-content column. Any % or _ inside the term keeps its LIKE wildcard meaning.
        String whereParam = getMember() + " and " + getUnDel() + " and " + getAccountChangeType0() + " and (" + TabAccount.SEARCHCONTENT + " LIKE ? )";
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class)
                .where(whereParam, "%" + search + "%")
                .appendOrderDescBy(TabAccount.SQL_EVENT_TIME));

    }

    /**
     * 根据账本uuid获取账本（包括已删除）
     *
     * @param uuid
     */
    public TabBook queryAccountBookStatus(String uuid) {
        // Matches clientUuid by literal column name for the current member only. The returned row
        // carries its status field, which lets callers tell a deleted book from a live one.
        ArrayList<TabBook> arrays = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and clientUuid = ? ", uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * app级别获取所有未删除账单列表
     */
    public List<TabAccount> queryAllAccounts() {
        // Returns every undeleted entry of the current member across all books and change types,
        // with no ordering applied.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + getUnDel()));
    }

    /**
     * 获取分页所有未删除账单列表（不包括其他账单）
     */
    public List<TabAccount> queryAccounts(long startTime, long endTime, int pageSize, String bookId) {
        // Takes the newest pageSize entries of one book within an inclusive event-time range,
        // sorted by event time and then creation time, both descending. limit always starts at
        // offset 0, so a larger pageSize loads more rows rather than the next page.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ?  and " + TabAccount.SQL_EVENT_TIME + " <= ?" + " and " + TabAccount.SQL_BOOKID + " = ?" + " and " + getUnDel() + " and " + getAccountChangeType0(), startTime, endTime, bookId).appendOrderDescBy(TabAccount.SQL_EVENT_TIME).appendOrderDescBy(TabAccount.SQL_CREATE_TIME).limit(0, pageSize));

    }

    /**
     * 获取所有未删除账单列表（不包括其他账单）
     *
     * @return 时间内
     */
    public List<TabAccount> queryAllAccounts(long startTime, long endTime, String bookid) {
        // Both time bounds are inclusive, and the values bind in placeholder order: start, end,
        // book id. The list comes back oldest first, and an empty range is not turned into null
        // here.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).
                where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? "
                        + " and " + TabAccount.SQL_EVENT_TIME + " <=? "
                        + " and " + TabAccount.SQL_BOOKID + " = ?"
                        + " and " + getUnDel()
                        + " and " + getAccountChangeType0(), startTime, endTime, bookid)
                .appendOrderAscBy(TabAccount.SQL_EVENT_TIME)
                .appendOrderAscBy(TabAccount.SQL_CREATE_TIME));
    }

    /**
     * 获取一段时间内指定收支类型的账单列表
     * 筛选条件：支出或收入
     */
    public List<TabAccount> queryAllAccounts(long startTime, long endTime, String bookid, int tradeType) {
        // Adds a trade-type match to the book-and-range query and sorts by amount ascending, then
        // creation time, instead of by event time.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? " + " and " + TabAccount.SQL_EVENT_TIME + " <=? " + " and " + TabAccount.SQL_BOOKID + " = ?" + " and " + TabAccount.SQL_TRADE_TYPE + " = ?" + " and " + getUnDel() + " and " + getAccountChangeType0(), startTime, endTime, bookid, tradeType).appendOrderAscBy(TabAccount.SQL_AMOUNT).appendOrderAscBy(TabAccount.SQL_CREATE_TIME));
    }

    /**
     * 获取所有未删除账单列表（不包括其他账单）,细分到类别
     *
     * @return 时间内
     */
    public List<TabAccount> queryAllAccounts(long startTime, long endTime, String categoryId, String categoryIds, String bookId) {

        // 不根据类别管理列表查找账单
        if (TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryIds)) {
            // With neither category argument set, falls back to the plain book-and-range query, so
            // the result equals queryAllAccounts(startTime, endTime, bookId).
            return queryAllAccounts(startTime, endTime, bookId);
        }

        List<TabAccount> tabAccount = null;

        // 根据类型id id数组查找账单
        String strId = !TextUtils.isEmpty(categoryId) ? categoryId : categoryIds;
        // categoryId takes precedence, and categoryIds is used only when categoryId is empty.
        // Either string may hold a comma-separated list of ids.
        if (!TextUtils.isEmpty(strId)) {
            String[] ids = strId.split(",");

            // Only two or more ids take the IN path. A single id such as "12" skips this block and
            // is matched with = further down.
            if (ids != null && ids.length > 1) {

                // The first three slots hold start time, end time and book id, in the order their
                // placeholders appear before the IN clause. For example, ids ["5", "8"] give a
                // 5-slot array [start, end, book, "5", "8"] and placeholders "?,?".
                Object[] args = new Object[ids.length + 3];
                String placeholders = bindCategoryIds(ids, args, startTime, endTime, bookId);

                // The IN list holds only ? marks and the id values travel in args, so the ids are
                // bound as parameters and never become part of the SQL text.
                tabAccount = mLiteOrm.query(new QueryBuilder<>(TabAccount.class)
                        .where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? "
                                + " and " + TabAccount.SQL_EVENT_TIME + " <=? "
                                + " and " + TabAccount.SQL_BOOKID + " = ?"
                                + " and " + getUnDel()
                                + " and " + getAccountChangeType0()
                                + " and " + TabAccount.SQL_CATEGORYID + " in (" + placeholders + ")" , args)
                        .appendOrderAscBy(TabAccount.SQL_EVENT_TIME)
                        .appendOrderAscBy(TabAccount.SQL_CREATE_TIME));

                return tabAccount;
            }
        }

        // 走兼容其他类型id，或者id数组为1个
        tabAccount = mLiteOrm.query(new QueryBuilder<>(TabAccount.class)
                .where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? "
                        + " and " + TabAccount.SQL_EVENT_TIME + " <=? and " + TabAccount.SQL_CATEGORYID + " = ? and " + TabAccount.SQL_BOOKID + " = ?"
                        + " and " + getUnDel()
                        + " and " + getAccountChangeType0(), startTime, endTime, strId, bookId)
                .appendOrderAscBy(TabAccount.SQL_EVENT_TIME)
                .appendOrderAscBy(TabAccount.SQL_CREATE_TIME));

        // Holds the single-id result. It is sorted ascending by event time and then creation time,
        // the same as the IN path, so both branches return rows in the same order.
        return tabAccount;

    }

    /**
     * Fills args with the time and book bindings, then the ids from slot 3 on, and returns one ?
     * per id for the IN clause.
     */
    private static String bindCategoryIds(String[] ids, Object[] args, long startTime, long endTime, String bookId) {
        // The caller must size args as ids.length + 3; a smaller array throws
        // ArrayIndexOutOfBoundsException when the loop reaches the last id.
        StringBuilder placeholders = new StringBuilder();
        args[0] = startTime;
        args[1] = endTime;
        args[2] = bookId;
        // Each id is trimmed, so "3, 4" binds "3" and "4". A comma is added only between marks, so
        // two ids produce "?,?" and one id produces "?".
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            args[i + 3] = ids[i].trim();
        }
        return placeholders.toString();
    }

    /**
     * 获取未删除账单详情
     */
    public TabAccount queryAccountsDetails(String uuid) {
        // Same filter as queryAccount, but sorted newest event first, so among duplicate uuids the
        // most recent entry is chosen. A null or empty result gives null.
        List<TabAccount> tabAccounts = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + TabAccount.SQL_CLIENT_UUID + " = ? and " + getUnDel(), uuid).appendOrderDescBy(TabAccount.SQL_EVENT_TIME));
        if (tabAccounts != null && tabAccounts.size() > 0) {
            return tabAccounts.get(0);
        } else {
            return null;
        }
    }

    /**
     * 分页获取未删除账单列表,细分到类别
     *
     * @return 时间内
     */
    public List<TabAccount> queryAccounts(long startTime, long endTime, int pageSize, String categoryId, String categoryIds, String bookId) {

        // 不根据类别管理列表查找账单
        if (TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryIds)) {
            // Without category arguments, delegates to the four-argument paged query, which also
            // breaks event-time ties by creation time.
            return queryAccounts(startTime, endTime, pageSize, bookId);
        }

        // 根据类型id id数组查找账单
        String strId = !TextUtils.isEmpty(categoryId) ? categoryId : categoryIds;
        // strId is non-empty here because at least one argument was set, so even a single id goes
        // through the IN clause with one ? mark.
        String[] ids = strId.split(",");
        Object[] args = new Object[ids.length + 3];
        // The query below orders by event time only and always starts at offset 0, so entries with
        // equal event time are not ordered by creation time as they are in the delegate.
        String placeholders = bindCategoryIds(ids, args, startTime, endTime, bookId);

            // Like the no-category branch it falls back from, this branch keeps only
            // accountChangeType 0 entries.
            return mLiteOrm.query(new QueryBuilder<>(TabAccount.class)
                    .where(getMember() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? "
                            + " and " + TabAccount.SQL_EVENT_TIME + " <=? and " + TabAccount.SQL_BOOKID + " = ?"
                            + " and " + getUnDel() + " and " + getAccountChangeType0()
                            + " and " + TabAccount.SQL_CATEGORYID + " in (" + placeholders + ")", args)
                    .appendOrderDescBy(TabAccount.SQL_EVENT_TIME).limit(0, pageSize));


    }

    /**
     * 获取所有账单列表根据关键字简单搜索
     *
     * @param search
     * @param startTime
     * @param endTime
     */
    public List<TabAccount> searchAccountByKey(String search, long startTime, long endTime) {
        // Binds in fragment order: start, end, then the %-wrapped term. Results are sorted by the
        // sort-time column descending, not by event time.
        String whereParam = getMember() + " and " + getAccountChangeType0() + " and " + TabAccount.SQL_EVENT_TIME + " >= ? " + " and " + TabAccount.SQL_EVENT_TIME + " <=? " + " and " + getUnDel() + " and (" + TabAccount.SEARCHCONTENT + " LIKE ? )";
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class)
                .where(whereParam, startTime, endTime, "%" + search + "%")
                .appendOrderDescBy(TabAccount.SQL_SORT_TIME));

    }

    /**
     * app级别获取所有未同步账单列表
     */
    public List<TabAccount> queryUnSyncAccounts() {
        // Tests only member and synState 0, so rows that are marked deleted but not yet synced are
        // listed as well.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember() + " and " + getUnSync()));
    }

    /**
     * app级别获取所有未登录账单列表
     */
    public List<TabAccount> queryUnLoginAccounts() {
        // Selects every row stored under memberId 0, whatever its status or sync state; the
        // current login is not consulted.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getUnLoginMember()));
    }

    /**
     * 获取未登录且未同步的未删除账单列表
     */
    public List<TabAccount> queryUnLoginUnSyncAccounts() {
        // Does not filter on the current member; memberId 0, synState 0 and status 0 must all
        // hold.
        return mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getUnSync() + " and " + getUnLoginMember() + " and " + getUnDel()));
    }

    //--------------------------账本------------------------------------------------
    public long saveBook(TabBook book){
        // Logs the book through LogUtils at error level on every call, then saves it.
        LogUtils.e("saveBook","上传下载---book==="+book);
        return mLiteOrm.save(book);
    }
    public int saveBooks(List<TabBook> books){
        LogUtils.e("saveBooks","上传下载---books==="+books);
        return mLiteOrm.save(books);
    }
    public long delBook(TabBook book){
        return mLiteOrm.delete(book);
    }
    public long delBook(List<TabBook> book){
        return mLiteOrm.delete(book);
    }

    /**
     * 获取所有账本列表，默认账本排在最前
     */
    public List<TabBook> queryBooks() {
       // Loads the member's undeleted books oldest first. The loop then pulls out the three fixed
       // uuids default1, default2 and default3 and keeps every other book in creation order.
       ArrayList<TabBook> book = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and " + getUnDel())
                .appendOrderAscBy("createTime"));
        ArrayList<TabBook> listCascade = new ArrayList<>();
        if(!ListUtils.isEmpty(book)) {
            TabBook bookone = null;
            TabBook booktwo = null;
            TabBook booktthree = null;
            for (TabBook tabBook: book) {
                if(StringUtils.equals(tabBook.clientUuid,"default1")){
                    bookone = tabBook;
                }else if(StringUtils.equals(tabBook.clientUuid,"default2")){
                    booktwo = tabBook;
                }else if(StringUtils.equals(tabBook.clientUuid,"default3")){
                    booktthree = tabBook;
                }else {
                    listCascade.add(tabBook);
                }
            }
            // Inserting at index 0 in reverse order (default3, then default2, then default1) puts
            // the list in the order default1, default2, default3. For example, [A, default2, B,
            // default1] becomes [default1, default2, A, B], and a missing default is simply
            // skipped.
            if(booktthree != null) {
                listCascade.add(0,booktthree);
            }
            if(booktwo != null) {
                listCascade.add(0,booktwo);
            }
            if(bookone != null) {
                listCascade.add(0,bookone);
            }
        }
        // Never returns null; when there are no rows, the empty list is returned.
        return listCascade;
    }

    /**
     * 根据账本uuid获取账本
     *
     * @param uuid
     */
    public TabBook queryBook(String uuid) {
        // Returns the current member's undeleted book with that clientUuid, taking the first
        // match, or null.
        ArrayList<TabBook> arrays = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and clientUuid = ?  and " + getUnDel(), uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据账本uuid获取账本
     *
     * @param uuid
     */
    public TabBook queryBookAndDel(String uuid) {
        // Same as queryBook without the status filter, so deleted books are returned as well.
        ArrayList<TabBook> arrays = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and clientUuid = ? ", uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据账本名获取账本
     *
     * @param name
     */
    public TabBook queryBookByName(String name) {
        // Matches the name with SQL = among undeleted books and returns the first hit.
        ArrayList<TabBook> arrays = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and name = ? and " + getUnDel(), name));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取未同步账本列表
     */
    public List<TabBook> queryUnSyncBooks() {
        // Tests only member and synState 0, so deleted books that are still unsynced are included.
        return mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and " + getUnSync()));
    }

    /**
     * 获取未登录账本列表
     */
    public List<TabBook> queryUnLoginBooks() {
        return mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getUnLoginMember()));
    }

    /**
     * 获取未登录且未同步的未删除账本列表
     */
    public List<TabBook> queryUnLoginUnSyncBooks() {
        return mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getUnSync() + " and " + getUnLoginMember() + " and " + getUnDel()));
    }

    /**
     * 获取目前选中账本
     */
    public TabBook querySelectedBook() {
        // Returns the first undeleted book with isSelected = 1, or null when no book is flagged.
        ArrayList<TabBook> arrays = mLiteOrm.query(new QueryBuilder<>(TabBook.class).where(getMember() + " and " + getUnDel() + " and isSelected = 1"));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }


    /**
     * 检查默认账本数据，不足时保存默认账本
     *
     * @return 是否缺少默认账本
     */


    public boolean isThereDefaultBookData() {
        // Decides by count alone: three or more undeleted books count as enough, whether or not
        // they are the default ones. For example, three custom books return false and nothing is
        // saved.
        boolean isEmpty = false;
        List<TabBook> books = queryBooks();
        if (books != null && books.size() >= 3 ) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            // Stamps the member id that LoginInfo currently reports onto the template books from
            // AcountNormalUtils, then saves them through saveBooks.
            for (TabBook book : AcountNormalUtils.getInstance().getBooks()) {
                book.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            }
            saveBooks(AcountNormalUtils.getInstance().getBooks());
        }
        // true means this call found fewer than three books and wrote the default books.
        return isEmpty;
    }

    //--------------------------类别------------------------------------------------
    public long saveCategory(TabCategory category){
        return mLiteOrm.save(category);
    }
    public long saveCategorys(List<TabCategory> category){
        return mLiteOrm.save(category);
    }
    public long delCategory(TabCategory book){
        return mLiteOrm.delete(book);
    }
    public long delCategory(List<TabCategory> book){
        return mLiteOrm.delete(book);
    }

    /**
     * 根据类别uuid获取类别
     *
     * @param uuid
     */
    public TabCategory queryCategory(String uuid) {
        // Applies no status filter, so a deleted category is still returned by its uuid.
        ArrayList<TabCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and clientUuid = ?", uuid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据类别名获取类别
     *
     * @param name
     */
    public TabCategory queryCategoryByName(String name) {
        ArrayList<TabCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and name = ? and " + getUnDel(), name));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据类别名和图标地址获取类别
     *
     * @param name
     * @param imgurl
     */
    public TabCategory queryCategoryByNameImgUrl(String name, String imgurl) {
        // Both name and img must match exactly among undeleted categories; the first match wins.
        ArrayList<TabCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and name = ? " + " and img = ? and " + getUnDel(), name, imgurl));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 根据类别名和类别类型获取类别
     *
     * @param name
     * @param type
     */
    public TabCategory queryCategoryByNameTradeId(String name, int type) {
        // Binds name, then type, in placeholder order, among undeleted categories.
        ArrayList<TabCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and name = ? " + " and tradeType = ? " + " and " + getUnDel(), name, type));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取用户自定义类别个数
     */
    public int queryCustomCategoryeSize() {
        // Counts undeleted type = 1 categories by loading them all and taking the list size. A
        // null or empty result counts as 0.
        ArrayList<TabCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and type = 1 and " + getUnDel()));
        if (ListUtils.isEmpty(arrays))
            return 0;
        else
            return arrays.size();
    }

    /**
     * 获取所有类别列表
     */
    public List<TabCategory> queryCategorys() {
        // Sorts by tradeType, then createTime, both ascending, so categories of one trade type
        // stay together in creation order.
        return mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and " + getUnDel())
                        .appendOrderAscBy("tradeType")
                        .appendOrderAscBy("createTime")
        );

    }

    /**
     * 获取有预算额度的类别列表
     */
    public List<TabCategory> queryCategorysHasBudget() {
        // Compares budgetMoney as text, excluding exactly NULL and the literal spellings "0",
        // "0.0" and "0.00". Only undeleted categories with tradeType 2 are listed.
        return mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and budgetMoney" +
                "  is not null and budgetMoney != '0' and budgetMoney != '0.00' and budgetMoney != '0.0' " + " and tradeType = 2" + " and " + getUnDel())
                .appendOrderAscBy("tradeType")
                .appendOrderAscBy("clientUuid")
        );

    }

    /**
     * 获取未同步类别列表
     */
    public List<TabCategory> queryUnSyncCategorys() {
        // Tests only member and synState 0, so deleted categories are included.
        return mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getMember() + " and " + getUnSync()));
    }

    /**
     * 获取未登录类别列表
     */
    public List<TabCategory> queryUnLoginCategorys() {
        return mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getUnLoginMember()));
    }

    /**
     * 获取未登录且未同步的未删除类别列表
     */
    public List<TabCategory> queryUnLoginUnSyncCategorys() {
        return mLiteOrm.query(new QueryBuilder<>(TabCategory.class).where(getUnSync() + " and " + getUnLoginMember() + " and " + getUnDel()));
    }


    //--------------------------按类别统计------------------------------------------------
    /**
     * 按月份和账本获取类别统计
     *
     * @param monthmillis
     * @param bookid
     */

    public List<TabStatisticsCategory> queryCategoryStatistics(long monthmillis, String bookid) {
        // Matches ukMonth with =, so monthmillis must equal the stored month key for a row to
        // match.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getMember() + " and ukMonth = ?" + " and ukBook = ?", monthmillis, bookid));
    }

    /**
     * 按月份区间和账本获取类别统计
     *
     * @param line
     * @param line2
     */

    public List<TabStatisticsCategory> queryCategoryStatistics(long line, long line2,String bookid) {
        // Both month bounds are inclusive, and every month key in the range contributes its
        // category rows for the book.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getMember() + " and ukMonth >= ? " + " and ukMonth <= ? " + " and ukBook = ?", line, line2, bookid));
    }

    /**
     * 按类别和账本获取类别统计
     *
     * @param ukCateId
     * @param bookid
     */

    public TabStatisticsCategory queryCategoryStatisticsByKey(String ukCateId,String bookid)
    {
        // Has no month filter, so when a category has rows for several months, the first one
        // returned is used.
        ArrayList<TabStatisticsCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getMember() + " and ukCate = ?" + " and ukBook = ?", ukCateId,bookid));
        if (ListUtils.isEmpty(arrays))
        {
            return null;
        }
        else
        {
            return arrays.get(0);
        }
    }

    /**
     * 按类别、月份和账本获取类别统计
     *
     * @param ukCateId
     * @param monthmillis
     * @param bookid
     */
    public TabStatisticsCategory queryCategoryStatisticsByKey(String ukCateId, long monthmillis,String bookid) {
        ArrayList<TabStatisticsCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getMember() + " and ukCate = ?" + " and ukMonth = ?" + " and ukBook = ?", ukCateId, monthmillis, bookid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取未登录的类别统计
     */
    public List<TabStatisticsCategory> queryUnLoginCategoryStatistics() {
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getUnLoginMember()));
    }

    /**
     * 按月份、类别和账本获取类别统计
     *
     * @param monthmillis
     * @param ukCateId
     * @param bookid
     */

    public TabStatisticsCategory queryCategoryStatistics(long monthmillis, String ukCateId,String bookid) {
        // Filters on the same three keys as the month-aware key lookup, with arguments reordered
        // to follow the placeholders: month, book, category.
        ArrayList<TabStatisticsCategory> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsCategory.class).where(getMember() + " and ukMonth = ?" + " and ukBook = ?" + " and ukCate = ?", monthmillis, bookid, ukCateId));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    //--------------------------按月统计------------------------------------------------

    /**
     * 获取account表中按月方式统计
     *
     * @param year
     * @param month
     * @param bookid
     */
    public TabStatisticsMonth queryMonthStatistics(int year, int month, String bookid) {
        // Builds the month key with DateUtil.getYMDTime for day 1 of the given year and month,
        // then matches it exactly. month is passed as is, in the same numbering the Calendar-based
        // overload below produces by adding 1.
        long monthmillis = DateUtil.getYMDTime(year, month, 1);
        ArrayList<TabStatisticsMonth> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " = ? and " + TabStatisticsMonth.SQL_BOOK + " = ?", monthmillis, bookid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取account表中按月方式统计
     *
     * @param year
     */
    public List<TabStatisticsMonth> queryMonthStatistics(int year, String bookid) {
        // Returns every month row of one year for one book, with no ordering applied.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_YEAR + " = ? and " + TabStatisticsMonth.SQL_BOOK + " = ?", year, bookid));
    }

    /**
     * 获取account表中按月方式统计
     *
     * @param monthmillis
     * @param bookid
     */
    public TabStatisticsMonth queryMonthStatistics(long monthmillis, String bookid) {
        ArrayList<TabStatisticsMonth> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " = ? and " + TabStatisticsMonth.SQL_BOOK + " = ?", monthmillis, bookid));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    /**
     * 获取account表中按月方式统计
     *
     * @param monthmillis
     */
    public List<TabStatisticsMonth> queryMonthStatistics(long monthmillis) {
        // Matches the month key across every book of the current member.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " = ?", monthmillis));
    }

    /**
     * 获取account表中按月方式统计
     *
     * @param monthmillis
     */
    public List<TabStatisticsMonth> queryMonthStatisticsN(long monthmillis, String bookid) {
        // Same filter as the single-row monthmillis overload, but returns every matching row
        // instead of only the first.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " = ? and " + TabStatisticsMonth.SQL_BOOK + " = ?", monthmillis, bookid));
    }

    /**
     * 获取account表中按月方式统计
     *
     * @param monthmillis
     * @param size
     */
    public List<TabStatisticsMonth> queryMonthStatistics(long monthmillis, int size, String bookid) {
        // Normalises any instant to its month key. Calendar gives the year and a 0-based month, +1
        // makes the month 1-based for getYMDTime, and the day is fixed at 1. For example, an
        // instant with Calendar.MONTH 3 queries getYMDTime(year, 4, 1).
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(monthmillis);
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        long curmonmillis = DateUtil.getYMDTime(year, month, 1);
        // Because the month is matched with =, the descending order and the size limit only cap
        // how many rows of that single month come back.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class)
                .where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " = ? " + " and " + TabStatisticsMonth.SQL_BOOK + " = ? ", curmonmillis, bookid)
                .appendOrderDescBy(TabStatisticsMonth.SQL_MONTH)
                .limit(0, size));
    }


    /**
     * 获取account表中按月方式统计
     *
     * @param monthmillis
     * @param size
     */
    public List<TabStatisticsMonth> queryMonthCardStatistics(long monthmillis, int size, String bookid) {
        // Uses <= on the month key, so it returns up to size month rows ending at monthmillis,
        // newest first; size 6, for example, gives the latest six not after it.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class)
                .where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " <= ? " + " and " + TabStatisticsMonth.SQL_BOOK + " = ? ", monthmillis, bookid)
                .appendOrderDescBy(TabStatisticsMonth.SQL_MONTH)
                .limit(0, size));
    }

    public int deleteMonthStatistics(long monthmillis, int size, String bookid) {
        // Runs the same selection as queryMonthCardStatistics, then deletes only the first row,
        // which is the latest month not after monthmillis. size only limits how many rows are
        // fetched, and finding no rows returns 0.
        List<TabStatisticsMonth> sm = mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class)
                .where(getMember() + " and " + TabStatisticsMonth.SQL_MONTH + " <= ? " + " and " + TabStatisticsMonth.SQL_BOOK + " = ? ", monthmillis, bookid)
                .appendOrderDescBy(TabStatisticsMonth.SQL_MONTH)
                .limit(0, size));
        if (sm == null || sm.isEmpty()) {
            return 0;
        }
        return mLiteOrm.delete(sm.get(0));
    }

    public int deleteMonthStatisticsByUUID(String uuid) {
        // Among rows with this uuid, deletes only the one with the latest month key and leaves the
        // rest.
        List<TabStatisticsMonth> sm = mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class)
                .where(getMember() + " and " + TabStatisticsMonth.SQL_UUID + " = ? ", uuid)
                .appendOrderDescBy(TabStatisticsMonth.SQL_MONTH));
        if (sm == null || sm.isEmpty()) {
            return 0;
        }
        return mLiteOrm.delete(sm.get(0));
    }

    /**
     * 获取未登录的按月统计
     */
    public List<TabStatisticsMonth> queryUnLoginMonthStatistics() {
        // Returns month rows stored under memberId 0, whatever their book or month.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getUnLoginMember()));
    }

    /**
     * 获取account表中按月方式统计
     */
    public List<TabStatisticsMonth> queryYearStatistics(int year, String bookid) {
        // Uses the same filter as queryMonthStatistics(int, String): all month rows of one year
        // for one book.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsMonth.class).where(getMember() + " and " + TabStatisticsMonth.SQL_YEAR + " = ? and " + TabStatisticsMonth.SQL_BOOK + " = ?", year, bookid));
    }

    //--------------------------按天统计------------------------------------------------

    public List<TabStatisticsDay> queryDayStatistics(long monthmillis, String bookid) {
        // Filters day rows on ukMonth and ukBook, so this returns every day row of one month for
        // one book.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and ukMonth = ?" + " and ukBook = ?", monthmillis, bookid));
    }

    public List<TabStatisticsDay> queryDayStatistics(String bookid) {
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and ukBook = ?", bookid));
    }

    public List<TabStatisticsDay> queryDayStatistics(long time) {
        // Matches the day key across every book of the current member.
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and day = ?", time));
    }

    public List<TabStatisticsDay> queryHomeDayStatistics(long time, String bookid) {
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and day = ? and ukBook = ?", time, bookid));
    }

    public List<TabStatisticsDay> queryUnLoginDayStatistics() {
        return mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getUnLoginMember()));
    }

    public TabStatisticsDay querySingelDayStatistics(int year, int month, int day,String bookid) {
        // Builds the day key with getYMDTime. bookid binds first because ukBook comes before day
        // in the WHERE text.
        long monthmillis = DateUtil.getYMDTime(year, month, day);
        ArrayList<TabStatisticsDay> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and ukBook = ? and day = ?", bookid, monthmillis));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }

    public TabStatisticsDay querySingelDayStatistics(long monthmillis,String bookid) {
        ArrayList<TabStatisticsDay> arrays = mLiteOrm.query(new QueryBuilder<>(TabStatisticsDay.class).where(getMember() + " and ukBook = ? and day = ?", bookid, monthmillis));
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            return arrays.get(0);
        }
    }


    public void deleteDayStatistics(){
        // Deletes every row of the day-statistics table with no member filter, so rows of every
        // member, including memberId 0, are removed.
        mLiteOrm.delete(TabStatisticsDay.class);
    }

    public void deleteMonthStatistics(){
        // Clears the whole month-statistics table, across all members, in the same way.
        mLiteOrm.delete(TabStatisticsMonth.class);
    }

    // 查询未登录
    private String getUnLoginMember() {
        // Fragment that selects rows whose memberId is 0.
        return "memberId = 0";
    }

    private String getMember() {
        // Re-reads the member id from LoginInfo on every call, so a query built after the login
        // changes filters by the new id. The id is concatenated into the SQL text rather than
        // bound.
        return "memberId = " + LoginInfo.getInstance(Utils.getContext()).getMemberId();
    }

    private String getUnSync() {
        return "synState = 0 ";
    }

    private String getOtherAccountBook() {
        return "type = 1";
    }

    // 未删除记录
    private String getUnDel() {
        return " status = 0 ";
    }

    // 收支变化记录
    private String getAccountChangeType0() {
        return " accountChangeType = 0 ";
    }

    public BigDecimal queryAllCategoryBudgetTotalAmount() {
        // Sums budgetMoney over every undeleted category of the member, whatever its trade type,
        // converting each string with MoneyUtils.stringToBig. The sum starts at zero, so having no
        // categories yields 0.
        List<TabCategory> categorys = queryCategorys();
        BigDecimal totalBudgetAmount = new BigDecimal(0.0);
        for (TabCategory category : categorys) {
            totalBudgetAmount = MoneyUtils.stringToBig(category.budgetMoney).add(totalBudgetAmount);
        }
        return totalBudgetAmount;
    }

    public String queryCategoryId(String uuid) {
        // Loads every entry of the member, deleted or not, and scans them in memory; when several
        // share the uuid, the last one in the list wins. Returns null when the member has no
        // entries and an empty string when none matches the uuid.
        ArrayList<TabAccount> arrays = mLiteOrm.query(new QueryBuilder<>(TabAccount.class).where(getMember()));
        String categoryid = "";
        if (ListUtils.isEmpty(arrays)) {
            return null;
        } else {
            for(TabAccount account : arrays){
                if(account.clientUuid.equals(uuid))
                {
                    categoryid = account.categoryId;
                }
            }
            return categoryid;
        }
    }
}
