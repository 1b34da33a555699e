package cn.mc.mcxt.account.di;
import android.app.Fragment;
import android.arch.lifecycle.ViewModel;

import cn.mc.mcxt.account.AcotApp;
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
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule;
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule_Factory;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule;
import cn.mc.mcxt.account.viewmodel.statistics.StatisticsMainViewModule_Factory;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.repositroy.EventResitory_Factory;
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
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideExitHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_UpdateCheckHttpApiFactory;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.viewmodel.AboutUsViewModel;
import cn.mc.module.personal.viewmodel.AboutUsViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;
import cn.mc.module.personal.viewmodel.BindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel_Factory;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel_Factory;
import cn.mc.module.personal.viewmodel.FeedBackViewModel;
import cn.mc.module.personal.viewmodel.FeedBackViewModel_Factory;
import cn.mc.module.personal.viewmodel.LockModuleViewModel;
import cn.mc.module.personal.viewmodel.LockModuleViewModel_Factory;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel_Factory;
import cn.mc.module.personal.viewmodel.PCLoginViewModel;
import cn.mc.module.personal.viewmodel.PCLoginViewModel_Factory;
import cn.mc.module.personal.viewmodel.PersonalViewModel;
import cn.mc.module.personal.viewmodel.PersonalViewModel_Factory;
import cn.mc.module.personal.viewmodel.RemindSetViewModel;
import cn.mc.module.personal.viewmodel.RemindSetViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel_Factory;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel_Factory;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;
import cn.mc.module.personal.viewmodel.UserInfoViewModel_Factory;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * This component holds a single set of providers for the whole application. The API clients and
 * the view model factory are memoized through DoubleCheck, while repositories and view models are
 * created anew on each request.
 */
public final class DaggerAcotAppComponent implements AcotAppComponent {
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpProvider;

  private Provider<PersonalApi> provideHttpApiProvider;

  private Provider<PersonalExitApi> provideExitHttpApiProvider;

  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;

  private PersonalResitory_Factory personalResitoryProvider;

  private PersonalViewModel_Factory personalViewModelProvider;

  private RemindSetViewModel_Factory remindSetViewModelProvider;

  private UnBindEmailViewModel_Factory unBindEmailViewModelProvider;

  private UnBindWeChatViewModel_Factory unBindWeChatViewModelProvider;

  private UserInfoViewModel_Factory userInfoViewModelProvider;

  private BindEmailViewModel_Factory bindEmailViewModelProvider;

  private BindPhoneViewModel_Factory bindPhoneViewModelProvider;

  private CheckWechatViewModel_Factory checkWechatViewModelProvider;

  private FeedBackViewModel_Factory feedBackViewModelProvider;

  private ModifyPasswordViewModel_Factory modifyPasswordViewModelProvider;

  private AboutUsViewModel_Factory aboutUsViewModelProvider;

  private LockModuleViewModel_Factory lockModuleViewModelProvider;

  private PCLoginViewModel_Factory pCLoginViewModelProvider;

  private Provider<LoginApi> provideHttpApiProvider2;

  private LoginResitory_Factory loginResitoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  private AcountApiViewModule_Factory acountApiViewModuleProvider;

  private BudgetApiViewModule_Factory budgetApiViewModuleProvider;

  private Provider<EventApi> provideHttpApiProvider3;

  private EventResitory_Factory eventResitoryProvider;

  private EventListViewModel_Factory eventListViewModelProvider;

  private BirthdayAniversaryMedicineEventViewModel_Factory
      birthdayAniversaryMedicineEventViewModelProvider;

  private StatisticsMainViewModule_Factory statisticsMainViewModuleProvider;

  private Provider<AcotBuildersModule_BindAccountBillFragment.AccountBillFragmentSubcomponent.Builder>
      accountBillFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountWeekFragment.AccountWeekFragmentSubcomponent.Builder>
      accountWeekFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountStatisticsFragment.AccountStatisticsFragmentSubcomponent.Builder>
      accountStatisticsFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountEditFragment.AccountEditFragmentSubcomponent.Builder>
      accountEditFragmentSubcomponentBuilderProvider;

