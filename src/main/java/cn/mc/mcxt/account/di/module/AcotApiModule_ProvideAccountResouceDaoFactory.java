/*
 * Adapts provideAccountResouceDao from AcotApiModule to Dagger's Factory interface, with a null
 * check on each result.
 */
package cn.mc.mcxt.account.di.module;

import com.elrolia.basic.dao.AccountResouceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcotApiModule_ProvideAccountResouceDaoFactory implements Factory<AccountResouceDao> {
  private final AcotApiModule module;

  public AcotApiModule_ProvideAccountResouceDaoFactory(AcotApiModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, and a null from it throws NullPointerException instead of
   * being injected.
   */
  @Override
  public AccountResouceDao get() {
    return Preconditions.checkNotNull(
        module.provideAccountResouceDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; nothing is resolved until get() is called.
   */
  public static AcotApiModule_ProvideAccountResouceDaoFactory create(AcotApiModule module) {
    return new AcotApiModule_ProvideAccountResouceDaoFactory(module);
  }

  public static AccountResouceDao proxyProvideAccountResouceDao(AcotApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountResouceDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
