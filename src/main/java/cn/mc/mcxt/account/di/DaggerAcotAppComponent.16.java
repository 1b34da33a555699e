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
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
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
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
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
 * Holds the per-Fragment subcomponent builder providers and the view model factory provider that
 * every activity subcomponent below reads through the outer instance; each field must be assigned
 * before any subcomponent injects, or the map entries and the factory lookup fail.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Provider for the factory cast to ViewModelProvider.Factory when an activity is injected.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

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
   * Subcomponent for ReSetPassWordActivity: sets its two fragment injectors and its view model
   * factory.
   */
  private final class ReSetPassWordActivitySubcomponentImpl
      implements LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent {
    private ReSetPassWordActivitySubcomponentImpl(
        ReSetPassWordActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One entry per Fragment class that this activity's fragments can be injected through; a
      // Fragment whose class is not a key here gets no subcomponent from this map. The same
      // seventeen keys appear in every activity subcomponent below, so a new injectable Fragment
      // has to be added to each copy or it resolves only under some activities.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A fresh map and dispatcher are built on every call, so each injection gets its own
      // DispatchingAndroidInjector instead of a shared one.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Entry point from the subcomponent interface; the returned instance is dropped.
     */
    @Override
    public void inject(ReSetPassWordActivity activity) {
      injectReSetPassWordActivity(activity);
    }

    /**
     * Fills the three members in a fixed order; each step writes a separate field, so the order
     * does not change the result.
     */
    @CanIgnoreReturnValue
    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      // The support fragment injector comes from this subcomponent's own map, while the framework
      // fragment injector on the next step comes from the outer component, so the two kinds of
      // fragment are resolved through different maps.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched from the outer provider on each injection; whether every activity
      // shares one McViewModelFactory depends on how that provider was built.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity to inject before the subcomponent is created.
   */
  private final class ReSetPassWordActivitySubcomponentBuilder
      extends LoginBuildersModule_BindReSetPassWordActivity
          .ReSetPassWordActivitySubcomponent.Builder {
    private ReSetPassWordActivity seedInstance;

    @Override
    public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent build() {
      // build() refuses to run until seedInstance has been called, so an activity can only be
      // injected through a subcomponent that was seeded with it first.
      if (seedInstance == null) {
        throw new IllegalStateException(ReSetPassWordActivity.class.getCanonicalName()
            + " must be set");
      }
      // The builder is passed in but the constructor keeps nothing from it, so the seeded activity
      // is not stored in the subcomponent; inject receives the instance again.
      return new ReSetPassWordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReSetPassWordActivity instance) {
      // Rejects a null activity at seeding time rather than letting build() report it as unset
      // later.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for RegisterAndForgetActivity, built the same way as the ReSetPassWordActivity
   * one.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl
      implements LoginBuildersModule_BindRegisterAndForgetActivity
          .RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(
        RegisterAndForgetActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The same seventeen Fragment entries as the other activity maps; keep all copies in step.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    @CanIgnoreReturnValue
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(
        RegisterAndForgetActivity instance) {
      // The support fragment injector comes from this subcomponent's map, and the framework
      // fragment injector on the next step comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the RegisterAndForgetActivity before building; build() throws IllegalStateException
   * until seedInstance has been called.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder
      extends LoginBuildersModule_BindRegisterAndForgetActivity
          .RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no injection methods, so nothing is set on LoginByPnAndPswActivity through this class.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(
        LoginByPnAndPswActivitySubcomponentBuilder builder) {}
  }

  /**
   * Subcomponent for ImportantEventDetailActivity, injected with the same three members as the
   * login activities.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(
        ImportantEventDetailActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The same seventeen Fragment entries as the other activity maps; keep all copies in step.
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) DaggerAcotAppComponent.this.accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) DaggerAcotAppComponent.this.personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventImportFragmentSubcomponentBuilderProvider)
          .put(
              EventBirthdayFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventBirthdayFragmentSubcomponentBuilderProvider)
          .put(
              EventAnniverFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventAnniverFragmentSubcomponentBuilderProvider)
          .put(
              EventMediacineFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventMediacineFragmentSubcomponentBuilderProvider)
          .put(
              EventScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .eventScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayScheduleFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayScheduleFragmentSubcomponentBuilderProvider)
          .put(
              BirthdayRemindFragment.class,
              (Provider) DaggerAcotAppComponent.this
                  .birthdayRemindFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(ImportantEventDetailActivity activity) {
      injectImportantEventDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    private ImportantEventDetailActivity injectImportantEventDetailActivity(
        ImportantEventDetailActivity instance) {
      // The support fragment injector comes from this subcomponent's map, and the framework
      // fragment injector on the next step comes from the outer component.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, (ViewModelProvider.Factory) DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the ImportantEventDetailActivity; build() throws IllegalStateException until
   * seedInstance is given a non-null instance.
   */
  private final class ImportantEventDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent.Builder {
    private ImportantEventDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventDetailActivity
        .ImportantEventDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImportantEventDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new ImportantEventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
