/*
 * Supplies AccountResitory instances for Dagger. The two providers are stored at construction, and
 * each get call pulls an AccountDao and a TabBankAccoutTypeDao from them and passes both, in that
 * order, to the AccountResitory constructor. Whether the DAOs are shared between calls depends on
 * how those providers are scoped.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountResitory_Factory implements Factory<AccountResitory> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider;

  public AccountResitory_Factory(
      Provider<AccountDao> accountDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.tabBankAccoutTypeDaoProvider = tabBankAccoutTypeDaoProvider;
  }

  @Override
  public AccountResitory get() {
    return new AccountResitory(accountDaoProvider.get(), tabBankAccoutTypeDaoProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling either of them.
   */
  public static AccountResitory_Factory create(
      Provider<AccountDao> accountDaoProvider,
      Provider<TabBankAccoutTypeDao> tabBankAccoutTypeDaoProvider) {
    return new AccountResitory_Factory(accountDaoProvider, tabBankAccoutTypeDaoProvider);
  }
}
