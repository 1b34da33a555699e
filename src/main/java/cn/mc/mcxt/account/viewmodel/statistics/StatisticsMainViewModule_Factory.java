/*
 * Builds StatisticsMainViewModule instances for Dagger, in the same way as the budget factory.
 * Three providers are stored at construction. Each get() resolves all three and passes the
 * statistics repository, book repository and account DAO to the constructor in that order. create
 * is a static shortcut for the constructor and resolves nothing itself.
 */
package cn.mc.mcxt.account.viewmodel.statistics;

import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.StatisticeResitory;

import com.elrolia.basic.dao.AccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsMainViewModule_Factory implements Factory<StatisticsMainViewModule> {
  private final Provider<StatisticeResitory> statisticeResitoryProvider;

  private final Provider<BookResitory> bookResitoryProvider;

  private final Provider<AccountDao> accountDaoProvider;

  public StatisticsMainViewModule_Factory(
      Provider<StatisticeResitory> statisticeResitoryProvider,
      Provider<BookResitory> bookResitoryProvider,
      Provider<AccountDao> accountDaoProvider) {
    this.statisticeResitoryProvider = statisticeResitoryProvider;
    this.bookResitoryProvider = bookResitoryProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public StatisticsMainViewModule get() {
    // Resolution happens per call, so a fresh view module is built on each get(), whatever the
    // providers return.
    return new StatisticsMainViewModule(
        statisticeResitoryProvider.get(), bookResitoryProvider.get(), accountDaoProvider.get());
  }

  public static StatisticsMainViewModule_Factory create(
      Provider<StatisticeResitory> statisticeResitoryProvider,
      Provider<BookResitory> bookResitoryProvider,
      Provider<AccountDao> accountDaoProvider) {
    return new StatisticsMainViewModule_Factory(
        statisticeResitoryProvider, bookResitoryProvider, accountDaoProvider);
  }
}
