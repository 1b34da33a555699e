/*
 * Dagger factory that builds a new CalendarRepository from the CalendarApi provider each time
 * get() is called; create() only wraps a provider in a new factory.
 */
package cn.mc.module.calendar.repository;

import cn.mc.module.calendar.data.api.CalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private final Provider<CalendarApi> calendarApiProvider;

  public CalendarRepository_Factory(Provider<CalendarApi> calendarApiProvider) {
    this.calendarApiProvider = calendarApiProvider;
  }

  @Override
  public CalendarRepository get() {
    return new CalendarRepository(calendarApiProvider.get());
  }

  public static CalendarRepository_Factory create(Provider<CalendarApi> calendarApiProvider) {
    return new CalendarRepository_Factory(calendarApiProvider);
  }
}
