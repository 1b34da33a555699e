/*
 * Dagger factory for FirstInViewModel: get builds a fresh view model on every call, taking the
 * repository from the provider at that moment, and create only wraps a provider in a new factory.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstInViewModel_Factory implements Factory<FirstInViewModel> {
  private final Provider<LoginResitory> resitoryProvider;

  public FirstInViewModel_Factory(Provider<LoginResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public FirstInViewModel get() {
    return new FirstInViewModel(resitoryProvider.get());
  }

  public static FirstInViewModel_Factory create(Provider<LoginResitory> resitoryProvider) {
    return new FirstInViewModel_Factory(resitoryProvider);
  }
}
