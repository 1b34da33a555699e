/*
 * Saves, edits and soft-deletes ledger entries (TabAccount) through AccountDao, and keeps the
 * per-day, per-month and per-category statistics rows in step with each change. saveAccount,
 * editAccount, delAccount and getSelectTimeHaveBill each wrap their work in a Flowable whose map
 * runs on the io scheduler and whose BaseResultBean is delivered on the Android main thread, with
 * code 0 for success and -1 otherwise. The write paths describe each change as a StatisticeHelper
 * (an amount, a direction in isAdd, a date, a trade type, a category and a book) and pass it to
 * the private statistics method. statistics adjusts the three aggregate tables and recomputes the
 * monthly averages and peak days. Changes are announced on the EventBus, and getSelectTimeHaveBill
 * only reads, marking which days in a three-month window hold entries.
 */
package cn.mc.mcxt.account.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.StatisticeHelper;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabStatisticsCategory;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.table.account.TabStatisticsMonth;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class AccountResitory {

    /**
     * Used for entries, categories, books and all three statistics tables; every write in this
     * class goes through it.
     */
    private AccountDao accountDao;
    /**
     * Read only in editAccount, and only when an edit moves an entry to a different bank account.
     */
    private TabBankAccoutTypeDao tabBankAccoutTypeDao;

    /**
     * Both DAOs are supplied by the injector; they are the only state the repository holds, so one
     * instance can serve every call.
     */
    @Inject
    public AccountResitory(AccountDao accountDao, TabBankAccoutTypeDao tabBankAccoutTypeDao) {
        this.accountDao = accountDao;
        this.tabBankAccoutTypeDao = tabBankAccoutTypeDao;
    }

    public void testInsert() {
        Calendar calendar = Calendar.getInstance();

    }

    /**
     * 存储账目对象
     */
    public Flowable<BaseResultBean> saveAccount(NewAccountIndexBean item) {
        // Only the fields listed below are copied from item; clientUuid is left as creatAccount
        // set it, and the lookup inside the map keys on that value to decide between inserting and
        // updating.
        TabAccount tabAccount = TabAccount.creatAccount();
        tabAccount.amount = item.getAmount();
        tabAccount.eventDate = item.getEventDate();
        tabAccount.dateFlag = item.getDateFlag();
        tabAccount.introduce = item.getIntroduce();
        tabAccount.place = item.getPlace();
        tabAccount.tradeType = item.getTradeType();
        tabAccount.categoryId = item.getCategoryId();
        tabAccount.bookId = item.getBookId();
        tabAccount.source = item.getSource();
        tabAccount.bankClientUuid = item.getBankClientUuid();
        // Nothing runs until a subscriber arrives; the map then runs on an io thread and the
        // result is delivered on the main thread, so callers must subscribe and read code there.
        return Flowable.just(tabAccount)
                .subscribeOn(Schedulers.io())
                .map(new Function<TabAccount, BaseResultBean>() {

                    @SuppressLint("CheckResult")
                    @Override
                    public BaseResultBean apply(TabAccount tabAccount) throws Exception {
                        // A stored row with the same clientUuid makes this an update of that row;
                        // null makes it a new entry.
                        TabAccount tabAccountOld = accountDao.queryAccount(tabAccount.clientUuid);

                        StatisticeHelper statisticeHelper = new StatisticeHelper();
                        // New entry: the whole amount is added to the statistics. Example: amount
                        // "30" gives amountDiff 30 and isAdd true, so statistics adds 30 to the
                        // day, month and category totals.
                        if (tabAccountOld == null) {
                            statisticeHelper.amountDiff = new BigDecimal(tabAccount.amount);
                            statisticeHelper.isAdd = true;
                            tabAccountOld = tabAccount;
                        } else {
                            //此处需要判断金额
                            BigDecimal newOrder = new BigDecimal(tabAccount.amount);
                            BigDecimal oldOrder = new BigDecimal(tabAccountOld.amount);
                            // Existing entry: only the size of the change is passed, with its sign
                            // carried by isAdd. Example: old "50", new "30" gives amountDiff 20
                            // and isAdd false, so 20 is subtracted; equal amounts give a
                            // difference of 0 with isAdd false, so nothing changes.
                            statisticeHelper.amountDiff = newOrder.subtract(oldOrder).abs();
                            if (MyUtilsKt.getDoubleValue(newOrder) > MyUtilsKt.getDoubleValue(oldOrder)) {
                                statisticeHelper.isAdd = true;
                            } else {
                                statisticeHelper.isAdd = false;
                            }
                            // The new values are written onto the stored object rather than saving
                            // the fresh one, so the stored row keeps its own identity fields.
                            tabAccountOld.amount = tabAccount.amount;
                            tabAccountOld.eventDate = tabAccount.eventDate;
                            tabAccountOld.dateFlag = tabAccount.dateFlag;
                            tabAccountOld.introduce = tabAccount.introduce;
                            tabAccountOld.place = tabAccount.place;
                            tabAccountOld.tradeType = tabAccount.tradeType;
                            tabAccountOld.categoryId = tabAccount.categoryId;
                            tabAccountOld.bookId = tabAccount.bookId;
                            tabAccountOld.source = tabAccount.source;
                            tabAccountOld.bankClientUuid = tabAccount.bankClientUuid;
                        }
                        // The helper is filled from the merged record, so statistics applies the
                        // change under the new date and book. categoryId and oldCategoryId get the
                        // same value, which sends statistics down its unchanged-category branch.
                        statisticeHelper.eventDate = tabAccountOld.eventDate;
                        statisticeHelper.tradeType = tabAccountOld.tradeType;
                        statisticeHelper.categoryId = tabAccountOld.categoryId;
                        statisticeHelper.oldCategoryId = tabAccountOld.categoryId;
                        statisticeHelper.bookId = tabAccountOld.bookId;

                        BaseResultBean baseResultBean = new BaseResultBean();
                        // A missing category or book returns -1 before anything is written, so
                        // neither the entry nor the statistics are touched.
                        if (TextUtils.isEmpty(statisticeHelper.categoryId) || TextUtils.isEmpty(statisticeHelper.bookId)) {
                            baseResultBean.code = -1;
                            return baseResultBean;
                        }
                        // update() is called only when isAdd is false, which covers an existing
                        // entry whose amount did not grow; new entries and grown amounts skip it.
                        // The DAO save that follows supplies the result checked below.
                        tabAccountOld.save();
                        if (!statisticeHelper.isAdd)
                            tabAccountOld.update();
                        long result = accountDao.saveAccount(tabAccountOld);
                        //更新分类使用使用的时间
                        TabCategory category = accountDao.queryCategory(tabAccount.categoryId);
                        category.useLastTime = System.currentTimeMillis();
                        category.update();
                        accountDao.saveCategory(category);
                        // Re-reads the row by uuid and logs it as JSON, so the log shows what the
                        // database actually holds.
                        LogUtils.json("accountResult", GsonUtils.toJson(accountDao.queryAccount(tabAccountOld.clientUuid)));
                        // Statistics are updated only after a successful save (result above zero),
                        // so a failed save leaves the aggregates untouched.
                        if (result > 0) {
                            baseResultBean.code = 0;
                            statistics(statisticeHelper);
                            // statistics also posts a HomeByIdEvent with the same id, so
                            // subscribers receive it twice on this path.
                            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
                        } else
                            baseResultBean.code = -1;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 编辑保存账目
     */
    public Flowable<BaseResultBean> editAccount(String clientUuid,
                                                String amount, long eventDate, int dateFlag, String introduce, String place,
                                                int tradeType, String categoryId, String bookId, String bankClientUuid) {
        // The entry is loaded by clientUuid and then overwritten with the arguments; source is not
        // a parameter, so it keeps its loaded value.
        TabAccount tabAccount = TabAccount.getAccount(clientUuid);
        tabAccount.amount = amount;
        tabAccount.eventDate = eventDate;
        tabAccount.dateFlag = dateFlag;
        tabAccount.introduce = introduce;
        tabAccount.place = place;
        tabAccount.tradeType = tradeType;
        tabAccount.categoryId = categoryId;
        tabAccount.bookId = bookId;
        tabAccount.bankClientUuid = bankClientUuid;
        return Flowable.just(tabAccount)
                .subscribeOn(Schedulers.io())
                .map(new Function<TabAccount, BaseResultBean>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public BaseResultBean apply(TabAccount tabAccount) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        // The stored version is fetched separately so that the old amount, date,
                        // category and book can be compared with the edited values.
                        TabAccount tabAccountOld = accountDao.queryAccount(tabAccount.clientUuid);
                        // equals is called on the new bankClientUuid, so that argument must not be
                        // null. When the bank account changes, the new account type's event date
                        // is refreshed and stored; an unknown uuid is skipped.
                        if (!tabAccount.bankClientUuid.equals(tabAccountOld.bankClientUuid)) {
                            TabBankAccoutType bankAccoutType = tabBankAccoutTypeDao.queryTabBankAccoutType(tabAccount.bankClientUuid);
                            if (bankAccoutType != null) {
                                bankAccoutType.upEventDate();
                                bankAccoutType.update();
                                tabBankAccoutTypeDao.saveTabBankAccoutType(bankAccoutType);
                            }
                        }

                        // Both dates are formatted to day precision, so two times on the same
                        // calendar day compare equal. Example: 09:00 and 21:30 on one day give the
                        // same string and count as an unchanged date.
                        String oldEventDate = DateUtil.timeStampToString(tabAccountOld.eventDate, "yyyy年M月d日");
                        String newEventDate = DateUtil.timeStampToString(tabAccount.eventDate, "yyyy年M月d日");

                        // A change of book is handled first: the new book becomes the only
                        // selected one, then the old amount is taken out of the old book's
                        // statistics and the new amount is added to the new book's statistics.
                        if (!tabAccountOld.bookId.equals(tabAccount.bookId)) {
                            //统计前先将对应的账本选中
                            List<TabBook> books = accountDao.queryBooks();
                            for (TabBook book : books) {
                                if (book.clientUuid.equals(tabAccount.bookId)) {
                                    book.isSelected = 1;
                                } else {
                                    book.isSelected = 0;
                                }
                            }
                            // The book selection is stored before statistics runs, following the
                            // note above that the book should be selected before the totals are
                            // counted.
                            accountDao.saveBooks(books);
                            StatisticeHelper statisticeHelperOldData = new StatisticeHelper();//老数据
                            // The reversal removes the full old amount at the old date, category
                            // and book. isDataDel true tells statistics to count this day as zero
                            // when it looks for the month's peak days.
                            statisticeHelperOldData.amountDiff = new BigDecimal(tabAccountOld.amount);
                            statisticeHelperOldData.isAdd = false;
                            statisticeHelperOldData.isCategoryAdd = false;
                            statisticeHelperOldData.eventDate = tabAccountOld.eventDate;
                            statisticeHelperOldData.tradeType = tabAccountOld.tradeType;
                            statisticeHelperOldData.categoryId = tabAccountOld.categoryId;
                            statisticeHelperOldData.oldCategoryId = tabAccountOld.categoryId;
                            statisticeHelperOldData.bookId = tabAccountOld.bookId;
                            statisticeHelperOldData.categoryAmount = new BigDecimal(tabAccount.amount);
                            statisticeHelperOldData.isDataDel = true;
                            //老的日期的数据先从老账本中去除作减法
                            statistics(statisticeHelperOldData);

                            StatisticeHelper statisticeHelperNewData = new StatisticeHelper();//新数据
                            // The addition puts the full new amount under the new date, category
                            // and book.
                            statisticeHelperNewData.amountDiff = new BigDecimal(tabAccount.amount);
                            statisticeHelperNewData.isAdd = true;
                            statisticeHelperNewData.isCategoryAdd = true;
                            statisticeHelperNewData.eventDate = tabAccount.eventDate;
                            statisticeHelperNewData.tradeType = tabAccount.tradeType;
                            statisticeHelperNewData.categoryId = tabAccount.categoryId;
                            statisticeHelperNewData.oldCategoryId = tabAccount.categoryId;
                            statisticeHelperNewData.bookId = tabAccount.bookId;
                            statisticeHelperNewData.categoryAmount = new BigDecimal(tabAccount.amount);
                            //新的数据加到新账本中
                            statistics(statisticeHelperNewData);

                            // The merged record takes the new values only after both statistics
                            // calls have run, so those calls see the old and new values
                            // separately.
                            tabAccountOld.amount = tabAccount.amount;
                            tabAccountOld.eventDate = tabAccount.eventDate;
                            tabAccountOld.dateFlag = tabAccount.dateFlag;
                            tabAccountOld.introduce = tabAccount.introduce;
                            tabAccountOld.place = tabAccount.place;
                            tabAccountOld.tradeType = tabAccount.tradeType;
                            tabAccountOld.categoryId = tabAccount.categoryId;
                            tabAccountOld.bookId = tabAccount.bookId;
                            tabAccountOld.bankClientUuid = tabAccount.bankClientUuid;
                            // This check runs after both statistics calls, so when it returns -1
                            // the aggregate rows have already been adjusted while the entry itself
                            // is not saved.
                            if (TextUtils.isEmpty(statisticeHelperNewData.categoryId) || TextUtils.isEmpty(statisticeHelperNewData.bookId)) {
                                baseResultBean.code = -1;
                                return baseResultBean;
                            }
                            tabAccountOld.save();
                            tabAccountOld.update();
                            long result = accountDao.saveAccount(tabAccountOld);
                            LogUtils.json("accountResult", GsonUtils.toJson(accountDao.queryAccount(tabAccountOld.clientUuid)));
                            // On success the method does not return but falls through to the date
                            // comparison. tabAccountOld now carries the new values, so on the same
                            // day that branch finds a zero difference, and on a different day it
                            // subtracts and re-adds the new amount under the new date and book.
                            if (result > 0) {
                                baseResultBean.code = 0;
                            } else {
                                baseResultBean.code = -1;
                                return baseResultBean;
                            }
                        }

                        // The old date string was taken before any merging, so this compares the
                        // stored day with the edited day.
                        if (oldEventDate.equals(newEventDate)) {
                            // Same day and same category: only the difference is applied. Example:
                            // old "80", new "100" gives amountDiff 20 and isAdd true; new "60"
                            // gives 20 with isAdd false.
                            if (tabAccountOld.categoryId.equals(tabAccount.categoryId)) {
                                //同一天同一分类，只统计金额差值
                                StatisticeHelper statisticeHelper = new StatisticeHelper();
                                //此处需要判断金额
                                BigDecimal newOrder = new BigDecimal(tabAccount.amount);
                                BigDecimal oldOrder = new BigDecimal(tabAccountOld.amount);
                                statisticeHelper.amountDiff = newOrder.subtract(oldOrder).abs();
                                if (MyUtilsKt.getDoubleValue(newOrder) > MyUtilsKt.getDoubleValue(oldOrder)) {
                                    statisticeHelper.isAdd = true;
                                } else {
                                    statisticeHelper.isAdd = false;
                                }
                                statisticeHelper.eventDate = tabAccount.eventDate;
                                statisticeHelper.tradeType = tabAccount.tradeType;
                                statisticeHelper.categoryId = tabAccount.categoryId;
                                statisticeHelper.oldCategoryId = tabAccount.categoryId;
                                statisticeHelper.bookId = tabAccount.bookId;

                                tabAccountOld.amount = tabAccount.amount;
                                tabAccountOld.eventDate = tabAccount.eventDate;
                                tabAccountOld.dateFlag = tabAccount.dateFlag;
                                tabAccountOld.introduce = tabAccount.introduce;
                                tabAccountOld.place = tabAccount.place;
                                tabAccountOld.tradeType = tabAccount.tradeType;
                                tabAccountOld.categoryId = tabAccount.categoryId;
                                tabAccountOld.bookId = tabAccount.bookId;
                                tabAccountOld.bankClientUuid = tabAccount.bankClientUuid;
                                // Unlike the other branches, here the record is validated and
                                // saved first and statistics runs only after the save succeeds.
                                if (TextUtils.isEmpty(statisticeHelper.categoryId) || TextUtils.isEmpty(statisticeHelper.bookId)) {
                                    baseResultBean.code = -1;
                                    return baseResultBean;
                                }
                                tabAccountOld.save();
                                tabAccountOld.update();
                                long result = accountDao.saveAccount(tabAccountOld);
                                LogUtils.json("accountResult", GsonUtils.toJson(accountDao.queryAccount(tabAccountOld.clientUuid)));
                                if (result > 0) {
                                    baseResultBean.code = 0;
                                } else {
                                    baseResultBean.code = -1;
                                    return baseResultBean;
                                }
                                statistics(statisticeHelper);
                            } else {
                                //分类有改变
                                StatisticeHelper statisticeHelperOldData = new StatisticeHelper();//老数据
                                statisticeHelperOldData.amountDiff = new BigDecimal(tabAccountOld.amount);
                                statisticeHelperOldData.isAdd = false;
                                statisticeHelperOldData.isCategoryAdd = false;
                                statisticeHelperOldData.eventDate = tabAccountOld.eventDate;
                                statisticeHelperOldData.tradeType = tabAccountOld.tradeType;
                                statisticeHelperOldData.categoryId = tabAccountOld.categoryId;
                                statisticeHelperOldData.oldCategoryId = tabAccountOld.categoryId;
                                statisticeHelperOldData.bookId = tabAccountOld.bookId;
                                statisticeHelperOldData.categoryAmount = new BigDecimal(tabAccount.amount);
                                // isDataDel true on the reversal keeps this day out of the
                                // peak-day scan while its total is being reduced.
                                statisticeHelperOldData.isDataDel = true;
                                //老的日期的数据先从老账本中去除作减法
                                statistics(statisticeHelperOldData);

                                StatisticeHelper statisticeHelperNewData = new StatisticeHelper();//新数据
                                // The new helper keeps isDataDel at its default, so the day is
                                // counted normally in the peak-day scan.
                                statisticeHelperNewData.amountDiff = new BigDecimal(tabAccount.amount);
                                statisticeHelperNewData.isAdd = true;
                                statisticeHelperOldData.isCategoryAdd = true;
                                statisticeHelperNewData.eventDate = tabAccount.eventDate;
                                statisticeHelperNewData.tradeType = tabAccount.tradeType;
                                statisticeHelperNewData.categoryId = tabAccount.categoryId;
                                statisticeHelperNewData.oldCategoryId = tabAccount.categoryId;
                                statisticeHelperNewData.bookId = tabAccount.bookId;
                                statisticeHelperNewData.categoryAmount = new BigDecimal(tabAccount.amount);
                                //新的数据加到新分类中
                                statistics(statisticeHelperNewData);

                                tabAccountOld.amount = tabAccount.amount;
                                tabAccountOld.eventDate = tabAccount.eventDate;
                                tabAccountOld.dateFlag = tabAccount.dateFlag;
                                tabAccountOld.introduce = tabAccount.introduce;
                                tabAccountOld.place = tabAccount.place;
                                tabAccountOld.tradeType = tabAccount.tradeType;
                                tabAccountOld.categoryId = tabAccount.categoryId;
                                tabAccountOld.bookId = tabAccount.bookId;
                                tabAccountOld.bankClientUuid = tabAccount.bankClientUuid;
                                if (TextUtils.isEmpty(statisticeHelperNewData.categoryId) || TextUtils.isEmpty(statisticeHelperNewData.bookId)) {
                                    baseResultBean.code = -1;
                                    return baseResultBean;
                                }
                                tabAccountOld.save();
                                tabAccountOld.update();
                                long result = accountDao.saveAccount(tabAccountOld);
                                LogUtils.json("accountResult", GsonUtils.toJson(accountDao.queryAccount(tabAccountOld.clientUuid)));
                                if (result > 0) {
                                    baseResultBean.code = 0;
                                } else {
                                    baseResultBean.code = -1;
                                    return baseResultBean;
                                }
                            }
                        } else {
                            //日期不同：先从老数据的统计中减去，再加到新数据的统计中
                            StatisticeHelper statisticeHelperOldData = new StatisticeHelper();//老数据
                            statisticeHelperOldData.amountDiff = new BigDecimal(tabAccountOld.amount);
                            statisticeHelperOldData.isAdd = false;
                            statisticeHelperOldData.isCategoryAdd = false;
                            statisticeHelperOldData.eventDate = tabAccountOld.eventDate;
                            statisticeHelperOldData.tradeType = tabAccountOld.tradeType;
                            statisticeHelperOldData.categoryId = tabAccountOld.categoryId;
                            statisticeHelperOldData.oldCategoryId = tabAccountOld.categoryId;
                            statisticeHelperOldData.bookId = tabAccountOld.bookId;
                            statisticeHelperOldData.categoryAmount = new BigDecimal(tabAccount.amount);
                            statisticeHelperOldData.isDataDel = true;
                            //老的日期的数据先从老账本中去除作减法
                            statistics(statisticeHelperOldData);

                            StatisticeHelper statisticeHelperNewData = new StatisticeHelper();//新数据
                            statisticeHelperNewData.amountDiff = new BigDecimal(tabAccount.amount);
                            statisticeHelperNewData.isAdd = true;
                            statisticeHelperOldData.isCategoryAdd = true;
                            statisticeHelperNewData.eventDate = tabAccount.eventDate;
                            statisticeHelperNewData.tradeType = tabAccount.tradeType;
                            statisticeHelperNewData.categoryId = tabAccount.categoryId;
                            statisticeHelperNewData.oldCategoryId = tabAccount.categoryId;
                            statisticeHelperNewData.bookId = tabAccount.bookId;
                            statisticeHelperNewData.categoryAmount = new BigDecimal(tabAccount.amount);
                            // isDataDel is set to false explicitly on the addition so the new day
                            // takes part in the peak-day scan.
                            statisticeHelperNewData.isDataDel = false;
                            //新的日期的数据加到统计中
                            statistics(statisticeHelperNewData);

                            tabAccountOld.amount = tabAccount.amount;
                            tabAccountOld.eventDate = tabAccount.eventDate;
                            tabAccountOld.dateFlag = tabAccount.dateFlag;
                            tabAccountOld.introduce = tabAccount.introduce;
                            tabAccountOld.place = tabAccount.place;
                            tabAccountOld.tradeType = tabAccount.tradeType;
                            tabAccountOld.categoryId = tabAccount.categoryId;
                            tabAccountOld.bookId = tabAccount.bookId;
                            tabAccountOld.bankClientUuid = tabAccount.bankClientUuid;
                            // As in the other branches, this check follows the statistics calls,
                            // so on -1 the totals have already moved.
                            if (TextUtils.isEmpty(statisticeHelperNewData.categoryId) || TextUtils.isEmpty(statisticeHelperNewData.bookId)) {
                                baseResultBean.code = -1;
                                return baseResultBean;
                            }
                            tabAccountOld.save();
                            tabAccountOld.update();
                            long result = accountDao.saveAccount(tabAccountOld);
                            LogUtils.json("accountResult", GsonUtils.toJson(accountDao.queryAccount(tabAccountOld.clientUuid)));
                            if (result > 0) {
                                baseResultBean.code = 0;
                            } else {
                                baseResultBean.code = -1;
                                return baseResultBean;
                            }
                        }
                        // Only a successful path reaches here; each failure returns earlier
                        // without posting.
                        EventBus.getDefault().post(new RxEvent.RefreshAccount());
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除
     */
    public Flowable<BaseResultBean> delAccount(String clientUuid) {
        // An empty uuid still returns through an io/main Flowable, so callers always get an
        // asynchronous result with code -1 and a message.
        if (TextUtils.isEmpty(clientUuid)) {
            return Flowable.just("")
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, BaseResultBean>() {
                        @Override
                        public BaseResultBean apply(String clientUuid) throws Exception {
                            BaseResultBean baseResultBean = new BaseResultBean();
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不能为零";
                            return baseResultBean;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return Flowable.just(clientUuid)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BaseResultBean>() {
                    @Override
                    public BaseResultBean apply(String clientUuid) throws Exception {
                        BaseResultBean baseResultBean = new BaseResultBean();
                        // An unknown uuid gives -1 and changes nothing.
                        TabAccount tabAccount = accountDao.queryAccount(clientUuid);
                        if (tabAccount == null) {
                            baseResultBean.code = -1;
                            baseResultBean.message = "clientUUID不存在";
                            return baseResultBean;
                        }
                        // Type 0 entries are soft-deleted by setting status to 1 and resetting
                        // synState to 0, and their full amount is reversed in the statistics for
                        // their date, category and book. isDataDel true keeps the day out of the
                        // peak-day scan.
                        if (tabAccount.accountChangeType == 0) {//普通数据删除
                            tabAccount.status = 1;
                            tabAccount.synState = 0;
                            StatisticeHelper statisticeHelper = new StatisticeHelper();
                            statisticeHelper.amountDiff = new BigDecimal(tabAccount.amount);
                            statisticeHelper.isAdd = false;
                            statisticeHelper.isCategoryAdd = false;
                            statisticeHelper.eventDate = tabAccount.eventDate;
                            statisticeHelper.tradeType = tabAccount.tradeType;
                            statisticeHelper.categoryId = tabAccount.categoryId;
                            statisticeHelper.oldCategoryId = tabAccount.categoryId;
                            statisticeHelper.categoryAmount = new BigDecimal(tabAccount.amount);
                            statisticeHelper.bookId = tabAccount.bookId;
                            statisticeHelper.isDataDel = true;
                            // The row is stored before statistics runs; the result of saveAccount
                            // is not checked, so the method reports 0 either way.
                            tabAccount.update();
                            accountDao.saveAccount(tabAccount);
                            statistics(statisticeHelper);
                        } else if (StringUtils.isNotEmpty(tabAccount.linkClientUuid)) {//转账数据及负债删除
                            //通过这个UUID查出一组数据
                            List<TabAccount> interestAccounts = accountDao.queryAccountByLinkClientUuid(tabAccount.linkClientUuid);
                            for (TabAccount interestAccount : interestAccounts) {
                                interestAccount.status = 1;
                                interestAccount.synState = 0;
                                interestAccount.update();
                                accountDao.saveAccount(interestAccount);
                            }
                        }
                        // Both events are posted and code 0 is returned on every path that finds
                        // the row.
                        EventBus.getDefault().post(new RxEvent.RefreshAccount());
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
                        baseResultBean.code = 0;
                        return baseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统计数据
     */
    private void statistics(StatisticeHelper helper) {
        // The event time is split in the default time zone; Calendar months start at 0, hence the
        // +1 in every lookup below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(helper.eventDate);
        //修改天的流水
        TabStatisticsDay statisticsDay = accountDao.querySingelDayStatistics(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                helper.bookId);
        // A missing day row is created with zero totals, its own uuid and the current member id;
        // ukMonth is the first day of the same month, which ties it to the month row built below.
        if (statisticsDay == null) {
            statisticsDay = new TabStatisticsDay();
            statisticsDay.day = DateUtil.getYMDTime(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            statisticsDay.ukMonth = DateUtil.getYMDTime(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    1);
            statisticsDay.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            statisticsDay.ukBook = helper.bookId;
            statisticsDay.uuid = UUID.randomUUID().toString();
            statisticsDay.expenses = "0";
            statisticsDay.income = "0";
        }

        //修改月度流水
        TabStatisticsMonth monthStatistics = accountDao.queryMonthStatistics(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, helper.bookId);
        // A missing month row is created the same way, with zero totals and zero averages.
        if (monthStatistics == null) {
            monthStatistics = new TabStatisticsMonth();
            monthStatistics.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            monthStatistics.year = calendar.get(Calendar.YEAR);
            monthStatistics.month = DateUtil.getYMDTime(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    1);
            monthStatistics.ukBook = helper.bookId;
            monthStatistics.uuid = UUID.randomUUID().toString();
            monthStatistics.expenses = "0";
            monthStatistics.income = "0";
            monthStatistics.avgDayExpenses = "0";
            monthStatistics.avgDayIncome = "0";
        }
        //修改分类流水

        TabStatisticsCategory categoryStatistics = accountDao.queryCategoryStatistics(monthStatistics.month, helper.categoryId, helper.bookId);
        if (categoryStatistics == null) {
            categoryStatistics = new TabStatisticsCategory();
            categoryStatistics.ukMonth = monthStatistics.month;
            categoryStatistics.ukCate = helper.categoryId;
            categoryStatistics.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            categoryStatistics.ukBook = helper.bookId;
            categoryStatistics.uuid = UUID.randomUUID().toString();
            categoryStatistics.income = "0";
            categoryStatistics.expenses = "0";
        }
        // tradeType 1 updates the income columns; any other value updates the expense columns.
        // Totals are stored as strings and rebuilt with toPlainString. Example: day income "120.5"
        // plus 30 gives "150.5".
        if (helper.tradeType == 1) {//当前是收入
            BigDecimal day = new BigDecimal(statisticsDay.income);
            BigDecimal month = new BigDecimal(monthStatistics.income);
            BigDecimal category = new BigDecimal(categoryStatistics.income);
            if (helper.isAdd) {//传入的是加法
                statisticsDay.income = day.add(helper.amountDiff).toPlainString();
                monthStatistics.income = month.add(helper.amountDiff).toPlainString();
                // When categoryId equals oldCategoryId the same delta goes to the category row.
                // Otherwise the old category row loses categoryAmount, clamped at "0.00" if the
                // text has a minus sign, and the new row is raised by amountDiff. categoryAmount
                // is read only in these different-category branches.
                if (helper.categoryId.equals(helper.oldCategoryId)) {//分类没有变
                    categoryStatistics.income = category.add(helper.amountDiff).toPlainString();
                } else {
                    TabStatisticsCategory categoryStatisticsOld = accountDao.queryCategoryStatistics(monthStatistics.month, helper.oldCategoryId, helper.bookId);
                    categoryStatisticsOld.income = new BigDecimal(categoryStatisticsOld.income).subtract(helper.categoryAmount).toPlainString();
                    if (categoryStatisticsOld.income.contains("-"))
                        categoryStatisticsOld.income = "0.00";

                    accountDao.saveCategoryStatistcs(categoryStatisticsOld);
                    categoryStatistics.income = category.add(helper.amountDiff).toPlainString();
                }
            } else {//传入的是减法
                // Subtraction applies the same delta with the opposite sign to the day and month
                // totals; these are not clamped, so they can become negative strings.
                statisticsDay.income = day.subtract(helper.amountDiff).toPlainString();
                monthStatistics.income = month.subtract(helper.amountDiff).toPlainString();
                //判断分类有没有发生变化
                if (helper.categoryId.equals(helper.oldCategoryId)) {//分类没有变
                    categoryStatistics.income = category.subtract(helper.amountDiff).toPlainString();
                } else {
                    TabStatisticsCategory categoryStatisticsOld = accountDao.queryCategoryStatistics(monthStatistics.month, helper.oldCategoryId, helper.bookId);
                    categoryStatisticsOld.income = new BigDecimal(categoryStatisticsOld.income).subtract(helper.categoryAmount).toPlainString();
                    if (categoryStatisticsOld.income.contains("-"))
                        categoryStatisticsOld.income = "0.00";
                    accountDao.saveCategoryStatistcs(categoryStatisticsOld);
                    categoryStatistics.income = category.add(helper.amountDiff).toPlainString();
                }
            }
            // The three rows are stored here so that the day query below sees the updated current
            // day; they are stored again at the end with the recomputed month fields.
            accountDao.saveDayStatistcs(statisticsDay);
            accountDao.saveMonthStatistcs(monthStatistics);
            accountDao.saveCategoryStatistcs(categoryStatistics);
        } else {//当前是支出
            BigDecimal day = new BigDecimal(statisticsDay.expenses);
            BigDecimal month = new BigDecimal(monthStatistics.expenses);
            BigDecimal category = new BigDecimal(categoryStatistics.expenses);
            if (helper.isAdd) {//传入的是加法
                statisticsDay.expenses = day.add(helper.amountDiff).toPlainString();
                monthStatistics.expenses = month.add(helper.amountDiff).toPlainString();
                if (helper.categoryId.equals(helper.oldCategoryId)) {//分类没有变
                    categoryStatistics.expenses = category.add(helper.amountDiff).toPlainString();
                } else {
                    // Expenses follow the income pattern, except that in the different-category
                    // case the new category row is raised by categoryAmount rather than
                    // amountDiff.
                    TabStatisticsCategory categoryStatisticsOld = accountDao.queryCategoryStatistics(monthStatistics.month, helper.oldCategoryId, helper.bookId);
                    categoryStatisticsOld.expenses = new BigDecimal(categoryStatisticsOld.expenses).subtract(helper.categoryAmount).toPlainString();
                    if (categoryStatisticsOld.expenses.contains("-"))
                        categoryStatisticsOld.expenses = "0.00";
                    accountDao.saveCategoryStatistcs(categoryStatisticsOld);
                    categoryStatistics.expenses = category.add(helper.categoryAmount).toPlainString();
                }
            } else {//传入的是减法
                statisticsDay.expenses = day.subtract(helper.amountDiff).toPlainString();
                monthStatistics.expenses = month.subtract(helper.amountDiff).toPlainString();
                //判断分类有没有发生变化
                if (helper.categoryId.equals(helper.oldCategoryId)) {//分类没有变
                    categoryStatistics.expenses = category.subtract(helper.amountDiff).toPlainString();
                } else {
                    TabStatisticsCategory categoryStatisticsOld = accountDao.queryCategoryStatistics(monthStatistics.month, helper.oldCategoryId, helper.bookId);
                    categoryStatisticsOld.expenses = new BigDecimal(categoryStatisticsOld.expenses).subtract(helper.categoryAmount).toPlainString();
                    if (categoryStatisticsOld.expenses.contains("-"))
                        categoryStatisticsOld.expenses = "0.00";
                    accountDao.saveCategoryStatistcs(categoryStatisticsOld);
                    categoryStatistics.expenses = category.add(helper.categoryAmount).toPlainString();
                }
            }
            accountDao.saveDayStatistcs(statisticsDay);
            accountDao.saveMonthStatistcs(monthStatistics);
            accountDao.saveCategoryStatistcs(categoryStatistics);
        }
        // Loads every stored day row of this month and book, including the one just saved, for the
        // peak-day scan.
        List<TabStatisticsDay> allStatisticsDaysInMonth = accountDao.queryDayStatistics(monthStatistics.month, helper.bookId);
        BigDecimal monthIncome = new BigDecimal(monthStatistics.income);
        BigDecimal monthExpenses = new BigDecimal(monthStatistics.expenses);
        // Averages divide the month total by the number of days in the month, rounded half-up to
        // two places. Example: expenses 310 in a 31-day month give "10.00"; 100 in a 30-day month
        // give "3.33".
        BigDecimal days = new BigDecimal(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        monthStatistics.avgDayIncome = monthIncome.divide(days, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        monthStatistics.avgDayExpenses = monthExpenses.divide(days, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // With no day rows, both peaks are set to the current day unless this is a removal, in
        // which case they are left as they were.
        if (ListUtils.isEmpty(allStatisticsDaysInMonth)) {//当前为空
            if (!helper.isDataDel) {
                monthStatistics.maxIncomeDay = statisticsDay.day;
                monthStatistics.maxExpensesDay = statisticsDay.day;
            }
        } else {
            // The scan keeps the first day whose value is strictly larger than the running
            // maximum, so ties keep the earlier day in list order and days at zero never become a
            // peak. If every day is zero the previous peak values stay. Example: day 5 income 40
            // and day 12 income 90 make day 12 the income peak.
            BigDecimal maxDayIncom = new BigDecimal(0);
            BigDecimal maxDayExpenses = new BigDecimal(0);
            for (TabStatisticsDay daysInMonth : allStatisticsDaysInMonth) {

                BigDecimal dayIncom = new BigDecimal(0);
                BigDecimal dayExpenses = new BigDecimal(0);
                // The current day is taken from the in-memory row, or counted as zero when
                // isDataDel is set, so a day being reduced does not keep its peak on its removed
                // amount.
                if (daysInMonth.day == statisticsDay.day) {//此时拿到的值是原来数据库的值
                    if (!helper.isDataDel) {
                        dayIncom = new BigDecimal(statisticsDay.income);
                        dayExpenses = new BigDecimal(statisticsDay.expenses);
                    }
                } else {//要对比的数据
                    dayIncom = new BigDecimal(daysInMonth.income);
                    dayExpenses = new BigDecimal(daysInMonth.expenses);
                }

                if (MyUtilsKt.getDoubleValue(maxDayIncom) < MyUtilsKt.getDoubleValue(dayIncom)) {
                    monthStatistics.maxIncomeDay = daysInMonth.day;
                    maxDayIncom = dayIncom;
                }
                if (MyUtilsKt.getDoubleValue(maxDayExpenses) < MyUtilsKt.getDoubleValue(dayExpenses)) {
                    monthStatistics.maxExpensesDay = daysInMonth.day;
                    maxDayExpenses = dayExpenses;
                }
            }
        }

        long result = accountDao.saveDayStatistcs(statisticsDay);
        // The month row is deleted instead of saved only when all four fields match these exact
        // strings; the test is textual, so an expense total of "0" rather than "0.00" keeps the
        // row. The averages always have two decimals, so they read "0.00" whenever the totals are
        // zero.
        long resultMonthStatistics = monthStatistics.avgDayExpenses.equals("0.00") &&
                monthStatistics.avgDayIncome.equals("0.00") &&
                monthStatistics.expenses.equals("0.00") &&
                monthStatistics.income.equals("0") ?
                accountDao.deleteMonthStatisticsByUUID(monthStatistics.uuid) :
                accountDao.saveMonthStatistcs(monthStatistics);
        long resultCategoryStatistics = accountDao.saveCategoryStatistcs(categoryStatistics);
        // The three save results are logged with a success or failure marker; they do not change
        // what the callers return.
        LogUtils.i("Statistcs", "--------------------------");
        LogUtils.i("Statistcs", helper.amountDiff);
        LogUtils.i("Statistcs", "保存 " + GsonUtils.toJson(statisticsDay) + ((result > 0) ? " 成功" : " 失败"));
        LogUtils.i("Statistcs", "保存 " + GsonUtils.toJson(monthStatistics) + ((resultMonthStatistics > 0) ? " 成功" : " 失败"));
        LogUtils.i("Statistcs", "保存 " + GsonUtils.toJson(categoryStatistics) + ((resultCategoryStatistics > 0) ? " 成功" : " 失败"));
        LogUtils.i("Statistcs", "--------------------------");
        // Every call posts these two events, so an edit that calls statistics twice posts them
        // twice.
        EventBus.getDefault().post(new RxEvent.DownloadedStatisticeAccount());
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
    }

    /**
     * 获取所选月份及前后各一个月中哪几天记录了账单
     *
     * @param selectMillisfroEvent 选择的阳历带时分秒的某毫秒亦可
     * @param bookId               账本id
     */
    public Flowable<BaseResultBean<Integer[]>> getSelectTimeHaveBill(final long selectMillisfroEvent, String bookId) {
        // Builds an array with one slot per day, starting on the first day of the previous month;
        // each slot is 1 if any entry in the book falls on that day and 0 otherwise.
        return Flowable.just(selectMillisfroEvent)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, BaseResultBean<Integer[]>>() {
                    @Override
                    public BaseResultBean<Integer[]> apply(Long selectMillisfroEvent) throws Exception {
                        BaseResultBean<Integer[]> integerBaseResultBean = new BaseResultBean<>();
                        Calendar last = Calendar.getInstance();
                        last.setTimeInMillis(selectMillisfroEvent);
                        // Stepping back one month and then setting day 1 gives the start of the
                        // previous month; set leaves the milliseconds as they were in the input,
                        // and the end time keeps the same offset.
                        last.add(Calendar.MONTH, -1);
                        last.set(last.get(Calendar.YEAR)
                                , last.get(Calendar.MONTH), 1, 0, 0, 0);
                        //上个月月初时间
                        long startTime = last.getTimeInMillis();
                        last.setTimeInMillis(selectMillisfroEvent);
                        // Stepping forward one month and taking that month's actual last day at
                        // 23:59:59 gives the end of the following month, which also covers short
                        // months such as February.
                        last.add(Calendar.MONTH, 1);
                        last.set(last.get(Calendar.YEAR)
                                , last.get(Calendar.MONTH),
                                last.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
                        //下个月月末时间
                        long endTime = last.getTimeInMillis();
                        // Integer division drops the final partial day. Example: a March selection
                        // in a non-leap year spans Feb 1 00:00:00 to Apr 30 23:59:59, 89 days less
                        // one second, which becomes 88.
                        int days = (int) ((endTime - startTime) / (1000 * 60 * 60 * 24));//3个月一共多少天
                        Integer[] results = new Integer[days];
                        // All entries in the window are fetched once and tested in memory for each
                        // day, so the cost grows with days times entries.
                        List<TabAccount> allAccount = accountDao.queryAllAccounts(startTime, endTime, bookId);

                        boolean isNull = ListUtils.isEmpty(allAccount);
                        for (int i = 0; i < days; i++) {
                            if (!isNull) {
                                // Day i runs from startTime plus i whole days up to one second
                                // before the next day; the long literal keeps the multiplication
                                // in long range as i grows.
                                long startTimeDay = startTime + 1000L * 60 * 60 * 24 * i;
                                long endTimeDay = startTimeDay + 1000 * 60 * 60 * 24 - 1000;

                                // The first entry inside the day sets 1 and stops the inner loop;
                                // if none matches, the slot keeps the 0 set by the last
                                // comparison.
                                for (TabAccount item : allAccount) {
                                    if (startTimeDay <= item.eventDate && item.eventDate <= endTimeDay) {
                                        results[i] = 1;
                                        break;
                                    } else {
                                        results[i] = 0;
                                    }
                                }
                                LogUtils.i(new DateTime(startTimeDay).toString() + " :  " + results[i]);
                            } else {
                                // With no entries at all, every slot is set to 0 without scanning.
                                results[i] = 0;
                            }
                        }
                        // The result always reports code 0; an empty window simply yields all
                        // zeros.
                        integerBaseResultBean.code = 0;
                        integerBaseResultBean.data = results;
                        return integerBaseResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
