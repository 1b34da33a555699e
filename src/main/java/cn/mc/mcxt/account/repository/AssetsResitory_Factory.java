/*
 * Creates AssetsResitory objects for Dagger by holding three providers, for AccountDao,
 * TabBankAccoutTypeDao and AccountResouceDao. It resolves all three on every get call. The stored
 * order, accountDao, tabBankAccoutTypeDao, resouceDao, must match the AssetsResitory constructor
 * parameters.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsResitory_Factory implements Factory<AssetsResitory> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider;

  private final Provider<AccountResouceDao> resouceDaoProvider;

  public AssetsResitory_Factory(
      Provider<AccountDao> accountDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.tabBankAccoutTypeDaoProvider = tabBankAccoutTypeDaoProvider;
    this.resouceDaoProvider = resouceDaoProvider;
  }

  /**
   * Each call yields a new AssetsResitory. The DAOs are whatever the providers return at that
   * moment, so provider scoping decides whether they are shared.
   */
  @Override
  public AssetsResitory get() {
    return new AssetsResitory(
        accountDaoProvider.get(), tabBankAccoutTypeDaoProvider.get(), resouceDaoProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static AssetsResitory_Factory create(
      Provider<AccountDao> accountDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider) {
    return new AssetsResitory_Factory(
        accountDaoProvider, tabBankAccoutTypeDaoProvider, resouceDaoProvider);
  }
}
