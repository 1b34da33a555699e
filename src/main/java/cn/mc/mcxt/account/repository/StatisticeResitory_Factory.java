/*
 * Builds StatisticeResitory instances for dependency injection, passing one AccountDao,
 * AccountResouceDao and TabBankAccoutTypeDao taken from its three providers. Whether instances
 * share DAOs depends on what those providers return.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticeResitory_Factory implements Factory<StatisticeResitory> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AccountResouceDao> resouceDaoProvider;

  private final Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider;

  public StatisticeResitory_Factory(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.resouceDaoProvider = resouceDaoProvider;
    this.tabBankAccoutTypeDaoProvider = tabBankAccoutTypeDaoProvider;
  }

  /**
   * Calls every provider on each invocation and returns a new StatisticeResitory each time; the
   * factory keeps no instance.
   */
  @Override
  public StatisticeResitory get() {
    return new StatisticeResitory(accountDaoProvider.get(), resouceDaoProvider.get(), tabBankAccoutTypeDaoProvider.get());
  }

  /**
   * Static shortcut that wraps the same three providers in a new factory.
   */
  public static StatisticeResitory_Factory create(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider) {
    return new StatisticeResitory_Factory(accountDaoProvider, resouceDaoProvider, tabBankAccoutTypeDaoProvider);
  }
}
