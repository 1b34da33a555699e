/*
 * Dagger factory for the Context binding of LoginAppModule: get hands the current LoginApp to
 * provideContext and rejects a null result.
 */
package cn.mc.module.login.di;

import android.content.Context;

import cn.mc.module.login.LoginApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context of LoginAppModule; the LoginApp is fetched from its
 * provider on each get, not when this factory is created.
 */
public final class LoginAppModule_ProvideContextFactory implements Factory<Context> {
  private final LoginAppModule module;

  private final Provider<LoginApp> loginAppProvider;

  public LoginAppModule_ProvideContextFactory(
      LoginAppModule module, Provider<LoginApp> loginAppProvider) {
    this.module = module;
    this.loginAppProvider = loginAppProvider;
  }

  @Override
  public Context get() {
    // A null from provideContext makes checkNotNull throw a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideContext(loginAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginAppModule_ProvideContextFactory create(
      LoginAppModule module, Provider<LoginApp> loginAppProvider) {
    return new LoginAppModule_ProvideContextFactory(module, loginAppProvider);
  }

  /**
   * The same null check for a direct call with a module instance and a LoginApp, with no provider
   * involved.
   */
  public static Context proxyProvideContext(LoginAppModule instance, LoginApp loginApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(loginApp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
