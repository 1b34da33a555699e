/*
 * Dagger factory for UnBindEmailViewModel; get constructs a view model around whatever
 * PersonalResitory the provider returns, and create is a static shortcut for the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnBindEmailViewModel_Factory implements Factory<UnBindEmailViewModel> {
  private final Provider<PersonalResitory> resitoryProvider;

  public UnBindEmailViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public UnBindEmailViewModel get() {
    return new UnBindEmailViewModel(resitoryProvider.get());
  }

  public static UnBindEmailViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
    return new UnBindEmailViewModel_Factory(resitoryProvider);
  }
}
