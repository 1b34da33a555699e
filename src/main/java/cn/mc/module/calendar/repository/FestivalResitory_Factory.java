/*
 * Dagger factory that builds FestivalResitory instances from a CalendarApi provider.
 */
package cn.mc.module.calendar.repository;

import cn.mc.module.calendar.data.api.CalendarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalResitory_Factory implements Factory<FestivalResitory> {
    private final Provider<CalendarApi> httpApiProvider;


    public FestivalResitory_Factory(Provider<CalendarApi> httpApiProvider) {
        this.httpApiProvider = httpApiProvider;

    }

    @Override
    public FestivalResitory get() {
        // Builds a new repository on every call, taking a CalendarApi from the provider each time.
        return new FestivalResitory(httpApiProvider.get());
    }


    public static FestivalResitory_Factory create(Provider<CalendarApi> festivalHttpApiProvider) {
        return new FestivalResitory_Factory(festivalHttpApiProvider);
    }
}
