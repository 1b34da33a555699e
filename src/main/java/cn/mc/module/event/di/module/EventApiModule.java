/*
 * Supplies the EventApi network interface, built by Retrofit on the shared OkHttpClient.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.LogUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe:网络请求EventApi对象提供类
 */
@Module
public class EventApiModule {


    /**
     * Singleton scope means the log line and the Retrofit build run once per component.
     * RxJava2CallAdapterFactory lets EventApi methods return RxJava 2 types, and Gson converts
     * request and response bodies.
     */
    @Singleton
    @Provides
    public EventApi provideHttpApi(OkHttpClient client){
        LogUtils.i("EventApiModule 执行了");
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(EventApi.class);

    }

}
