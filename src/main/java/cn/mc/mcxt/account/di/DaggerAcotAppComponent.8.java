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
 * Implements AcotAppComponent by wiring the account, personal and event fragments. Every injection
 * below reads the provider fields at call time, so they must all be set before any fragment is
 * injected.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Handed to every fragment as its view model factory. get() is called once per injection.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;
  /**
   * Each builder provider below is also a value in the child-fragment map, keyed by its fragment
   * class. Adding a fragment type means adding a field here and a put() in every map method.
   */
  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;
  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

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

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Holds nothing and takes nothing from its builder, so a subcomponent for PersonalFragment
   * injects no members.
   */
  private final class PersonalFragmentSubcomponentImpl
      implements PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent {
    private PersonalFragmentSubcomponentImpl(PersonalFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Collects the EventRemindFragment to inject before build(). It is single-use in practice, since
   * build() only checks that seedInstance was set.
   */
  private final class EventRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder {
    private EventRemindFragment seedInstance;

    /**
     * Fails fast when seedInstance was never called. The message is the fragment's canonical class
     * name followed by "must be set".
     */
    @Override
    public EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here by checkNotNull, so build() can only see null if this was
     * never called.
     */
    @Override
    public void seedInstance(EventRemindFragment eventRemindFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventRemindFragment);
    }
  }

  /**
   * Injects an EventRemindFragment with the view model factory and an injector for its own child
   * fragments.
   */
  private final class EventRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent {
    /**
     * The builder is accepted but not read, so the seeded fragment is not kept. inject() receives
     * the instance again.
     */
    private EventRemindFragmentSubcomponentImpl(EventRemindFragmentSubcomponentBuilder builder) {
    }

    /**
     * Builds a new immutable map on every call, keyed by fragment class. With 17 entries, a child
     * fragment of any of these types can be injected from inside this fragment.
     * ImmutableMap.Builder rejects duplicate keys at build(), so listing a class twice throws at
     * injection time rather than at startup.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts widen each typed builder provider to the map's value type without a
      // compile-time check. The key class and the builder type on each line must therefore match
      // by hand.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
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

    @Override
    public void inject(EventRemindFragment eventRemindFragment) {
      injectEventRemindFragment(eventRemindFragment);
    }

    /**
     * Returns the same instance only so calls can chain. inject() ignores the result, which the
     * annotation allows.
     */
    @CanIgnoreReturnValue
    private EventRemindFragment injectEventRemindFragment(EventRemindFragment instance) {
      // A ViewModel factory and child injector that are set on the shared base type cover every
      // fragment extending BaseAacFragment. Subclass-specific members get nothing here.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Creates a fresh DispatchingAndroidInjector, and a fresh map, for each injected fragment.
     * Nothing is cached between fragments.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Same contract as the EventRemindFragment builder. build() throws IllegalStateException until a
   * non-null EventListChildernFragment is seeded.
   */
  private final class EventListChildernFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder {
    private EventListChildernFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListChildernFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListChildernFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListChildernFragment eventListChildernFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventListChildernFragment);
    }
  }

  /**
   * Injects EventListChildernFragment the same way as the EventRemindFragment subcomponent. It has
   * its own copy of the child-fragment map.
   */
  private final class EventListChildernFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent {
    /**
     * The builder and its seeded fragment are not retained.
     */
    private EventListChildernFragmentSubcomponentImpl(EventListChildernFragmentSubcomponentBuilder builder) {
    }

    /**
     * This map must list the same 17 classes as the other map methods. A fragment type missing
     * here cannot be injected when it is nested under this fragment. Duplicate keys throw at
     * build().
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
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

    @Override
    public void inject(EventListChildernFragment eventListChildernFragment) {
      injectEventListChildernFragment(eventListChildernFragment);
    }

    @CanIgnoreReturnValue
    private EventListChildernFragment injectEventListChildernFragment(EventListChildernFragment instance) {
      // The factory is fetched per injection and the child injector is rebuilt per injection.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Same contract as the other builders. A null seed throws from checkNotNull, and building
   * without a seed throws IllegalStateException.
   */
  private final class EventListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder {
    private EventListFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListFragment eventListFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventListFragment);
    }
  }

  /**
   * Injects EventListFragment with the shared base members and a child injector over the full
   * fragment map.
   */
  private final class EventListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragmentSubcomponentBuilder builder) {
    }

    /**
     * A duplicate of the other map methods. Keep all copies in sync when adding or removing a
     * fragment type.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder()
          .put(AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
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

    @Override
    public void inject(EventListFragment eventListFragment) {
      injectEventListFragment(eventListFragment);
    }

    @CanIgnoreReturnValue
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      // The factory is injected before the child injector, in the same order as the other
      // subcomponents.
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Requires a non-null EventRemindListFragment before build(). Otherwise build() throws
   * IllegalStateException naming the class.
   */
  private final class EventRemindListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder {
    private EventRemindListFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindListFragment eventRemindListFragment) {
      this.seedInstance = Preconditions.checkNotNull(eventRemindListFragment);
    }
  }

  /**
   * Injects EventRemindListFragment with the view model factory and a child fragment injector.
   */
  private final class EventRemindListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent {

    @Override
    public void inject(EventRemindListFragment eventRemindListFragment) {
      injectEventRemindListFragment(eventRemindListFragment);
    }

    /**
     * Returns the instance for chaining. The value is ignored by inject().
     */
    @CanIgnoreReturnValue
    private EventRemindListFragment injectEventRemindListFragment(EventRemindListFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Returns a new dispatching injector on each call. It is created once per inject().
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment () {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

}
