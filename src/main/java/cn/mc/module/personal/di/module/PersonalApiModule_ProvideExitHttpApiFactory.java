package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalExitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for PersonalExitApi; the OkHttpClient is fetched lazily through the provider at
 * get() time.
 */
public final class PersonalApiModule_ProvideExitHttpApiFactory implements Factory<PersonalExitApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_ProvideExitHttpApiFactory(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PersonalExitApi get() {
    // A null from provideExitHttpApi fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideExitHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_ProvideExitHttpApiFactory create(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_ProvideExitHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static entry that calls the module directly with a ready client, applying the same null check
   * as get().
   */
  public static PersonalExitApi proxyProvideExitHttpApi(
      PersonalApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideExitHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
