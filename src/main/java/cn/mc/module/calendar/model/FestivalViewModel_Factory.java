/*
 * Supplies FestivalViewModel instances to Dagger: get pulls a FestivalResitory from the held
 * provider and builds a new view model on each call, so none is cached, and create is a static
 * shortcut for the constructor.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
  private final Provider<FestivalResitory> repositoryProvider;

  public FestivalViewModel_Factory(Provider<FestivalResitory> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FestivalViewModel get() {
    return new FestivalViewModel(repositoryProvider.get());
  }

  public static FestivalViewModel_Factory create(Provider<FestivalResitory> repositoryProvider) {
    return new FestivalViewModel_Factory(repositoryProvider);
  }
}
