/*
 * Dagger module with a single provider that builds the OkHttpClient through
 * HttpManager.provideOkHttp from the injected Context.
 */
package com.elrolia.basic.di.module;

import android.content.Context;

import com.elrolia.basic.utils.HttpManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * App-level module giving the shared OkHttp client.
 */
@Module
public class BaseAppModule {

    @Singleton
    @Provides
    public OkHttpClient provideOkHttp(Context context) {
        return HttpManager.provideOkHttp(context);
    }
}
