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
import cn.mc.module.event.di.module.EventBuildersModule_BindEventCreateActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventSearchActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindOverEventListActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.OverEventListActivity;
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

public final class DaggerAcotAppComponent implements AcotAppComponent {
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

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Subcomponent for one OverEventListActivity. It keeps no state of its own; every binding it
   * hands out comes from the enclosing component's provider fields, so those fields must be
   * assigned before any inject call reaches here.
   */
  private final class OverEventListActivitySubcomponentImpl
      implements EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent {
    private OverEventListActivitySubcomponentImpl(
        OverEventListActivitySubcomponentBuilder builder) {}

    /**
     * Maps each supported fragment class to the provider of its subcomponent builder. Lookup is by
     * exact class, so a fragment subclass or a fragment missing from this list cannot be injected
     * through this map, and the dispatching injector rejects it. ImmutableMap.Builder throws at
     * build() if the same class is put twice, so a duplicated entry fails on the first injection
     * rather than silently overriding.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call, so each activity instance
     * gets its own injector and nothing is shared between activities.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(OverEventListActivity activity) {
      injectOverEventListActivity(activity);
    }

    /**
     * Returns the instance only so calls can be chained; inject() ignores it.
     */
    @CanIgnoreReturnValue
    private OverEventListActivity injectOverEventListActivity(OverEventListActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, while the framework
      // fragment injector below is taken from the enclosing component through
      // DaggerAcotAppComponent.this. The two calls are not interchangeable.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // get() is called on each injection, so whether activities share one McViewModelFactory
      // depends on how mcViewModelFactoryProvider is bound, not on this code.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the OverEventListActivity subcomponent. seedInstance must be called with a
   * non-null activity before build().
   */
  private final class OverEventListActivitySubcomponentBuilder
      extends EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder {
    private OverEventListActivity seedInstance;

    @Override
    public EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent build() {
      // Guards against build() being called without a seed: this throws IllegalStateException
      // naming the activity class instead of producing a subcomponent with nothing to inject.
      if (seedInstance == null) {
        throw new IllegalStateException(OverEventListActivity.class.getCanonicalName() + " must be set");
      }
      return new OverEventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OverEventListActivity activity) {
      // Rejects null right away with a NullPointerException, so a later build() can only fail for
      // a seed that was never set, not for one set to null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the OverEventListActivity subcomponent, for EventCreateActivity. The fragment
   * map must be kept in step with the other activity subcomponents, or a fragment hosted here will
   * fail to inject.
   */
  private final class EventCreateActivitySubcomponentImpl
      implements EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent {
    private EventCreateActivitySubcomponentImpl(
        EventCreateActivitySubcomponentBuilder builder) {}

    /**
     * Exact-class keys; a duplicate key makes build() throw when this is first called.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh map and injector are created per call, one per injected activity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventCreateActivity activity) {
      injectEventCreateActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventCreateActivity injectEventCreateActivity(EventCreateActivity instance) {
      // The support injector is local to this subcomponent; the framework injector on the next
      // call comes from the enclosing component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the EventCreateActivity subcomponent; build() requires a prior non-null
   * seedInstance call.
   */
  private final class EventCreateActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder {
    private EventCreateActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent build() {
      // Fails fast with IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EventCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new EventCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventCreateActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for EventEditActivity, with the same fragment map and injection order as the
   * create and over-list activities.
   */
  private final class EventEditActivitySubcomponentImpl
      implements EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent {
    private EventEditActivitySubcomponentImpl(EventEditActivitySubcomponentBuilder builder) {}

    /**
     * Exact-class keys; a duplicate key makes build() throw when this is first called.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class, (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(AccountEditFragment.class, (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(AccountWeekFragment.class, (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(AccountBillFragment.class, (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(EventRemindFragment.class, (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh map and injector are created per call, one per injected activity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventEditActivity activity) {
      injectEventEditActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventEditActivity injectEventEditActivity(EventEditActivity instance) {
      // The support injector is local to this subcomponent; the framework injector on the next
      // call comes from the enclosing component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the EventEditActivity subcomponent; build() requires a prior non-null seedInstance
   * call.
   */
  private final class EventEditActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder {
    private EventEditActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent build() {
      // Fails fast with IllegalStateException when no activity was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(EventEditActivity.class.getCanonicalName() + " must be set");
      }
      return new EventEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventEditActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  private final class EventSearchActivitySubcomponentImpl
      implements EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent {
    private EventSearchActivitySubcomponentImpl(
        EventSearchActivitySubcomponentBuilder builder) {}
  }
}
