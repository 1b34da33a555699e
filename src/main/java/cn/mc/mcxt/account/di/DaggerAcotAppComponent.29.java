package cn.mc.mcxt.account.di;

import cn.mc.mcxt.account.AcotApp;
import cn.mc.mcxt.account.di.module.AcotApiModule;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountBillFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCategoryActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountCustomFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountEditFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountMainActivity;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountStatisticsFragment;
import cn.mc.mcxt.account.di.module.AcotBuildersModule_BindAccountWeekFragment;
import cn.mc.mcxt.account.ui.AccountBillActivity;
import cn.mc.mcxt.account.ui.AccountCategoryActivity;
import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.ui.fragment.AccountEditFragment;
import cn.mc.mcxt.account.ui.fragment.AccountStatisticsFragment;
import cn.mc.mcxt.account.ui.fragment.AccountWeekFragment;
import cn.mc.module.event.di.module.EventApiModule;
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
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.ui.PersonalFragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.SmartNavigationActivity_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide injector. Its provider fields are shared by every activity subcomponent below,
 * and each subcomponent reads them through the enclosing instance. Any new fragment binding needs
 * a provider field here plus an entry in each activity's fragment map.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  /**
   * Shared by all three activity injectors; each injection calls get() on it.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder> accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder> accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder> accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder> accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder> accountBillFragmentSubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder> personalFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder> eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent.Builder> eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder> eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent.Builder> eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder> eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder> eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder> eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent.Builder> eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent.Builder> eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder> birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder> birthdayRemindFragmentSubcomponentBuilderProvider;


  /**
   * Activity-scoped injector for AccountCategoryActivity. It holds no state of its own: the
   * builder argument is ignored, and every binding is read from the enclosing component's provider
   * fields. Those fields must therefore be initialised before any activity is injected.
   */
  private final class AccountCategoryActivitySubcomponentImpl implements AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent {
    private AccountCategoryActivitySubcomponentImpl(AccountCategoryActivitySubcomponentBuilder builder) {
    }

    /**
     * Maps every injectable support fragment to a provider of its subcomponent builder. The raw
     * Provider casts are needed because each field is typed to a specific Builder, while the map's
     * value type is the wildcard AndroidInjector.Factory. The builders are only fetched when a
     * fragment is actually injected.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each call builds a new immutable map, so every activity injection gets its own snapshot of
      // fragment bindings. The keys must be distinct, because ImmutableMap's builder throws when
      // build() meets a duplicate key. Adding a fragment class here without a matching provider
      // field leaves that fragment with no injector.
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The dispatcher looks up a fragment's exact class in the map. A fragment class missing from
      // the map has no factory, so injecting it through this dispatcher fails instead of silently
      // doing nothing.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountCategoryActivity activity) {
      injectAccountCategoryActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountCategoryActivity injectAccountCategoryActivity(AccountCategoryActivity instance) {
      // The support fragment injector uses this subcomponent's own map, so a support fragment
      // hosted by this activity resolves through the entries built above.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The framework fragment injector comes from the enclosing component, not from this
      // subcomponent's own map, so fragments it dispatches resolve against the application-level
      // bindings rather than the seventeen entries listed above.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The factory is fetched from the enclosing component's provider at injection time, so the
      // activity gets whatever instance that provider yields at that moment.
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity being injected before the subcomponent is built. The seed is stored only
   * so that build() can check it was set; the subcomponent never reads it.
   */
  private final class AccountCategoryActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent.Builder {
    private AccountCategoryActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountCategoryActivity.AccountCategoryActivitySubcomponent build() {
      // Building without calling seedInstance first fails fast with the activity's canonical class
      // name in the message. A null activity is rejected earlier, in seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountCategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountCategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountCategoryActivity activity) {
      // A null activity throws at this point, so seedInstance is non-null whenever it has been
      // set.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same shape as the category activity's injector, but for AccountBillActivity. It exposes the
   * same seventeen fragment bindings and injects the same three members through the
   * BaseAacActivity injector.
   */
  private final class AccountBillActivitySubcomponentImpl implements AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent {
    private AccountBillActivitySubcomponentImpl(AccountBillActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountBillActivity activity) {
      injectAccountBillActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountBillActivity injectAccountBillActivity(AccountBillActivity instance) {
      // The order of these three injections has no dependency between steps; each one writes a
      // separate member of the activity.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the bill activity until build(). Reusing a builder after build() keeps the previous
   * seed, because nothing clears it.
   */
  private final class AccountBillActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent.Builder {
    private AccountBillActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountBillActivity.AccountBillActivitySubcomponent build() {
      // Guards against building before a seed is supplied; the seed itself is not passed on to the
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(AccountBillActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountBillActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountBillActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for AccountMainActivity. It differs from the other two only in going through
   * SmartNavigationActivity's members injector, so AccountMainActivity's members are set through
   * that base type rather than BaseAacActivity.
   */
  private final class AccountMainActivitySubcomponentImpl implements AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent {
    private AccountMainActivitySubcomponentImpl(AccountMainActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>builder().put(AccountCustomFragment.class, ((Provider) accountCustomFragmentSubcomponentBuilderProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentBuilderProvider)).put(AccountStatisticsFragment.class, ((Provider) accountStatisticsFragmentSubcomponentBuilderProvider)).put(AccountWeekFragment.class, ((Provider) accountWeekFragmentSubcomponentBuilderProvider)).put(AccountBillFragment.class, ((Provider) accountBillFragmentSubcomponentBuilderProvider)).put(PersonalFragment.class, ((Provider) personalFragmentSubcomponentBuilderProvider)).put(EventRemindFragment.class, ((Provider) eventRemindFragmentSubcomponentBuilderProvider)).put(EventListChildernFragment.class, ((Provider) eventListChildernFragmentSubcomponentBuilderProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentBuilderProvider)).put(EventRemindListFragment.class, ((Provider) eventRemindListFragmentSubcomponentBuilderProvider)).put(EventImportFragment.class, ((Provider) eventImportFragmentSubcomponentBuilderProvider)).put(EventBirthdayFragment.class, ((Provider) eventBirthdayFragmentSubcomponentBuilderProvider)).put(EventAnniverFragment.class, ((Provider) eventAnniverFragmentSubcomponentBuilderProvider)).put(EventMediacineFragment.class, ((Provider) eventMediacineFragmentSubcomponentBuilderProvider)).put(EventScheduleFragment.class, ((Provider) eventScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayScheduleFragment.class, ((Provider) birthdayScheduleFragmentSubcomponentBuilderProvider)).put(BirthdayRemindFragment.class, ((Provider) birthdayRemindFragmentSubcomponentBuilderProvider)).build();
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AccountMainActivity activity) {
      injectAccountMainActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountMainActivity injectAccountMainActivity(AccountMainActivity instance) {
      // Uses the SmartNavigationActivity injector methods. Switching this to the BaseAacActivity
      // injector would only be valid if AccountMainActivity is assignable to that type.
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAcotAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(instance, DaggerAcotAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the main activity until build(); the same null rules apply as for the other activity
   * builders.
   */
  private final class AccountMainActivitySubcomponentBuilder extends AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent.Builder {
    private AccountMainActivity seedInstance;

    @Override
    public AcotBuildersModule_BindAccountMainActivity.AccountMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountMainActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountMainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Root builder for the application component. Every module is optional and falls back to a
   * default-constructed instance, but the AcotApp seed is mandatory.
   */
  private static final class Builder extends AcotAppComponent.Builder {
    private AcotApp seedInstance;

    private AcotApiModule acotApiModule;

    private AcotAppModule acotAppModule;

    private BaseApiModule baseApiModule;

    private PersonalApiModule personalApiModule;

    private LoginApiModule loginApiModule;

    private EventApiModule eventApiModule;

    @Override
    public void seedInstance(AcotApp app) {
      // A null application throws at this point, so a non-null seed always means a real AcotApp
      // was supplied.
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    @Override
    public AcotAppComponent build() {
      // The missing modules are filled in before the seed is checked. As a result, a build()
      // without a seed still allocates all six modules before it throws.
      if (acotApiModule == null) {
        this.acotApiModule = new AcotApiModule();
      }
      if (acotAppModule == null) {
        this.acotAppModule = new AcotAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (personalApiModule == null) {
        this.personalApiModule = new PersonalApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (eventApiModule == null) {
        this.eventApiModule = new EventApiModule();
      }
      // Only the application instance has no default. Forgetting seedInstance makes build() throw
      // IllegalStateException naming AcotApp, instead of producing a component with a null
      // application.
      if (seedInstance == null) {
        throw new IllegalStateException(AcotApp.class.getCanonicalName() + " must be set");
      }
      // The constructed component reads the modules and seed from this builder. Every module field
      // is therefore non-null by the time the builder is handed over.
      return new DaggerAcotAppComponent(this);
    }
  }
}
