package com.elrolia.basic.di.module;

import android.content.Context;

import com.elrolia.basic.utils.HttpManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttp client that the modules' Retrofit APIs are built on.
 */
@Module
public class BaseApiModule {

    @Singleton
    @Provides
    public OkHttpClient provideOkHttp(Context context) {
        // The same client as BaseAppModule gives, built by HttpManager.
        return HttpManager.provideOkHttp(context);
    }
}
