/*
 * Provides an OkHttpClient by handing the Context from contextProvider to
 * BaseAppModule.provideOkHttp. Every get() calls that method anew, so whether one client is shared
 * is decided by component scoping, not here.
 */
package com.elrolia.basic.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseAppModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
    private final BaseAppModule module;

    private final Provider<Context> contextProvider;

    public BaseAppModule_ProvideOkHttpFactory(
            BaseAppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        // If provideOkHttp returns null, this throws a NullPointerException carrying the message
        // rather than injecting null.
        return Preconditions.checkNotNull(
                module.provideOkHttp(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseAppModule_ProvideOkHttpFactory create(
            BaseAppModule module, Provider<Context> contextProvider) {
        return new BaseAppModule_ProvideOkHttpFactory(module, contextProvider);
    }

    /**
     * Proxies {@link BaseAppModule#provideOkHttp(Context)}.
     */
    public static OkHttpClient proxyProvideOkHttp(BaseAppModule instance, Context context) {
        // Static form of get() with the same null check, taking the module and Context directly.
        return Preconditions.checkNotNull(
                instance.provideOkHttp(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
