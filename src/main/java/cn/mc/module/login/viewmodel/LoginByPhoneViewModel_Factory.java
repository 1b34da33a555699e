/*
 * Dagger factory that builds a new LoginByPhoneViewModel each time get is called, asking the
 * repository provider for its instance at that point rather than when the factory is created;
 * create is a static shortcut for the constructor.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPhoneViewModel_Factory implements Factory<LoginByPhoneViewModel> {
  private final Provider<LoginResitory> resitoryProvider;

  public LoginByPhoneViewModel_Factory(Provider<LoginResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public LoginByPhoneViewModel get() {
    return new LoginByPhoneViewModel(resitoryProvider.get());
  }

  public static LoginByPhoneViewModel_Factory create(Provider<LoginResitory> resitoryProvider) {
    return new LoginByPhoneViewModel_Factory(resitoryProvider);
  }
}
