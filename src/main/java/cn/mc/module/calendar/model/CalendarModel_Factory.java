/*
 * Supplies CalendarModel instances to Dagger: get pulls a CalendarRepository from the held
 * provider and constructs a new model on each call, so no instance is cached here, and create is a
 * static shortcut for the constructor.
 */
package cn.mc.module.calendar.model;

import cn.mc.module.calendar.repository.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarModel_Factory implements Factory<CalendarModel> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public CalendarModel_Factory(Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarModel get() {
    return new CalendarModel(calendarRepositoryProvider.get());
  }

  public static CalendarModel_Factory create(Provider<CalendarRepository> calendarRepositoryProvider) {
    return new CalendarModel_Factory(calendarRepositoryProvider);
  }
}
