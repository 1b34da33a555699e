/*
 * Dagger factory that supplies the application Context from PersonalAppModule, either through a
 * provider on get or directly through proxyProvideContext.
 */
package cn.mc.module.personal.di;

import android.content.Context;

import cn.mc.module.personal.PersonalApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the application Context of PersonalAppModule; the PersonalApp is fetched from its
 * provider on each get, not when this factory is created.
 */
public final class PersonalAppModule_ProvideContextFactory implements Factory<Context> {
  private final PersonalAppModule module;

  private final Provider<PersonalApp> personalAppProvider;

  public PersonalAppModule_ProvideContextFactory(
      PersonalAppModule module, Provider<PersonalApp> personalAppProvider) {
    this.module = module;
    this.personalAppProvider = personalAppProvider;
  }

  @Override
  public Context get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if provideContext
    // returns null, so a null Context is never handed out.
    return Preconditions.checkNotNull(
        module.provideContext(personalAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the two arguments; neither the module nor the provider is called until get.
   */
  public static PersonalAppModule_ProvideContextFactory create(
      PersonalAppModule module, Provider<PersonalApp> personalAppProvider) {
    return new PersonalAppModule_ProvideContextFactory(module, personalAppProvider);
  }

  /**
   * Applies the same null check as get, but takes the PersonalApp directly and skips the provider.
   */
  public static Context proxyProvideContext(PersonalAppModule instance, PersonalApp personalApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(personalApp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
