package cn.mc.mcxt.account.di;
import android.support.v4.app.Fragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountExportDataActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMonthActivty;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountSettingActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindStatisticsMainActivity;
import cn.mc.mcxt.account.ui.AccountExportDataActivity;
import cn.mc.mcxt.account.ui.AccountMonthActivty;
import cn.mc.mcxt.account.ui.AccountSettingActivity;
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
 * Component for the account module that hands out per-activity subcomponents, each of which fills
 * the injectors and view-model factory of an activity based on BaseAacActivity.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Shared by every activity subcomponent below; each injection reads it through get().
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Subcomponent that injects one AccountExportDataActivity; it keeps no state from its builder
   * and reads everything from the outer component.
   */
  private final class AccountExportDataActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent {

    /**
     * The builder is taken only to tie construction to a checked seed; nothing from it is stored.
     */
    private AccountExportDataActivitySubcomponentImpl(AccountExportDataActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because each field is typed to its own subcomponent
      // Builder, while the map value is a Provider of the shared AndroidInjector.Factory type;
      // Java generics will not widen one to the other without them.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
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
     * A new dispatching injector is created on every call, from a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point used for an activity; it delegates so the helper can return the instance for
     * chaining.
     */
    @Override
    public void inject(AccountExportDataActivity activity) {
      injectAccountExportDataActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountExportDataActivity injectAccountExportDataActivity(AccountExportDataActivity instance) {
      // All three injections assume the outer providers are already assigned; a null field here
      // means the outer component was used before its initialisation ran.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // This uses the outer component's injector, not this subcomponent's own method, so the two
      // fragment injectors are built from different maps; changing which one is called changes
      // which fragments resolve.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // get() is called once per injection, so each activity instance receives whatever the
      // provider returns at that moment, shared or new depending on how the provider was set up.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder that must receive a non-null activity through seedInstance before build.
   */
  private final class AccountExportDataActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent.Builder {
    private AccountExportDataActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountExportDataActivity.AccountExportDataActivitySubcomponent build() {
      // Building without a seed fails here, instead of later when injection would need the
      // instance.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountExportDataActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountExportDataActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountExportDataActivity instance) {
      // checkNotNull rejects null at seeding time, so build's null check only catches a seed that
      // was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the export-data subcomponent, for AccountSettingActivity.
   */
  private final class AccountSettingActivitySubcomponentImpl
      implements AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent {

    private AccountSettingActivitySubcomponentImpl(AccountSettingActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The fragment list must stay identical to the other activity subcomponents if every account
      // activity is to host the same fragments.
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountSettingActivity activity) {
      injectAccountSettingActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountSettingActivity injectAccountSettingActivity(AccountSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // As with the other activities, the framework fragment injector comes from the outer
      // component, not from this subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Requires a non-null AccountSettingActivity seed before build.
   */
  private final class AccountSettingActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent.Builder {
    private AccountSettingActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountSettingActivity.AccountSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the export-data subcomponent, for AccountMonthActivty.
   */
  private final class AccountMonthActivtySubcomponentImpl
      implements AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent {

    private AccountMonthActivtySubcomponentImpl(AccountMonthActivtySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountMonthActivty activty) {
      injectAccountMonthActivty(activty);
    }

    @CanIgnoreReturnValue
    private AccountMonthActivty injectAccountMonthActivty(AccountMonthActivty instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector again comes from the outer component.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Requires a non-null AccountMonthActivty seed before build.
   */
  private final class AccountMonthActivtySubcomponentBuilder extends AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent.Builder {
    private AccountMonthActivty seedInstance;

    @Override
    public AcotBuildersModule_BindAccountMonthActivty.AccountMonthActivtySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountMonthActivty.class.getCanonicalName() + " must be set");
      }
      return new AccountMonthActivtySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountMonthActivty instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StatisticsMainActivity; it declares no injection members of its own here.
   */
  private final class StatisticsMainActivitySubcomponentImpl
      implements AcotBuildersModule_BindStatisticsMainActivity.StatisticsMainActivitySubcomponent {

    private StatisticsMainActivitySubcomponentImpl(StatisticsMainActivitySubcomponentBuilder builder) {
    }
  }
}
