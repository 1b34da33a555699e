package cn.mc.mcxt.account.di;

import android.arch.lifecycle.ViewModelProvider;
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
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventSearchActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindGreetingsActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniverActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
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
 * Dagger component for the account module that also builds the event activities shown here. Each
 * activity gets a subcomponent pair: a Builder that holds the activity instance and an Impl that
 * writes its injected fields.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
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
   * Every activity subcomponent here reads this provider for the view model factory, so it has to
   * be initialized before any inject call runs.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  /**
   * The builder for EventSearchActivity. seedInstance must be called with a non-null activity
   * before build, or build throws.
   */
  private final class EventSearchActivitySubcomponentBuilder extends
      EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent.Builder {
    private EventSearchActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent build() {
      // The seed is checked here, at build time, and not when the builder is made, so a builder
      // that never gets seedInstance fails only when build is called.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new EventSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventSearchActivity instance) {
      // checkNotNull rejects a null activity at once, so seedInstance can never be reset to null.
      // That makes the null check in build fire only when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder is accepted but ignored, so this subcomponent keeps no per-activity state. All
   * bindings come from the enclosing component's providers.
   */
  private final class EventSearchActivitySubcomponentImpl
      implements EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent {
    private EventSearchActivitySubcomponentImpl(EventSearchActivitySubcomponentBuilder builder) {}

    /**
     * The map holds seventeen entries, and each one pairs a fragment class with the provider of
     * its subcomponent builder. Each Builder is passed as a raw Provider. A fragment class missing
     * from this map cannot be injected through the dispatcher built from it.
     * ImmutableMap.Builder.build throws on a duplicate key, so each fragment class may appear only
     * once.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // A new ImmutableMap is built on every call, so each dispatcher made from it gets its own
      // map.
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
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The result goes to the support-fragment slot of the activity. It serves only
     * android.support.v4.app.Fragment subclasses.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(EventSearchActivity activity) {
      // The public inject entry delegates to the private injector. The private injector returns
      // the instance so a chained caller can use it. Here the return is ignored, which
      // @CanIgnoreReturnValue allows.
      injectEventSearchActivity(activity);
    }

    @CanIgnoreReturnValue
    private EventSearchActivity injectEventSearchActivity(EventSearchActivity instance) {
      // The three fields are written in a fixed order: support-fragment injector,
      // framework-fragment injector, then view model factory.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // This qualified call uses the enclosing component's dispatcher, not the local one. So the
      // framework-fragment slot is filled from the outer component's map.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched through the provider on each injection. The cast matches the
      // parameter type expected by the members injector.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent holds no inject body and no fragment map. It only accepts its builder.
   */
  private final class ShareAnniverActivitySubcomponentImpl
      implements EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent {
    private ShareAnniverActivitySubcomponentImpl(ShareAnniverActivitySubcomponentBuilder builder) {}

  }

  /**
   * This works the same as the EventSearchActivity builder. A GreetingsActivity must be seeded
   * before build.
   */
  private final class GreetingsActivitySubcomponentBuilder extends
      EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder {
    private GreetingsActivity seedInstance;

    @Override
    public EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent build() {
      // Building without calling seedInstance ends here, with the canonical class name in the
      // message.
      if (seedInstance == null) {
        throw new IllegalStateException(
            GreetingsActivity.class.getCanonicalName() + " must be set");
      }
      return new GreetingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GreetingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This body matches EventSearchActivitySubcomponentImpl. Both get the same fragment map and the
   * same three injected fields, so a change to one should be made to each.
   */
  private final class GreetingsActivitySubcomponentImpl
      implements EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent {
    private GreetingsActivitySubcomponentImpl(GreetingsActivitySubcomponentBuilder builder) {}

    /**
     * This holds the same seventeen fragment entries as the other activity subcomponents. A
     * fragment added to one map but not the others becomes injectable only under that activity.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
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
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created on each call. It wraps this subcomponent's freshly built map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(GreetingsActivity activity) {
      injectGreetingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private GreetingsActivity injectGreetingsActivity(GreetingsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Like the other activities, the framework-fragment injector is taken from the enclosing
      // component, not from this subcomponent.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This is the builder for BlessingsTextActivity. It follows the same rule: seed with a non-null
   * activity before build.
   */
  private final class BlessingsTextActivitySubcomponentBuilder extends
      EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.Builder {
    private BlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent build() {
      // An unseeded builder fails here rather than producing a subcomponent with no target.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new BlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlessingsTextActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the third copy of the same injection pattern. The builder argument is unused because
   * nothing is carried over from the seed.
   */
  private final class BlessingsTextActivitySubcomponentImpl
      implements EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent {
    private BlessingsTextActivitySubcomponentImpl(
        BlessingsTextActivitySubcomponentBuilder builder) {}

    /**
     * It holds the same fragment set as the other two maps. The class keys must stay unique or
     * ImmutableMap.Builder.build throws at injection time.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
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
          .put(
              EventMediacineFragment.class,
              (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
          .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BlessingsTextActivity activity) {
      injectBlessingsTextActivity(activity);
    }

    /**
     * It writes the same three BaseAacActivity fields as the other activities and returns the same
     * instance it received.
     */
    @CanIgnoreReturnValue
    private BlessingsTextActivity injectBlessingsTextActivity(BlessingsTextActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // Each injection asks the provider again. Whether the same factory object comes back depends
      // on how that provider was set up.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) mcViewModelFactoryProvider.get());
      return instance;
    }
  }

}
