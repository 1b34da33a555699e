/*
 * Dagger factory for RegisterAndForgetViewModel: get returns a newly constructed view model on
 * every call, taking the repository from the provider at call time, while the static create method
 * only wraps the given provider in a factory.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAndForgetViewModel_Factory implements Factory<RegisterAndForgetViewModel> {
  private final Provider<LoginResitory> resitoryProvider;

  public RegisterAndForgetViewModel_Factory(Provider<LoginResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public RegisterAndForgetViewModel get() {
    return new RegisterAndForgetViewModel(resitoryProvider.get());
  }

  public static RegisterAndForgetViewModel_Factory create(Provider<LoginResitory> resitoryProvider) {
    return new RegisterAndForgetViewModel_Factory(resitoryProvider);
  }
}
