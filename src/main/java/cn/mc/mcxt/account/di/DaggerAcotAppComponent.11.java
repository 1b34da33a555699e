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
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindOverEventListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindRemindOthersActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindToBlessingsTextActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.RemindOthersActivity;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.ui.PersonalFragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.SmartNavigationActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw casts below rely on each subcomponent Builder also being an AndroidInjector.Factory for
 * its fragment or activity. The warnings they raise are silenced here rather than at each cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAcotAppComponent implements AcotAppComponent {
  // These builder providers are only read, never assigned, in this class body. Every per-activity
  // fragment map reads them, so each one must be non-null before any activity is injected.
  private Provider<
          AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent
              .Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<
          AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  // This provider is queried once per activity injection, in the injectViewModelFactory calls
  // below.
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<
          PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
              .Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  // Subcomponent for one EventRemindActivity. It is created only through
  // EventRemindActivitySubcomponentBuilder, which refuses to build without a seed instance.
  private final class EventRemindActivitySubcomponentImpl implements EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent {
    /**
     * The builder is accepted but not kept, because nothing here reads the seed instance after
     * build().
     */
    private EventRemindActivitySubcomponentImpl(EventRemindActivitySubcomponentBuilder builder) {}

    /**
     * A new map is built on every call, so a fragment class added to the app must be added here
     * too. A class missing from the map cannot be injected through this activity's
     * support-fragment injector. ImmutableMap rejects duplicate keys and null values when build()
     * runs. A repeated fragment class, or any provider field still null, therefore throws here
     * rather than at fragment injection time.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts bridge Provider<Builder> to Provider<AndroidInjector.Factory<?
      // extends Fragment>>. This is sound only while each Builder type is a Factory for the
      // fragment class it is keyed by.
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
     * The injector is rebuilt from a fresh map on each call, so every injected activity gets its
     * own dispatching injector.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * This is the entry point used by the Android injection machinery. It returns nothing, so the
     * value from injectEventRemindActivity is dropped on purpose.
     */
    @Override
    public void inject(EventRemindActivity activity) {
      injectEventRemindActivity(activity);
    }

    /**
     * The instance is returned only so calls can be chained. Callers may ignore it.
     */
    @CanIgnoreReturnValue
    private EventRemindActivity injectEventRemindActivity(EventRemindActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map, so it covers exactly
      // the fragment classes listed above.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the enclosing component, not from this
      // subcomponent, so its set of fragment classes is decided there.
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The view model factory is fetched at injection time. The activity holds whatever instance
      // the provider hands out at that moment.
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder used once per EventRemindActivity. seedInstance must be called with a non-null
  // activity before build().
  private final class EventRemindActivitySubcomponentBuilder extends EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder {
    private EventRemindActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent build() {
      // This guards against build() being called without seedInstance. It fails fast with the
      // activity's class name instead of producing a subcomponent for no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(EventRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new EventRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindActivity instance) {
      // A null activity is rejected here, with an exception from Preconditions, so build() only
      // ever sees a null field if seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for one ToBlessingsTextActivity. It mirrors the EventRemindActivity one, but
  // injects through BaseAacActivity's members injector.
  private final class ToBlessingsTextActivitySubcomponentImpl implements EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent {
    /**
     * The builder is accepted but not kept, because nothing here reads the seed instance after
     * build().
     */
    private ToBlessingsTextActivitySubcomponentImpl(ToBlessingsTextActivitySubcomponentBuilder builder) {}

    /**
     * This is the same fragment map as in EventRemindActivitySubcomponentImpl. Keep the two lists
     * in step, or a fragment hosted in one activity will inject while the same fragment in the
     * other fails. Duplicate keys or null providers throw at build().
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
     * A fresh dispatching injector is created for each injected ToBlessingsTextActivity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ToBlessingsTextActivity activity) {
      injectToBlessingsTextActivity(activity);
    }

    /**
     * The instance is returned only for chaining. Callers may ignore it.
     */
    @CanIgnoreReturnValue
    private ToBlessingsTextActivity injectToBlessingsTextActivity(ToBlessingsTextActivity instance) {
      // The order matches the other activities: support-fragment injector, then framework-fragment
      // injector, then view model factory. Only the members-injector class differs,
      // BaseAacActivity instead of SmartNavigationActivity.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector is taken from the enclosing component, not from this
      // subcomponent's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ToBlessingsTextActivity. It follows the same seed-then-build rule as the other
  // builders.
  private final class ToBlessingsTextActivitySubcomponentBuilder extends EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent.Builder {
    private ToBlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(ToBlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new ToBlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToBlessingsTextActivity instance) {
      // A null argument is rejected at once, so the null check in build() only catches a missing
      // call.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for RemindOthersActivity. Unlike the others, it builds no fragment map and
  // requests no view model factory.
  private final class RemindOthersActivitySubcomponentImpl implements EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent {
    private RemindOthersActivitySubcomponentImpl(RemindOthersActivitySubcomponentBuilder builder) {}

    // RemindOthersActivity has no injected members.
    @Override
    public void inject(RemindOthersActivity activity) {}
  }

  // Builder for RemindOthersActivity. A seed is still required even though inject() uses nothing.
  private final class RemindOthersActivitySubcomponentBuilder extends EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder {
    private RemindOthersActivity seedInstance;

    @Override
    public EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(RemindOthersActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindOthersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindOthersActivity instance) {
      // A null activity is rejected here rather than in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Subcomponent for EventListActivity. It is injected through SmartNavigationActivity's members
  // injector, like EventRemindActivity.
  private final class EventListActivitySubcomponentImpl implements EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent {
    private EventListActivitySubcomponentImpl(EventListActivitySubcomponentBuilder builder) {}

    /**
     * This is a third copy of the fragment map. Every fragment class must appear in each copy for
     * which the fragment can be hosted by that activity. Duplicate keys or null providers throw at
     * build().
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
     * A fresh dispatching injector is created for each injected EventListActivity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventListActivity activity) {
      injectEventListActivity(activity);
    }

    /**
     * The instance is returned only for chaining. Callers may ignore it.
     */
    @CanIgnoreReturnValue
    private EventListActivity injectEventListActivity(EventListActivity instance) {
      // The support-fragment injector is built from this subcomponent's map. The framework one on
      // the next line comes from the enclosing component.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for EventListActivity. seedInstance must be called with a non-null activity before
  // build().
  private final class EventListActivitySubcomponentBuilder extends EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder {
    private EventListActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent build() {
      // build() without a prior seedInstance throws IllegalStateException naming the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(EventListActivity.class.getCanonicalName() + " must be set");
      }
      return new EventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListActivity instance) {
      // A null activity is rejected here, so build() only fails when seedInstance was never
      // called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OverEventListActivitySubcomponentImpl implements EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent {
    private OverEventListActivitySubcomponentImpl(OverEventListActivitySubcomponentBuilder builder) {}
  }

  // The fields from here on are declared after the nested classes, but as instance fields they are
  // still visible to those classes. Like the ones above, they must hold non-null providers before
  // any fragment map is built.
  private Provider<
          EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
              .Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
              .Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
              .Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
              .Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

}
