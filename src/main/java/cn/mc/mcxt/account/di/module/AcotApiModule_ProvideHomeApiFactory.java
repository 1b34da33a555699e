/*
 * Produces the account API for Dagger by feeding an OkHttpClient from a provider into
 * AcotApiModule.provideHomeApi, refusing null results.
 */
package cn.mc.mcxt.account.di.module;

import cn.mc.mcxt.account.data.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AcotApiModule_ProvideHomeApiFactory implements Factory<AccountApi> {
    private final AcotApiModule module;

    /**
     * Resolved lazily, so the client is only obtained when get() runs.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AcotApiModule_ProvideHomeApiFactory(
            AcotApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Fetches the client first and then calls the module, so every call builds through
   * provideHomeApi again with whatever client the provider returns.
   */
  @Override
  public AccountApi get() {
    return Preconditions.checkNotNull(
        module.provideHomeApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcotApiModule_ProvideHomeApiFactory create(
      AcotApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AcotApiModule_ProvideHomeApiFactory(module, okHttpClientProvider);
  }

  /**
   * Same null-checked call, but with a client the caller has already resolved.
   */
  public static AccountApi proxyProvideHomeApi(AcotApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHomeApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
