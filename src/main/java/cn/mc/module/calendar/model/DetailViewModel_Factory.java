/*
 * Supplies DetailViewModel instances to Dagger: get pulls a FestivalResitory from the held
 * provider and builds a new view model on each call, so none is cached, and create is a static
 * shortcut for the constructor.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public DetailViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public DetailViewModel get() {
    return new DetailViewModel(resitoryProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new DetailViewModel_Factory(resitoryProvider);
  }
}
