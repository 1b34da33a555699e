/*
 * Dagger Factory for EventResitory: it holds a Provider of EventApi and, on each get(), asks that
 * provider for an EventApi and hands it to the injected constructor.
 */
package cn.mc.module.event.repositroy;

import cn.mc.module.event.data.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventResitory_Factory implements Factory<EventResitory> {

    private final Provider<EventApi> eventApiProvider;

    public EventResitory_Factory(Provider<EventApi> eventApiProvider) {
        this.eventApiProvider = eventApiProvider;
    }

    @Override
    public EventResitory get() {
        // Creates a new EventResitory on every call; the factory itself keeps no instance.
        return new EventResitory(eventApiProvider.get());
    }

    public static EventResitory_Factory create(Provider<EventApi> provider) {
        return new EventResitory_Factory(provider);
    }
}
