/*
 * Supplies the application Context bound in EventAppModule. get() fetches the EventApp from
 * applicationProvider on each call, passes it to provideContext, and rejects a null result. create
 * builds the factory from a module and a provider, while proxyProvideContext applies the same call
 * and null check when the module and application are already at hand.
 */
package cn.mc.module.event.di;

import android.content.Context;

import cn.mc.module.event.EventApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context of EventAppModule; the EventApp is fetched from its
 * provider on each get, not when this factory is created.
 */
public final class EventAppModule_ProvideContextFactory implements Factory<Context> {
  private final EventAppModule module;

  private final Provider<EventApp> applicationProvider;

  public EventAppModule_ProvideContextFactory(
      EventAppModule module, Provider<EventApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null,
    // so callers never receive a null Context.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventAppModule_ProvideContextFactory create(
      EventAppModule module, Provider<EventApp> applicationProvider) {
    return new EventAppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * The same call as get(), but on an instance and an application passed in directly, without a
   * provider.
   */
  public static Context proxyProvideContext(EventAppModule instance, EventApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
