/*
 * Uploads locally unsynced bookkeeping rows to the server as a fixed chain: books, then
 * categories, then bills (TabAccount), then bank account types. A category budget upload is
 * launched alongside categories and does not continue the chain. Each step reads its unsynced rows
 * from a DAO and posts them as JSON through AcotSyncApi on the thread pool. Its subscriber then
 * marks the rows the server returns as synced, saves them, and calls the next step. All steps
 * share the singleton's fields, and isSyncingData marks a run as active from startSyncData until
 * the chain ends or an upload errors.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.api.AcotSyncApi;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.AccountResultbean;
import com.elrolia.basic.bean.account.AccountUploadRequestBean;
import com.elrolia.basic.bean.account.BankAccountResultbean;
import com.elrolia.basic.bean.account.BankAccountUploadRequestBean;
import com.elrolia.basic.bean.account.BookResultbean;
import com.elrolia.basic.bean.account.BooksUploadRequestBean;
import com.elrolia.basic.bean.account.CategoryResultbean;
import com.elrolia.basic.bean.account.CategoryUploadRequestBean;
import com.elrolia.basic.bean.account.TabCategoryBudgetResultbean;
import com.elrolia.basic.bean.account.TabCategoryBudgetUploadRequestBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;
import com.elrolia.basic.table.account.TabCategory;
import com.elrolia.basic.table.account.TabCategoryBudget;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RetryFactory;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SyncAccountData {
    private static SyncAccountData instance;
    private static final  String  TAG="SyncAccountData";
    private  SyncAccountData(){
    }

    /**
     * Creates the instance on the first call; every step and subscriber reads and writes the
     * fields of this one object, so the chain only works when driven through it.
     */
    public static SyncAccountData getInstance(){
        if (instance==null){
            instance=new SyncAccountData();
        }
        return instance;
    }

    /**
     * Set true when a run starts. Set back to false when the bank account step finds nothing, when
     * the bank account reply is handled, or when any upload's onError fires. Budget replies in
     * onNext never change it.
     */
    private AtomicBoolean isSyncingData = new AtomicBoolean(false);
    private AccountDao accountDao = AccountDao.getInstance();
    private TabBankAccoutTypeDao tabBankAccoutTypeDao=TabBankAccoutTypeDao.getInstance();
    private TabCategoryBudgetDao tabCategoryBudgetDao= TabCategoryBudgetDao.getInstance();
    /**
     * Holds the rows read for the upload in progress; each step replaces its list before sending
     * and clears it after the server's reply has been saved.
     */
    private  List<TabBook> localUnSyncBooks =new ArrayList<>(1);
    private  List<TabCategory> localUnSyncCategorys =new ArrayList<>(1);
    private  List<TabAccount> localUnSyncAccounts =new ArrayList<>(1);
    private  List<TabBankAccoutType> localUnSyncBankAccouts =new ArrayList<>(1);
    private  List<TabCategoryBudget> localUnSyncTabCategoryBudgets=new ArrayList<>(1);

    /**
     * Returns at once while a run is marked active, so a second call cannot start a parallel
     * chain; otherwise it marks the run active and begins with books.
     */
    public void startSyncData(){
        if (isSyncingData.get()){
            LogUtils.i(TAG,"正在上传记账数据");
            return;
        }
        isSyncingData.set(true);
        startSyncBooks();
    }

    public boolean isSyncing() {
        return isSyncingData.get();
    }

    /**
     * First step of the chain; with no unsynced books it goes straight on to categories and
     * budgets, exactly as a successful book reply would.
     */
    private void startSyncBooks(){
        localUnSyncBooks=accountDao.queryUnSyncBooks();
        if (ListUtils.isEmpty(localUnSyncBooks)) {
            LogUtils.i(TAG,"没有未上传账本信息");
            // Categories continue the main chain, while budgets start a separate upload whose
            // outcome never leads to another step.
            startSyncCategorys();
            startSyncCategoryBudgets();
            return;
        }
        LogUtils.i(TAG,"开始上传账本信息");
        AcotSyncApi acotSyncApi = HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        BooksUploadRequestBean booksUploadRequestBean=new BooksUploadRequestBean();
        booksUploadRequestBean.setList(localUnSyncBooks);

        LogUtils.json(TAG, JSON.toJSONString(booksUploadRequestBean));

        // Both the request and the subscriber callbacks run on the shared executor, so the DAO
        // writes and the next step's query happen off the caller's thread; failures go through
        // RetryFactory's retry handling before reaching onError.
        acotSyncApi.saveBooks(RequestBody.create(MediaType.parse("application/json"),booksUploadRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new BookSubscribe());
    }

    /**
     * Second step; an empty result moves straight on to bills, and a non-empty one is posted and
     * handled by CategorySubscribe.
     */
    private void startSyncCategorys(){
        localUnSyncCategorys=accountDao.queryUnSyncCategorys();
        if (ListUtils.isEmpty(localUnSyncCategorys)){
            LogUtils.i(TAG,"没有未上传类别信息");
            startSyncAccounts();
            return;
        }
        LogUtils.i(TAG,"开始上分类本信息");
        AcotSyncApi acotSyncApi=HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        CategoryUploadRequestBean categoryUploadRequestBean=new CategoryUploadRequestBean();
        categoryUploadRequestBean.setList(localUnSyncCategorys);
        LogUtils.i(TAG,JSON.toJSONString(categoryUploadRequestBean));

        acotSyncApi.saveCategorys(RequestBody.create(MediaType.parse("application/json"),categoryUploadRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new CategorySubscribe());
    }

    /**
     * Side branch started next to categories; when there is nothing to send it just returns,
     * without touching the running flag or starting another step.
     */
    private void startSyncCategoryBudgets(){
        localUnSyncTabCategoryBudgets=tabCategoryBudgetDao.queryUnSyncCategorys();
        if (ListUtils.isEmpty(localUnSyncTabCategoryBudgets)){
            LogUtils.i(TAG,"没有未上传类别信息");
            return;
        }
        LogUtils.i(TAG,"开始上分类本信息");
        AcotSyncApi acotSyncApi=HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        TabCategoryBudgetUploadRequestBean categoryUploadRequestBean=new TabCategoryBudgetUploadRequestBean();
        categoryUploadRequestBean.setList(localUnSyncTabCategoryBudgets);
        LogUtils.i(TAG,JSON.toJSONString(categoryUploadRequestBean));

        acotSyncApi.saveTabCategoryBudgets(RequestBody.create(MediaType.parse("application/json"),categoryUploadRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new TabCategoryBudgetSubscribe());
    }


    /**
     * Third step; with no unsynced bills it continues to bank accounts.
     */
    private void startSyncAccounts(){
        localUnSyncAccounts=accountDao.queryUnSyncAccounts();
        if (ListUtils.isEmpty(localUnSyncAccounts)){
            LogUtils.i(TAG,"没有未上传账单信息");
            startSyncbankAccounts();
            return;
        }
        // Only rows with a non-empty clientUuid are posted, e.g. 3 unsynced bills with one missing
        // clientUuid send 2. Rows left out are not marked synced here, since only the server's
        // returned list is saved as synced.
        List<TabAccount> list=new ArrayList<>();
        for (TabAccount tabAccount:localUnSyncAccounts){
            if (!TextUtils.isEmpty(tabAccount.clientUuid)){
                list.add(tabAccount);
            }
        }
        LogUtils.i(TAG,"开始上传账单信息");
        AcotSyncApi acotSyncApi=HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        AccountUploadRequestBean billUploadRequestBean=new AccountUploadRequestBean();
        billUploadRequestBean.setList(list);

        LogUtils.json(TAG, JSON.toJSONString(billUploadRequestBean));
        acotSyncApi.saveAccounts(RequestBody.create(MediaType.parse("application/json"),billUploadRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new AccountSubscribe());
    }

    /**
     * Last step of the chain; finding nothing here is one of the points where the run is marked
     * finished.
     */
    private void startSyncbankAccounts(){
        localUnSyncBankAccouts=tabBankAccoutTypeDao.queryUnSyncTabBankAccoutTypes();
        if (ListUtils.isEmpty(localUnSyncBankAccouts)){
            LogUtils.i(TAG,"没有未上传账户数据");
            isSyncingData.set(false);
            return;
        }
        // Same clientUuid filter as for bills: rows without one are neither sent nor marked synced
        // here.
        List<TabBankAccoutType> list=new ArrayList<>();
        for (TabBankAccoutType tabAccount: localUnSyncBankAccouts){
            if (!TextUtils.isEmpty(tabAccount.clientUuid)){
                list.add(tabAccount);
            }
        }
        LogUtils.i(TAG,"开始上传账户数据");
        AcotSyncApi acotSyncApi=HttpManager.getHttpApi(Utils.getContext()).create(AcotSyncApi.class);
        BankAccountUploadRequestBean bankAccountUploadRequestBean=new BankAccountUploadRequestBean();
        bankAccountUploadRequestBean.setList(list);

        LogUtils.json(TAG, JSON.toJSONString(bankAccountUploadRequestBean));
        acotSyncApi.saveBankAccounts(RequestBody.create(MediaType.parse("application/json"),bankAccountUploadRequestBean.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .retryWhen(new RetryFactory(2, true, 4))
                .subscribe(new BankAccountSubscribe());
    }


    /**
     * Marks the books the server returned as synced, not the local list. For each one it copies
     * isSelected from the stored book with the same clientUuid, so saving the server copy keeps
     * the user's local selection. It then saves them, clears the pending list and starts
     * categories and budgets.
     */
    private void updateBookSyncStatus(List<TabBook> accountBookList){
        LogUtils.i(TAG,"更新本地账本同步状态");
        if (!ListUtils.isEmpty(accountBookList)){
            for (TabBook tabBook:accountBookList){
                //设置同步
                tabBook.syncOver();
                //保留本地的选中状态
                TabBook tabBook1= accountDao.queryBook(tabBook.clientUuid);
                if (tabBook1!=null){
                    tabBook.isSelected = tabBook1.isSelected;
                }
            }
        }
        LogUtils.i(TAG,"更新本地账本"+ accountDao.saveBooks(accountBookList)+"条");
        localUnSyncBooks.clear();
        startSyncCategorys();
        startSyncCategoryBudgets();
    }

    /**
     * Marks each returned category synced and, when a stored category with the same clientUuid
     * exists, keeps its useLastTime so the server copy does not replace it. It then saves, clears
     * the pending list and moves on to bills. Only called with a non-empty list.
     */
    private void updateCategorySyncStatus(List<TabCategory> billCategoryList ){
        LogUtils.i(TAG,"更新本地分类同步状态");
        for (TabCategory category:billCategoryList){
            TabCategory tabCategory= accountDao.queryCategory(category.clientUuid);
            if (tabCategory==null){
                //设置同步
                category.syncOver();
            }else {
                category.useLastTime = tabCategory.useLastTime;
                category.syncOver();
            }
        }
        LogUtils.i(TAG,"更新本地分类"+ accountDao.saveCategorys(billCategoryList)+"条");
        localUnSyncCategorys.clear();
        startSyncAccounts();
    }

    /**
     * Budgets are matched by the pair of category and book clientUuid, and the stored lastTime is
     * kept on the returned row before saving. This handler ends the branch: it neither starts
     * another step nor clears the running flag.
     */
    private void updateTabCategoryBudgetSyncStatus(List<TabCategoryBudget> tabCategoryBudgets){
        LogUtils.i(TAG,"更新本地分类同步状态");
        for (TabCategoryBudget tabCategoryBudget:tabCategoryBudgets){
            TabCategoryBudget newBudget=tabCategoryBudgetDao.queryTabCategoryBudget(tabCategoryBudget.categoryClientUuid,tabCategoryBudget.bookClientUuid);
            if (newBudget==null){
                //设置同步
                tabCategoryBudget.syncOver();
            }else {
                tabCategoryBudget.lastTime = newBudget.lastTime;
                tabCategoryBudget.syncOver();
            }
        }
        LogUtils.i(TAG,"更新本地分类"+ tabCategoryBudgetDao.saveTabCategoryBudgets(tabCategoryBudgets)+"条");
        localUnSyncTabCategoryBudgets.clear();
    }

    /**
     * Every bill the server returned is marked synced and saved as returned, with no merge of
     * local fields. The chain then continues to bank accounts.
     */
    private void updateAccoutSyncStatus(List<TabAccount> accountList ){
        LogUtils.i(TAG,"更新本地账单同步状态");
        for (TabAccount tabAccount:accountList){
            //设置同步
            tabAccount.syncOver();
        }
        LogUtils.i(TAG,"更新本地账单"+ accountDao.saveAccounts(accountList)+"条");
        localUnSyncAccounts.clear();
        startSyncbankAccounts();
    }

    /**
     * Final handler: saves the returned bank account types as synced, then clears the running
     * flag, which ends a normal run.
     */
    private void updateBankAccoutSyncStatus(List<TabBankAccoutType> bankAccoutTypeList){
        LogUtils.i(TAG,"更新本地账本同步状态");
        if (!ListUtils.isEmpty(bankAccoutTypeList)){
            for (TabBankAccoutType tabBankAccoutType:bankAccoutTypeList){
                //设置同步
                tabBankAccoutType.syncOver();
            }
        }
        LogUtils.i(TAG,"更新本地账户"+tabBankAccoutTypeDao.saveTabBankAccoutTypes(bankAccoutTypeList)+"条");
        localUnSyncBankAccouts.clear();
        isSyncingData.set(false);
    }

    /**
     * Every outcome here clears the running flag, because bank accounts are the last step. A
     * successful reply does so through updateBankAccoutSyncStatus; an empty reply, a failed reply
     * or an error does so directly.
     */
    private class BankAccountSubscribe extends McSubscriber<BaseResultBean<BankAccountResultbean>> {
        @Override
        public void onNext(BaseResultBean<BankAccountResultbean> bankAccountResultbeanBaseResultBean) {
            if (bankAccountResultbeanBaseResultBean.isSuccess()){
                LogUtils.json("McSubscriber", JSON.toJSONString(bankAccountResultbeanBaseResultBean));
                // A success with no data or an empty list is treated like a finished step: nothing
                // is marked synced locally.
                if (bankAccountResultbeanBaseResultBean.data==null || ListUtils.isEmpty(bankAccountResultbeanBaseResultBean.data.getList())){
                    LogUtils.i("McSubscriber", "账户数据Response空");
                    isSyncingData.set(false);
                }else {
                    updateBankAccoutSyncStatus(bankAccountResultbeanBaseResultBean.getData().getList());
                }
            }else {
                LogUtils.i("McSubscriber", "上传账户数据失败！");
                isSyncingData.set(false);
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isSyncingData.set(false);
        }
    }

    /**
     * A failed or empty reply still moves on to bank accounts, so one rejected upload does not
     * hold back later data. A transport error instead ends the whole run by clearing the flag.
     */
    private class AccountSubscribe extends McSubscriber<BaseResultBean<AccountResultbean>> {
        @Override
        public void onNext(BaseResultBean<AccountResultbean> accountResultbeanBaseResultBean) {
            if (accountResultbeanBaseResultBean.isSuccess()){
                LogUtils.json("McSubscriber", JSON.toJSONString(accountResultbeanBaseResultBean));
                // Empty reply means no local bill is marked synced; those rows stay pending and
                // are queried again on the next run.
                if (accountResultbeanBaseResultBean.data==null || ListUtils.isEmpty(accountResultbeanBaseResultBean.data.getList())){
                    LogUtils.i("McSubscriber", "账单信息Response空");
                    startSyncbankAccounts();
                }else {
                    updateAccoutSyncStatus(accountResultbeanBaseResultBean.getData().getList());
                }
            }else {
                LogUtils.i("McSubscriber", "上传账单信息失败！");
                startSyncbankAccounts();
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isSyncingData.set(false);
        }
    }

    /**
     * Budget replies only update local rows; no outcome in onNext starts another step or touches
     * the flag. onError clears the flag that the main chain also uses.
     */
    private class TabCategoryBudgetSubscribe extends McSubscriber<BaseResultBean<TabCategoryBudgetResultbean>> {
        @Override
        public void onNext(BaseResultBean<TabCategoryBudgetResultbean> tabCategoryBudgetResultbeanBaseResultBean) {
            if (tabCategoryBudgetResultbeanBaseResultBean.isSuccess()){
                if (tabCategoryBudgetResultbeanBaseResultBean.data==null || ListUtils.isEmpty(tabCategoryBudgetResultbeanBaseResultBean.data.getList())){
                    LogUtils.i("McSubscriber", "分类信息Response空，开始上传账单数据");
                }else {
                    updateTabCategoryBudgetSyncStatus(tabCategoryBudgetResultbeanBaseResultBean.getData().getList());
                }
            }else {
                LogUtils.i("McSubscriber", "上传分类信息失败！");
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isSyncingData.set(false);
        }
    }

    /**
     * Like the bill subscriber: a failed or empty reply still continues to bills, and only a
     * transport error stops the run.
     */
    private class CategorySubscribe extends McSubscriber<BaseResultBean<CategoryResultbean>> {
        @Override
        public void onNext(BaseResultBean<CategoryResultbean> categoryResultbeanBaseResultBean) {
            if (categoryResultbeanBaseResultBean.isSuccess()){
                if (categoryResultbeanBaseResultBean.data==null || ListUtils.isEmpty(categoryResultbeanBaseResultBean.data.getList())){
                    LogUtils.i("McSubscriber", "分类信息Response空，开始上传账单数据");
                    startSyncAccounts();
                }else {
                    updateCategorySyncStatus(categoryResultbeanBaseResultBean.getData().getList());
                }
            }else {
                LogUtils.i("McSubscriber", "上传分类信息失败！");
                startSyncAccounts();
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isSyncingData.set(false);
        }
    }

    /**
     * A failed or empty book reply still starts categories and budgets. A successful reply with
     * rows does the same after saving them in updateBookSyncStatus. Only onError stops the run
     * before any later step.
     */
    private class BookSubscribe extends McSubscriber<BaseResultBean<BookResultbean>> {
        @Override
        public void onNext(BaseResultBean<BookResultbean> bookResultbeanBaseResultBean) {
            if (bookResultbeanBaseResultBean.isSuccess()){
                if (bookResultbeanBaseResultBean.data==null || ListUtils.isEmpty(bookResultbeanBaseResultBean.data.getList())){
                    LogUtils.i("McSubscriber", "账本信息Response空，开始上传分类数据");
                    startSyncCategorys();
                    startSyncCategoryBudgets();
                }else {
                    updateBookSyncStatus(bookResultbeanBaseResultBean.getData().getList());
                }
            }else {
                LogUtils.i("McSubscriber", "上传账本信息失败！");
                startSyncCategorys();
                startSyncCategoryBudgets();
            }
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isSyncingData.set(false);
        }
    }
}
