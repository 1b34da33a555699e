package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for PersonalApi; the client provider is only read when get() is called.
 */
public final class PersonalApiModule_ProvideHttpApiFactory implements Factory<PersonalApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_ProvideHttpApiFactory(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PersonalApi get() {
    // Null from provideHttpApi is rejected here, since the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_ProvideHttpApiFactory create(
      PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Direct call path used when the component already holds the client; same null rule as get().
   */
  public static PersonalApi proxyProvideHttpApi(
      PersonalApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
