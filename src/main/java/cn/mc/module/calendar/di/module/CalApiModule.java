/*
 * Builds the one CalendarApi implementation the component hands out, from the injected
 * OkHttpClient and the base URL constant, with RxJava2 call adapting and Gson conversion.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.data.api.CalendarApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api
 *
 */
@dagger.Module
public class CalApiModule {
    /**
     * 提供api接口
     *
     */
    @Provides
    @Singleton
    public CalendarApi provideHttpApi(OkHttpClient okHttpClient) {
        // The RxJava2 adapter is what lets CalendarApi methods return Flowable, and the Gson
        // converter maps bodies to the bean types; without either, creating or calling the API
        // fails.
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CalendarApi.class);
    }


}
