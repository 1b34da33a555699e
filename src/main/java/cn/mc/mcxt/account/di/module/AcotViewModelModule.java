/*
 * Registers four account-screen view models with Dagger. Each abstract @Binds method maps a
 * concrete view model type to ViewModel, and @IntoMap with @ViewModelKey adds that binding to a
 * multibound map keyed by the view model's class, so a factory elsewhere can look up and build the
 * requested instance.
 */
package cn.mc.mcxt.account.di.module;

import android.arch.lifecycle.ViewModel;

import cn.mc.mcxt.account.viewmodel.AcotApiViewModule;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule;

import com.elrolia.basic.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class AcotViewModelModule {


    /**
     * The parameter is the implementation Dagger constructs and no body is written. A new view
     * model needs another method with its own key, because Dagger rejects two bindings with the
     * same key in one map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AcotApiViewModule.class)
    abstract ViewModel bindAcotViewModule(AcotApiViewModule repoListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AcountApiViewModule.class)
    abstract ViewModel bindAcountApiViewModule(AcountApiViewModule repoListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BudgetApiViewModule.class)
    abstract ViewModel bindBudgetApiViewModule(BudgetApiViewModule repoListViewModel);


    @Binds
    @IntoMap
    @ViewModelKey(StatisticsMainViewModule.class)
    abstract ViewModel bindStatisticsMainViewModule(StatisticsMainViewModule repoListViewModel);

}
