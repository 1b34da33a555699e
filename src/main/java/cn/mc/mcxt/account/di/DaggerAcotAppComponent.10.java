package cn.mc.mcxt.account.di;

import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.ui.BirthdayRemindActivity;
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
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.base.SmartNavigationActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires fragment and activity injection for the account, event and personal screens. Each screen
 * type gets a private Builder/Impl pair, and every Impl reads the shared providers held in the
 * fields of this outer instance.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * One factory provider serves every screen. Each injection calls get() on it again rather than
   * keeping the value inside the subcomponent.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Every builder provider below becomes a value in the child-fragment dispatch maps. A fragment
   * class left out of those maps cannot be injected through a dispatching injector.
   */
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
  accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
  accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
  accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
  accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
  accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
  birthdayRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
  birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
  eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
  eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
  eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
  eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
  eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder>
  eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
  eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder>
  eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
  eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
  personalFragmentSubcomponentBuilderProvider;

  /**
   * Subcomponent for one AccountStatisticsFragment. The builder it receives is ignored, so the
   * seeded fragment is not kept. Injection acts only on the instance passed to inject.
   */
  private final class AccountStatisticsFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent {
    private AccountStatisticsFragmentSubcomponentImpl(AccountStatisticsFragmentSubcomponentBuilder builder) {
    }

    /**
     * Builds a new dispatcher on every call, so each injected fragment gets its own child
     * injector. The map it reads is not declared in this class, so the name resolves to an
     * enclosing-scope method.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountStatisticsFragment fragment) {
      injectAccountStatisticsFragment(fragment);
    }

    /**
     * Order matters only if the fragment's setters depend on each other. The view-model factory is
     * set first, then the child-fragment injector.
     */
    @CanIgnoreReturnValue
    private AccountStatisticsFragment injectAccountStatisticsFragment(AccountStatisticsFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Collects the fragment that build() requires. A builder can be reused, and a later seedInstance
   * call replaces the earlier one.
   */
  private final class AccountStatisticsFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder {
    private AccountStatisticsFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent build(
        ) {
      // build() without a prior seedInstance fails fast. The message names the class, for example
      // "...AccountStatisticsFragment must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(AccountStatisticsFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountStatisticsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountStatisticsFragment instance) {
      // A null is rejected here with a NullPointerException, so build() only ever sees the unset
      // case.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same structure as the statistics subcomponent, but this one declares its own child-fragment
   * map.
   */
  private final class AccountEditFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent {
    private AccountEditFragmentSubcomponentImpl(AccountEditFragmentSubcomponentBuilder builder) {
    }

    /**
     * Maps every fragment class that can be injected as a child to its subcomponent builder
     * provider. That covers 17 entries across the account, personal and event screens.
     * ImmutableMap.Builder.build() throws on a duplicate key, so each class may appear only once.
     * The raw (Provider) casts are needed because a Builder provider is not statically a Provider
     * of AndroidInjector.Factory.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The map is rebuilt on every call, so a new entry added to this list takes effect for every
      // later injection. This list has to stay identical to the copies in the other subcomponents,
      // or child fragments will be injectable under one parent and not another.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fresh dispatcher comes from a fresh map. Nothing is cached between injections.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountEditFragment fragment) {
      injectAccountEditFragment(fragment);
    }

    /**
     * Sets the view-model factory, then a child injector that can inject any of the 17 mapped
     * fragment classes.
     */
    @CanIgnoreReturnValue
    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountEditFragment. It must be seeded with a non-null fragment before build().
   */
  private final class AccountEditFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder {
    private AccountEditFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent build(
        ) {
      // Guards against building without a seed. This throws IllegalStateException, not
      // NullPointerException.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountEditFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountEditFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountEditFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AccountCustomFragment. Its child-fragment map matches the edit fragment's
   * copy entry for entry.
   */
  private final class AccountCustomFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent {
    private AccountCustomFragmentSubcomponentImpl(AccountCustomFragmentSubcomponentBuilder builder) {
    }

    /**
     * Holds the same 17 classes as the other copies. Keep the key set in sync when adding a
     * fragment screen.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountCustomFragment fragment) {
      injectAccountCustomFragment(fragment);
    }

    /**
     * The view-model factory comes from the outer component, and the child injector is built from
     * this subcomponent's own map.
     */
    @CanIgnoreReturnValue
    private AccountCustomFragment injectAccountCustomFragment(AccountCustomFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountCustomFragment. It stores the seed only to satisfy the non-null check in
   * build().
   */
  private final class AccountCustomFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder {
    private AccountCustomFragment seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCustomFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountCustomFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCustomFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Activity-level subcomponent. It supplies support-library and framework fragment injectors plus
   * the view-model factory.
   */
  private final class BirthdayRemindActivitySubcomponentImpl implements EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent {
    private BirthdayRemindActivitySubcomponentImpl(BirthdayRemindActivitySubcomponentBuilder builder) {
    }

    /**
     * Support-fragment map for this activity. It is keyed by android.support.v4.app.Fragment
     * subclasses, so only those 17 classes dispatch.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider).put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider).put(AccountStatisticsFragment.class, (Provider) accountStatisticsFragmentSubcomponentBuilderProvider).put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider).put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider).put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider).put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider).put(EventListChildernFragment.class, (Provider) eventListChildernFragmentSubcomponentBuilderProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider).put(EventRemindListFragment.class, (Provider) eventRemindListFragmentSubcomponentBuilderProvider).put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider).put(EventBirthdayFragment.class, (Provider) eventBirthdayFragmentSubcomponentBuilderProvider).put(EventAnniverFragment.class, (Provider) eventAnniverFragmentSubcomponentBuilderProvider).put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider).put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider).put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider).put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayRemindActivity activity) {
      injectBirthdayRemindActivity(activity);
    }

    /**
     * Three injections happen here. The support-fragment injector comes from this subcomponent's
     * map. The framework-fragment injector is taken from the outer component via
     * DaggerAcotAppComponent.this. The view-model factory is taken last.
     */
    @CanIgnoreReturnValue
    private BirthdayRemindActivity injectBirthdayRemindActivity(BirthdayRemindActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualified with DaggerAcotAppComponent.this to pick the outer component's method over this
      // subcomponent's support-fragment method of the same name.
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BirthdayRemindActivity. A null seed is refused in seedInstance, and a missing seed
   * is refused in build().
   */
  private final class BirthdayRemindActivitySubcomponentBuilder extends EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder {
    private BirthdayRemindActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent build(
        ) {
      // Fails with "...BirthdayRemindActivity must be set" when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Declares no inject method of its own, so it relies on whatever the implemented interface
   * provides.
   */
  private final class EventRemindActivitySubcomponentImpl implements EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent {
    private EventRemindActivitySubcomponentImpl(EventRemindActivitySubcomponentBuilder builder) {
    }
  }
}
