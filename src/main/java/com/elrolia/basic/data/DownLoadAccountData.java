/*
 * Downloads a member's bookkeeping data from the server page by page, merges it into the local
 * database and then starts SyncAccountData's upload. startDownLoad runs two chains at once: bills,
 * whose save step starts the category and bank-account downloads, and books, whose save step
 * starts the category-budget download. Each download pages with a max-id and max-last-time cursor
 * kept in fields and in SPUtils per member id, collects pages in a list, and calls its save method
 * when paging ends or fails. Five AtomicBoolean flags track running downloads, and saveDataFinish
 * acts only when all are clear. startMegerData adopts rows made before login, then starts a
 * download.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.api.AcotSyncApi;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.account.AccountResultbean;
import com.elrolia.basic.bean.account.BankAccountResultbean;
import com.elrolia.basic.bean.account.BookResultbean;
import com.elrolia.basic.bean.account.CategoryResultbean;
import com.elrolia.basic.bean.account.DataPageRequestBean;
import com.elrolia.basic.bean.account.TabCategoryBudgetResultbean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.table.account.StatisticeHelper;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabCategoryBudget;
import com.elrolia.basic.table.account.TabStatisticsCategory;
import com.elrolia.basic.table.account.TabStatisticsDay;
import com.elrolia.basic.table.account.TabStatisticsMonth;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载云端记账数据
 */
public class DownLoadAccountData {
    /**
     * Each flag is set when its download starts and cleared in its save method; startDownLoad
     * returns early while any of them is set, and saveDataFinish waits until all five are clear.
     */
    private AtomicBoolean isBookDownloading = new AtomicBoolean(false);
    private AtomicBoolean isCategoryDownloading = new AtomicBoolean(false);
    private AtomicBoolean isCategoryBudgetDownloading = new AtomicBoolean(false);
    private AtomicBoolean isAccountDownloading = new AtomicBoolean(false);
    private AtomicBoolean isBankAccountDownloading = new AtomicBoolean(false);
    /**
     * Rows collected across the pages of one download. Each list is emptied after its save method
     * has merged it, so the next run starts collecting from nothing.
     */
    private List<TabBook> booksData = new ArrayList<>(1);
    private List<TabCategory> categorysData = new ArrayList<>(1);
    private List<TabCategoryBudget> tabCategoryBudgetsData = new ArrayList<>(1);
    private List<TabAccount> accountData = new ArrayList<>(1);
    private List<TabBankAccoutType> bankAccountData = new ArrayList<>(1);
    /**
     * Paging cursors, one id and one time per data type. They are sent with each request, replaced
     * by the maxId and maxLastTime of every non-empty page, and zeroed in saveDataFinish; an id of
     * 0 makes the next request reload both values from SPUtils.
     */
    private long maxBookTime;
    private long maxBookId;
    private long maxCategoryTime;
    private long maxCategoryId;
    private long maxCategoryBudgetId;
    private long maxCategoryBudgetTime;
    private long maxBillTime;
    private long maxBillId;
    private long maxBankAccoutId;
    private long maxBankAccoutTime;

    /**
     * Number of rows requested per page for every data type.
     */
    private static final int PAGE_SIZE = 30;
    private static String TAG = "DownLoadAccountData";
    /**
     * DAO singletons used for every read and write of books, categories, bills, statistics,
     * budgets and bank-account types in this class.
     */
    private AccountDao accountDao = AccountDao.getInstance();
    private final TabCategoryBudgetDao tabCategoryBudgetDao=TabCategoryBudgetDao.getInstance();
    private final TabBankAccoutTypeDao tabBankAccoutTypeDao=TabBankAccoutTypeDao.getInstance();


    /**
     * Private so that the only instance comes from getInstance.
     */
    private DownLoadAccountData() {
    }

    private static DownLoadAccountData instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on later calls,
     * so the flags, lists and cursors are shared by every caller.
     */
    public static DownLoadAccountData getInstance() {

        if (instance == null) {
            instance = new DownLoadAccountData();
        }
        return instance;
    }

    /**
     * Entry point for a download run. It returns without doing anything while any download flag is
     * set or SyncAccountData reports a sync in progress, so a download does not start during a
     * sync. Otherwise it starts the bill and book chains; the other three downloads are started
     * later from saveAccounts and saveBooks.
     */
    public void startDownLoad() {
        if (isBookDownloading.get()
                || isCategoryDownloading.get()
                || isAccountDownloading.get()
                || isBankAccountDownloading.get()
                || isCategoryBudgetDownloading.get()) {
            LogUtils.i(TAG, "正在下载记账信息");
            return;
        }
        if (SyncAccountData.getInstance().isSyncing()) {//同步任务在执行
            LogUtils.i(TAG, "正在同步记账信息");
            return;
        }
        // Both chains then run on the thread pool in parallel. Each start method sets its flag
        // before subscribing, so a second startDownLoad call made right after this one already
        // sees a running download and returns.
        startDownloadBill();
        startDownloadBook();
    }

