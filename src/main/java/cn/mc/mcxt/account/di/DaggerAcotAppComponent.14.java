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
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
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
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniverActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.event.ui.message.MessageListActivity;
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
 * Root component for the account, event and personal screens. Each activity subcomponent below
 * hands its activity the same fragment injector map, so a fragment bound here can be injected
 * under any of these activities.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Read once per activity injection, and each read yields the view model factory set on that
   * activity. This field is not final, so it must be assigned before any subcomponent injects, or
   * the get() call fails on null.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each builder provider is keyed by its fragment class in every activity's fragment map. None of
   * these fields is final, and the Guava immutable map rejects null values, so each must be set
   * before the first activity is injected.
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
   * Takes the activity to be injected and checks it before the subcomponent is built. The same
   * pattern repeats for the share-birthday and share-anniversary activities below.
   */
  private final class MessageListActivitySubcomponentBuilder
      extends EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder {
    private MessageListActivity seedInstance;

    @Override
    public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent build() {
      // build() without a prior seedInstance() call fails here, naming the activity class in the
      // message.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity activity) {
      // A null activity is rejected at once, not later in build(), so the failure points at the
      // caller that passed it.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Holds no state of its own. Every dependency comes from the enclosing component's fields, so
   * injecting two activities through two instances gives them the same builder providers.
   */
  private final class MessageListActivitySubcomponentImpl
      implements EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent {
    /**
     * The builder, and with it the seeded activity, is not kept. The instance to inject arrives
     * again through inject().
     */
    private MessageListActivitySubcomponentImpl(MessageListActivitySubcomponentBuilder builder) {
    }

    /**
     * Rebuilt on every call, so each injection gets a fresh map; nothing is cached between
     * activities. Adding a fragment means adding its entry in all three activity copies of this
     * method, or it cannot be injected under the activities left out.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider casts let a provider of a subcomponent builder stand in for a provider of
      // an injector factory. This holds because each subcomponent builder is a dagger.android
      // injector factory, but the compiler no longer checks it. Guava's builder throws on build()
      // if the same fragment class is put twice, so a duplicate key fails at injection time rather
      // than being silently overwritten.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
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
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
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
     * The result dispatches by the fragment's exact class. A fragment type absent from the map
     * cannot be injected through it, and its parent types are not tried as a fallback.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point from the activity. The return value of the helper is dropped on purpose.
     */
    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    /**
     * Order matters only in that all three members are set before this returns. None of them
     * depends on another.
     */
    @CanIgnoreReturnValue
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      // The support-library fragment injector uses this subcomponent's own map, built just above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // This call is qualified with the enclosing class, so it goes to the root component's method
      // of the same name, not to the one in this subcomponent. Dropping the qualifier would switch
      // the framework fragment injector to the support-fragment map and change what it can
      // dispatch.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A new get() for each activity, so whether activities share one factory is decided by how
      // the provider field was built, not here.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the message-list builder. The activity must be seeded with a non-null value
   * before build().
   */
  private final class ShareBirthdayActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
          .Builder {
    private ShareBirthdayActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareBirthdayActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareBirthdayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareBirthdayActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same body as the message-list subcomponent. Keep the fragment map in step with the other two
   * copies when a fragment binding is added or removed.
   */
  private final class ShareBirthdayActivitySubcomponentImpl
      implements EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent {
    private ShareBirthdayActivitySubcomponentImpl(ShareBirthdayActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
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
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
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

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ShareBirthdayActivity activity) {
      injectShareBirthdayActivity(activity);
    }

    @CanIgnoreReturnValue
    private ShareBirthdayActivity injectShareBirthdayActivity(ShareBirthdayActivity instance) {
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
   * Same contract as the message-list builder. The activity must be seeded with a non-null value
   * before build().
   */
  private final class ShareAnniverActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent
          .Builder {
    private ShareAnniverActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareAnniverActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareAnniverActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareAnniverActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same body as the message-list subcomponent. Keep the fragment map in step with the other two
   * copies when a fragment binding is added or removed.
   */
  private final class ShareAnniverActivitySubcomponentImpl
      implements EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent {
    private ShareAnniverActivitySubcomponentImpl(ShareAnniverActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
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
          .put(EventImportFragment.class, (Provider) eventImportFragmentSubcomponentBuilderProvider)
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

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ShareAnniverActivity activity) {
      injectShareAnniverActivity(activity);
    }

    @CanIgnoreReturnValue
    private ShareAnniverActivity injectShareAnniverActivity(ShareAnniverActivity instance) {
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
   * Declares no inject method of its own. The builder passed in is not kept.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(
        BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {}
  }
}
