/*
 * Exposes provideTabBankAccoutTypeDao from AcotApiModule as a Dagger Factory whose results are
 * null-checked.
 */
package cn.mc.mcxt.account.di.module;

import com.elrolia.basic.dao.TabBankAccoutTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcotApiModule_ProvideTabBankAccoutTypeDaoFactory implements Factory<TabBankAccoutTypeDao> {
  private final AcotApiModule module;

  public AcotApiModule_ProvideTabBankAccoutTypeDaoFactory(AcotApiModule module) {
    this.module = module;
  }

  /**
   * Delegates on every call with no caching here; a null throws NullPointerException with the
   * message below.
   */
  @Override
  public TabBankAccoutTypeDao get() {
    return Preconditions.checkNotNull(
        module.provideTabBankAccoutTypeDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction entry; the module reference is kept as given.
   */
  public static AcotApiModule_ProvideTabBankAccoutTypeDaoFactory create(AcotApiModule module) {
    return new AcotApiModule_ProvideTabBankAccoutTypeDaoFactory(module);
  }

  /**
   * Bypasses the factory object but applies the same null rule.
   */
  public static TabBankAccoutTypeDao proxyProvideTabBankAccoutTypeDao(AcotApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTabBankAccoutTypeDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
