package cn.mc.mcxt.account.di;
import android.support.v4.app.Fragment;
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
 * Unchecked casts are needed because each typed subcomponent Builder provider is stored in a map
 * whose value type is a Provider of the generic AndroidInjector.Factory; the raw (Provider) casts
 * in every map below rely on this suppression.
 */
@SuppressWarnings("unchecked")
public final class DaggerAcotAppComponent implements AcotAppComponent {
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment
      .AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment
      .AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment
      .AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment
      .AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment
      .AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment
      .EventListChildernFragmentSubcomponent.Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment
      .EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment
      .EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment
      .EventRemindListFragmentSubcomponent.Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment
      .EventMediacineFragmentSubcomponent.Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment
      .EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment
      .EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment
      .EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment
      .EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment
      .BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment
      .BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Subcomponent for a single BirthdayScheduleFragment. It is created per fragment through
   * BirthdayScheduleFragmentSubcomponentBuilder and reaches the outer component's providers
   * through DaggerAcotAppComponent.this.
   */
  private final class BirthdayScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayScheduleFragment
          .BirthdayScheduleFragmentSubcomponent {
    /**
     * The builder is accepted but never read, since nothing in this subcomponent depends on the
     * seeded fragment beyond the build() check.
     */
    private BirthdayScheduleFragmentSubcomponentImpl(
        BirthdayScheduleFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Every fragment subcomponent carries the same seventeen entries, so a child fragment of any
      // of these types can be injected from inside this one. A fragment type added to the
      // component must be added to every copy of this map, or injecting it as a child of this
      // fragment will fail at runtime.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatcher and a new map are built on each call, so each injected fragment gets its
      // own child injector. Nothing is cached here, and no state is shared between two fragments
      // of the same type.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayScheduleFragment fragment) {
      injectBirthdayScheduleFragment(fragment);
    }

    /**
     * Injection goes into the two members declared by the base fragment class: the view model
     * factory first, then the child fragment injector. The instance comes back only so that
     * callers can chain; inject() ignores it.
     */
    @CanIgnoreReturnValue
    private BirthdayScheduleFragment injectBirthdayScheduleFragment(
        BirthdayScheduleFragment instance) {
      // The view model factory must be set before the child injector and before the fragment uses
      // it. Each call to get() on the app-level provider may hand back either a shared instance or
      // a fresh one, depending on how that provider was bound.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      // The fragment's child fragment injector is this subcomponent's dispatcher, so its children
      // resolve against the full map above and not against an empty one.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Subcomponent for a single EventScheduleFragment. Its map and injection steps are the same as
   * in the other fragment subcomponents, so a change to one copy must be made in all of them.
   */
  private final class EventScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent {
    private EventScheduleFragmentSubcomponentImpl(
        EventScheduleFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // This map has the same seventeen entries as every other subcomponent's map. Keys must stay
      // unique, since ImmutableMap.Builder rejects duplicate keys when build() runs.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventScheduleFragment fragment) {
      injectEventScheduleFragment(fragment);
    }

    @CanIgnoreReturnValue
    private EventScheduleFragment injectEventScheduleFragment(EventScheduleFragment instance) {
      // The factory is set first, then the child injector, in the same order used by every
      // subcomponent here.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder that the dispatching injector obtains from
   * eventScheduleFragmentSubcomponentBuilderProvider. The fragment must be seeded before build()
   * is called.
   */
  private final class EventScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
          .Builder {
    private EventScheduleFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent build() {
      // Calling build() without a seed fails fast with the fragment's class name in the message.
      // The impl itself would not notice, because it never reads the seed.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new EventScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventScheduleFragment instance) {
      // Null is rejected at seeding time, so the null check in build() can only fail if
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for BirthdayScheduleFragment. It follows the same rule: seed a non-null fragment, then
   * build.
   */
  private final class BirthdayScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
          .Builder {
    private BirthdayScheduleFragment seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
        build() {
      // An unseeded builder throws IllegalStateException and never builds a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayScheduleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single EventMediacineFragment. Its map and injection order are the same as
   * in the sibling subcomponents.
   */
  private final class EventMediacineFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent {
    private EventMediacineFragmentSubcomponentImpl(
        EventMediacineFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // This is the full set of fragment types. Any entry missing from this map would leave that
      // type impossible to inject as a child of EventMediacineFragment.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventMediacineFragment fragment) {
      injectEventMediacineFragment(fragment);
    }

    @CanIgnoreReturnValue
    private EventMediacineFragment injectEventMediacineFragment(EventMediacineFragment instance) {
      // The view model factory is injected first, then the child fragment injector.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for EventMediacineFragment. The seed must be non-null and must be set before build().
   */
  private final class EventMediacineFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
          .Builder {
    private EventMediacineFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
        build() {
      // An unseeded builder throws here rather than yielding a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventMediacineFragment.class.getCanonicalName() + " must be set");
      }
      return new EventMediacineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventMediacineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for a single EventAnniverFragment. It follows the same pattern as the other
   * fragment subcomponents.
   */
  private final class EventAnniverFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent {
    private EventAnniverFragmentSubcomponentImpl(
        EventAnniverFragmentSubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // These are the same seventeen keys as in the other maps. Keep this copy in step with them.
      return ImmutableMap
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider)
                  DaggerAcotAppComponent
                      .this
                      .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider)
                  DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created per call, as in the other subcomponents.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventAnniverFragment fragment) {
      injectEventAnniverFragment(fragment);
    }

    @CanIgnoreReturnValue
    private EventAnniverFragment injectEventAnniverFragment(EventAnniverFragment instance) {
      // The view model factory is injected first, then the child fragment injector.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }
}
