package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each API uses its own base URL but shares the injected OkHttpClient, so interceptors and
 * timeouts apply to all three.
 */
@Module
public class PersonalApiModule {

    /**
     * Singleton keeps one Retrofit proxy per API; without it every injection would rebuild a
     * Retrofit instance.
     */
    @Singleton
    @Provides
    public PersonalApi provideHttpApi(OkHttpClient okHttpClient) {
        // Base URL comes from ApiConstant.userBaseUrl; a Retrofit base URL must end in a slash or
        // build() throws.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.userBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(PersonalApi.class);
    }

    @Singleton
    @Provides
    public PersonalExitApi provideExitHttpApi(OkHttpClient okHttpClient) {
        // Same setup as PersonalApi but against ApiConstant.defBaseUrl, so relative paths in
        // PersonalExitApi resolve against that host.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(PersonalExitApi.class);
    }


    @Singleton
    @Provides
    public UpdateCheckApi updateCheckHttpApi(OkHttpClient okHttpClient){
        // Update checks resolve against ApiConstant.updateUrl; RxJava2 adapter lets interface
        // methods return Observable types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.updateUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(UpdateCheckApi.class);
    }
}
