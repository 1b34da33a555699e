/*
 * Wraps AcotApiModule.provideAccountDao as a Dagger Factory, turning a null result into a
 * NullPointerException with a fixed message.
 */
package cn.mc.mcxt.account.di.module;

import com.elrolia.basic.dao.AccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcotApiModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final AcotApiModule module;

  public AcotApiModule_ProvideAccountDaoFactory(AcotApiModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call; this factory caches nothing itself.
   */
  @Override
  public AccountDao get() {
    return Preconditions.checkNotNull(
        module.provideAccountDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcotApiModule_ProvideAccountDaoFactory create(AcotApiModule module) {
    return new AcotApiModule_ProvideAccountDaoFactory(module);
  }

  /**
   * The static path for callers that hold a module instance but no factory, with the same null
   * check.
   */
  public static AccountDao proxyProvideAccountDao(AcotApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
