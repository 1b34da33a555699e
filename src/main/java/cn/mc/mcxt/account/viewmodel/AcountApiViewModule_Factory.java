/*
 * Dagger factory that builds AcountApiViewModule from seven repository providers. create stores
 * the providers in a new factory. Each get call asks every provider once and passes the results to
 * the view model constructor, giving a new view model per call.
 */
package cn.mc.mcxt.account.viewmodel;

import cn.mc.mcxt.account.repository.AccountResitory;
import cn.mc.mcxt.account.repository.AcotResitory;
import cn.mc.mcxt.account.repository.AssetsResitory;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.BudgetResitory;
import cn.mc.mcxt.account.repository.CategoryResitory;
import cn.mc.mcxt.account.repository.StatisticeResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcountApiViewModule_Factory implements Factory<AcountApiViewModule> {
  /**
   * One provider per constructor parameter, held for the life of the factory.
   */
  private final Provider<AccountResitory> resitoryProvider;

  private final Provider<StatisticeResitory> statisticeResitoryProvider;

  private final Provider<CategoryResitory> categoryResitoryProvider;

  private final Provider<BookResitory> bookResitoryProvider;

  private final Provider<BudgetResitory> budgetResitoryProvider;

  private final Provider<AssetsResitory> assetsResitoryProvider;

  private final Provider<AcotResitory> acotResitoryProvider;

  /**
   * Providers are only stored here; none is called until get runs.
   */
  public AcountApiViewModule_Factory(
      Provider<AccountResitory> resitoryProvider,
      Provider<StatisticeResitory> statisticeResitoryProvider,
      Provider<CategoryResitory> categoryResitoryProvider,
      Provider<BookResitory> bookResitoryProvider,
      Provider<BudgetResitory> budgetResitoryProvider,
      Provider<AssetsResitory> assetsResitoryProvider,
      Provider<AcotResitory> acotResitoryProvider) {
    this.resitoryProvider = resitoryProvider;
    this.statisticeResitoryProvider = statisticeResitoryProvider;
    this.categoryResitoryProvider = categoryResitoryProvider;
    this.bookResitoryProvider = bookResitoryProvider;
    this.budgetResitoryProvider = budgetResitoryProvider;
    this.assetsResitoryProvider = assetsResitoryProvider;
    this.acotResitoryProvider = acotResitoryProvider;
  }

  @Override
  public AcountApiViewModule get() {
    // Arguments follow the constructor's parameter order; since all seven types differ, a mismatch
    // fails to compile rather than passing the wrong repository.
    return new AcountApiViewModule(
        resitoryProvider.get(),
        statisticeResitoryProvider.get(),
        categoryResitoryProvider.get(),
        bookResitoryProvider.get(),
        budgetResitoryProvider.get(),
        assetsResitoryProvider.get(),
        acotResitoryProvider.get());
  }

  public static AcountApiViewModule_Factory create(
      Provider<AccountResitory> resitoryProvider,
      Provider<StatisticeResitory> statisticeResitoryProvider,
      Provider<CategoryResitory> categoryResitoryProvider,
      Provider<BookResitory> bookResitoryProvider,
      Provider<BudgetResitory> budgetResitoryProvider,
      Provider<AssetsResitory> assetsResitoryProvider,
      Provider<AcotResitory> acotResitoryProvider) {
    // Unlike AcotApiViewModule_Factory, which has no dependencies and reuses one INSTANCE, this
    // returns a new factory on every call because each one holds its own providers.
    return new AcountApiViewModule_Factory(
        resitoryProvider,
        statisticeResitoryProvider,
        categoryResitoryProvider,
        bookResitoryProvider,
        budgetResitoryProvider,
        assetsResitoryProvider,
        acotResitoryProvider);
  }
}
