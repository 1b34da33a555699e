/*
 * Supplies the account network interface and four data-access objects as component-wide
 * singletons. The API is a Retrofit proxy built on an OkHttpClient bound elsewhere in the graph,
 * and each DAO comes from its own getInstance().
 */
package cn.mc.mcxt.account.di.module;

import cn.mc.mcxt.account.data.api.AccountApi;

import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AcotApiModule {

    /**
     * Builds the proxy against ApiConstant.defBaseUrl, using the RxJava2 adapter so interface
     * methods can return reactive types and Gson for bodies. Retrofit rejects a base URL it can't
     * parse, so a bad value fails when this provider first runs.
     */
    @Provides
    @Singleton
    public AccountApi provideHomeApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccountApi.class);
    }

    @Provides
    @Singleton
    public AccountDao provideAccountDao() {
        return AccountDao.getInstance();
    }

    @Provides
    @Singleton
    public AccountResouceDao provideAccountResouceDao() {
        return AccountResouceDao.getInstance();
    }

    @Provides
    @Singleton
    public TabBankAccoutTypeDao provideTabBankAccoutTypeDao() {
        return TabBankAccoutTypeDao.getInstance();
    }

    @Provides
    @Singleton
    public TabCategoryBudgetDao provideTabCategoryBudgetDao() {
        return TabCategoryBudgetDao.getInstance();
    }


}
