package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.UpdateCheckApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for UpdateCheckApi; resolves the OkHttpClient from its provider on each get().
 */
public final class PersonalApiModule_UpdateCheckHttpApiFactory implements Factory<UpdateCheckApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_UpdateCheckHttpApiFactory(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UpdateCheckApi get() {
    // Rejects a null UpdateCheckApi, because updateCheckHttpApi is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.updateCheckHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_UpdateCheckHttpApiFactory create(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_UpdateCheckHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static path for callers holding the module and client; still throws if the module returns
   * null.
   */
  public static UpdateCheckApi proxyUpdateCheckHttpApi(
      PersonalApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.updateCheckHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
