/*
 * Builds BudgetApiViewModule instances for Dagger. Construction stores one provider per repository
 * dependency. Each get() call resolves every provider and passes the book, budget and category
 * repositories to the constructor in that order. The static create method only wraps the given
 * providers, so no dependency is resolved until get() runs.
 */
package cn.mc.mcxt.account.viewmodel;

import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.repository.BudgetResitory;
import cn.mc.mcxt.account.repository.CategoryResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetApiViewModule_Factory implements Factory<BudgetApiViewModule> {
  private final Provider<BookResitory> bookResitoryProvider;

  private final Provider<BudgetResitory> budgetResitoryProvider;

  private final Provider<CategoryResitory> categoryResitoryProvider;

  public BudgetApiViewModule_Factory(
      Provider<BookResitory> bookResitoryProvider,
      Provider<BudgetResitory> budgetResitoryProvider,
      Provider<CategoryResitory> categoryResitoryProvider) {
    this.bookResitoryProvider = bookResitoryProvider;
    this.budgetResitoryProvider = budgetResitoryProvider;
    this.categoryResitoryProvider = categoryResitoryProvider;
  }

  @Override
  public BudgetApiViewModule get() {
    // Providers are resolved on every call, so each get() builds a new view module even if the
    // providers hand back shared repositories.
    return new BudgetApiViewModule(
        bookResitoryProvider.get(), budgetResitoryProvider.get(), categoryResitoryProvider.get());
  }

  public static BudgetApiViewModule_Factory create(
      Provider<BookResitory> bookResitoryProvider,
      Provider<BudgetResitory> budgetResitoryProvider,
      Provider<CategoryResitory> categoryResitoryProvider) {
    return new BudgetApiViewModule_Factory(
        bookResitoryProvider, budgetResitoryProvider, categoryResitoryProvider);
  }
}
