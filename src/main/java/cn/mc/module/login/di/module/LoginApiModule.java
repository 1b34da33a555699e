/*
 * Builds the LoginApi client with Retrofit against the user base URL. It uses the injected
 * OkHttpClient, RxJava 2 call adapters and Gson body conversion.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.api.LoginApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class LoginApiModule {
    /**
     * Singleton-scoped, so the Retrofit proxy is built once per component and reused for each
     * injection of LoginApi.
     */
    @Provides
    @Singleton
    public LoginApi provideHttpApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.userBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(LoginApi.class);
    }
}
