/*
 * Supplies the application Context to the dependency graph by passing the AcotApp from its
 * provider to AcotAppModule.provideContext. The graph calls get; create builds the factory from a
 * module and a provider, and proxyProvideContext is a static route that takes the app directly
 * with no provider. Both routes reject a null result.
 */
package cn.mc.mcxt.account.di;

import android.content.Context;

import cn.mc.mcxt.account.AcotApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context of AcotAppModule; the AcotApp is fetched from its provider
 * on each get, not when this factory is created.
 */
public final class AcotAppModule_ProvideContextFactory implements Factory<Context> {
  private final AcotAppModule module;

  private final Provider<AcotApp> applicationProvider;

  public AcotAppModule_ProvideContextFactory(
      AcotAppModule module, Provider<AcotApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null,
    // so a missing Context fails here rather than at a later use.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcotAppModule_ProvideContextFactory create(
      AcotAppModule module, Provider<AcotApp> applicationProvider) {
    return new AcotAppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AcotAppModule instance, AcotApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
