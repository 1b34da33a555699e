/*
 * Builds a BudgetResitory by taking one AccountDao, AccountResouceDao and TabCategoryBudgetDao
 * from their providers each time get() is called. Each call therefore returns a new repository,
 * and no instance is cached here.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetResitory_Factory implements Factory<BudgetResitory> {
  private final Provider<AccountDao> accountDaoProvider;
  private final Provider<AccountResouceDao> resouceDaoProvider;
  private final Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider;
  public BudgetResitory_Factory(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.resouceDaoProvider = resouceDaoProvider;
    this.tabCategoryBudgetDaoProvider = tabCategoryBudgetDaoProvider;
  }

  @Override
  public BudgetResitory get() {
    return new BudgetResitory(accountDaoProvider.get(), resouceDaoProvider.get(), tabCategoryBudgetDaoProvider.get());
  }

  /**
   * Static shortcut for the constructor. It only keeps the providers and builds nothing until
   * get() is called.
   */
  public static BudgetResitory_Factory create(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider) {
    return new BudgetResitory_Factory(accountDaoProvider, resouceDaoProvider, tabCategoryBudgetDaoProvider);
  }
}
