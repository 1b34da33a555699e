package cn.mc.mcxt.account.di;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountDetailsActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindCategoryBudgetActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindMonthBudgetActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindMyAccountAssetsActivity;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;
import cn.mc.mcxt.account.ui.MonthBudgetActivity;
import cn.mc.mcxt.account.ui.MyAccountAssetsActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.ui.PersonalFragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the top-level component. It holds one provider per fragment subcomponent builder, and
 * every activity subcomponent below shares those providers. All provider fields are mutable and
 * non-final, so they must be assigned before any activity subcomponent's inject runs. Otherwise
 * the map entries or the view-model factory lookup read null.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Every activity subcomponent calls get() on this provider during injection, so it must be
   * non-null by then.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  /** Subcomponent for {@link MyAccountAssetsActivity}. */
  private final class MyAccountAssetsActivitySubcomponentImpl
      implements AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent {
    /**
     * The builder is accepted but not read. This subcomponent takes all its bindings from the
     * outer component's fields.
     */
    private MyAccountAssetsActivitySubcomponentImpl(
        MyAccountAssetsActivitySubcomponentBuilder builder) {}



    /**
     * This maps each fragment class to the provider of its subcomponent builder. The raw
     * (Provider) casts stand because a builder provider is not typed as a Provider of
     * AndroidInjector.Factory, even though each builder serves as that factory. ImmutableMap's
     * builder throws on a duplicate key, so listing one fragment class twice fails when the map is
     * built. A fragment class left out of the map has no entry for the dispatching injector to
     * find.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The map is rebuilt on every call, so each injection gets a fresh map and a fresh
      // dispatching injector. All entries still share the same providers from the outer component.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * This wraps the per-activity fragment map so that fragments hosted by this activity resolve
     * their injector through it.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MyAccountAssetsActivity activity) {
      injectMyAccountAssetsActivity(activity);
    }

    @CanIgnoreReturnValue
    private MyAccountAssetsActivity injectMyAccountAssetsActivity(
        MyAccountAssetsActivity instance) {
      // The support-fragment injector is injected first and the view-model factory last. None of
      // the three calls reads another's result, so their order carries no dependency.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Support-library fragments get this subcomponent's own injector, but the framework-fragment
      // slot gets the outer component's, so the two slots can hold different maps. Changing which
      // map each slot reads changes which fragment classes can be injected inside this activity.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A new factory is fetched from the provider on each injection. Whether two activities share
      // one instance depends on how the provider was set up in the outer component.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This builder collects the activity that the subcomponent is created for. It is meant to be
   * used once per injection.
   */
  private final class MyAccountAssetsActivitySubcomponentBuilder
      extends AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent.Builder {
    private MyAccountAssetsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindMyAccountAssetsActivity.MyAccountAssetsActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so every subcomponent is
      // created for a specific activity. The seed itself is never passed to the impl.
      if (seedInstance == null) {
        throw new IllegalStateException(MyAccountAssetsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyAccountAssetsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAccountAssetsActivity instance) {
      // A null activity is rejected here, at seeding time, so the failure shows up at the caller
      // and not later during build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for {@link AccountDetailsActivity}. */
  private final class AccountDetailsActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent {
    private AccountDetailsActivitySubcomponentImpl(
        AccountDetailsActivitySubcomponentBuilder builder) {}



    /**
     * This holds the same seventeen entries as the map in the MyAccountAssetsActivity
     * subcomponent. A fragment added to only one of these maps becomes injectable in some
     * activities and not in others.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountDetailsActivity activity) {
      injectAccountDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // As in the other activity subcomponents, the framework-fragment slot reads the outer
      // component's injector, not the local map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AccountDetailsActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent.Builder {
    private AccountDetailsActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountDetailsActivity.AccountDetailsActivitySubcomponent build() {
      // Calling build() before seedInstance throws IllegalStateException, with the activity's
      // canonical name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for {@link MonthBudgetActivity}. */
  private final class MonthBudgetActivitySubcomponentImpl
      implements AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent {
    private MonthBudgetActivitySubcomponentImpl(MonthBudgetActivitySubcomponentBuilder builder) {}



    /**
     * The entries match the other activity subcomponents' maps. Keep all of them in step when
     * fragments are added or removed.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MonthBudgetActivity activity) {
      injectMonthBudgetActivity(activity);
    }

    @CanIgnoreReturnValue
    private MonthBudgetActivity injectMonthBudgetActivity(MonthBudgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment slot is filled from the outer component here too, so it may hold a
      // different map than the support slot above it.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MonthBudgetActivitySubcomponentBuilder
      extends AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent.Builder {
    private MonthBudgetActivity seedInstance;

    @Override
    public AcotBuildersModule_BindMonthBudgetActivity.MonthBudgetActivitySubcomponent build() {
      // The same seed-before-build rule applies here. A missing seed throws IllegalStateException,
      // not NullPointerException.
      if (seedInstance == null) {
        throw new IllegalStateException(MonthBudgetActivity.class.getCanonicalName() + " must be set");
      }
      return new MonthBudgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MonthBudgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /** Subcomponent for CategoryBudgetActivity. */
  private final class CategoryBudgetActivitySubcomponentImpl
      implements AcotBuildersModule_BindCategoryBudgetActivity.CategoryBudgetActivitySubcomponent {
    /**
     * The builder argument is ignored. This subcomponent defines no members, so injecting through
     * it sets nothing on the activity.
     */
    private CategoryBudgetActivitySubcomponentImpl(
        CategoryBudgetActivitySubcomponentBuilder builder) {}

  }
}
