/*
 * Dagger factory that supplies UserInfoViewModel instances by passing the provider's
 * PersonalResitory into the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<PersonalResitory> resitoryProvider;

  public UserInfoViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public UserInfoViewModel get() {
    return new UserInfoViewModel(resitoryProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
    return new UserInfoViewModel_Factory(resitoryProvider);
  }
}
