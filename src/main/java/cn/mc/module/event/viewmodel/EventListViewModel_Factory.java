/*
 * Dagger factory that creates EventListViewModel from a Provider of EventResitory.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.repositroy.EventResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_Factory implements Factory<EventListViewModel> {
  private final Provider<EventResitory> eventResitoryProvider;

  public EventListViewModel_Factory(Provider<EventResitory> eventResitoryProvider) {
    this.eventResitoryProvider = eventResitoryProvider;
  }

  @Override
  public EventListViewModel get() {
    // The provider is asked on each call, and a new view model is built every time.
    return new EventListViewModel(eventResitoryProvider.get());
  }

  public static EventListViewModel_Factory create(Provider<EventResitory> eventResitoryProvider) {
    return new EventListViewModel_Factory(eventResitoryProvider);
  }
}
