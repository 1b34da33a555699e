package cn.mc.mcxt.account.di;

import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillListActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountExportDataActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindExpenditureCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindExpenditureRankingActivity;
import cn.mc.mcxt.account.ui.AccountBillListActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.mcxt.account.ui.statistics.ExpenditureCategoryActivity;
import cn.mc.mcxt.account.ui.statistics.ExpenditureRankingActivity;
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
 * Root component for the account screens. It holds one provider per fragment subcomponent builder,
 * and every activity subcomponent below reads these shared fields.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {

  /**
   * These provider fields are read whenever a fragment map is built, not when the map is declared.
   * They must be assigned before any activity is injected, because ImmutableMap rejects null
   * values with a NullPointerException.
   */
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  /**
   * The activity subcomponents call get() once per injection, so each activity receives whatever
   * instance this provider hands out at that moment.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Builder for the bill list activity subcomponent. The activity instance must be seeded before
   * build() is called.
   */
  private final class AccountBillListActivitySubcomponentBuilder
      extends AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance runs, and build() checks it to detect a missing seed.
     */
    private AccountBillListActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent build() {
      // Building without a seed fails here with IllegalStateException, not later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(
            AccountBillListActivity.class.getCanonicalName() + " must be set");
      }
      // The builder is passed in, but the subcomponent keeps nothing from it.
      return new AccountBillListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountBillListActivity instance) {
      // A null activity is rejected at once by checkNotNull, so the null check in build() only
      // fires when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Export data subcomponent. It defines no inject method here and stores nothing, so it injects
   * no members of its own.
   */
  private final class AccountExportDataActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent {
    /**
     * The builder argument is accepted to match the builder-to-impl pattern but is not read.
     */
    private AccountExportDataActivitySubcomponentImpl(AccountExportDataActivitySubcomponentBuilder builder) {}

  }

  /**
   * Subcomponent that injects AccountBillListActivity. It wires the activity's fragment injectors
   * and view model factory.
   */
  private final class AccountBillListActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountBillListActivity.AccountBillListActivitySubcomponent {
    private AccountBillListActivitySubcomponentImpl(AccountBillListActivitySubcomponentBuilder builder) {}

    /**
     * Maps each fragment class to the provider of its subcomponent builder. A fragment can only be
     * injected through this map if its exact class is a key here.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.Builder throws IllegalArgumentException at build() if the same class is put
      // twice, so each fragment must appear once. The raw Provider casts are needed because
      // Provider<X.Builder> is not assignable to Provider<AndroidInjector.Factory<? extends
      // Fragment>> under Java generics. Iteration follows insertion order.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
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
     * Entry point called with the live activity. It only delegates, so every injected member is
     * set in the helper below.
     */
    @Override
    public void inject(AccountBillListActivity activity) {
      injectAccountBillListActivity(activity);
    }

    /**
     * The instance is returned so the call can be chained, and callers may ignore it.
     */
    @CanIgnoreReturnValue
    private AccountBillListActivity injectAccountBillListActivity(AccountBillListActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, so it covers exactly
      // the fragment classes listed above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector is taken from the enclosing component instead of this
      // subcomponent's map, so the two injectors can resolve different sets of fragments.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Reads the shared view model factory provider of the enclosing component at injection time.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call; nothing is cached
     * between injections. Injecting a fragment whose class is not a key makes the dispatcher throw
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the expenditure category activity subcomponent, with the same seed rule as the
   * bill list builder.
   */
  private final class ExpenditureCategoryActivitySubcomponentBuilder
      extends AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent.Builder {
    private ExpenditureCategoryActivity seedInstance;

    @Override
    public AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent build() {
      // Calling build() before seedInstance fails with IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExpenditureCategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new ExpenditureCategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpenditureCategoryActivity instance) {
      // A null activity fails fast here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that injects ExpenditureCategoryActivity. Its fragment map and injection order
   * match the bill list subcomponent.
   */
  private final class ExpenditureCategoryActivitySubcomponentImpl
      implements AcotBuildersModule_BindExpenditureCategoryActivity.ExpenditureCategoryActivitySubcomponent {
    private ExpenditureCategoryActivitySubcomponentImpl(ExpenditureCategoryActivitySubcomponentBuilder builder) {}

    /**
     * The fragment keys must stay in step with the other activity subcomponents if all three
     * activities are to host the same fragments.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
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
     * Delegates to the helper that sets all members.
     */
    @Override
    public void inject(ExpenditureCategoryActivity activity) {
      injectExpenditureCategoryActivity(activity);
    }

    /**
     * Sets the support fragment injector, then the framework fragment injector, then the view
     * model factory. None of these steps reads another's result.
     */
    @CanIgnoreReturnValue
    private ExpenditureCategoryActivity injectExpenditureCategoryActivity(
        ExpenditureCategoryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Taken from the enclosing component, not from this subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Creates a fresh injector on each call, and unknown fragment classes are rejected at
     * injection time.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder for the expenditure ranking activity subcomponent. It needs a non-null seed before
   * build().
   */
  private final class ExpenditureRankingActivitySubcomponentBuilder
      extends AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent.Builder {
    private ExpenditureRankingActivity seedInstance;

    @Override
    public AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent build() {
      // Guards against build() without a seed.
      if (seedInstance == null) {
        throw new IllegalStateException(
            ExpenditureRankingActivity.class.getCanonicalName() + " must be set");
      }
      return new ExpenditureRankingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpenditureRankingActivity instance) {
      // Null is rejected immediately with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent that injects ExpenditureRankingActivity, wired the same way as the other two
   * activity subcomponents.
   */
  private final class ExpenditureRankingActivitySubcomponentImpl
      implements AcotBuildersModule_BindExpenditureRankingActivity.ExpenditureRankingActivitySubcomponent {
    private ExpenditureRankingActivitySubcomponentImpl(ExpenditureRankingActivitySubcomponentBuilder builder) {}

    /**
     * Same seventeen fragment keys as the other activity subcomponents, and any duplicate key
     * fails at build().
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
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
     * Delegates to the helper that sets all members.
     */
    @Override
    public void inject(ExpenditureRankingActivity activity) {
      injectExpenditureRankingActivity(activity);
    }

    /**
     * Returns the same instance it was given, after setting its three members.
     */
    @CanIgnoreReturnValue
    private ExpenditureRankingActivity injectExpenditureRankingActivity(
        ExpenditureRankingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Framework fragments resolve through the enclosing component's injector, not this map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Takes a view model factory from the shared provider on every injection.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map is rebuilt on each call, so changes to the provider fields are seen on the next
     * injection.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }
}
