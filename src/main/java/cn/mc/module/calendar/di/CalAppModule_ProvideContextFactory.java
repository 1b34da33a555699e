/*
 * Supplies the application Context to the dependency graph by passing the CalApp from its provider
 * to CalAppModule.provideContext. The graph calls get; create builds the factory, and
 * proxyProvideContext takes a CalApp directly with no provider. Both routes turn a null Context
 * into an immediate failure.
 */
package cn.mc.module.calendar.di;

import android.content.Context;

import cn.mc.module.calendar.CalApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context of CalAppModule; the CalApp is fetched from its provider
 * on each get, not when this factory is created.
 */
public final class CalAppModule_ProvideContextFactory implements Factory<Context> {
  private final CalAppModule module;

  private final Provider<CalApp> calAppProvider;

  public CalAppModule_ProvideContextFactory(
      CalAppModule module, Provider<CalApp> calAppProvider) {
    this.module = module;
    this.calAppProvider = calAppProvider;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message when provideContext returns
    // null, so the fault shows at injection time.
    return Preconditions.checkNotNull(
        module.provideContext(calAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalAppModule_ProvideContextFactory create(
      CalAppModule module, Provider<CalApp> calAppProvider) {
    return new CalAppModule_ProvideContextFactory(module, calAppProvider);
  }

  public static Context proxyProvideContext(CalAppModule instance, CalApp calApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(calApp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
