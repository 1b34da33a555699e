/*
 * Dagger factory that exposes the module's provideHttpApi as a Provider of LoginApi. get takes an
 * OkHttpClient from its provider, calls the module and rejects a null result. The static proxy
 * does the same for a caller that already holds the client.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginApiModule_ProvideHttpApiFactory implements Factory<LoginApi> {
  private final LoginApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginApiModule_ProvideHttpApiFactory(
      LoginApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApi get() {
    // This factory caches nothing: every get asks the client provider again and rebuilds through
    // the module.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideHttpApiFactory create(
      LoginApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  public static LoginApi proxyProvideHttpApi(LoginApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
