/*
 * Supplies an OkHttpClient to the Dagger graph by passing the Context from contextProvider to
 * BaseApiModule.provideOkHttp. Each get() runs that method again, so reusing one client depends on
 * scoping in the component, not on this class.
 */
package com.elrolia.basic.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
    private final BaseApiModule module;

    private final Provider<Context> contextProvider;

    public BaseApiModule_ProvideOkHttpFactory(
            BaseApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        // A null from provideOkHttp becomes a NullPointerException with this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideOkHttp(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseApiModule_ProvideOkHttpFactory create(
            BaseApiModule module, Provider<Context> contextProvider) {
        return new BaseApiModule_ProvideOkHttpFactory(module, contextProvider);
    }

    /**
     * Proxies {@link BaseApiModule#provideOkHttp(Context)}.
     */
    public static OkHttpClient proxyProvideOkHttp(BaseApiModule instance, Context context) {
        // Same null check as get(), for callers that already hold the module and a Context.
        return Preconditions.checkNotNull(
                instance.provideOkHttp(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
