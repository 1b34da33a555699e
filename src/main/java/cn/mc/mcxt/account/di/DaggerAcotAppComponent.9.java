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
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component wiring injection for account, event and personal fragments. Each fragment type gets a
 * builder class that holds the seed instance and a subcomponent class that injects it. The
 * provider fields below are shared by every subcomponent, which reads them through the outer
 * instance, so they must be assigned before any subcomponent injects.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * One builder provider per fragment type. Each provider is placed in the child injector map
   * under the matching fragment class, so a field left unassigned puts a null provider in the map
   * instead of failing at construction.
   */
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;
  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;
  /**
   * Supplies the view model factory that each subcomponent hands to the fragment it injects; get()
   * is called once per inject call.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  /**
   * Subcomponent for PersonalFragment. It keeps no state of its own and reads every provider from
   * the outer component, so two instances behave the same.
   */
  private final class PersonalFragmentSubcomponentImpl implements PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent {
    private PersonalFragmentSubcomponentImpl(PersonalFragmentSubcomponentBuilder builder) {

    }

    /**
     * Builds a new map on every call, holding all seventeen fragment classes across the account,
     * personal and event screens, the same set in every subcomponent. ImmutableMap.Builder.build()
     * throws on a duplicate key, so adding the same fragment class twice fails at injection time
     * rather than at startup. The raw Provider casts are needed because each field's Builder type
     * is not statically a Provider of AndroidInjector.Factory; a provider of the wrong type would
     * fail only when that child fragment is injected.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Creates a new dispatching injector, with a new map, each time it is called, so every
     * injected fragment gets its own child injector. A child fragment whose class is not a key in
     * the map cannot be injected through it.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point for injecting one PersonalFragment; the helper's return value is dropped.
     */
    @Override
    public void inject(PersonalFragment fragment) {
      injectPersonalFragment(fragment);
    }

    /**
     * The view model factory is injected first, then the child fragment injector. Each call
     * fetches a factory from the provider and builds a new dispatching injector, so nothing is
     * cached between fragments here.
     */
    @CanIgnoreReturnValue
    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for the PersonalFragment subcomponent. seedInstance must be called with a non-null
   * fragment before build().
   */
  private final class PersonalFragmentSubcomponentBuilder extends PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder {
    private PersonalFragment seedInstance;

    /**
     * Fails with IllegalStateException when no seed was given. The seed is checked but not passed
     * on, since the subcomponent constructor ignores the builder.
     */
    @Override
    public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here by Preconditions.checkNotNull rather than later in build().
     * Calling this again replaces the earlier seed.
     */
    @Override
    public void seedInstance(PersonalFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountBillFragment. It has the same layout as the personal one and draws on
   * the same shared providers.
   */
  private final class AccountBillFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent {
    private AccountBillFragmentSubcomponentImpl(AccountBillFragmentSubcomponentBuilder builder) {

    }

    /**
     * Same seventeen-entry map as the other subcomponents. Adding a fragment type means adding its
     * put line to every copy, or that type cannot be injected as a child under this parent.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    /**
     * Each call produces a new injector backed by a new map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountBillFragment fragment) {
      injectAccountBillFragment(fragment);
    }

    /**
     * Injects the view model factory first, then the child fragment injector, just as in the other
     * subcomponents.
     */
    @CanIgnoreReturnValue
    private AccountBillFragment injectAccountBillFragment(AccountBillFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountBillFragment. build() requires a non-null seed set first.
   */
  private final class AccountBillFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder {
    private AccountBillFragment seedInstance;

    /**
     * Throws IllegalStateException naming the fragment class when no seed was set.
     */
    @Override
    public AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountBillFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountBillFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null at once; calling again overwrites the earlier seed.
     */
    @Override
    public void seedInstance(AccountBillFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountWeekFragment, built the same way as the subcomponents above.
   */
  private final class AccountWeekFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent {
    private AccountWeekFragmentSubcomponentImpl(AccountWeekFragmentSubcomponentBuilder builder) {

    }

    /**
     * Rebuilt on every call with all seventeen fragment types; keys must stay unique or build()
     * throws.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountWeekFragment fragment) {
      injectAccountWeekFragment(fragment);
    }

    /**
     * Injection order matches the other fragments: the view model factory, then the child
     * injector.
     */
    @CanIgnoreReturnValue
    private AccountWeekFragment injectAccountWeekFragment(AccountWeekFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for AccountWeekFragment. It needs a non-null seed before build().
   */
  private final class AccountWeekFragmentSubcomponentBuilder extends AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder {
    private AccountWeekFragment seedInstance;

    /**
     * Refuses to build without a seed and throws IllegalStateException with the class name.
     */
    @Override
    public AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountWeekFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountWeekFragmentSubcomponentImpl(this);
    }

    /**
     * A null argument fails here, before build() is ever reached.
     */
    @Override
    public void seedInstance(AccountWeekFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for AccountStatisticsFragment. Only its child fragment map is defined in this
   * class.
   */
  private final class AccountStatisticsFragmentSubcomponentImpl implements AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent {
    private AccountStatisticsFragmentSubcomponentImpl(AccountStatisticsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Same map contents and duplicate-key rule as every other subcomponent.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider))
          .put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider))
          .put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider))
          .put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider))
          .put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider))
          .put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider))
          .put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider))
          .put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider))
          .put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider))
          .put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider))
          .put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider))
          .put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider))
          .put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider))
          .put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider))
          .put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider))
          .put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider))
          .build();
    }
  }

}
