/*
 * Declares which account screens can receive dependencies from the app graph. Each abstract method
 * names one activity or fragment type, and the annotation makes Dagger build a child injector for
 * that type under the component that installs AcotAppModule. Those screens can therefore inject
 * singletons such as AccountApi, the DAOs and Context. The methods are never called; only their
 * return types matter.
 */
package cn.mc.mcxt.account.di.module;

import cn.mc.mcxt.account.ui.AccountBillActivity;
import cn.mc.mcxt.account.ui.AccountBillListActivity;
import cn.mc.mcxt.account.ui.AccountCategoryActivity;
import cn.mc.mcxt.account.ui.AccountCustomActivity;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;
import cn.mc.mcxt.account.ui.AccountExportDataActivity;
import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.mcxt.account.ui.AccountMonthActivty;
import cn.mc.mcxt.account.ui.AccountSearchActivity;
import cn.mc.mcxt.account.ui.AccountSettingActivity;
import cn.mc.mcxt.account.ui.AddAccountBookActivity;
import cn.mc.mcxt.account.ui.AssetsDetailsActivity;
import cn.mc.mcxt.account.ui.AssetsTransferActivity;
import cn.mc.mcxt.account.ui.CategoryBudgetActivity;
import cn.mc.mcxt.account.ui.ChangeDetailsActivity;
import cn.mc.mcxt.account.ui.MonthBudgetActivity;
import cn.mc.mcxt.account.ui.MyAccountAssetsActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureRankingActivity;
import cn.mc.mcxt.account.ui.statistics.StatisticsMainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installed through AcotAppModule, so every injector declared here is a child of the AcotApp
 * singleton graph.
 */
@Module
public abstract class AcotBuildersModule {

    /**
     * Declaring the type here is what lets its injection call succeed; a screen missing from this
     * list fails at runtime when it asks to be injected.
     */
    @ContributesAndroidInjector
    abstract AccountMainActivity bindAccountMainActivity();

    /**
     * Fragments are listed the same way as activities and are injected through the same
     * child-injector mechanism.
     */
    @ContributesAndroidInjector
    abstract AccountWeekFragment bindAccountWeekFragment();

    @ContributesAndroidInjector
    abstract AccountEditFragment bindAccountEditFragment();

    @ContributesAndroidInjector
    abstract AccountBillActivity bindAccountBillActivity();

    @ContributesAndroidInjector
    abstract AccountBillFragment bindAccountBillFragment();

    @ContributesAndroidInjector
    abstract AccountCustomFragment bindAccountCustomFragment();

    @ContributesAndroidInjector
    abstract AccountCustomActivity bindAccountCustomActivity();

    @ContributesAndroidInjector
    abstract AccountStatisticsFragment bindAccountStatisticsFragment();

    /**
     * The statistics screens live in a separate package, but they are registered here like the
     * rest, so the same singletons reach them.
     */
    @ContributesAndroidInjector
    abstract StatisticsMainActivity bindStatisticsMainActivity();

    @ContributesAndroidInjector
    abstract AccountSettingActivity bindAccountSettingActivity();

    @ContributesAndroidInjector
    abstract AccountSearchActivity bindAccountSearchActivity();

    @ContributesAndroidInjector
    abstract AddAccountBookActivity bindAddAccountBookActivity();

    @ContributesAndroidInjector
    abstract ChangeDetailsActivity bindChangeDetailsActivity();

    @ContributesAndroidInjector
    abstract CategoryBudgetActivity bindCategoryBudgetActivity();

    @ContributesAndroidInjector
    abstract AccountCategoryActivity bindAccountCategoryActivity();

    @ContributesAndroidInjector
    abstract AccountExportDataActivity bindAccountExportDataActivity();

    @ContributesAndroidInjector
    abstract AccountBillListActivity bindAccountBillListActivity();

    @ContributesAndroidInjector
    abstract AccountMonthActivty bindAccountMonthActivty();

    @ContributesAndroidInjector
    abstract MonthBudgetActivity bindMonthBudgetActivity();

    @ContributesAndroidInjector
    abstract ExpenditureRankingActivity bindExpenditureRankingActivity();

    @ContributesAndroidInjector
    abstract ExpenditureCategoryActivity bindExpenditureCategoryActivity();

    @ContributesAndroidInjector
    abstract MyAccountAssetsActivity bindMyAccountAssetsActivity();

    @ContributesAndroidInjector
    abstract AccountDetailsActivity bindAccountDetailsActivity();

    @ContributesAndroidInjector
    abstract AssetsDetailsActivity bindAssetsDetailsActivity();

    /**
     * A new account screen that injects fields needs its own method added here, with a return type
     * of that screen's class.
     */
    @ContributesAndroidInjector
    abstract AssetsTransferActivity bindAssetsTransferActivity();



}
