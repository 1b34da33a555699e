/*
 * Dagger factory for BookResitory. It keeps the AccountDao and AccountResouceDao providers and, on
 * each get call, resolves both and constructs a new BookResitory with them in that order.
 */
package cn.mc.mcxt.account.repository;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookResitory_Factory implements Factory<BookResitory> {
  private final Provider<AccountDao> accountDaoProvider;

  private final Provider<AccountResouceDao> resouceDaoProvider;

  public BookResitory_Factory(
      Provider<AccountDao> accountDaoProvider, Provider<AccountResouceDao> resouceDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
    this.resouceDaoProvider = resouceDaoProvider;
  }

  @Override
  public BookResitory get() {
    return new BookResitory(accountDaoProvider.get(), resouceDaoProvider.get());
  }

  /**
   * Static creation path. No DAO is obtained until get is called on the returned factory.
   */
  public static BookResitory_Factory create(
      Provider<AccountDao> accountDaoProvider, Provider<AccountResouceDao> resouceDaoProvider) {
    return new BookResitory_Factory(accountDaoProvider, resouceDaoProvider);
  }
}
