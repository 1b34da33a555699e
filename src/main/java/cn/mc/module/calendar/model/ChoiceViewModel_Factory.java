/*
 * Supplies ChoiceViewModel instances to Dagger: get pulls a FestivalResitory from the held
 * provider and builds a new view model on each call, so none is cached, and create is a static
 * shortcut for the constructor.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceViewModel_Factory implements Factory<ChoiceViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public ChoiceViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public ChoiceViewModel get() {
    return new ChoiceViewModel(resitoryProvider.get());
  }

  public static ChoiceViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new ChoiceViewModel_Factory(resitoryProvider);
  }
}
