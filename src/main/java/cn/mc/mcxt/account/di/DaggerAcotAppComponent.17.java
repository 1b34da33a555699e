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
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPCLoginActivity;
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
  /**
   * Subcomponent for the activity bound by PersonalBuildersModule_BindPCLoginActivity; it adds no
   * bindings and has no inject body, so nothing is injected through it.
   */
  private final class PCLoginActivitySubcomponentImpl
      implements PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent {
    private PCLoginActivitySubcomponentImpl(PCLoginActivitySubcomponentBuilder builder) {}
  }

  private final class LoginByPnAndPswActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
          .Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
        build() {
      // build refuses to run until seedInstance has been called, so every subcomponent is tied to
      // exactly one activity instance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity instance) {
      // A null activity is rejected here, so the null check in build only catches a missing call,
      // never a null argument.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for LoginByPnAndPswActivity; it reads the fragment builder providers and
   * the view model factory provider from the enclosing component, so those fields must be set
   * before inject is called.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new immutable map, so the injector from
      // getDispatchingAndroidInjectorOfFragment never shares state between activities. Keys are
      // fragment classes and must be unique: ImmutableMap.Builder.build throws
      // IllegalArgumentException on a duplicate key, so a fragment bound in two modules fails here
      // at injection time.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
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
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * Rebuilt on every call, so each injected activity gets its own dispatcher over the same
     * provider set.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    /**
     * Returns the instance only for chaining; inject ignores it.
     */
    @CanIgnoreReturnValue
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      // Support-fragment injector first, then framework-fragment injector, then view model
      // factory; the three calls are independent setters, so their order only matters if the
      // setters themselves read other fields.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The framework-fragment injector comes from the outer component, not this subcomponent, so
      // only support-library fragments get the map built here.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // A fresh get() on each injection; whether the activity shares a factory with others depends
      // on how mcViewModelFactoryProvider is scoped.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FirstInActivitySubcomponentBuilder
      extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FirstInActivity.class.getCanonicalName() + " must be set");
      }
      return new FirstInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FirstInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for FirstInActivity; it uses the same fragment map and injection steps as
   * the other login activities, so adding a fragment binding means updating all three maps.
   */
  private final class FirstInActivitySubcomponentImpl
      implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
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
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    @CanIgnoreReturnValue
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      // Same injection order as in LoginByPnAndPswActivity: the support injector comes from this
      // subcomponent and the framework injector from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for LoginActivity; it depends on the enclosing component's provider fields
   * in the same way as the other two.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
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
              .put(EventMediacineFragment.class, (Provider) eventMediacineFragmentSubcomponentBuilderProvider)
              .put(EventScheduleFragment.class, (Provider) eventScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayScheduleFragment.class, (Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)
              .put(BirthdayRemindFragment.class, (Provider) birthdayRemindFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Each builder provider is read lazily by the subcomponent maps, so it stays null until the
   * component is initialised; an injection before that point puts null values into the map, which
   * ImmutableMap rejects with a NullPointerException.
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
   * Shared by every activity subcomponent's injectViewModelFactory call.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

}
