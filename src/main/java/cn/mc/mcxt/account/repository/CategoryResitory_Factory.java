/*
 * Builds CategoryResitory instances for dependency injection, passing one AccountDao,
 * AccountResouceDao and TabCategoryBudgetDao taken from its three providers. Whether repositories
 * share DAO instances depends on what those providers return.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabCategoryBudgetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryResitory_Factory implements Factory<CategoryResitory> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AccountResouceDao> resouceDaoProvider;

  private final Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider;

  public CategoryResitory_Factory(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.resouceDaoProvider = resouceDaoProvider;
    this.tabCategoryBudgetDaoProvider = tabCategoryBudgetDaoProvider;
  }

  /**
   * Calls every provider on each invocation and returns a new repository each time; the factory
   * keeps no instance.
   */
  @Override
  public CategoryResitory get() {
    return new CategoryResitory(accountDaoProvider.get(), resouceDaoProvider.get(), tabCategoryBudgetDaoProvider.get());
  }

  /**
   * Static shortcut that wraps the same three providers in a new factory.
   */
  public static CategoryResitory_Factory create(
      Provider<AccountDao> accountDaoProvider,
      Provider<AccountResouceDao> resouceDaoProvider,
      Provider<TabCategoryBudgetDao> tabCategoryBudgetDaoProvider) {
    return new CategoryResitory_Factory(accountDaoProvider, resouceDaoProvider, tabCategoryBudgetDaoProvider);
  }
}
