/*
 * Retrofit service interface for syncing bookkeeping data. Each entity kind (accounts, books,
 * categories, bank accounts, category budgets) has a list call and a save call under the tally/new
 * path, and two more calls under classify fetch cover images for categories and books. Every
 * method posts a RequestBody the caller has already built, so JSON encoding happens before the
 * call. Each returns an RxJava Flowable that emits the decoded BaseResultBean once subscribed to.
 * The list and save call of one kind decode into the same result bean type.
 */
package com.elrolia.basic.api;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.AccountResultbean;
import com.elrolia.basic.bean.account.BankAccountResultbean;
import com.elrolia.basic.bean.account.BookResultbean;
import com.elrolia.basic.bean.account.CategoryResultbean;
import com.elrolia.basic.bean.account.CoverBean;
import com.elrolia.basic.bean.account.CoverResultBean;
import com.elrolia.basic.bean.account.TabCategoryBudgetResultbean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AcotSyncApi {
    @POST("tally/new/list")
    Flowable<BaseResultBean<AccountResultbean>> getAccounts(@Body RequestBody requestBody);

    @POST("tally/new/saveUpdate")
    Flowable<BaseResultBean<AccountResultbean>> saveAccounts(@Body RequestBody requestBody);

    @POST("tally/new/listBook")
    Flowable<BaseResultBean<BookResultbean>> getBooks(@Body RequestBody requestBody);

    @POST("tally/new/saveOrUpdateBook")
    Flowable<BaseResultBean<BookResultbean>> saveBooks(@Body RequestBody requestBody);

    @POST("tally/new/listCategory")
    Flowable<BaseResultBean<CategoryResultbean>> getCategorys(@Body RequestBody requestBody);

    @POST("tally/new/saveOrUpdateCategory")
    Flowable<BaseResultBean<CategoryResultbean>> saveCategorys(@Body RequestBody requestBody);

    @POST("tally/new/bankAccounts")
    Flowable<BaseResultBean<BankAccountResultbean>> saveBankAccounts(@Body RequestBody requestBody);

    @POST("tally/new/bankAccountList")
    Flowable<BaseResultBean<BankAccountResultbean>> getBankAccounts(@Body RequestBody requestBody);

    @POST("tally/new/tallyCategoryBudgets")
    Flowable<BaseResultBean<TabCategoryBudgetResultbean>> saveTabCategoryBudgets(@Body RequestBody requestBody);

    @POST("tally/new/tallyCategoryBudgetList")
    Flowable<BaseResultBean<TabCategoryBudgetResultbean>> getTabCategoryBudgets(@Body RequestBody requestBody);

    /**
     * Category covers decode as a plain List of CoverBean inside the wrapper, while book covers
     * use a dedicated CoverResultBean.
     */
    @POST("classify/getClassifyImg")
    Flowable<BaseResultBean<List<CoverBean>>> getAcotCategortCovers(@Body RequestBody requestBody);

    @POST("classify/getTallyBookImg")
    Flowable<BaseResultBean<CoverResultBean>> getAcotBookCovers(@Body RequestBody requestBody);
}
