/*
 * Supplies CalendarApi to the component by calling CalApiModule.provideHttpApi with a client
 * fetched from the OkHttpClient provider. It refuses a null result.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.data.api.CalendarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CalApiModule_ProvideHttpApiFactory implements Factory<CalendarApi> {
  /**
   * Module instance whose provideHttpApi does the actual construction.
   */
  private final CalApiModule module;

  /**
   * Provider rather than a client, so the client is resolved only when get is called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores both dependencies without calling them, so creating the factory does no network setup.
   */
  public CalApiModule_ProvideHttpApiFactory(
      CalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CalendarApi get() {
    // Throws NullPointerException with this message if provideHttpApi returns null, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the same two dependencies as the constructor.
   */
  public static CalApiModule_ProvideHttpApiFactory create(
      CalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CalApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Lets a caller that already holds a client skip the Provider, with the same null check as get.
   */
  public static CalendarApi proxyProvideHttpApi(CalApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
