/*
 * Factory that turns EventApiModule.provideHttpApi into a Provider. get fetches a client from
 * okHttpClientProvider and calls the module each time, so it yields a new EventApi per call, and a
 * null result is rejected.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.data.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EventApiModule_ProvideHttpApiFactory implements Factory<EventApi> {
  private final EventApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public EventApiModule_ProvideHttpApiFactory(
      EventApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EventApi get() {
    // checkNotNull throws NullPointerException with this message when the provider method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventApiModule_ProvideHttpApiFactory create(
      EventApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new EventApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static route for callers that already hold a module and a client, with the same null check.
   */
  public static EventApi proxyProvideHttpApi(EventApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