  private Provider<AcotBuildersModule_BindAccountCustomFragment.AccountCustomFragmentSubcomponent.Builder>
      accountCustomFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * Later assignments read fields assigned earlier, because each create(...) call keeps the
   * provider reference it is given at that moment. A field still null when passed would stay null
   * inside that factory. So provideOkHttpProvider, provideHttpApiProvider,
   * budgetApiViewModuleProvider, acountApiViewModuleProvider and statisticsMainViewModuleProvider
   * must already be assigned when this runs, and the steps below must keep their order.
   */
  private void initialize2(final Builder builder) {
    // DoubleCheck memoizes the first value, so each API object is created at most once per
    // component and shared by every repository that asks for it.
    this.provideExitHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_ProvideExitHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    this.updateCheckHttpApiProvider =
        DoubleCheck.provider(
            PersonalApiModule_UpdateCheckHttpApiFactory.create(
                builder.personalApiModule, provideOkHttpProvider));
    // All three API providers must be set first. Only the API objects are memoized through
    // DoubleCheck. The repository factory is not wrapped, so each get() on it, and on the view
    // model factories built from it, produces a new repository.
    this.personalResitoryProvider =
        PersonalResitory_Factory.create(
            provideHttpApiProvider, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // The personal view models below all use the same repository factory. None of them is memoized
    // here, so each view model request builds a fresh one.
    this.personalViewModelProvider = PersonalViewModel_Factory.create(personalResitoryProvider);
    this.remindSetViewModelProvider = RemindSetViewModel_Factory.create(personalResitoryProvider);
    this.unBindEmailViewModelProvider = UnBindEmailViewModel_Factory.create(personalResitoryProvider);
    this.unBindWeChatViewModelProvider = UnBindWeChatViewModel_Factory.create(personalResitoryProvider);
    this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(personalResitoryProvider);
    this.bindEmailViewModelProvider = BindEmailViewModel_Factory.create(personalResitoryProvider);
    this.bindPhoneViewModelProvider = BindPhoneViewModel_Factory.create(personalResitoryProvider);
    this.checkWechatViewModelProvider = CheckWechatViewModel_Factory.create(personalResitoryProvider);
    this.feedBackViewModelProvider = FeedBackViewModel_Factory.create(personalResitoryProvider);
    this.modifyPasswordViewModelProvider =
        ModifyPasswordViewModel_Factory.create(personalResitoryProvider);
    this.aboutUsViewModelProvider = AboutUsViewModel_Factory.create(personalResitoryProvider);
    this.lockModuleViewModelProvider = LockModuleViewModel_Factory.create(personalResitoryProvider);
    this.pCLoginViewModelProvider = PCLoginViewModel_Factory.create(personalResitoryProvider);
    // The login API shares the same OkHttpClient provider as the personal APIs, but it is a
    // separate memoized instance.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(
                builder.loginApiModule, provideOkHttpProvider));
    // Every login view model below draws from this one repository factory. Each view model request
    // creates its own repository around the single shared LoginApi.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider2);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider =
        RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    // The event API is memoized the same way as the login and personal APIs, and it uses the same
    // client provider.
    this.provideHttpApiProvider3 =
        DoubleCheck.provider(
            EventApiModule_ProvideHttpApiFactory.create(
                builder.eventApiModule, provideOkHttpProvider));
    // The event view models depend on this factory, so it has to be assigned before them.
    this.eventResitoryProvider = EventResitory_Factory.create(provideHttpApiProvider3);
    this.eventListViewModelProvider = EventListViewModel_Factory.create(eventResitoryProvider);
    this.birthdayAniversaryMedicineEventViewModelProvider =
        BirthdayAniversaryMedicineEventViewModel_Factory.create(eventResitoryProvider);
    // The 24 passed to builder matches the number of put calls below, counting AcotApiViewModule
    // through BirthdayAniversaryMedicineEventViewModel. Keep the two in step when adding or
    // removing a view model. The raw (Provider) casts let each typed factory go in as a
    // Provider<ViewModel> value; that cast is unchecked.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(24)
            .put(AcotApiViewModule.class, (Provider) AcotApiViewModule_Factory.create())
            .put(BudgetApiViewModule.class, (Provider) budgetApiViewModuleProvider)
            .put(AcountApiViewModule.class, (Provider) acountApiViewModuleProvider)
            .put(StatisticsMainViewModule.class, (Provider) statisticsMainViewModuleProvider)
            .put(PersonalViewModel.class, (Provider) personalViewModelProvider)
            .put(RemindSetViewModel.class, (Provider) remindSetViewModelProvider)
            .put(UnBindEmailViewModel.class, (Provider) unBindEmailViewModelProvider)
            .put(UnBindWeChatViewModel.class, (Provider) unBindWeChatViewModelProvider)
            .put(UserInfoViewModel.class, (Provider) userInfoViewModelProvider)
            .put(BindEmailViewModel.class, (Provider) bindEmailViewModelProvider)
            .put(BindPhoneViewModel.class, (Provider) bindPhoneViewModelProvider)
            .put(CheckWechatViewModel.class, (Provider) checkWechatViewModelProvider)
            .put(FeedBackViewModel.class, (Provider) feedBackViewModelProvider)
            .put(ModifyPasswordViewModel.class, (Provider) modifyPasswordViewModelProvider)
            .put(AboutUsViewModel.class, (Provider) aboutUsViewModelProvider)
            .put(LockModuleViewModel.class, (Provider) lockModuleViewModelProvider)
            .put(PCLoginViewModel.class, (Provider) pCLoginViewModelProvider)
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(FirstInViewModel.class, (Provider) firstInViewModelProvider)
            .put(LoginByPhoneViewModel.class, (Provider) loginByPhoneViewModelProvider)
            .put(RegisterAndForgetViewModel.class, (Provider) registerAndForgetViewModelProvider)
            .put(EventListViewModel.class, (Provider) eventListViewModelProvider)
            .put(MoreNotitfyViewModel.class, (Provider) MoreNotitfyViewModel_Factory.create())
            .put(
                BirthdayAniversaryMedicineEventViewModel.class,
                (Provider) birthdayAniversaryMedicineEventViewModelProvider)
            .build();
    // This must come after the map provider is assigned, since the factory keeps the reference it
    // is handed. DoubleCheck gives one shared McViewModelFactory per component, so every fragment
    // that injects it gets the same instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(AcotApp acotApp) {
    injectAcotApp(acotApp);
  }

  /**
   * This fills the injector fields of the application and returns the same instance for chaining.
   * The return value may be ignored.
   */
  @CanIgnoreReturnValue
  private AcotApp injectAcotApp(AcotApp instance) {
    // Each dispatching injector is built fresh from its own class-to-factory map at this point.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // This marks the application as injected. It stays after the five injector assignments so the
    // flag is only set once every injector field is filled.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * This is the per-fragment injector for BirthdayRemindFragment. It reads the enclosing
   * component's fields, so it must only be created after initialization has finished.
   */
  private final class BirthdayRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent {
    private BirthdayRemindFragmentSubcomponentImpl(BirthdayRemindFragmentSubcomponentBuilder builder) {
    }

    /**
     * This builds a new immutable map on every call. It maps each support Fragment class to the
     * provider of its subcomponent builder, and child fragments of that class are resolved through
     * it. Guava's ImmutableMap builder throws at build() if a key is put twice, so a fragment
     * class may appear only once.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(
              AccountCustomFragment.class,
              (Provider) accountCustomFragmentSubcomponentBuilderProvider)
          .put(
              AccountEditFragment.class,
              (Provider) accountEditFragmentSubcomponentBuilderProvider)
          .put(
              AccountStatisticsFragment.class,
              (Provider) accountStatisticsFragmentSubcomponentBuilderProvider)
          .put(
              AccountWeekFragment.class,
              (Provider) accountWeekFragmentSubcomponentBuilderProvider)
          .put(
              AccountBillFragment.class,
              (Provider) accountBillFragmentSubcomponentBuilderProvider)
          .put(
              PersonalFragment.class,
              (Provider) personalFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindFragment.class,
              (Provider) eventRemindFragmentSubcomponentBuilderProvider)
          .put(
              EventListChildernFragment.class,
              (Provider) eventListChildernFragmentSubcomponentBuilderProvider)
          .put(
              EventListFragment.class,
              (Provider) eventListFragmentSubcomponentBuilderProvider)
          .put(
              EventRemindListFragment.class,
              (Provider) eventRemindListFragmentSubcomponentBuilderProvider)
          .put(
              EventImportFragment.class,
              (Provider) eventImportFragmentSubcomponentBuilderProvider)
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
     * Each call creates a new dispatching injector over a freshly built map. No instance is cached
     * between fragments.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(BirthdayRemindFragment fragment) {
      injectBirthdayRemindFragment(fragment);
    }

    /**
     * The view model factory comes from the shared memoized provider, while the child fragment
     * injector is new for this fragment. Both must be set before the fragment looks up view models
     * or child fragments.
     */
    @CanIgnoreReturnValue
    private BirthdayRemindFragment injectBirthdayRemindFragment(BirthdayRemindFragment instance) {
      // The value from get() is the single component-wide McViewModelFactory.
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * A builder holds one fragment. seedInstance must be called with a non-null fragment before
   * build().
   */
  private final class BirthdayRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder {
    private BirthdayRemindFragment seedInstance;

    /**
     * build() fails with IllegalStateException when seedInstance was never called, so a
     * subcomponent never exists without its fragment.
     */
    @Override
    public EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BirthdayRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindFragment instance) {
      // A null fragment is rejected here with a NullPointerException, instead of surfacing later
      // in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BirthdayScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent {
    private BirthdayScheduleFragmentSubcomponentImpl(
        BirthdayScheduleFragmentSubcomponentBuilder builder) {
    }
  }
}
