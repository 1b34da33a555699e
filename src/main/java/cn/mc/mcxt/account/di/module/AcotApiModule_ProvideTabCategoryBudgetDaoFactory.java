/*
 * Lets Dagger obtain TabCategoryBudgetDao through AcotApiModule.provideTabCategoryBudgetDao,
 * rejecting a null return with NullPointerException.
 */
package cn.mc.mcxt.account.di.module;

import com.elrolia.basic.dao.TabCategoryBudgetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcotApiModule_ProvideTabCategoryBudgetDaoFactory implements Factory<TabCategoryBudgetDao> {
    private final AcotApiModule module;

    public AcotApiModule_ProvideTabCategoryBudgetDaoFactory(AcotApiModule module) {
        this.module = module;
    }

    /**
     * No caching happens here, so singleton reuse must come from whatever wraps this factory.
     */
    @Override
    public TabCategoryBudgetDao get() {
        return Preconditions.checkNotNull(
                module.provideTabCategoryBudgetDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory bound to the given module; it performs no lookup yet.
     */
    public static AcotApiModule_ProvideTabCategoryBudgetDaoFactory create(AcotApiModule module) {
        return new AcotApiModule_ProvideTabCategoryBudgetDaoFactory(module);
    }

    /**
     * Calls the module method directly on the supplied instance, keeping the same null check.
     */
    public static TabCategoryBudgetDao proxyProvideTabCategoryBudgetDao(AcotApiModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTabCategoryBudgetDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
