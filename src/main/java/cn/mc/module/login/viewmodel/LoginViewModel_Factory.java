/*
 * Dagger factory for LoginViewModel: each get call constructs a new view model with the repository
 * the provider supplies at that time, and create wraps a provider in a new factory.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginResitory> resitoryProvider;

  public LoginViewModel_Factory(Provider<LoginResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(resitoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginResitory> resitoryProvider) {
    return new LoginViewModel_Factory(resitoryProvider);
  }
}
