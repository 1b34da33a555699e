/*
 * Supplies SettingViewModel instances to Dagger: get pulls a FestivalResitory from the held
 * provider and builds a new view model on each call, so none is cached, and create is a static
 * shortcut for the constructor.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public SettingViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return new SettingViewModel(resitoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new SettingViewModel_Factory(resitoryProvider);
  }
}