    /**
     * Requests one page of category budgets. The cursor is read from SPUtils only when
     * maxCategoryBudgetId is 0, which is the case on the first page of a run; later pages reuse
     * the values stored from the previous page. Example: a run starting with a saved id of 120
     * sends max id 120, the saved max last time and page size 30.
     */
    private void startDownloadTabCategoryBudget() {
        LogUtils.i(TAG, "开始下载类别预算");
        // Set before the request, because saveBooks calls this method just before saveDataFinish
        // and the set flag keeps that completion check from finishing the run early.
        isCategoryBudgetDownloading.set(true);
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        DataPageRequestBean updateTabCategoryBudget = new DataPageRequestBean();
        // Both cursor values are reloaded together, keyed by the current member id, so each member
        // pages from its own position.
        if (maxCategoryBudgetId == 0) {
            maxCategoryBudgetId = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
            maxCategoryBudgetTime = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        updateTabCategoryBudget.setMaxId(maxCategoryBudgetId);
        updateTabCategoryBudget.setMaxLastTime(maxCategoryBudgetTime);
        updateTabCategoryBudget.setPageSize(PAGE_SIZE);
        LogUtils.i(TAG, JSON.toJSONString(updateTabCategoryBudget));
        // The call is subscribed and observed on the shared thread-pool executor, so the
        // subscriber and the save methods it calls, database writes included, run off the calling
        // thread; retryWhen hands errors to RetryFactory, which decides whether the request is
        // repeated before onError is reached.
        accountApi.getTabCategoryBudgets(RequestBody.create(MediaType.parse("application/json"), updateTabCategoryBudget.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new TabCategoryBudgetSubscribe());

    }

    /**
     * Requests one page of books with the same cursor rule as the other downloads: the id and time
     * come from SPUtils under the member-specific keys only when maxBookId is 0, otherwise from
     * the previous page. BookSubscribe calls back here for each further page.
     */
    private void startDownloadBook() {
        LogUtils.i(TAG, "开始下载账本信息");
        isBookDownloading.set(true);
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        DataPageRequestBean updateBookRequestBean = new DataPageRequestBean();
        if (maxBookId == 0) {
            maxBookId = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_BOOK_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
            maxBookTime = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_BOOK_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        updateBookRequestBean.setMaxId(maxBookId);
        updateBookRequestBean.setMaxLastTime(maxBookTime);
        updateBookRequestBean.setPageSize(PAGE_SIZE);
        LogUtils.i(TAG, JSON.toJSONString(updateBookRequestBean));
        accountApi.getBooks(RequestBody.create(MediaType.parse("application/json"), updateBookRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new BookSubscribe());
    }

    /**
     * Requests one page of categories. It is started from saveAccounts, so it runs only after the
     * bill download has ended or failed, and CategorySubscribe calls it again while more pages
     * remain.
     */
    private void startDownloadCategory() {
        LogUtils.i(TAG, "开始下载分类信息");
        isCategoryDownloading.set(true);
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        DataPageRequestBean updateCategoryPageRequestBean = new DataPageRequestBean();
        if (maxCategoryId == 0) {
            maxCategoryId = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_CAGEGORY_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
            maxCategoryTime = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_CAGEGORY_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        updateCategoryPageRequestBean.setMaxId(maxCategoryId);
        updateCategoryPageRequestBean.setMaxLastTime(maxCategoryTime);
        updateCategoryPageRequestBean.setPageSize(PAGE_SIZE);
        LogUtils.i(TAG, JSON.toJSONString(updateCategoryPageRequestBean));
        accountApi.getCategorys(RequestBody.create(MediaType.parse("application/json"), updateCategoryPageRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new CategorySubscribe());
    }

    /**
     * Requests one page of bills. It is the first download of the bill chain and is called again
     * by AccountSubscribe until the server reports the last page.
     */
    private void startDownloadBill() {
        LogUtils.i(TAG, "开始下载账单信息");
        isAccountDownloading.set(true);
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        DataPageRequestBean updateAccountRequestBean = new DataPageRequestBean();
        // On the first page of a run the bill cursor is restored from SPUtils, so only bills
        // beyond the last stored page are requested.
        if (maxBillId == 0) {
            maxBillId = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_BILL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
            maxBillTime = SPUtils.getInstance().getLong(SpConstants.ACCOUNT_BILL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        updateAccountRequestBean.setMaxId(maxBillId);
        updateAccountRequestBean.setMaxLastTime(maxBillTime);
        updateAccountRequestBean.setPageSize(PAGE_SIZE);
        LogUtils.json(TAG, JSON.toJSONString(updateAccountRequestBean));
        accountApi.getAccounts(RequestBody.create(MediaType.parse("application/json"), updateAccountRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new AccountSubscribe());
    }

    /**
     * Requests one page of bank-account types. It is started from saveAccounts alongside the
     * category download, and its cursor lives under the BANK_ACCOUNT_BILL keys in SPUtils.
     */
    private void startDownloadBankAccounts() {
        LogUtils.i(TAG, "开始下载数据");
        isBankAccountDownloading.set(true);
        AcotSyncApi accountApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        DataPageRequestBean updateBankAccountRequestBean = new DataPageRequestBean();
        if (maxBankAccoutId == 0) {
            maxBankAccoutId = SPUtils.getInstance().getLong(SpConstants.BANK_ACCOUNT_BILL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
            maxBankAccoutTime = SPUtils.getInstance().getLong(SpConstants.BANK_ACCOUNT_BILL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        updateBankAccountRequestBean.setMaxId(maxBankAccoutId);
        updateBankAccountRequestBean.setMaxLastTime(maxBankAccoutTime);
        updateBankAccountRequestBean.setPageSize(PAGE_SIZE);
        LogUtils.json(TAG, JSON.toJSONString(updateBankAccountRequestBean));
        accountApi.getBankAccounts(RequestBody.create(MediaType.parse("application/json"), updateBankAccountRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new BankAccountSubscribe());
    }

    /**
     * Handles each page of bank-account types. A successful page with rows is appended to
     * bankAccountData, and its maxId and maxLastTime become the new cursor both in the fields and
     * in SPUtils before the next page is requested, so a later run resumes after the last stored
     * page. A null data, an empty list, the last page or an unsuccessful result all end paging and
     * save what was collected.
     */
    private class BankAccountSubscribe extends McSubscriber<BaseResultBean<BankAccountResultbean>> {
        @Override
        public void onNext(BaseResultBean<BankAccountResultbean> bankAccountResultbeanBaseResultBean) {
            if (bankAccountResultbeanBaseResultBean.isSuccess()) {
                LogUtils.i(TAG, JSON.toJSONString(bankAccountResultbeanBaseResultBean));
                // A null or empty page ends paging at once without touching the cursor, which
                // keeps the values of the previous page.
                if (bankAccountResultbeanBaseResultBean.data == null || ListUtils.isEmpty(bankAccountResultbeanBaseResultBean.data.getList())) {
                    LogUtils.i(TAG, "账户下载完成，开始保存");
                    saveTabBankAccoutTypes();
                    return;
                }
                bankAccountData.addAll(bankAccountResultbeanBaseResultBean.data.getList());
                // Example: a page returning maxId 57 makes the next request send 57, and 57 is
                // also written to SPUtils so that the next run starts there.
                maxBankAccoutId = bankAccountResultbeanBaseResultBean.data.getMaxId();
                maxBankAccoutTime = bankAccountResultbeanBaseResultBean.data.getMaxLastTime();
                SPUtils.getInstance().put(SpConstants.BANK_ACCOUNT_BILL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBankAccoutId);
                SPUtils.getInstance().put(SpConstants.BANK_ACCOUNT_BILL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBankAccoutTime);
                if (bankAccountResultbeanBaseResultBean.data.isLastPage()) {
                    LogUtils.i(TAG, "账户下载完成，开始保存");
                    saveTabBankAccoutTypes();
                } else {
                    startDownloadBankAccounts();
                }
            } else {
                // An unsuccessful result is treated like the end of the data: rows from earlier
                // pages are still saved and the flag is cleared.
                LogUtils.i(TAG, "账户下载完成，开始保存");
                saveTabBankAccoutTypes();
            }
        }

        /**
         * On error this subscriber goes on to saveTabBankAccoutTypes with whatever was collected,
         * which clears the flag.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveTabBankAccoutTypes();
        }

    }

    /**
     * Book pages follow the same paging rule as bank-account types; the difference lies in
     * saveBooks, which also starts the category-budget download.
     */
    private class BookSubscribe extends McSubscriber<BaseResultBean<BookResultbean>> {
        @Override
        public void onNext(BaseResultBean<BookResultbean> bookResultbeanBaseResultBean) {
            if (bookResultbeanBaseResultBean.isSuccess()) {
                LogUtils.i(TAG, JSON.toJSONString(bookResultbeanBaseResultBean));
                if (bookResultbeanBaseResultBean.data == null || ListUtils.isEmpty(bookResultbeanBaseResultBean.data.getList())) {
                    LogUtils.i(TAG, "账本下载完成，开始保存");
                    saveBooks();
                    return;
                }
                booksData.addAll(bookResultbeanBaseResultBean.data.getList());
                maxBookId = bookResultbeanBaseResultBean.data.getMaxId();
                maxBookTime = bookResultbeanBaseResultBean.data.getMaxLastTime();
                SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBookId);
                SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBookTime);
                // The server's last-page mark ends paging even when the page is full, so no extra
                // empty request is made.
                if (bookResultbeanBaseResultBean.data.isLastPage()) {
                    LogUtils.i(TAG, "账本下载完成，开始保存");
                    saveBooks();
                } else {
                    startDownloadBook();
                }
            } else {
                LogUtils.i(TAG, "账本下载完成，开始保存");
                saveBooks();
            }
        }

        /**
         * After the retries run out, the books gathered so far are saved, and saveBooks still
         * starts the category-budget download, so a failed book request does not stop the book
         * chain.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveBooks();
        }

    }
    /**
     * Pages category budgets into tabCategoryBudgetsData. An empty or null page, the last page or
     * an unsuccessful result leads to saveTabCategoryBudgets, which clears
     * isCategoryBudgetDownloading.
     */
    private class TabCategoryBudgetSubscribe extends McSubscriber<BaseResultBean<TabCategoryBudgetResultbean>> {
        @Override
        public void onNext(BaseResultBean<TabCategoryBudgetResultbean> tabCategoryBudgetResultbeanBaseResultBean) {
            if (tabCategoryBudgetResultbeanBaseResultBean.isSuccess()) {
                LogUtils.json(TAG, JSON.toJSONString(tabCategoryBudgetResultbeanBaseResultBean));
                if (tabCategoryBudgetResultbeanBaseResultBean.data == null || ListUtils.isEmpty(tabCategoryBudgetResultbeanBaseResultBean.data.getList())) {
                    LogUtils.i(TAG, "记账类别下载完成，开始保存");
                    saveTabCategoryBudgets();
                    return;
                }
                tabCategoryBudgetsData.addAll(tabCategoryBudgetResultbeanBaseResultBean.data.getList());
                maxCategoryBudgetId = tabCategoryBudgetResultbeanBaseResultBean.data.getMaxId();
                maxCategoryBudgetTime = tabCategoryBudgetResultbeanBaseResultBean.data.getMaxLastTime();
                SPUtils.getInstance().put(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxCategoryBudgetId);
                SPUtils.getInstance().put(SpConstants.ACCOUNT_CATEGORY_BUDGET_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxCategoryBudgetTime);
                if (tabCategoryBudgetResultbeanBaseResultBean.data.isLastPage()) {
                    LogUtils.i(TAG, "记账类别下载完成，开始保存");
                    saveTabCategoryBudgets();
                } else {
                    startDownloadTabCategoryBudget();
                }
            } else {
                LogUtils.i(TAG, "记账类别下载完成，开始保存");
                saveTabCategoryBudgets();
            }
        }

        /**
         * Errors end budget paging with what has arrived so far; nothing further is started after
         * budgets.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveTabCategoryBudgets();
        }

    }

    /**
     * Pages categories into categorysData, storing each page's cursor under the ACCOUNT_CAGEGORY
     * keys before asking for the next page.
     */
    private class CategorySubscribe extends McSubscriber<BaseResultBean<CategoryResultbean>> {
        @Override
        public void onNext(BaseResultBean<CategoryResultbean> categoryResultbeanBaseResultBean) {
            if (categoryResultbeanBaseResultBean.isSuccess()) {
                LogUtils.json(TAG, JSON.toJSONString(categoryResultbeanBaseResultBean));
                if (categoryResultbeanBaseResultBean.data == null || ListUtils.isEmpty(categoryResultbeanBaseResultBean.data.getList())) {
                    LogUtils.i(TAG, "记账类别下载完成，开始保存");
                    saveCategorys();
                    return;
                }
                categorysData.addAll(categoryResultbeanBaseResultBean.data.getList());
                maxCategoryId = categoryResultbeanBaseResultBean.data.getMaxId();
                maxCategoryTime = categoryResultbeanBaseResultBean.data.getMaxLastTime();
                SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxCategoryId);
                SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxCategoryTime);
                if (categoryResultbeanBaseResultBean.data.isLastPage()) {
                    LogUtils.i(TAG, "记账类别下载完成，开始保存");
                    saveCategorys();
                } else {
                    startDownloadCategory();
                }
            } else {
                LogUtils.i(TAG, "记账类别下载完成，开始保存");
                saveCategorys();
            }
        }

        /**
         * An error saves the categories collected so far and clears isCategoryDownloading through
         * saveCategorys.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveCategorys();
        }

    }

    /**
     * Pages bills into accountData. The cursor of each page is written to SPUtils before the next
     * request, so bills of pages already received are not requested again by a later run.
     */
    private class AccountSubscribe extends McSubscriber<BaseResultBean<AccountResultbean>> {
        @Override
        public void onNext(BaseResultBean<AccountResultbean> accountResultbeanBaseResultBean) {
            if (accountResultbeanBaseResultBean.isSuccess()) {
                LogUtils.json("McSubscriber", GsonUtils.toJson(accountResultbeanBaseResultBean));
                if (accountResultbeanBaseResultBean.data == null || ListUtils.isEmpty(accountResultbeanBaseResultBean.data.getList())) {
                    LogUtils.i(TAG, "记账账单下载完成，开始保存");
                    saveAccounts();
                    return;
                }
                accountData.addAll(accountResultbeanBaseResultBean.data.getList());
                maxBillId = accountResultbeanBaseResultBean.data.getMaxId();
                maxBillTime = accountResultbeanBaseResultBean.data.getMaxLastTime();
                SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBillId);
                SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxBillTime);
                // On the last page saveAccounts runs, which in turn starts the category and
                // bank-account downloads.
                if (accountResultbeanBaseResultBean.data.isLastPage()) {
                    LogUtils.i(TAG, "记账账单下载完成，开始保存");
                    saveAccounts();
                } else {
                    startDownloadBill();
                }
            } else {
                LogUtils.i(TAG, "记账账单下载完成，开始保存");
                saveAccounts();
            }
        }

        /**
         * An error still runs saveAccounts, which starts the category and bank-account downloads
         * before anything else, so the bill chain continues.
         */
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            saveAccounts();
        }

    }

    /**
     * Merges downloaded bank-account types by clientUuid: a type missing locally is saved
     * unchanged, one with a newer server updateTime is saved with synState 1, and one whose local
     * updateTime is equal or newer is left as it is. Example: server 2000 against local 1500
     * replaces the row; 1500 against 1500 keeps the local one.
     */
    private void saveTabBankAccoutTypes() {
        // With nothing downloaded the flag is still cleared and saveDataFinish called, so this
        // chain counts as finished and the run can reach the sync step.
        if (ListUtils.isEmpty(bankAccountData)) {
            isBankAccountDownloading.set(false);
            saveDataFinish();
            return;
        }

        List<TabBankAccoutType> toSaveBankAccoutData=new ArrayList<>(1);

        for(TabBankAccoutType tabBankAccoutType:bankAccountData){
            TabBankAccoutType tabBankAccoutTypeInDB = tabBankAccoutTypeDao.queryTabBankAccoutType2(tabBankAccoutType.clientUuid);
            if(tabBankAccoutTypeInDB==null){
                toSaveBankAccoutData.add(tabBankAccoutType);
            }else if (tabBankAccoutType.updateTime > tabBankAccoutTypeInDB.updateTime) {
                tabBankAccoutType.synState = 1;
                toSaveBankAccoutData.add(tabBankAccoutType);
            }else {
                LogUtils.i(TAG, tabBankAccoutType.clientUuid + "本地更新时间大于服务器时间!");
            }
        }

        if(ListUtils.isEmpty(toSaveBankAccoutData)){
            LogUtils.i(TAG, "本地没有需要更新的数据");
        }else {
            // The DAO's return value is logged as the number of rows saved.
            long isSuccess = tabBankAccoutTypeDao.saveTabBankAccoutTypes(toSaveBankAccoutData);
            LogUtils.i(TAG, "成功保存" + isSuccess+ "条数据");
        }
        // The flag is cleared before saveDataFinish so that this chain counts as finished when it
        // checks the flags.
        isBankAccountDownloading.set(false);
        bankAccountData.clear();
        saveDataFinish();
    }
    /**
     * Completion check called by every save method. A call that finds all five flags clear starts
     * SyncAccountData, posts AccountOnleChangeRefresh and zeroes the ten cursor fields; zeroing
     * them makes the next run reload each cursor from SPUtils, where the last page's values were
     * kept. Calls made while another chain is still running do nothing.
     */
    private void saveDataFinish() {
        if (!isBookDownloading.get()
                && !isCategoryDownloading.get()
                && !isAccountDownloading.get()
                && !isBankAccountDownloading.get()
                && !isCategoryBudgetDownloading.get()) {
            LogUtils.i(TAG, "下载结束,开始同步记账");
            SyncAccountData.getInstance().startSyncData();
            EventBus.getDefault().post(new RxEvent.AccountOnleChangeRefresh());
            maxBookTime = 0;
            maxBookId = 0;
            maxCategoryId = 0;
            maxCategoryTime = 0;
            maxCategoryBudgetId = 0;
            maxCategoryBudgetTime = 0;
            maxBillTime = 0;
            maxBillId = 0;
            maxBankAccoutId=0;
            maxBankAccoutTime=0;
        }
    }


    /**
     * Merges downloaded books by clientUuid against the local row returned by queryBookAndDel. A
     * missing book is saved with budgetDay raised to 1 if it is 0 or below. For a local book whose
     * status is not 1, a server status of 1 marks the local row 1 and saves it; otherwise a newer
     * server row is saved with synState 1, the local isSelected and the same budgetDay floor. A
     * local book with status 1 is left untouched whatever the server sends.
     */
    private void saveBooks() {
        if (ListUtils.isEmpty(booksData)) {
            isBookDownloading.set(false);
            // Even with no books the category-budget download is started before saveDataFinish, so
            // its flag is already set when the completion check runs.
            startDownloadTabCategoryBudget();
            saveDataFinish();
            return;
        }
        List<TabBook> tabBooksToUpdate = new ArrayList<>(1);
        for (TabBook tabBook : booksData) {
            TabBook tabBookInDB = accountDao.queryBookAndDel(tabBook.clientUuid);
            if (tabBookInDB == null) {//数据不存在
                if (tabBook.budgetDay <= 0) {
                    tabBook.budgetDay = 1;
                }
                tabBooksToUpdate.add(tabBook);
            } else if (tabBookInDB.status != 1) {
                // Example: local status 0 and server status 1 save the local row with status 1,
                // ignoring the server's other fields and both updateTimes.
                if (tabBook.status == 1) {
                    tabBookInDB.status = 1;
                    tabBooksToUpdate.add(tabBookInDB);
                } else if (tabBook.updateTime > tabBookInDB.updateTime) {
                    tabBook.synState = 1;
                    // isSelected is carried over from the local row, so replacing a book with the
                    // server's copy does not change which book is selected.
                    tabBook.isSelected = tabBookInDB.isSelected;
                    if (tabBook.budgetDay <= 0) {
                        tabBook.budgetDay = 1;
                    }
                    tabBooksToUpdate.add(tabBook);
                } else {
                    LogUtils.i(TAG, tabBook.clientUuid + "本地更新时间大于服务器时间!");
                }
            }
        }
        if (ListUtils.isEmpty(tabBooksToUpdate)) {
            LogUtils.i(TAG, "本地没有需要更新的数据");
        } else {
            long result = accountDao.saveBooks(tabBooksToUpdate);
            LogUtils.i(TAG, "成功保存" + result + "条数据");
        }
        isBookDownloading.set(false);
        booksData.clear();
        // Started before saveDataFinish for the same reason as in the empty case above.
        startDownloadTabCategoryBudget();
        saveDataFinish();
    }

    /**
     * Merges category budgets, which are matched by category and book clientUuid rather than by
     * their own clientUuid. With one local match that row is compared; with several, the last one
     * whose clientUuid differs from the server's is used. The server row is skipped unless book,
     * category and member ids all agree. A newer server row replaces the local one with synState
     * 1; an older one is stored carrying the local amount and times with synState 0; equal
     * updateTimes change nothing.
     */
    private void saveTabCategoryBudgets() {
        if (ListUtils.isEmpty(tabCategoryBudgetsData)) {
            isCategoryBudgetDownloading.set(false);
            saveDataFinish();
            return;
        }
        List<TabCategoryBudget> tabCategoryBudgetsToUpdate = new ArrayList<>(1);
        for (TabCategoryBudget tabCategoryBudgetFromServer : tabCategoryBudgetsData) {
            TabCategoryBudget tabCategoryBudgetInDB=null;
            List<TabCategoryBudget> tabCategoryBudgetsInDB = tabCategoryBudgetDao.queryTabCategoryBudgetByCategoryClientUuid(tabCategoryBudgetFromServer.categoryClientUuid, tabCategoryBudgetFromServer.bookClientUuid);
            if (ListUtils.isEmpty(tabCategoryBudgetsInDB)) {//数据不存在
                tabCategoryBudgetsToUpdate.add(tabCategoryBudgetFromServer);
            }else {
                if (tabCategoryBudgetsInDB.size() == 1) {
                    tabCategoryBudgetInDB = tabCategoryBudgetsInDB.get(0);
                }else {
                    for(TabCategoryBudget item:tabCategoryBudgetsInDB){
                        if(!StringUtils.equals(tabCategoryBudgetFromServer.clientUuid,item.clientUuid)){
                            tabCategoryBudgetInDB=item;
                        }
                    }
                }
                if(!StringUtils.equals(tabCategoryBudgetFromServer.bookClientUuid,tabCategoryBudgetInDB.bookClientUuid)
                        ||!StringUtils.equals(tabCategoryBudgetFromServer.categoryClientUuid,tabCategoryBudgetInDB.categoryClientUuid)
                        ||!StringUtils.equals(tabCategoryBudgetFromServer.memberId,tabCategoryBudgetInDB.memberId)){
                    continue;
                }
                if (tabCategoryBudgetFromServer.updateTime > tabCategoryBudgetInDB.updateTime) {
                    tabCategoryBudgetFromServer.synState = 1;
                    // The local row is deleted first because the server row, possibly under
                    // another clientUuid, takes its place for the same category and book.
                    tabCategoryBudgetDao. deleteTabCategoryBudget(tabCategoryBudgetInDB);
                    tabCategoryBudgetsToUpdate.add(tabCategoryBudgetFromServer);
                } else if (tabCategoryBudgetFromServer.updateTime < tabCategoryBudgetInDB.updateTime) {
                    // Example: server amount 300 at time 10 against local amount 500 at time 20
                    // saves a row with amount 500, updateTime 20 and synState 0, the value
                    // startMegerData also gives rows created before login.
                    tabCategoryBudgetFromServer.synState = 0;
                    tabCategoryBudgetFromServer.amount=tabCategoryBudgetInDB.amount;
                    tabCategoryBudgetFromServer.updateTime=tabCategoryBudgetInDB.updateTime;
                    tabCategoryBudgetFromServer.lastTime=tabCategoryBudgetInDB.lastTime;
                    tabCategoryBudgetFromServer.createTime=tabCategoryBudgetInDB.createTime;
                    tabCategoryBudgetDao. deleteTabCategoryBudget(tabCategoryBudgetInDB);
                    tabCategoryBudgetsToUpdate.add(tabCategoryBudgetFromServer);
                }
            }
        }
        if (ListUtils.isEmpty(tabCategoryBudgetsToUpdate)) {
            LogUtils.i(TAG, "本地没有需要更新的数据");
        } else {
            // Keeps only the first budget per category-plus-book key, so two server rows for the
            // same pair are not both saved. Example: rows for (c1,b1), (c2,b1) and again (c1,b1)
            // leave the first two.
            Iterator<TabCategoryBudget> iterator = tabCategoryBudgetsToUpdate.iterator();
            Set set = new HashSet<>();
            while (iterator.hasNext()) {
                TabCategoryBudget next = iterator.next();
                boolean isFirst = set.add(next.categoryClientUuid + next.bookClientUuid);
                if (!isFirst) {
                    iterator.remove();
                }
            }
            long result = tabCategoryBudgetDao.saveTabCategoryBudgets(tabCategoryBudgetsToUpdate);
            LogUtils.i(TAG, "成功保存" + result + "条数据");
            //同步类别预算到账本
            List<TabBook> tabBooksInDb=accountDao.queryBooks();
            List<TabBook> updateTabBooks=new ArrayList<>();
            if(!ListUtils.isEmpty(tabBooksInDb)){
                for(TabBook tabBook:tabBooksInDb){
                    if(tabBook != null){
                        String budget=tabBook.budget;
                        BigDecimal categoryBudgetsToTal=new BigDecimal(0);
                        List<TabCategoryBudget> tabCategoryBudgetsInDB=tabCategoryBudgetDao.queryTabCategoryBudgetByBook(tabBook.clientUuid);
                        if(!ListUtils.isEmpty(tabCategoryBudgetsInDB)){
                            for(TabCategoryBudget tabCategoryBudgetInDB:tabCategoryBudgetsInDB){
                                if(tabCategoryBudgetInDB!=null){
                                    categoryBudgetsToTal= MyUtilsKt.add(categoryBudgetsToTal,tabCategoryBudgetInDB.amount);
                                }
                            }
                            if(MyUtilsKt.stringToDouble0(budget)<categoryBudgetsToTal.doubleValue()){
                                // String concatenation uses BigDecimal.toString, so the stored
                                // text follows the sum's scale, for example 60.5 plus 70 gives
                                // "130.5".
                                tabBook.budget=""+categoryBudgetsToTal;
                                tabBook.update();
                                updateTabBooks.add(tabBook);
                            }

                        }
                    }
                }
                // Books are saved in one call and only when at least one budget was raised.
                if(updateTabBooks.size()>0){
                    accountDao.saveBooks(updateTabBooks);
                }

            }
        }
        isCategoryBudgetDownloading.set(false);
        tabCategoryBudgetsData.clear();
        saveDataFinish();
    }

    /**
     * Merges categories by clientUuid: missing ones are saved as sent; a newer server row is saved
     * with synState 1 and the local useLastTime copied over, so that value survives the
     * replacement; equal or older server rows are only logged.
     */
    private void saveCategorys() {
        if (ListUtils.isEmpty(categorysData)) {
            isCategoryDownloading.set(false);
            saveDataFinish();
            return;
        }
        List<TabCategory> categoryToUpdate = new ArrayList<>(1);
        for (TabCategory categoryFromServer : categorysData) {
            TabCategory categoryInDB = accountDao.queryCategory(categoryFromServer.clientUuid);
            if (categoryInDB == null) {//数据不存在
                categoryToUpdate.add(categoryFromServer);
            } else {
                if (categoryFromServer.updateTime > categoryInDB.updateTime) {
                    categoryFromServer.synState = 1;
                    categoryFromServer.useLastTime=categoryInDB.useLastTime;
                    categoryToUpdate.add(categoryFromServer);
                } else {
                    LogUtils.i(TAG, categoryFromServer.clientUuid + "本地更新时间大于服务器时间!");
                }
            }
        }
        if (ListUtils.isEmpty(categoryToUpdate)) {
            LogUtils.i(TAG, "本地没有需要更新的数据");
        } else {
            long result = accountDao.saveCategorys(categoryToUpdate);
            LogUtils.i(TAG, "成功保存" + result + "条数据");
        }
        isCategoryDownloading.set(false);
        categorysData.clear();
        saveDataFinish();

    }

    /**
     * Merges downloaded bills and keeps the statistic tables in step. The category and
     * bank-account downloads are started first, setting their flags before isAccountDownloading is
     * cleared, so saveDataFinish cannot find all flags clear in between. Duplicates by clientUuid
     * are reduced to the row with the highest updateTime. Each remaining bill is then handled as
     * new, when no undeleted local bill exists, or as an update of a local bill, and statistics
     * are adjusted only for accountChangeType 0.
     */
    private void saveAccounts() {
        startDownloadCategory();
        startDownloadBankAccounts();
        if (ListUtils.isEmpty(accountData)) {
            isAccountDownloading.set(false);
            saveDataFinish();
            return;
        }
        // Example of the reduction: rows for one clientUuid with updateTime 5 then 7 keep 7, and
        // in the order 7 then 5 still keep 7; with equal times the later row in the list wins,
        // because only a strictly newer stored row causes a skip.
        HashMap<String, TabAccount> accounts = new HashMap<>(1);
        for (TabAccount account : accountData) {
            TabAccount account1 = accounts.get(account.clientUuid);
            if (account1 != null && account1.updateTime > account.updateTime) {
                continue;
            }
            accounts.put(account.clientUuid, account);
        }
        List<TabAccount> accountsToUpdate = new ArrayList<>(1);
        Set<String> keys = accounts.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            TabAccount accountFromServer = accounts.get(next);
            // queryUnDelAccount finds only a local bill that is not deleted; a null result leads
            // to the new-bill path, which also checks deleted copies.
            TabAccount accountInDB = accountDao.queryUnDelAccount(accountFromServer.clientUuid);
            if (accountInDB == null) {
                // A server bill that is already deleted and has no undeleted local copy is not
                // stored at all.
                if(accountFromServer.status==1){
                    continue;
                }
                // A bill deleted here later than the server's version stays deleted; its upload follows.
                TabAccount deletedInDB = accountDao.queryAccountByUUId(accountFromServer.clientUuid);
                if (deletedInDB != null && deletedInDB.updateTime >= accountFromServer.updateTime) {
                    continue;
                }
                // A new bill of accountChangeType 0 adds its full amount to the day, month and
                // category totals for its book and date through updateStatistice; other change
                // types are stored without touching the statistics.
                if (accountFromServer.accountChangeType == 0) {//正常类型
                    StatisticeHelper statisticeHelper = new StatisticeHelper();
                    statisticeHelper.amountDiff = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                    statisticeHelper.isAdd = true;
                    statisticeHelper.eventDate = accountFromServer.eventDate;
                    statisticeHelper.tradeType = accountFromServer.tradeType;
                    statisticeHelper.categoryId = accountFromServer.categoryId;
                    statisticeHelper.bookId = accountFromServer.bookId;
                    statisticeHelper.isDataDel=accountFromServer.status==1;
                    updateStatistice(statisticeHelper);
                }
                accountsToUpdate.add(accountFromServer);

            } else {//数据更新
                // Only a strictly newer server row counts; on equal updateTime the local bill wins
                // and the server row is only logged.
                if (accountFromServer.updateTime > accountInDB.updateTime) {
                    accountFromServer.synState = 1;
                    // Both dates are formatted to day precision before any local field is
                    // overwritten, so the same-day test below still compares the old event date
                    // with the new one even after the book branch has copied the server values.
                    String timeInDb = DateUtil.timeStampToString(accountInDB.eventDate, "yyyy年M月d日");
                    String timeInServer = DateUtil.timeStampToString(accountFromServer.eventDate, "yyyy年M月d日");

                    // Book changed: for type 0 the old amount is taken out of the old book's
                    // totals for the old date and category, and the new amount is put into the new
                    // book's totals, through two statistics calls.
                    if (!accountInDB.bookId.equals(accountFromServer.bookId)) {
                        if (accountFromServer.accountChangeType == 0) {//正常类型
                            //删除旧类别
                            StatisticeHelper statisticeHelper = new StatisticeHelper();
                            statisticeHelper.amountDiff = MyUtilsKt.getBigDecimal(accountInDB.amount);
                            statisticeHelper.isAdd = false;
                            statisticeHelper.isCategoryAdd = false;
                            statisticeHelper.eventDate = accountInDB.eventDate;
                            statisticeHelper.tradeType = accountInDB.tradeType;
                            statisticeHelper.categoryId = accountInDB.categoryId;
                            statisticeHelper.oldCategoryId = accountInDB.categoryId;
                            statisticeHelper.bookId = accountInDB.bookId;
                            statisticeHelper.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statisticeHelper.isDataDel = true;
                            statistics(statisticeHelper);
                            //增加新类别
                            StatisticeHelper statisticeHelper2 = new StatisticeHelper();
                            statisticeHelper2.amountDiff = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statisticeHelper2.isAdd = true;
                            statisticeHelper2.isCategoryAdd = true;
                            statisticeHelper2.eventDate = accountFromServer.eventDate;
                            statisticeHelper2.tradeType = accountFromServer.tradeType;
                            statisticeHelper2.categoryId = accountFromServer.categoryId;
                            statisticeHelper2.oldCategoryId = accountFromServer.categoryId;
                            statisticeHelper2.bookId = accountFromServer.bookId;
                            statisticeHelper2.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statistics(statisticeHelper2);
                        }
                        // The server's fields are copied onto the local row, which is queued for
                        // saving; the same copy appears in each branch below.
                        accountInDB.amount = accountFromServer.amount;
                        accountInDB.eventDate = accountFromServer.eventDate;
                        accountInDB.dateFlag = accountFromServer.dateFlag;
                        accountInDB.introduce = accountFromServer.introduce;
                        accountInDB.place = accountFromServer.place;
                        accountInDB.tradeType = accountFromServer.tradeType;
                        accountInDB.categoryId = accountFromServer.categoryId;
                        accountInDB.bookId = accountFromServer.bookId;
                        accountsToUpdate.add(accountInDB);
                    }

                    // Same calendar day: with an unchanged category only the difference of the
                    // amounts is applied; with a changed category the old amount leaves the old
                    // category and the new amount enters the new one.
                    if (timeInDb.equals(timeInServer)) {//同一天数据改变
                        //类别是否相同
                        if (accountInDB.categoryId.equals(accountFromServer.categoryId)) {//类别没有修改
                            if (accountFromServer.accountChangeType == 0) {//正常类型
                                StatisticeHelper statisticeHelper = new StatisticeHelper();
                                // Example: local 50 and server 80 give amountDiff 30 with isAdd
                                // true; local 50 and server 20 give 30 with isAdd false. When the
                                // server row has status 1 the full server amount is used, so equal
                                // amounts of 50 subtract 50 and remove the bill from the totals.
                                BigDecimal amountS = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                                BigDecimal amountD = MyUtilsKt.getBigDecimal(accountInDB.amount);
                                BigDecimal needChange = amountS.subtract(amountD);
                                if(accountFromServer.status==1){
                                    statisticeHelper.amountDiff=amountS;
                                }else {
                                    statisticeHelper.amountDiff = needChange.abs();
                                }
                                statisticeHelper.isAdd = amountS.doubleValue() > amountD.doubleValue();
                                statisticeHelper.eventDate = accountFromServer.eventDate;
                                statisticeHelper.tradeType = accountFromServer.tradeType;
                                statisticeHelper.categoryId = accountFromServer.categoryId;
                                statisticeHelper.oldCategoryId = accountFromServer.categoryId;
                                statisticeHelper.bookId = accountFromServer.bookId;
                                statistics(statisticeHelper);
                            }
                            accountInDB.amount = accountFromServer.amount;
                            accountInDB.eventDate = accountFromServer.eventDate;
                            accountInDB.dateFlag = accountFromServer.dateFlag;
                            accountInDB.introduce = accountFromServer.introduce;
                            accountInDB.place = accountFromServer.place;
                            accountInDB.tradeType = accountFromServer.tradeType;
                            accountInDB.categoryId = accountFromServer.categoryId;
                            accountInDB.bookId = accountFromServer.bookId;
                            accountsToUpdate.add(accountInDB);
                        } else {//类别修改
                            // Category changed on the same day: the local amount is removed with
                            // isDataDel set, so the changed day counts as zero when maximum days
                            // are recomputed, and the server amount is added under the new
                            // category.
                            if (accountFromServer.accountChangeType == 0) {//正常类型
                                //删除旧类别
                                StatisticeHelper statisticeHelper = new StatisticeHelper();
                                statisticeHelper.amountDiff = MyUtilsKt.getBigDecimal(accountInDB.amount);
                                statisticeHelper.isAdd = false;
                                statisticeHelper.isCategoryAdd = false;
                                statisticeHelper.eventDate = accountInDB.eventDate;
                                statisticeHelper.tradeType = accountInDB.tradeType;
                                statisticeHelper.categoryId = accountInDB.categoryId;
                                statisticeHelper.oldCategoryId = accountInDB.categoryId;
                                statisticeHelper.bookId = accountInDB.bookId;
                                statisticeHelper.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                                statisticeHelper.isDataDel = true;
                                statistics(statisticeHelper);
                                //增加新类别
                                StatisticeHelper statisticeHelper2 = new StatisticeHelper();
                                statisticeHelper2.amountDiff = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                                statisticeHelper2.isAdd = true;
                                statisticeHelper.isCategoryAdd=true;
                                statisticeHelper2.eventDate = accountFromServer.eventDate;
                                statisticeHelper2.tradeType = accountFromServer.tradeType;
                                statisticeHelper2.categoryId = accountFromServer.categoryId;
                                statisticeHelper2.oldCategoryId = accountFromServer.categoryId;
                                statisticeHelper2.bookId = accountFromServer.bookId;
                                statisticeHelper2.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                                statistics(statisticeHelper2);
                            }
                            accountInDB.amount = accountFromServer.amount;
                            accountInDB.eventDate = accountFromServer.eventDate;
                            accountInDB.dateFlag = accountFromServer.dateFlag;
                            accountInDB.introduce = accountFromServer.introduce;
                            accountInDB.place = accountFromServer.place;
                            accountInDB.tradeType = accountFromServer.tradeType;
                            accountInDB.categoryId = accountFromServer.categoryId;
                            accountInDB.bookId = accountFromServer.bookId;
                            accountsToUpdate.add(accountInDB);
                        }
                    } else {//不同天数据修改
                        // Different day: the old amount is removed from the totals of the old date
                        // and the server amount added to those of the new date, each through its
                        // own statistics call.
                        if (accountFromServer.accountChangeType == 0) {//正常类型
                            //删除旧类别
                            StatisticeHelper statisticeHelper = new StatisticeHelper();
                            statisticeHelper.amountDiff = MyUtilsKt.getBigDecimal(accountInDB.amount);
                            statisticeHelper.isAdd = false;
                            statisticeHelper.isCategoryAdd = false;
                            statisticeHelper.eventDate = accountInDB.eventDate;
                            statisticeHelper.tradeType = accountInDB.tradeType;
                            statisticeHelper.categoryId = accountInDB.categoryId;
                            statisticeHelper.oldCategoryId = accountInDB.categoryId;
                            statisticeHelper.bookId = accountInDB.bookId;
                            statisticeHelper.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statisticeHelper.isDataDel = true;
                            statistics(statisticeHelper);
                            //增加新类别
                            StatisticeHelper statisticeHelper2 = new StatisticeHelper();
                            statisticeHelper2.amountDiff = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statisticeHelper2.isAdd = true;
                            statisticeHelper.isCategoryAdd=true;
                            statisticeHelper2.eventDate = accountFromServer.eventDate;
                            statisticeHelper2.tradeType = accountFromServer.tradeType;
                            statisticeHelper2.categoryId = accountFromServer.categoryId;
                            statisticeHelper2.oldCategoryId = accountFromServer.categoryId;
                            statisticeHelper2.bookId = accountFromServer.bookId;
                            statisticeHelper2.categoryAmount = MyUtilsKt.getBigDecimal(accountFromServer.amount);
                            statisticeHelper2.isDataDel = false;
                            statistics(statisticeHelper2);
                        }
                        accountInDB.amount = accountFromServer.amount;
                        accountInDB.eventDate = accountFromServer.eventDate;
                        accountInDB.dateFlag = accountFromServer.dateFlag;
                        accountInDB.introduce = accountFromServer.introduce;
                        accountInDB.place = accountFromServer.place;
                        accountInDB.tradeType = accountFromServer.tradeType;
                        accountInDB.categoryId = accountFromServer.categoryId;
                        accountInDB.bookId = accountFromServer.bookId;
                        accountsToUpdate.add(accountInDB);
                    }
                    // Queued after the local copies, so the server row, its status included, is the one saved.
                    accountsToUpdate.add(accountFromServer);
                } else {
                    LogUtils.i(TAG, accountFromServer.clientUuid + "本地更新时间大于服务器时间!");
                }
            }
        }
        if (ListUtils.isEmpty(accountsToUpdate)) {
            LogUtils.i(TAG, "本地没有需要更新的数据");
        } else {
            // HomeByIdEvent is posted only when something was saved; an empty list is just logged.
            long result = accountDao.saveAccounts(accountsToUpdate);
            LogUtils.i(TAG, "成功保存" + result + "条数据");
            accountsToUpdate.clear();
            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
        }
        // Cleared last, after the category and bank-account flags were set at the start of this
        // method.
        isAccountDownloading.set(false);
        accountData.clear();
        saveDataFinish();
    }


    /**
     * Applies one signed amount to the day, month and category statistic rows of a book for the
     * bill's date, creating any missing row with zero totals, a new random uuid and the current
     * member id. tradeType 1 changes income and any other value changes expenses. It then
     * recomputes the month's daily averages and its highest income and expense days, saves all
     * three rows and posts two refresh events.
     */
    private void updateStatistice(StatisticeHelper statisticeHelper) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(statisticeHelper.eventDate);
        // Calendar.MONTH is zero-based, hence the +1 in every lookup and key built here; a bill
        // dated in March queries month 3.
        TabStatisticsDay tabStatisticsDay = accountDao.querySingelDayStatistics(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), statisticeHelper.bookId);
        if (tabStatisticsDay == null) {
            tabStatisticsDay = new TabStatisticsDay();
            // day and ukMonth come from DateUtil.getYMDTime, the month key using day 1, and the
            // category row is later looked up with that same month key.
            tabStatisticsDay.day = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
            tabStatisticsDay.ukMonth = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, 1);
            tabStatisticsDay.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsDay.uuid = UUID.randomUUID().toString();
            tabStatisticsDay.ukBook = statisticeHelper.bookId;
            tabStatisticsDay.expenses = "0";
            tabStatisticsDay.income = "0";
        }
        TabStatisticsMonth tabStatisticsMonth = accountDao.queryMonthStatistics(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, statisticeHelper.bookId);
        if (tabStatisticsMonth == null) {
            tabStatisticsMonth = new TabStatisticsMonth();
            tabStatisticsMonth.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsMonth.year = time.get(Calendar.YEAR);
            tabStatisticsMonth.month = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, 1);
            tabStatisticsMonth.uuid = UUID.randomUUID().toString();
            tabStatisticsMonth.ukBook = statisticeHelper.bookId;
            tabStatisticsMonth.expenses = "0";
            tabStatisticsMonth.income = "0";
            tabStatisticsMonth.avgDayExpenses = "0";
            tabStatisticsMonth.avgDayIncome = "0";
        }
        // The category row is looked up with tabStatisticsMonth.month, so a new month row and a
        // new category row share the key built from the first day of the month.
        TabStatisticsCategory tabStatisticsCategory = accountDao.queryCategoryStatistics(tabStatisticsMonth.month, statisticeHelper.categoryId, statisticeHelper.bookId);
        if (tabStatisticsCategory == null) {
            tabStatisticsCategory = new TabStatisticsCategory();
            tabStatisticsCategory.ukMonth = tabStatisticsMonth.month;
            tabStatisticsCategory.ukCate = statisticeHelper.categoryId;
            tabStatisticsCategory.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsCategory.uuid = UUID.randomUUID().toString();
            tabStatisticsCategory.ukBook = statisticeHelper.bookId;
            tabStatisticsCategory.income = "0";
            tabStatisticsCategory.expenses = "0";
        }
        if (statisticeHelper.tradeType == 1) {//收益
            BigDecimal incomeDay = MyUtilsKt.getBigDecimal(tabStatisticsDay.income);
            BigDecimal incomeMonth = MyUtilsKt.getBigDecimal(tabStatisticsMonth.income);
            BigDecimal incomeCate = MyUtilsKt.getBigDecimal(tabStatisticsCategory.income);
            // Example: a day income of "20" with amountDiff 15 gives "35" when isAdd is true and
            // "5" when it is false; toPlainString keeps the text out of exponent notation.
            tabStatisticsDay.income = (statisticeHelper.isAdd ? incomeDay.add(statisticeHelper.amountDiff) : incomeDay.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsMonth.income = (statisticeHelper.isAdd ? incomeMonth.add(statisticeHelper.amountDiff) : incomeMonth.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsCategory.income = (statisticeHelper.isAdd ? incomeCate.add(statisticeHelper.amountDiff) : incomeCate.subtract(statisticeHelper.amountDiff)).toPlainString();
            // Rows are saved here and again at the end; the second save stores the averages and
            // maximum days computed after this point.
            accountDao.saveDayStatistcs(tabStatisticsDay);
            accountDao.saveMonthStatistcs(tabStatisticsMonth);
            accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        } else {
            BigDecimal expenseDay = MyUtilsKt.getBigDecimal(tabStatisticsDay.expenses);
            BigDecimal expenseMonth = MyUtilsKt.getBigDecimal(tabStatisticsMonth.expenses);
            BigDecimal expenseCate = MyUtilsKt.getBigDecimal(tabStatisticsCategory.expenses);
            tabStatisticsDay.expenses = (statisticeHelper.isAdd ? expenseDay.add(statisticeHelper.amountDiff) : expenseDay.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsMonth.expenses = (statisticeHelper.isAdd ? expenseMonth.add(statisticeHelper.amountDiff) : expenseMonth.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsCategory.expenses = (statisticeHelper.isAdd ? expenseCate.add(statisticeHelper.amountDiff) : expenseCate.subtract(statisticeHelper.amountDiff)).toPlainString();
            accountDao.saveDayStatistcs(tabStatisticsDay);
            accountDao.saveMonthStatistcs(tabStatisticsMonth);
            accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        }
        // The month's day rows are read after the save above, so the list can already contain the
        // day row just written.
        List<TabStatisticsDay> tabStatisticsDays = accountDao.queryDayStatistics(tabStatisticsMonth.month, statisticeHelper.bookId);

        BigDecimal incomeM = MyUtilsKt.getBigDecimal(tabStatisticsMonth.income);
        BigDecimal expenseM = MyUtilsKt.getBigDecimal(tabStatisticsMonth.expenses);
        // Averages divide by the number of days in the bill's month at scale 2, rounding half up.
        // Example: income 100 in a 30-day month gives "3.33"; expenses 310 in a 31-day month give
        // "10.00".
        BigDecimal days = new BigDecimal(time.getActualMaximum(Calendar.DAY_OF_MONTH));
        tabStatisticsMonth.avgDayIncome = incomeM.divide(days, 2, RoundingMode.HALF_UP).toPlainString();
        tabStatisticsMonth.avgDayExpenses = expenseM.divide(days, 2, RoundingMode.HALF_UP).toPlainString();
        // With no day rows found, the current day becomes both maximum days unless the change
        // removes data.
        if (ListUtils.isEmpty(tabStatisticsDays)) {
            if(!statisticeHelper.isDataDel){
                tabStatisticsMonth.maxIncomeDay = tabStatisticsDay.day;
                tabStatisticsMonth.maxExpensesDay = tabStatisticsDay.day;
            }
        } else {
            BigDecimal incomeT = new BigDecimal(0);
            BigDecimal expenseT = new BigDecimal(0);
            // Scan for the highest day: the changed day uses the in-memory totals, or zero when
            // isDataDel is set, and other days use their stored totals. The comparison is strict,
            // so among equal maxima the first day in the query's order is kept, and a month whose
            // days are all zero keeps its previous maximum days.
            for (TabStatisticsDay s : tabStatisticsDays) {
                BigDecimal incomeD = new BigDecimal(0);
                BigDecimal expenseD = new BigDecimal(0);
                if (s.day == tabStatisticsDay.day) {
                    if(!statisticeHelper.isDataDel){
                        incomeD = MyUtilsKt.getBigDecimal(tabStatisticsDay.income);
                        expenseD = MyUtilsKt.getBigDecimal(tabStatisticsDay.expenses);
                    }
                } else {
                    incomeD = MyUtilsKt.getBigDecimal(s.income);
                    expenseD = MyUtilsKt.getBigDecimal(s.expenses);
                }
                if (incomeT.doubleValue() < incomeD.doubleValue()) {
                    tabStatisticsMonth.maxIncomeDay = s.day;
                    incomeT = incomeD;
                }
                if (expenseT.doubleValue() < expenseD.doubleValue()) {
                    tabStatisticsMonth.maxExpensesDay = s.day;
                    expenseT = expenseD;

                }
            }
        }

        // m1, m2 and m3 only feed the log lines below, a value above 0 being logged as success.
        long m1 = accountDao.saveDayStatistcs(tabStatisticsDay);
        // The month row is deleted by uuid instead of saved when its averages, expenses and income
        // equal the exact strings tested here.
        long m2 = (tabStatisticsMonth.avgDayExpenses.equals("0.00")&&tabStatisticsMonth.avgDayIncome.equals("0.00")&&tabStatisticsMonth.expenses.equals("0.00")&&tabStatisticsMonth.income.equals("0"))?accountDao.deleteMonthStatisticsByUUID(tabStatisticsMonth.uuid):accountDao.saveMonthStatistcs(tabStatisticsMonth);
        long m3 = accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        LogUtils.i("Statistcs", "保存 " + (m1 > 0 ? " 成功" : " 失败") );
        LogUtils.i("Statistcs", "保存 " + (m2 > 0 ? " 成功" : " 失败") );
        LogUtils.i("Statistcs", "保存 " + (m3 > 0 ? " 成功" : " 失败"));
        // Both events are posted on every call, so a download with many new bills posts them once
        // per bill.
        EventBus.getDefault().post(new RxEvent.DownloadedStatisticeAccount());
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
    }

    /**
     * Adopts rows created before login. Books, categories, bills, bank-account types and category
     * budgets are passed through login() and saved with synState 0, categories only when
     * budgetMoney is set. Day, month and category statistics are merged: a row with no logged-in
     * counterpart is adopted, otherwise its totals are added into the counterpart and it is
     * deleted. Finally startDownLoad starts a download.
     */
    public void startMegerData() {
        //更新未登录账本数据
        List<TabBook> tabBooks = accountDao.queryUnLoginBooks();
        if (!ListUtils.isEmpty(tabBooks)) {
            for (TabBook tabBook : tabBooks) {
                tabBook.login();
                tabBook.synState = 0;
            }
            accountDao.saveBooks(tabBooks);
            // Once any book is adopted, isSelected is set to 0 on every local book, the adopted
            // ones included, so no book stays selected after the merge.
            List<TabBook> tabBooksAll = accountDao.queryBooks();
            for (TabBook tabBook : tabBooksAll) {
                tabBook.isSelected = 0;
            }
            accountDao.saveBooks(tabBooksAll);
        }
        //更新未登录类别
        List<TabCategory> tabCategorys = accountDao.queryUnLoginCategorys();
        if (!ListUtils.isEmpty(tabCategorys)) {
            for (TabCategory tabCategory : tabCategorys) {
                tabCategory.login();
                // A category keeps its previous synState unless it has a budgetMoney value.
                if (!TextUtils.isEmpty(tabCategory.budgetMoney)) {
                    tabCategory.synState = 0;
                }
            }
            accountDao.saveCategorys(tabCategorys);
        }
        //更新未登录账单
        List<TabAccount> tabAccounts = accountDao.queryUnLoginAccounts();
        if (!ListUtils.isEmpty(tabAccounts)) {
            for (TabAccount tabAccount : tabAccounts) {
                tabAccount.login();
                tabAccount.synState = 0;
            }
            accountDao.saveAccounts(tabAccounts);

        }
        //合并每日统计表
        List<TabStatisticsDay> tabStatisticsDaysLoginOnly = accountDao.queryUnLoginDayStatistics();
        if (!ListUtils.isEmpty(tabStatisticsDaysLoginOnly)) {
            List<TabStatisticsDay> tabStatisticsDaysToUpdate = new ArrayList<>(1);
            List<TabStatisticsDay> tabStatisticsDaysToDelete = new ArrayList<>(1);
            for (TabStatisticsDay tabStatisticsDayLoginOnly : tabStatisticsDaysLoginOnly) {
                // Looks up the logged-in day row for the same day and book through the overload
                // that takes a day key.
                TabStatisticsDay tabStatisticsDayInDB = accountDao.querySingelDayStatistics(tabStatisticsDayLoginOnly.day, tabStatisticsDayLoginOnly.ukBook);
                if (tabStatisticsDayInDB == null) {
                    // No counterpart: the unlogged row itself goes through login() and into
                    // tabStatisticsDaysToDelete, whose rows are saved below, while rows in
                    // tabStatisticsDaysToUpdate are the ones deleted.
                    tabStatisticsDayLoginOnly.login();
                    tabStatisticsDaysToDelete.add(tabStatisticsDayLoginOnly);
                } else {
                    BigDecimal incomeDayInDB = MyUtilsKt.getBigDecimal(tabStatisticsDayInDB.income);
                    BigDecimal expenseDayInDB = MyUtilsKt.getBigDecimal(tabStatisticsDayInDB.expenses);
                    BigDecimal incomeDayLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsDayLoginOnly.income);
                    BigDecimal expenseDayLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsDayLoginOnly.expenses);

                    // Totals are added and rounded to 2 places, half up. Example: 12.5 plus 7.255
                    // gives 19.755 and is stored as "19.76".
                    tabStatisticsDayInDB.income = incomeDayInDB.add(incomeDayLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsDayInDB.expenses = expenseDayInDB.add(expenseDayLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsDaysToDelete.add(tabStatisticsDayInDB);
                    tabStatisticsDaysToUpdate.add(tabStatisticsDayLoginOnly);
                }
            }
            // Merged logged-in rows and adopted rows are saved first, then the unlogged rows whose
            // totals were merged are deleted.
            if (!ListUtils.isEmpty(tabStatisticsDaysToDelete)) {
                accountDao.saveDayStatistcs(tabStatisticsDaysToDelete);
            }
            if (!ListUtils.isEmpty(tabStatisticsDaysToUpdate)) {
                accountDao.delDayStatistcs(tabStatisticsDaysToUpdate);
            }
        }
        //合并每月统计表
        List<TabStatisticsMonth> tabStatisticsMonthsLoginOnly = accountDao.queryUnLoginMonthStatistics();
        if (!ListUtils.isEmpty(tabStatisticsMonthsLoginOnly)) {
            List<TabStatisticsMonth> tabStatisticsMonthsToUpdate = new ArrayList<>(1);
            List<TabStatisticsMonth> tabStatisticsMonthsToDelete = new ArrayList<>(1);
            for (TabStatisticsMonth tabStatisticsMonthLoginOnly : tabStatisticsMonthsLoginOnly) {
                // Month rows are matched by month key and book; here tabStatisticsMonthsToUpdate
                // is saved and tabStatisticsMonthsToDelete deleted.
                TabStatisticsMonth tabStatisticsMonthInDB = accountDao.queryMonthStatistics(tabStatisticsMonthLoginOnly.month, tabStatisticsMonthLoginOnly.ukBook);
                if (tabStatisticsMonthInDB == null) {
                    tabStatisticsMonthLoginOnly.login();
                    tabStatisticsMonthsToUpdate.add(tabStatisticsMonthLoginOnly);
                } else {
                    BigDecimal incomeMonthInDB = MyUtilsKt.getBigDecimal(tabStatisticsMonthInDB.income);
                    BigDecimal expenseMonthInDB = MyUtilsKt.getBigDecimal(tabStatisticsMonthInDB.expenses);
                    BigDecimal incomeMonthLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsMonthLoginOnly.income);
                    BigDecimal expenseMonthLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsMonthLoginOnly.expenses);

                    tabStatisticsMonthInDB.income = incomeMonthInDB.add(incomeMonthLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsMonthInDB.expenses = expenseMonthInDB.add(expenseMonthLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();

                    // Averages divide by the number of days in the month of the current date.
                    // Example: 93 in a 31-day month gives "3.00".
                    BigDecimal dayNumInMonth = new BigDecimal(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
                    BigDecimal income = MyUtilsKt.getBigDecimal(tabStatisticsMonthInDB.income);
                    BigDecimal expense = MyUtilsKt.getBigDecimal(tabStatisticsMonthInDB.expenses);
                    tabStatisticsMonthInDB.avgDayIncome = income.divide(dayNumInMonth, 2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsMonthInDB.avgDayExpenses = expense.divide(dayNumInMonth, 2, RoundingMode.HALF_UP).toPlainString();
                    //每日花销/收入统计
                    List<TabStatisticsDay> tabStatisticsDays = accountDao.queryDayStatistics(tabStatisticsMonthInDB.month, tabStatisticsMonthInDB.ukBook);
                    if (!ListUtils.isEmpty(tabStatisticsDays)) {
                        BigDecimal moreIncome = new BigDecimal(0);
                        BigDecimal moreExpense = new BigDecimal(0);
                        for (TabStatisticsDay tabStatisticsDay : tabStatisticsDays) {
                            BigDecimal incomeDayInDB = MyUtilsKt.getBigDecimal(tabStatisticsDay.income);
                            BigDecimal expenseDayInDB = MyUtilsKt.getBigDecimal(tabStatisticsDay.expenses);
                            if (moreIncome.doubleValue() < incomeDayInDB.doubleValue()) {
                                tabStatisticsMonthInDB.maxIncomeDay = tabStatisticsDay.day;
                                moreIncome = incomeDayInDB;
                            }
                            if (moreExpense.doubleValue() < expenseDayInDB.doubleValue()) {
                                tabStatisticsMonthInDB.maxExpensesDay = tabStatisticsDay.day;
                                moreExpense = expenseDayInDB;
                            }
                        }
                    }
                    tabStatisticsMonthsToUpdate.add(tabStatisticsMonthInDB);
                    tabStatisticsMonthsToDelete.add(tabStatisticsMonthLoginOnly);
                }
            }
            if (!ListUtils.isEmpty(tabStatisticsMonthsToUpdate)) {
                accountDao.saveMonthStatistcs(tabStatisticsMonthsToUpdate);
            }
            if (!ListUtils.isEmpty(tabStatisticsMonthsToDelete)) {
                accountDao.delMonthStatistcs(tabStatisticsMonthsToDelete);
            }
        }
        //合并类别统计表
        List<TabStatisticsCategory> tabStatisticsCategorysLoginOnly = accountDao.queryUnLoginCategoryStatistics();
        if (!ListUtils.isEmpty(tabStatisticsCategorysLoginOnly)) {
            List<TabStatisticsCategory> tabStatisticsCategorysToUpdate = new ArrayList<>(1);
            List<TabStatisticsCategory> tabStatisticsCategorysToDelete = new ArrayList<>(1);
            for (TabStatisticsCategory tabStatisticsCategoryLoginOnly : tabStatisticsCategorysLoginOnly) {
                // Category totals are matched by month, category and book. Rows in the first list
                // are saved and rows in the second list are deleted.
                TabStatisticsCategory tabStatisticsCategotyInDB = accountDao.queryCategoryStatistics(tabStatisticsCategoryLoginOnly.ukMonth, tabStatisticsCategoryLoginOnly.ukCate, tabStatisticsCategoryLoginOnly.ukBook);
                // An adopted category row is passed through login() and saved with the others in
                // the first list.
                if (tabStatisticsCategotyInDB == null) {
                    tabStatisticsCategoryLoginOnly.login();
                    tabStatisticsCategorysToDelete.add(tabStatisticsCategoryLoginOnly);
                } else {
                    BigDecimal expensesCategoryInDB = MyUtilsKt.getBigDecimal(tabStatisticsCategotyInDB.expenses);
                    BigDecimal incomeCategoryInDB = MyUtilsKt.getBigDecimal(tabStatisticsCategotyInDB.income);
                    BigDecimal expensesCategoryLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsCategoryLoginOnly.expenses);
                    BigDecimal incomeCategoryLoginOnly = MyUtilsKt.getBigDecimal(tabStatisticsCategoryLoginOnly.income);
                    // Sums are rounded to 2 places, half up, as in the day and month merges.
                    tabStatisticsCategotyInDB.expenses = expensesCategoryInDB.add(expensesCategoryLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsCategotyInDB.income = incomeCategoryInDB.add(incomeCategoryLoginOnly).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    tabStatisticsCategorysToDelete.add(tabStatisticsCategotyInDB);
                    tabStatisticsCategorysToUpdate.add(tabStatisticsCategoryLoginOnly);
                }
            }
            if (!ListUtils.isEmpty(tabStatisticsCategorysToDelete)) {
                accountDao.saveCategoryStatistcs(tabStatisticsCategorysToDelete);
            }
            if (!ListUtils.isEmpty(tabStatisticsCategorysToUpdate)) {
                accountDao.delCategoryStatistcs(tabStatisticsCategorysToUpdate);
            }
        }
        // Bank-account types and category budgets created before login are adopted with synState 0
        // without any merge.
        List<TabBankAccoutType> tabBankAccoutTypes = tabBankAccoutTypeDao.queryUnLoginTabBankAccoutTypes();
        if (!ListUtils.isEmpty(tabBankAccoutTypes)) {
            for(TabBankAccoutType tabBankAccoutType:tabBankAccoutTypes){
                tabBankAccoutType.login();
                tabBankAccoutType.synState=0;
            }
            tabBankAccoutTypeDao.saveTabBankAccoutTypes(tabBankAccoutTypes);
        }
        List<TabCategoryBudget> tabCategoryBudgets = tabCategoryBudgetDao.queryUnLoginCategoryBudgets();
        if (!ListUtils.isEmpty(tabCategoryBudgets)) {
            for(TabCategoryBudget tabCategoryBudget:tabCategoryBudgets){
                tabCategoryBudget.login();
                tabCategoryBudget.synState=0;
            }
            tabCategoryBudgetDao.saveTabCategoryBudgets(tabCategoryBudgets);
        }


        // The download starts only after all local rows are adopted, so server rows are merged
        // against the member's data; startDownLoad still returns early if a download or sync is
        // running.
        startDownLoad();
    }

    /**
     * Variant of updateStatistice used for edited bills. It also takes categoryAmount and
     * oldCategoryId: when oldCategoryId differs from categoryId, categoryAmount is taken from the
     * old category's row, floored at "0.00", and the new category's row grows. If the old category
     * row does not exist, the method returns before saving anything or posting events, leaving
     * only the in-memory totals changed.
     */
    private void statistics(StatisticeHelper statisticeHelper) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(statisticeHelper.eventDate);
        TabStatisticsDay tabStatisticsDay = accountDao.querySingelDayStatistics(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), statisticeHelper.bookId);
        if (tabStatisticsDay == null) {
            tabStatisticsDay = new TabStatisticsDay();
            tabStatisticsDay.day = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH));
            tabStatisticsDay.ukMonth = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, 1);
            tabStatisticsDay.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsDay.ukBook = statisticeHelper.bookId;
            tabStatisticsDay.uuid = UUID.randomUUID().toString();
            tabStatisticsDay.expenses = "0";
            tabStatisticsDay.income = "0";
        }
        TabStatisticsMonth tabStatisticsMonth = accountDao.queryMonthStatistics(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, statisticeHelper.bookId);
        if (tabStatisticsMonth == null) {
            tabStatisticsMonth = new TabStatisticsMonth();
            tabStatisticsMonth.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsMonth.year = time.get(Calendar.YEAR);
            tabStatisticsMonth.month = DateUtil.getYMDTime(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, 1);
            tabStatisticsMonth.ukBook = statisticeHelper.bookId;
            tabStatisticsMonth.uuid = UUID.randomUUID().toString();
            tabStatisticsMonth.expenses = "0";
            tabStatisticsMonth.income = "0";
            tabStatisticsMonth.avgDayExpenses = "0";
            tabStatisticsMonth.avgDayIncome = "0";
        }
        TabStatisticsCategory tabStatisticsCategory = accountDao.queryCategoryStatistics(tabStatisticsMonth.month, statisticeHelper.categoryId, statisticeHelper.bookId);
        if (tabStatisticsCategory == null) {
            tabStatisticsCategory = new TabStatisticsCategory();
            tabStatisticsCategory.ukMonth = tabStatisticsMonth.month;
            tabStatisticsCategory.ukCate = statisticeHelper.categoryId;
            tabStatisticsCategory.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            tabStatisticsCategory.ukBook = statisticeHelper.bookId;
            tabStatisticsCategory.uuid = UUID.randomUUID().toString();
            tabStatisticsCategory.income = "0";
            tabStatisticsCategory.expenses = "0";
        }
        if (statisticeHelper.tradeType == 1) {//收益
            BigDecimal incomeDay = MyUtilsKt.getBigDecimal(tabStatisticsDay.income);
            BigDecimal incomeMonth = MyUtilsKt.getBigDecimal(tabStatisticsMonth.income);
            BigDecimal incomeCate = MyUtilsKt.getBigDecimal(tabStatisticsCategory.income);

            tabStatisticsDay.income = (statisticeHelper.isAdd ? incomeDay.add(statisticeHelper.amountDiff) : incomeDay.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsMonth.income = (statisticeHelper.isAdd ? incomeMonth.add(statisticeHelper.amountDiff) : incomeMonth.subtract(statisticeHelper.amountDiff)).toPlainString();

            // Same category: the category total moves by amountDiff in the direction of isAdd,
            // like the day and month totals.
            if (statisticeHelper.categoryId.equals(statisticeHelper.oldCategoryId)) {
                tabStatisticsCategory.income = (statisticeHelper.isAdd ? incomeCate.add(statisticeHelper.amountDiff) : incomeCate.subtract(statisticeHelper.amountDiff)).toPlainString();
            } else {
                TabStatisticsCategory tabStatisticsCategoryOld = accountDao.queryCategoryStatistics(tabStatisticsMonth.month, statisticeHelper.oldCategoryId, statisticeHelper.bookId);
                if (tabStatisticsCategoryOld == null) {
                    return;
                }
                // Example: an old category income of "40" minus a categoryAmount of 55 gives
                // "-15", which contains "-" and is stored as "0.00".
                tabStatisticsCategoryOld.income = MyUtilsKt.getBigDecimal(tabStatisticsCategoryOld.income).subtract(statisticeHelper.categoryAmount).toPlainString();
                if (tabStatisticsCategoryOld.income.contains("-")) {
                    tabStatisticsCategoryOld.income = "0.00";
                }
                accountDao.saveCategoryStatistcs(tabStatisticsCategoryOld);
                tabStatisticsCategory.income =(incomeCate.add(statisticeHelper.amountDiff)).toPlainString();
            }


            accountDao.saveDayStatistcs(tabStatisticsDay);
            accountDao.saveMonthStatistcs(tabStatisticsMonth);
            accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        } else {
            BigDecimal expenseDay = MyUtilsKt.getBigDecimal(tabStatisticsDay.expenses);
            BigDecimal expenseMonth = MyUtilsKt.getBigDecimal(tabStatisticsMonth.expenses);
            BigDecimal expenseCate = MyUtilsKt.getBigDecimal(tabStatisticsCategory.expenses);
            tabStatisticsDay.expenses = (statisticeHelper.isAdd ? expenseDay.add(statisticeHelper.amountDiff) : expenseDay.subtract(statisticeHelper.amountDiff)).toPlainString();
            tabStatisticsMonth.expenses = (statisticeHelper.isAdd ? expenseMonth.add(statisticeHelper.amountDiff) : expenseMonth.subtract(statisticeHelper.amountDiff)).toPlainString();
            if (statisticeHelper.categoryId.equals(statisticeHelper.oldCategoryId)) {
                tabStatisticsCategory.expenses = (statisticeHelper.isAdd ? expenseCate.add(statisticeHelper.amountDiff) : expenseCate.subtract(statisticeHelper.amountDiff)).toPlainString();
            } else {
                TabStatisticsCategory tabStatisticsCategoryOld = accountDao.queryCategoryStatistics(tabStatisticsMonth.month, statisticeHelper.oldCategoryId, statisticeHelper.bookId);
                if (tabStatisticsCategoryOld == null) {
                    return;
                }
                tabStatisticsCategoryOld.expenses = MyUtilsKt.getBigDecimal(tabStatisticsCategoryOld.expenses).subtract(statisticeHelper.categoryAmount).toPlainString();
                if (tabStatisticsCategoryOld.expenses.contains("-")) {
                    tabStatisticsCategoryOld.expenses = "0.00";
                }
                accountDao.saveCategoryStatistcs(tabStatisticsCategoryOld);
                tabStatisticsCategory.expenses =(expenseCate.add(statisticeHelper.categoryAmount)).toPlainString();
            }


            accountDao.saveDayStatistcs(tabStatisticsDay);
            accountDao.saveMonthStatistcs(tabStatisticsMonth);
            accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        }
        // From here on the method matches updateStatistice: averages over the days of the bill's
        // month, the maximum-day scan, then the final saves and events.
        List<TabStatisticsDay> tabStatisticsDays = accountDao.queryDayStatistics(tabStatisticsMonth.month, statisticeHelper.bookId);

        BigDecimal incomeM = MyUtilsKt.getBigDecimal(tabStatisticsMonth.income);
        BigDecimal expenseM = MyUtilsKt.getBigDecimal(tabStatisticsMonth.expenses);
        BigDecimal days = new BigDecimal(time.getActualMaximum(Calendar.DAY_OF_MONTH));
        tabStatisticsMonth.avgDayIncome = incomeM.divide(days, 2, RoundingMode.HALF_UP).toPlainString();
        tabStatisticsMonth.avgDayExpenses = expenseM.divide(days, 2, RoundingMode.HALF_UP).toPlainString();
        if (ListUtils.isEmpty(tabStatisticsDays)) {
            if(!statisticeHelper.isDataDel){
                tabStatisticsMonth.maxIncomeDay = tabStatisticsDay.day;
                tabStatisticsMonth.maxExpensesDay = tabStatisticsDay.day;
            }
        } else {
            BigDecimal incomeT = new BigDecimal(0);
            BigDecimal expenseT = new BigDecimal(0);
            for (TabStatisticsDay s : tabStatisticsDays) {
                BigDecimal incomeD = new BigDecimal(0);
                BigDecimal expenseD = new BigDecimal(0);
                // With isDataDel set the changed day counts as zero, so after a bill is removed
                // that day can lose its place as a maximum to another day.
                if (s.day == tabStatisticsDay.day) {
                    if(!statisticeHelper.isDataDel){
                        incomeD = MyUtilsKt.getBigDecimal(tabStatisticsDay.income);
                        expenseD = MyUtilsKt.getBigDecimal(tabStatisticsDay.expenses);
                    }

                } else {
                    incomeD = MyUtilsKt.getBigDecimal(s.income);
                    expenseD = MyUtilsKt.getBigDecimal(s.expenses);
                }
                if (incomeT.doubleValue() < incomeD.doubleValue()) {
                    tabStatisticsMonth.maxIncomeDay = s.day;
                    incomeT = incomeD;

                }
                if (expenseT.doubleValue() < expenseD.doubleValue()) {
                    tabStatisticsMonth.maxExpensesDay = s.day;
                    expenseT = expenseD;

                }
            }
        }

        long m1 = accountDao.saveDayStatistcs(tabStatisticsDay);
        // The month row is deleted or saved by the same string test as in updateStatistice.
        long m2 = (tabStatisticsMonth.avgDayExpenses.equals("0.00")&&tabStatisticsMonth.avgDayIncome.equals("0.00")&&tabStatisticsMonth.expenses.equals("0.00")&&tabStatisticsMonth.income.equals("0"))?accountDao.deleteMonthStatisticsByUUID(tabStatisticsMonth.uuid):accountDao.saveMonthStatistcs(tabStatisticsMonth);
        long m3 = accountDao.saveCategoryStatistcs(tabStatisticsCategory);
        LogUtils.i("Statistcs", "--------------------------");
        LogUtils.i("Statistcs", statisticeHelper.amountDiff);
        LogUtils.i("Statistcs", "保存 " + JSON.toJSONString(tabStatisticsDay) + (m1 > 0 ? " 成功" : " 失败") );
        LogUtils.i("Statistcs", "保存 " + JSON.toJSONString(tabStatisticsMonth) + (m2 > 0 ? " 成功" : " 失败"));
        LogUtils.i("Statistcs", "保存 " + JSON.toJSONString(tabStatisticsCategory) + (m3 > 0 ? " 成功" : " 失败"));
        LogUtils.i("Statistcs", "--------------------------");
        EventBus.getDefault().post(new RxEvent.DownloadedStatisticeAccount());
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
    }
}
