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
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.RemindSetActivity;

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
  /**
   * Each provider yields a builder for one fragment's subcomponent. All of them must be assigned
   * before any activity subcomponent builds its fragment map, since the map captures these fields
   * by reference.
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
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  /**
   * Collects the FeedBackActivity that the subcomponent is created for. Each builder builds one
   * subcomponent for one seeded activity.
   */
  private final class FeedBackActivitySubcomponentBuilder extends PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder {
    private FeedBackActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent build() {
      // build() refuses to run until seedInstance() has been called. This fails fast with the
      // activity's class name instead of producing a subcomponent bound to null.
      if (seedInstance == null) {
        throw new IllegalStateException(FeedBackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedBackActivity instance) {
      // checkNotNull rejects a null activity at the point it is seeded, so the null check in
      // build() only catches the case where seedInstance() was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RemindSetActivitySubcomponentBuilder extends PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder {
    private RemindSetActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent build() {
      // Without a seeded RemindSetActivity there is nothing to bind, so build() throws
      // IllegalStateException instead of returning a subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(RemindSetActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindSetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AboutUsActivitySubcomponentBuilder extends PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent build() {
      // A missing AboutUsActivity seed is reported here, naming the class, before any subcomponent
      // exists.
      if (seedInstance == null) {
        throw new IllegalStateException(AboutUsActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutUsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutUsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PersonalActivitySubcomponentImpl implements PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent {
    /**
     * The builder is accepted but nothing is read from it, so this subcomponent holds no state of
     * its own.
     */
    private PersonalActivitySubcomponentImpl(PersonalActivitySubcomponentBuilder builder) {
    }
  }

  private final class FeedBackActivitySubcomponentImpl implements PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent {
    /**
     * The builder's seed is checked in build() but not kept; everything injected comes from the
     * enclosing component.
     */
    private FeedBackActivitySubcomponentImpl(FeedBackActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    @CanIgnoreReturnValue
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      // The support-fragment injector comes from this subcomponent's own map. The
      // framework-fragment injector on the next line is taken from the enclosing component through
      // DaggerAcotAppComponent.this. The two fields must stay on their respective sources.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // mcViewModelFactoryProvider.get() is evaluated once per injection. Whether the activity
      // gets a shared or a new factory depends on how that provider was bound in the enclosing
      // component. The field must already be set before any activity is injected, or this line
      // throws a NullPointerException.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // A fresh map and a fresh DispatchingAndroidInjector are built on every call, with nothing
      // cached. Each injected activity therefore gets its own injector instance, while the
      // subcomponent builder providers inside are shared from the enclosing component.
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The raw (Provider) casts are needed because Java generics are invariant. A Provider of a
      // specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>, even though each Builder acts as such a factory. The unchecked cast lets all
      // of them share one map type. Each key must be paired with the provider for that same
      // fragment class. Otherwise the dispatching injector would hand a fragment to a factory
      // built for another type, and the mistake would only show up as a ClassCastException at
      // injection time.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }

  private final class RemindSetActivitySubcomponentImpl implements PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent {
    private RemindSetActivitySubcomponentImpl(RemindSetActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RemindSetActivity activity) {
      injectRemindSetActivity(activity);
    }

    @CanIgnoreReturnValue
    private RemindSetActivity injectRemindSetActivity(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // This map must stay in step with the copies in the other activity subcomponents. Every
      // fragment that can be shown inside this activity needs an entry here; otherwise the
      // support-fragment injector has no factory for it.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }

  private final class AboutUsActivitySubcomponentImpl implements PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }

    @CanIgnoreReturnValue
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Same fragment map as the other activity subcomponents. Add or remove an entry in all
      // three, or fragments will inject under one activity and not another.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder() .put(AccountCustomFragment.class, (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider) .put(AccountEditFragment.class, (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider) .put(AccountStatisticsFragment.class, (Provider) DaggerAcotAppComponent.this.accountStatisticsFragmentSubcomponentBuilderProvider) .put(AccountWeekFragment.class, (Provider) DaggerAcotAppComponent.this.accountWeekFragmentSubcomponentBuilderProvider) .put(AccountBillFragment.class, (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider) .put(PersonalFragment.class, (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider) .put(EventRemindFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindFragmentSubcomponentBuilderProvider) .put(EventListChildernFragment.class, (Provider) DaggerAcotAppComponent.this.eventListChildernFragmentSubcomponentBuilderProvider) .put(EventListFragment.class, (Provider) DaggerAcotAppComponent.this.eventListFragmentSubcomponentBuilderProvider) .put(EventRemindListFragment.class, (Provider) DaggerAcotAppComponent.this.eventRemindListFragmentSubcomponentBuilderProvider) .put(EventImportFragment.class, (Provider) DaggerAcotAppComponent.this.eventImportFragmentSubcomponentBuilderProvider) .put(EventBirthdayFragment.class, (Provider) DaggerAcotAppComponent.this.eventBirthdayFragmentSubcomponentBuilderProvider) .put(EventAnniverFragment.class, (Provider) DaggerAcotAppComponent.this.eventAnniverFragmentSubcomponentBuilderProvider) .put(EventMediacineFragment.class, (Provider) DaggerAcotAppComponent.this.eventMediacineFragmentSubcomponentBuilderProvider) .put(EventScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.eventScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayScheduleFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayScheduleFragmentSubcomponentBuilderProvider) .put(BirthdayRemindFragment.class, (Provider) DaggerAcotAppComponent.this.birthdayRemindFragmentSubcomponentBuilderProvider) .build();
    }
  }
}
