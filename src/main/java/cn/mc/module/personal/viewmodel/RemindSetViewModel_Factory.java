/*
 * Dagger factory that builds a RemindSetViewModel by taking a PersonalResitory from the injected
 * provider and passing it to the view model's constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindSetViewModel_Factory implements Factory<RemindSetViewModel> {
  private final Provider<PersonalResitory> resitoryProvider;

  public RemindSetViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public RemindSetViewModel get() {
    return new RemindSetViewModel(resitoryProvider.get());
  }

  public static RemindSetViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
    return new RemindSetViewModel_Factory(resitoryProvider);
  }
}
