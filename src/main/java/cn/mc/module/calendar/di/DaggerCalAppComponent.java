/*
 * Builds and wires the object graph for the CalApp application using Dagger's runtime helpers. A
 * Builder collects the application instance and default modules. initialize then creates a chain
 * of providers: application context, one OkHttpClient, two HTTP API objects, repositories, view
 * models, and a single McViewModelFactory over a class-keyed map of view model providers. Activity
 * and support-fragment classes are mapped to per-class subcomponent builders, which
 * DispatchingAndroidInjector instances look up when a screen asks to be injected. Each
 * subcomponent then writes the shared view model factory and freshly built dispatching injectors
 * into its target, so initialize must finish before any injection.
 */
package cn.mc.module.calendar.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.calendar.CalApp;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalApiModule_ProvideHttpApiFactory;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalFesvalActivity.CalFesvalActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalculateDaysFragment.CalculateDaysFragmentSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarCalculatorActivity.CalendarCalculatorActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindCalendarSettingActivity.CalendarSettingActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindEstimatedDateFragment.EstimatedDateFragmentSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFestivalDetailsH5Activity.FestivalDetailsH5ActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFestivalSolarTermActivity.FestivalSolarTermActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFrCalendar.FrCalendarSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFrCalendarMore.FrCalendarMoreSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFrCalendarNew.FrCalendarNewSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFrCalendarSheetNew.FrCalendarSheetNewSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindFrFestival.FrFestivalSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindHistoryDayActivity.HistoryDayActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindHolidayAndFestivalActivity.HolidayAndFestivalActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindHolidayAndFestivalFragment.HolidayAndFestivalFragmentSubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindHolidayListActivity.HolidayListActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindHoroscopeDetailsActivity.HoroscopeDetailsActivitySubcomponent;
import cn.mc.module.calendar.di.module.CalBuildersModule_BindNewCalendarCalculatorActivity.NewCalendarCalculatorActivitySubcomponent;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.calendar.model.ChoiceViewModel;
import cn.mc.module.calendar.model.ChoiceViewModel_Factory;
import cn.mc.module.calendar.model.DetailViewModel;
import cn.mc.module.calendar.model.DetailViewModel_Factory;
import cn.mc.module.calendar.model.FestivalViewModel;
import cn.mc.module.calendar.model.FestivalViewModel_Factory;
import cn.mc.module.calendar.model.SettingViewModel;
import cn.mc.module.calendar.model.SettingViewModel_Factory;
import cn.mc.module.calendar.repository.CalendarRepository_Factory;
import cn.mc.module.calendar.repository.FestivalResitory_Factory;
import cn.mc.module.calendar.ui.CalFesvalActivity;
import cn.mc.module.calendar.ui.CalendarCalculatorActivity;
import cn.mc.module.calendar.ui.CalendarSettingActivity;
import cn.mc.module.calendar.ui.ChoiceActivity;
import cn.mc.module.calendar.ui.FestivalDetailActivity;
import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;
import cn.mc.module.calendar.ui.FestivalSolarTermActivity;
import cn.mc.module.calendar.ui.HistoryDayActivity;
import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;
import cn.mc.module.calendar.ui.HolidayListActivity;
import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;
import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;
import cn.mc.module.calendar.ui.fr.FestivalFragment;
import cn.mc.module.calendar.ui.fr.FrCalendar;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import cn.mc.module.calendar.ui.fr.FrCalendarNew;
import cn.mc.module.calendar.ui.fr.FrCalendarSheetNew;
import cn.mc.module.calendar.ui.fr.FrFestival;
import cn.mc.module.calendar.ui.fr.HolidayAndFestivalFragment;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent;
import cn.mc.module.login.repository.LoginResitory_Factory;
import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.ReSetPassWordActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.module.login.viewmodel.FirstInViewModel;
import cn.mc.module.login.viewmodel.FirstInViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel_Factory;
import cn.mc.module.login.viewmodel.LoginViewModel;
import cn.mc.module.login.viewmodel.LoginViewModel_Factory;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel_Factory;

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
import com.elrolia.basic.base.SmartNavigationActivity_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import com.elrolia.basic.viewmodel.McViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements CalAppComponent. Instances come only from builder().build(), because the constructor
 * is private. Every provider field is written once in initialize and afterwards only read, both by
 * inject(CalApp) and by the inner builder and subcomponent classes, which reach these fields
 * through the enclosing component instance.
 */
public final class DaggerCalAppComponent implements CalAppComponent {
  /**
   * Wraps the CalApp handed to the Builder. Its get returns that same object every time, and it is
   * the single root input for the context provider below.
   */
  private Provider<CalApp> seedInstanceProvider;

  /**
   * Memoized through DoubleCheck, so CalAppModule derives the Context once and the OkHttp provider
   * reuses that one object on every later call.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One OkHttpClient for the whole component. Both the calendar API provider and the login API
   * provider are created from this same memoized provider, so they share the client.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Memoized CalendarApi built on the shared OkHttpClient. It is the only input of both
   * calendar-side repository factories.
   */
  private Provider<CalendarApi> provideHttpApiProvider;

  /**
   * Plain factory with no DoubleCheck wrapper here, so this component keeps no cached repository.
   * CalendarModel's factory is its only consumer.
   */
  private CalendarRepository_Factory calendarRepositoryProvider;

  private CalendarModel_Factory calendarModelProvider;

  /**
   * Shared input of four view model factories: festival, choice, detail and setting. It is not
   * memoized here, so nothing in this class makes those view models share one repository object.
   */
  private FestivalResitory_Factory festivalResitoryProvider;

  private FestivalViewModel_Factory festivalViewModelProvider;

  private ChoiceViewModel_Factory choiceViewModelProvider;

  /**
   * The view model factory fields from here to the map are each registered once under their own
   * class key in the map built in initialize.
   */
  private DetailViewModel_Factory detailViewModelProvider;

  private SettingViewModel_Factory settingViewModelProvider;

  /**
   * Suffix 2 separates this LoginApi provider from the CalendarApi one above. Both are memoized
   * and both are built on the same OkHttpClient provider.
   */
  private Provider<LoginApi> provideHttpApiProvider2;

  /**
   * Only input of the four login-side view model factories that follow. Like the calendar
   * repositories, it is not wrapped in DoubleCheck here.
   */
  private LoginResitory_Factory loginResitoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  /**
   * Provider of a map from view model class to that class's provider. It holds the nine entries
   * put in initialize and is the sole input of McViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so every activity and fragment injected by this component receives the same
   * McViewModelFactory instance when its subcomponent calls get().
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each subcomponent-builder provider from here on returns a new builder on every get. Each
   * injection of an activity therefore starts from an empty builder and never sees a seed left
   * over from an earlier screen.
   */
  private Provider<HistoryDayActivitySubcomponent.Builder> historyDayActivitySubcomponentBuilderProvider;

  private Provider<CalendarSettingActivitySubcomponent.Builder> calendarSettingActivitySubcomponentBuilderProvider;

  private Provider<FestivalDetailActivitySubcomponent.Builder> festivalDetailActivitySubcomponentBuilderProvider;

  private Provider<FestivalSolarTermActivitySubcomponent.Builder> festivalSolarTermActivitySubcomponentBuilderProvider;

  private Provider<ChoiceActivitySubcomponent.Builder> choiceActivitySubcomponentBuilderProvider;

  private Provider<CalFesvalActivitySubcomponent.Builder> calFesvalActivitySubcomponentBuilderProvider;

  private Provider<FestivalDetailsH5ActivitySubcomponent.Builder> festivalDetailsH5ActivitySubcomponentBuilderProvider;

  private Provider<HoroscopeDetailsActivitySubcomponent.Builder> horoscopeDetailsActivitySubcomponentBuilderProvider;

  private Provider<CalendarCalculatorActivitySubcomponent.Builder> calendarCalculatorActivitySubcomponentBuilderProvider;

  private Provider<HolidayAndFestivalActivitySubcomponent.Builder> holidayAndFestivalActivitySubcomponentBuilderProvider;

  private Provider<HolidayListActivitySubcomponent.Builder> holidayListActivitySubcomponentBuilderProvider;

  private Provider<NewCalendarCalculatorActivitySubcomponent.Builder> newCalendarCalculatorActivitySubcomponentBuilderProvider;

  /**
   * Login-side activity builder providers. They use the same pattern as the calendar ones, and
   * their builder classes sit further down beside their subcomponent classes.
   */
  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<RegisterAndForgetActivitySubcomponent.Builder> registerAndForgetActivitySubcomponentBuilderProvider;

  private Provider<LoginByPnAndPswActivitySubcomponent.Builder> loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<ReSetPassWordActivitySubcomponent.Builder> reSetPassWordActivitySubcomponentBuilderProvider;

  private Provider<FirstInActivitySubcomponent.Builder> firstInActivitySubcomponentBuilderProvider;

  /**
   * Private so the only way in is the Builder. Its build has already filled in default modules and
   * checked the seed before this constructor runs initialize.
   */
  private DaggerCalAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. Callers must pass the CalApp through seedInstance before
   * build, or build throws IllegalStateException.
   */
  public static CalAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once. The anonymous builder providers only capture this and
   * create nothing until get, so their place in the order does not matter. The graph providers,
   * from the seed provider onward, each pass earlier fields into a factory create call. Each must
   * therefore run after the fields it reads are set, or the factory would be handed null. The
   * unchecked suppression covers the raw Provider casts in the map built at the end.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous Provider that returns a new HistoryDayActivitySubcomponentBuilder per call. The
    // same shape repeats for every activity and support fragment that appears in the two
    // class-keyed maps, differing only in the builder type it creates.
    this.historyDayActivitySubcomponentBuilderProvider =
        new Provider<HistoryDayActivitySubcomponent.Builder>() {
          @Override
          public HistoryDayActivitySubcomponent.Builder get() {
            return new HistoryDayActivitySubcomponentBuilder();
          }
        };
    // Same per-call builder pattern for CalendarSettingActivity. No state is kept between gets.
    this.calendarSettingActivitySubcomponentBuilderProvider =
        new Provider<CalendarSettingActivitySubcomponent.Builder>() {
          @Override
          public CalendarSettingActivitySubcomponent.Builder get() {
            return new CalendarSettingActivitySubcomponentBuilder();
          }
        };
    this.festivalDetailActivitySubcomponentBuilderProvider =
        new Provider<FestivalDetailActivitySubcomponent.Builder>() {
          @Override
          public FestivalDetailActivitySubcomponent.Builder get() {
            return new FestivalDetailActivitySubcomponentBuilder();
          }
        };
    this.festivalSolarTermActivitySubcomponentBuilderProvider =
        new Provider<FestivalSolarTermActivitySubcomponent.Builder>() {
          @Override
          public FestivalSolarTermActivitySubcomponent.Builder get() {
            return new FestivalSolarTermActivitySubcomponentBuilder();
          }
        };
    // ChoiceActivity builder provider. Like the others, it is only reached through the activity
    // map when a ChoiceActivity is injected.
    this.choiceActivitySubcomponentBuilderProvider =
        new Provider<ChoiceActivitySubcomponent.Builder>() {
          @Override
          public ChoiceActivitySubcomponent.Builder get() {
            return new ChoiceActivitySubcomponentBuilder();
          }
        };
    // CalFesvalActivity builder provider. Its subcomponent later injects through
    // SmartNavigationActivity's members injector rather than BaseAacActivity's.
    this.calFesvalActivitySubcomponentBuilderProvider =
        new Provider<CalFesvalActivitySubcomponent.Builder>() {
          @Override
          public CalFesvalActivitySubcomponent.Builder get() {
            return new CalFesvalActivitySubcomponentBuilder();
          }
        };
    this.festivalDetailsH5ActivitySubcomponentBuilderProvider =
        new Provider<FestivalDetailsH5ActivitySubcomponent.Builder>() {
          @Override
          public FestivalDetailsH5ActivitySubcomponent.Builder get() {
            return new FestivalDetailsH5ActivitySubcomponentBuilder();
          }
        };
    this.horoscopeDetailsActivitySubcomponentBuilderProvider =
        new Provider<HoroscopeDetailsActivitySubcomponent.Builder>() {
          @Override
          public HoroscopeDetailsActivitySubcomponent.Builder get() {
            return new HoroscopeDetailsActivitySubcomponentBuilder();
          }
        };
    this.calendarCalculatorActivitySubcomponentBuilderProvider =
        new Provider<CalendarCalculatorActivitySubcomponent.Builder>() {
          @Override
          public CalendarCalculatorActivitySubcomponent.Builder get() {
            return new CalendarCalculatorActivitySubcomponentBuilder();
          }
        };
    this.holidayAndFestivalActivitySubcomponentBuilderProvider =
        new Provider<HolidayAndFestivalActivitySubcomponent.Builder>() {
          @Override
          public HolidayAndFestivalActivitySubcomponent.Builder get() {
            return new HolidayAndFestivalActivitySubcomponentBuilder();
          }
        };
    this.holidayListActivitySubcomponentBuilderProvider =
        new Provider<HolidayListActivitySubcomponent.Builder>() {
          @Override
          public HolidayListActivitySubcomponent.Builder get() {
            return new HolidayListActivitySubcomponentBuilder();
          }
        };
    // NewCalendarCalculatorActivity builder provider. It is the second activity whose subcomponent
    // uses SmartNavigationActivity's members injector.
    this.newCalendarCalculatorActivitySubcomponentBuilderProvider =
        new Provider<NewCalendarCalculatorActivitySubcomponent.Builder>() {
          @Override
          public NewCalendarCalculatorActivitySubcomponent.Builder get() {
            return new NewCalendarCalculatorActivitySubcomponentBuilder();
          }
        };
    // First of the five login-side activity builder providers. They are registered in the same
    // 17-entry activity map as the calendar screens, so one dispatching injector serves both
    // modules.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.registerAndForgetActivitySubcomponentBuilderProvider =
        new Provider<RegisterAndForgetActivitySubcomponent.Builder>() {
          @Override
          public RegisterAndForgetActivitySubcomponent.Builder get() {
            return new RegisterAndForgetActivitySubcomponentBuilder();
          }
        };
    this.loginByPnAndPswActivitySubcomponentBuilderProvider =
        new Provider<LoginByPnAndPswActivitySubcomponent.Builder>() {
          @Override
          public LoginByPnAndPswActivitySubcomponent.Builder get() {
            return new LoginByPnAndPswActivitySubcomponentBuilder();
          }
        };
    this.reSetPassWordActivitySubcomponentBuilderProvider =
        new Provider<ReSetPassWordActivitySubcomponent.Builder>() {
          @Override
          public ReSetPassWordActivitySubcomponent.Builder get() {
            return new ReSetPassWordActivitySubcomponentBuilder();
          }
        };
    this.firstInActivitySubcomponentBuilderProvider =
        new Provider<FirstInActivitySubcomponent.Builder>() {
          @Override
          public FirstInActivitySubcomponent.Builder get() {
            return new FirstInActivitySubcomponentBuilder();
          }
        };
    // Assigns fields that are declared after the map methods rather than with the others. Java
    // allows this, and all nine are set before the support-fragment map ever reads them.
    this.frFestivalSubcomponentBuilderProvider =
        new Provider<FrFestivalSubcomponent.Builder>() {
          @Override
          public FrFestivalSubcomponent.Builder get() {
            return new FrFestivalSubcomponentBuilder();
          }
        };
    this.festivalFragmentSubcomponentBuilderProvider =
        new Provider<FestivalFragmentSubcomponent.Builder>() {
          @Override
          public FestivalFragmentSubcomponent.Builder get() {
            return new FestivalFragmentSubcomponentBuilder();
          }
        };
    this.frCalendarSubcomponentBuilderProvider =
        new Provider<FrCalendarSubcomponent.Builder>() {
          @Override
          public FrCalendarSubcomponent.Builder get() {
            return new FrCalendarSubcomponentBuilder();
          }
        };
    this.frCalendarMoreSubcomponentBuilderProvider =
        new Provider<FrCalendarMoreSubcomponent.Builder>() {
          @Override
          public FrCalendarMoreSubcomponent.Builder get() {
            return new FrCalendarMoreSubcomponentBuilder();
          }
        };
    // EstimatedDateFragment builder provider. Its subcomponent's inject writes nothing, but the
    // map entry is still what lets a lookup for that class succeed.
    this.estimatedDateFragmentSubcomponentBuilderProvider =
        new Provider<EstimatedDateFragmentSubcomponent.Builder>() {
          @Override
          public EstimatedDateFragmentSubcomponent.Builder get() {
            return new EstimatedDateFragmentSubcomponentBuilder();
          }
        };
    this.calculateDaysFragmentSubcomponentBuilderProvider =
        new Provider<CalculateDaysFragmentSubcomponent.Builder>() {
          @Override
          public CalculateDaysFragmentSubcomponent.Builder get() {
            return new CalculateDaysFragmentSubcomponentBuilder();
          }
        };
    this.frCalendarNewSubcomponentBuilderProvider =
        new Provider<FrCalendarNewSubcomponent.Builder>() {
          @Override
          public FrCalendarNewSubcomponent.Builder get() {
            return new FrCalendarNewSubcomponentBuilder();
          }
        };
    this.holidayAndFestivalFragmentSubcomponentBuilderProvider =
        new Provider<HolidayAndFestivalFragmentSubcomponent.Builder>() {
          @Override
          public HolidayAndFestivalFragmentSubcomponent.Builder get() {
            return new HolidayAndFestivalFragmentSubcomponentBuilder();
          }
        };
    this.frCalendarSheetNewSubcomponentBuilderProvider =
        new Provider<FrCalendarSheetNewSubcomponent.Builder>() {
          @Override
          public FrCalendarSheetNewSubcomponent.Builder get() {
            return new FrCalendarSheetNewSubcomponentBuilder();
          }
        };
    // Wraps the seed that Builder.build has already checked for null, so this provider cannot hand
    // out null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // CalAppModule derives the Context from the CalApp. DoubleCheck keeps the first result, so
    // later gets return the same Context.
    this.provideContextProvider =
        DoubleCheck.provider(
            CalAppModule_ProvideContextFactory.create(builder.calAppModule, seedInstanceProvider));
    // BaseApiModule builds the OkHttpClient from the Context. It is memoized, so one client serves
    // every API provider below.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(builder.baseApiModule, provideContextProvider));
    // Must follow the OkHttp provider, because the factory takes provideOkHttpProvider as it
    // stands at this moment.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            CalApiModule_ProvideHttpApiFactory.create(builder.calApiModule, provideOkHttpProvider));
    // Calendar repository depends only on the CalendarApi. The data chain for CalendarModel is
    // CalApp, then Context, OkHttpClient, CalendarApi, repository, and finally CalendarModel.
    this.calendarRepositoryProvider =
        CalendarRepository_Factory.create(provideHttpApiProvider);
    // CalendarModel draws only on the calendar repository factory, not on the festival repository.
    this.calendarModelProvider = CalendarModel_Factory.create(calendarRepositoryProvider);
    // FestivalResitory is built from the same memoized CalendarApi as the calendar repository, not
    // from a separate client or API object.
    this.festivalResitoryProvider = FestivalResitory_Factory.create(provideHttpApiProvider);
    this.festivalViewModelProvider = FestivalViewModel_Factory.create(festivalResitoryProvider);
    // Choice, detail and setting view models, like the festival one above, each take the festival
    // repository factory as their only input.
    this.choiceViewModelProvider = ChoiceViewModel_Factory.create(festivalResitoryProvider);
    this.detailViewModelProvider = DetailViewModel_Factory.create(festivalResitoryProvider);
    this.settingViewModelProvider = SettingViewModel_Factory.create(festivalResitoryProvider);
    // Login API provider is built from the same memoized OkHttp provider, so calendar and login
    // calls go through one client configuration.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(builder.loginApiModule, provideOkHttpProvider));
    // All four login-side view model factories below draw on this one repository factory.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider2);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider =
        RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    // The 9 passed to builder matches the nine put calls and only sizes the map. Keys are view
    // model classes, so a lookup for a class absent here finds no provider. The raw Provider casts
    // widen each typed factory to Provider<ViewModel>, under the method's unchecked suppression.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
            .put(CalendarModel.class, (Provider) calendarModelProvider)
            .put(FestivalViewModel.class, (Provider) festivalViewModelProvider)
            .put(ChoiceViewModel.class, (Provider) choiceViewModelProvider)
            .put(DetailViewModel.class, (Provider) detailViewModelProvider)
            .put(SettingViewModel.class, (Provider) settingViewModelProvider)
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(RegisterAndForgetViewModel.class, (Provider) registerAndForgetViewModelProvider)
            .put(LoginByPhoneViewModel.class, (Provider) loginByPhoneViewModelProvider)
            .put(FirstInViewModel.class, (Provider) firstInViewModelProvider)
            .build();
    // Runs last because it needs the map provider to exist. It is memoized, so all injected
    // screens share one factory instance.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point for the application. It writes the dispatching injectors into the CalApp and marks
   * it injected, so it has to run before any activity or fragment is injected through the
   * application's injectors.
   */
  @Override
  public void inject(CalApp app) {
    injectCalApp(app);
  }

  /**
   * Returns the same instance it receives. inject discards that return value.
   */
  private CalApp injectCalApp(CalApp instance) {
    // The activity injector is backed by the 17-entry activity map, so only those activity classes
    // can be injected through the application.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // The BroadcastReceiver, framework Fragment, Service and ContentProvider injectors are all
    // built over empty maps. Injecting any instance of those types through them finds no factory.
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the application that injection has happened. It comes after the five framework
    // injectors are written and before the support-library one.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library DaggerApplication's own members injector sets the injector for
    // android.support.v4 fragments. It is backed by the nine-entry support-fragment map.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector over a freshly built activity map on every call.
   * Nothing is cached between calls, so each use gets its own map and injector.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Empty map: this component registers no BroadcastReceiver classes.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Also empty. Activities receive this as their framework-fragment injector, so no
   * android.app.Fragment subclass can be injected through it.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            emptyMap());
  }

  /**
   * Empty map: no Service classes are registered here.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * Empty map: no ContentProvider classes are registered here.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * Support-fragment injector handed to the application, to each activity, and to each injected
   * fragment as its child injector. A new instance over a new map is made on every call.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Keys are exact activity classes, and values are the builder providers from initialize. Each
   * subcomponent builder serves as the AndroidInjector.Factory for its class. The 17 is the number
   * of put calls and only sizes the map. For example, injecting a LoginActivity looks up
   * LoginActivity.class, gets a new LoginActivitySubcomponentBuilder, seeds it with that activity,
   * builds LoginActivitySubcomponentImpl, then calls its inject.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(17)
        .put(HistoryDayActivity.class, (Provider) historyDayActivitySubcomponentBuilderProvider)
        .put(CalendarSettingActivity.class,
            (Provider) calendarSettingActivitySubcomponentBuilderProvider)
        .put(FestivalDetailActivity.class,
            (Provider) festivalDetailActivitySubcomponentBuilderProvider)
        .put(FestivalSolarTermActivity.class,
            (Provider) festivalSolarTermActivitySubcomponentBuilderProvider)
        .put(ChoiceActivity.class, (Provider) choiceActivitySubcomponentBuilderProvider)
        .put(CalFesvalActivity.class, (Provider) calFesvalActivitySubcomponentBuilderProvider)
        .put(FestivalDetailsH5Activity.class,
            (Provider) festivalDetailsH5ActivitySubcomponentBuilderProvider)
        .put(HoroscopeDetailsActivity.class,
            (Provider) horoscopeDetailsActivitySubcomponentBuilderProvider)
        .put(CalendarCalculatorActivity.class,
            (Provider) calendarCalculatorActivitySubcomponentBuilderProvider)
        .put(HolidayAndFestivalActivity.class,
            (Provider) holidayAndFestivalActivitySubcomponentBuilderProvider)
        .put(HolidayListActivity.class, (Provider) holidayListActivitySubcomponentBuilderProvider)
        .put(NewCalendarCalculatorActivity.class,
            (Provider) newCalendarCalculatorActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(RegisterAndForgetActivity.class, (Provider) registerAndForgetActivitySubcomponentBuilderProvider)
        .put(LoginByPnAndPswActivity.class, (Provider) loginByPnAndPswActivitySubcomponentBuilderProvider)
        .put(ReSetPassWordActivity.class, (Provider) reSetPassWordActivitySubcomponentBuilderProvider)
        .put(FirstInActivity.class, (Provider) firstInActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Nine support-fragment classes. The same map backs both the application's support injector and
   * each fragment's child injector, so a fragment class missing here can be injected neither at
   * top level nor as a child.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            newMapBuilder(9)
        .put(FrFestival.class, (Provider) frFestivalSubcomponentBuilderProvider)
        .put(FestivalFragment.class, (Provider) festivalFragmentSubcomponentBuilderProvider)
        .put(FrCalendar.class, (Provider) frCalendarSubcomponentBuilderProvider)
        .put(FrCalendarMore.class, (Provider) frCalendarMoreSubcomponentBuilderProvider)
        .put(EstimatedDateFragment.class, (Provider) estimatedDateFragmentSubcomponentBuilderProvider)
        .put(CalculateDaysFragment.class, (Provider) calculateDaysFragmentSubcomponentBuilderProvider)
        .put(FrCalendarNew.class, (Provider) frCalendarNewSubcomponentBuilderProvider)
        .put(HolidayAndFestivalFragment.class,
            (Provider) holidayAndFestivalFragmentSubcomponentBuilderProvider)
        .put(FrCalendarSheetNew.class, (Provider) frCalendarSheetNewSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builder providers for the support fragments. They are assigned in initialize and read only by
   * the support-fragment map method.
   */
  private Provider<FrCalendarSubcomponent.Builder> frCalendarSubcomponentBuilderProvider;

  private Provider<FrFestivalSubcomponent.Builder> frFestivalSubcomponentBuilderProvider;

  private Provider<FrCalendarNewSubcomponent.Builder> frCalendarNewSubcomponentBuilderProvider;

  private Provider<FrCalendarSheetNewSubcomponent.Builder> frCalendarSheetNewSubcomponentBuilderProvider;

  private Provider<FestivalFragmentSubcomponent.Builder> festivalFragmentSubcomponentBuilderProvider;

  private Provider<FrCalendarMoreSubcomponent.Builder> frCalendarMoreSubcomponentBuilderProvider;

  private Provider<EstimatedDateFragmentSubcomponent.Builder> estimatedDateFragmentSubcomponentBuilderProvider;

  private Provider<CalculateDaysFragmentSubcomponent.Builder> calculateDaysFragmentSubcomponentBuilderProvider;

  private Provider<HolidayAndFestivalFragmentSubcomponent.Builder> holidayAndFestivalFragmentSubcomponentBuilderProvider;

  /**
   * Builder for the HistoryDayActivity subcomponent. It holds the activity passed to seedInstance
   * and refuses to build without it. Every other builder class in this component follows this same
   * two-step contract: seed first, then build.
   */
  private final class HistoryDayActivitySubcomponentBuilder
      extends HistoryDayActivitySubcomponent.Builder {
    private HistoryDayActivity seedInstance;

    @Override
    public HistoryDayActivitySubcomponent build() {
      // Guards against build being called before seedInstance. The message is the canonical name
      // of HistoryDayActivity followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(HistoryDayActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryDayActivitySubcomponentImpl(this);
    }

    /**
     * checkNotNull throws at once on a null activity, so a null seed fails here instead of passing
     * silently into build.
     */
    @Override
    public void seedInstance(HistoryDayActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Same seed-then-build contract for CalendarSettingActivity. A new builder is made per
   * injection, so the seed field is never reused.
   */
  private final class CalendarSettingActivitySubcomponentBuilder
      extends CalendarSettingActivitySubcomponent.Builder {
    private CalendarSettingActivity seedInstance;

    @Override
    public CalendarSettingActivitySubcomponent build() {
      // Unseeded build fails with IllegalStateException naming CalendarSettingActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CalendarSettingActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CalendarSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarSettingActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FestivalDetailActivity builder. It produces a FestivalDetailActivitySubcomponentImpl only
   * after a non-null seed.
   */
  private final class FestivalDetailActivitySubcomponentBuilder
      extends FestivalDetailActivitySubcomponent.Builder {
    private FestivalDetailActivity seedInstance;

    @Override
    public FestivalDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalDetailActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FestivalDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalDetailActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FestivalSolarTermActivity builder with the same null guards in both methods.
   */
  private final class FestivalSolarTermActivitySubcomponentBuilder
      extends FestivalSolarTermActivitySubcomponent.Builder {
    private FestivalSolarTermActivity seedInstance;

    @Override
    public FestivalSolarTermActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalSolarTermActivity.class.getCanonicalName()
            + " must be set");
      }
      return new FestivalSolarTermActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalSolarTermActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * ChoiceActivity builder. seedInstance rejects null, and build rejects a missing seed.
   */
  private final class ChoiceActivitySubcomponentBuilder
      extends ChoiceActivitySubcomponent.Builder {
    private ChoiceActivity seedInstance;

    @Override
    public ChoiceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChoiceActivity.class.getCanonicalName() + " must be set");
      }
      return new ChoiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChoiceActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * CalFesvalActivity builder. Its guards are the same as the others; only the subcomponent it
   * builds differs in which members injector it calls.
   */
  private final class CalFesvalActivitySubcomponentBuilder
      extends CalFesvalActivitySubcomponent.Builder {
    private CalFesvalActivity seedInstance;

    @Override
    public CalFesvalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalFesvalActivity.class.getCanonicalName() + " must be set");
      }
      return new CalFesvalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalFesvalActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FestivalDetailsH5Activity builder with the same seed requirement.
   */
  private final class FestivalDetailsH5ActivitySubcomponentBuilder
      extends FestivalDetailsH5ActivitySubcomponent.Builder {
    private FestivalDetailsH5Activity seedInstance;

    @Override
    public FestivalDetailsH5ActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalDetailsH5Activity.class.getCanonicalName()
            + " must be set");
      }
      return new FestivalDetailsH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalDetailsH5Activity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * HoroscopeDetailsActivity builder with the same seed requirement.
   */
  private final class HoroscopeDetailsActivitySubcomponentBuilder
      extends HoroscopeDetailsActivitySubcomponent.Builder {
    private HoroscopeDetailsActivity seedInstance;

    @Override
    public HoroscopeDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HoroscopeDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new HoroscopeDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HoroscopeDetailsActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * CalendarCalculatorActivity builder with the same seed requirement.
   */
  private final class CalendarCalculatorActivitySubcomponentBuilder
      extends CalendarCalculatorActivitySubcomponent.Builder {
    private CalendarCalculatorActivity seedInstance;

    @Override
    public CalendarCalculatorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalendarCalculatorActivity.class.getCanonicalName()
            + " must be set");
      }
      return new CalendarCalculatorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarCalculatorActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * HolidayAndFestivalActivity builder. It is distinct from the HolidayAndFestivalFragment
   * builder, which is keyed in the support-fragment map.
   */
  private final class HolidayAndFestivalActivitySubcomponentBuilder
      extends HolidayAndFestivalActivitySubcomponent.Builder {
    private HolidayAndFestivalActivity seedInstance;

    @Override
    public HolidayAndFestivalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HolidayAndFestivalActivity.class.getCanonicalName()
            + " must be set");
      }
      return new HolidayAndFestivalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HolidayAndFestivalActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * HolidayListActivity builder with the same seed requirement.
   */
  private final class HolidayListActivitySubcomponentBuilder
      extends HolidayListActivitySubcomponent.Builder {
    private HolidayListActivity seedInstance;

    @Override
    public HolidayListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HolidayListActivity.class.getCanonicalName() + " must be set");
      }
      return new HolidayListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HolidayListActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * NewCalendarCalculatorActivity builder. Its subcomponent uses SmartNavigationActivity's members
   * injector.
   */
  private final class NewCalendarCalculatorActivitySubcomponentBuilder
      extends NewCalendarCalculatorActivitySubcomponent.Builder {
    private NewCalendarCalculatorActivity seedInstance;

    @Override
    public NewCalendarCalculatorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewCalendarCalculatorActivity.class.getCanonicalName()
            + " must be set");
      }
      return new NewCalendarCalculatorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewCalendarCalculatorActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FrFestival builder for the support-fragment map. Fragment builders keep the same
   * seed-then-build contract as the activity ones.
   */
  private final class FrFestivalSubcomponentBuilder extends FrFestivalSubcomponent.Builder {
    private FrFestival seedInstance;

    @Override
    public FrFestivalSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrFestival.class.getCanonicalName() + " must be set");
      }
      return new FrFestivalSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrFestival seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FrCalendar builder with the same seed requirement.
   */
  private final class FrCalendarSubcomponentBuilder extends FrCalendarSubcomponent.Builder {
    private FrCalendar seedInstance;

    @Override
    public FrCalendarSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrCalendar.class.getCanonicalName() + " must be set");
      }
      return new FrCalendarSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrCalendar seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FestivalFragment builder with the same seed requirement.
   */
  private final class FestivalFragmentSubcomponentBuilder
      extends FestivalFragmentSubcomponent.Builder {
    private FestivalFragment seedInstance;

    @Override
    public FestivalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FestivalFragment.class.getCanonicalName() + " must be set");
      }
      return new FestivalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FestivalFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FrCalendarNew builder with the same seed requirement.
   */
  private final class FrCalendarNewSubcomponentBuilder extends FrCalendarNewSubcomponent.Builder {
    private FrCalendarNew seedInstance;

    @Override
    public FrCalendarNewSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrCalendarNew.class.getCanonicalName() + " must be set");
      }
      return new FrCalendarNewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrCalendarNew seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FrCalendarSheetNew builder with the same seed requirement.
   */
  private final class FrCalendarSheetNewSubcomponentBuilder
      extends FrCalendarSheetNewSubcomponent.Builder {
    private FrCalendarSheetNew seedInstance;

    @Override
    public FrCalendarSheetNewSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrCalendarSheetNew.class.getCanonicalName() + " must be set");
      }
      return new FrCalendarSheetNewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrCalendarSheetNew seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FrCalendarMore builder with the same seed requirement.
   */
  private final class FrCalendarMoreSubcomponentBuilder extends FrCalendarMoreSubcomponent.Builder {
    private FrCalendarMore seedInstance;

    @Override
    public FrCalendarMoreSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FrCalendarMore.class.getCanonicalName() + " must be set");
      }
      return new FrCalendarMoreSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FrCalendarMore seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * EstimatedDateFragment builder. It still enforces the seed, even though the subcomponent it
   * builds writes nothing into the fragment.
   */
  private final class EstimatedDateFragmentSubcomponentBuilder
      extends EstimatedDateFragmentSubcomponent.Builder {
    private EstimatedDateFragment seedInstance;

    @Override
    public EstimatedDateFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EstimatedDateFragment.class.getCanonicalName()
            + " must be set");
      }
      return new EstimatedDateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EstimatedDateFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * CalculateDaysFragment builder. The seed is required here too, although its subcomponent's
   * inject is empty.
   */
  private final class CalculateDaysFragmentSubcomponentBuilder
      extends CalculateDaysFragmentSubcomponent.Builder {
    private CalculateDaysFragment seedInstance;

    @Override
    public CalculateDaysFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalculateDaysFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CalculateDaysFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalculateDaysFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * HolidayAndFestivalFragment builder with the same seed requirement.
   */
  private final class HolidayAndFestivalFragmentSubcomponentBuilder
      extends HolidayAndFestivalFragmentSubcomponent.Builder {
    private HolidayAndFestivalFragment seedInstance;

    @Override
    public HolidayAndFestivalFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HolidayAndFestivalFragment.class.getCanonicalName()
            + " must be set");
      }
      return new HolidayAndFestivalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HolidayAndFestivalFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for HistoryDayActivity. Its builder creates a new one for each injection, and all
   * of its work happens in inject.
   */
  private final class HistoryDayActivitySubcomponentImpl implements HistoryDayActivitySubcomponent {
    @SuppressWarnings("unused")
    private HistoryDayActivitySubcomponentImpl(HistoryDayActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HistoryDayActivity activity) {
      injectHistoryDayActivity(activity);
    }

    /**
     * Writes three members through BaseAacActivity's members injector: the support-fragment
     * injector, the framework-fragment injector, and the view model factory. Each call builds new
     * dispatching injectors, while the factory is the one memoized instance.
     */
    private HistoryDayActivity injectHistoryDayActivity(HistoryDayActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      // This injector's map is empty, so the activity can host framework fragments but cannot
      // inject them through it.
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // get on the memoized provider returns the same McViewModelFactory that every other screen
      // receives.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * CalendarSettingActivity subcomponent. It fills the same three BaseAacActivity members from the
   * same sources as HistoryDayActivity.
   */
  private final class CalendarSettingActivitySubcomponentImpl
      implements CalendarSettingActivitySubcomponent {
    @SuppressWarnings("unused")
    private CalendarSettingActivitySubcomponentImpl(CalendarSettingActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CalendarSettingActivity activity) {
      injectCalendarSettingActivity(activity);
    }

    /**
     * Support injector, framework injector, then the shared factory, in the same order as every
     * BaseAacActivity-based screen here.
     */
    private CalendarSettingActivity injectCalendarSettingActivity(CalendarSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * FestivalDetailActivity subcomponent, built once per injection.
   */
  private final class FestivalDetailActivitySubcomponentImpl
      implements FestivalDetailActivitySubcomponent {
    @SuppressWarnings("unused")
    private FestivalDetailActivitySubcomponentImpl(FestivalDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalDetailActivity activity) {
      injectFestivalDetailActivity(activity);
    }

    /**
     * Same three members from the same sources.
     */
    private FestivalDetailActivity injectFestivalDetailActivity(FestivalDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * FestivalSolarTermActivity subcomponent.
   */
  private final class FestivalSolarTermActivitySubcomponentImpl
      implements FestivalSolarTermActivitySubcomponent {
    @SuppressWarnings("unused")
    private FestivalSolarTermActivitySubcomponentImpl(FestivalSolarTermActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalSolarTermActivity activity) {
      injectFestivalSolarTermActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private FestivalSolarTermActivity injectFestivalSolarTermActivity(
        FestivalSolarTermActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * ChoiceActivity subcomponent.
   */
  private final class ChoiceActivitySubcomponentImpl implements ChoiceActivitySubcomponent {
    @SuppressWarnings("unused")
    private ChoiceActivitySubcomponentImpl(ChoiceActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ChoiceActivity activity) {
      injectChoiceActivity(activity);
    }

    /**
     * Same three members. The factory it receives can build ChoiceViewModel because that class is
     * a key in the view model map.
     */
    private ChoiceActivity injectChoiceActivity(ChoiceActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * CalFesvalActivity subcomponent. It uses SmartNavigationActivity's members injector rather than
   * BaseAacActivity's, but fills the same three members from the same sources.
   */
  private final class CalFesvalActivitySubcomponentImpl implements CalFesvalActivitySubcomponent {
    @SuppressWarnings("unused")
    private CalFesvalActivitySubcomponentImpl(CalFesvalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CalFesvalActivity activity) {
      injectCalFesvalActivity(activity);
    }

    /**
     * Order matches the BaseAacActivity screens: support injector, framework injector, then the
     * shared view model factory.
     */
    private CalFesvalActivity injectCalFesvalActivity(CalFesvalActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * FestivalDetailsH5Activity subcomponent.
   */
  private final class FestivalDetailsH5ActivitySubcomponentImpl
      implements FestivalDetailsH5ActivitySubcomponent {
    @SuppressWarnings("unused")
    private FestivalDetailsH5ActivitySubcomponentImpl(FestivalDetailsH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalDetailsH5Activity activity) {
      injectFestivalDetailsH5Activity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private FestivalDetailsH5Activity injectFestivalDetailsH5Activity(
        FestivalDetailsH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * HoroscopeDetailsActivity subcomponent.
   */
  private final class HoroscopeDetailsActivitySubcomponentImpl
      implements HoroscopeDetailsActivitySubcomponent {
    @SuppressWarnings("unused")
    private HoroscopeDetailsActivitySubcomponentImpl(HoroscopeDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HoroscopeDetailsActivity activity) {
      injectHoroscopeDetailsActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private HoroscopeDetailsActivity injectHoroscopeDetailsActivity(
        HoroscopeDetailsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * CalendarCalculatorActivity subcomponent.
   */
  private final class CalendarCalculatorActivitySubcomponentImpl
      implements CalendarCalculatorActivitySubcomponent {
    @SuppressWarnings("unused")
    private CalendarCalculatorActivitySubcomponentImpl(CalendarCalculatorActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CalendarCalculatorActivity activity) {
      injectCalendarCalculatorActivity(activity);
    }

    /**
     * Same three BaseAacActivity members. Unlike NewCalendarCalculatorActivity, it goes through
     * BaseAacActivity's injector.
     */
    private CalendarCalculatorActivity injectCalendarCalculatorActivity(
        CalendarCalculatorActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * HolidayAndFestivalActivity subcomponent.
   */
  private final class HolidayAndFestivalActivitySubcomponentImpl
      implements HolidayAndFestivalActivitySubcomponent {
    @SuppressWarnings("unused")
    private HolidayAndFestivalActivitySubcomponentImpl(HolidayAndFestivalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HolidayAndFestivalActivity activity) {
      injectHolidayAndFestivalActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private HolidayAndFestivalActivity injectHolidayAndFestivalActivity(
        HolidayAndFestivalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * HolidayListActivity subcomponent.
   */
  private final class HolidayListActivitySubcomponentImpl
      implements HolidayListActivitySubcomponent {
    @SuppressWarnings("unused")
    private HolidayListActivitySubcomponentImpl(HolidayListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HolidayListActivity activity) {
      injectHolidayListActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private HolidayListActivity injectHolidayListActivity(HolidayListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * NewCalendarCalculatorActivity subcomponent. Like CalFesvalActivity, it injects through
   * SmartNavigationActivity's members injector.
   */
  private final class NewCalendarCalculatorActivitySubcomponentImpl
      implements NewCalendarCalculatorActivitySubcomponent {
    @SuppressWarnings("unused")
    private NewCalendarCalculatorActivitySubcomponentImpl(NewCalendarCalculatorActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewCalendarCalculatorActivity activity) {
      injectNewCalendarCalculatorActivity(activity);
    }

    /**
     * Support injector, framework injector and shared factory, in the same order as the other
     * activities.
     */
    private NewCalendarCalculatorActivity injectNewCalendarCalculatorActivity(
        NewCalendarCalculatorActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * FrFestival subcomponent. Fragment subcomponents write two members rather than the activities'
   * three.
   */
  private final class FrFestivalSubcomponentImpl implements FrFestivalSubcomponent {
    @SuppressWarnings("unused")
    private FrFestivalSubcomponentImpl(FrFestivalSubcomponentBuilder builder) {}

    @Override
    public void inject(FrFestival fragment) {
      injectFrFestival(fragment);
    }

    /**
     * Writes the shared view model factory, then the child-fragment injector, through
     * BaseAacFragment's members injector. The child injector uses the support map, so nested
     * fragments of the nine listed classes can also be injected.
     */
    private FrFestival injectFrFestival(FrFestival instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * FrCalendar subcomponent.
   */
  private final class FrCalendarSubcomponentImpl implements FrCalendarSubcomponent {
    @SuppressWarnings("unused")
    private FrCalendarSubcomponentImpl(FrCalendarSubcomponentBuilder builder) {}

    @Override
    public void inject(FrCalendar fragment) {
      injectFrCalendar(fragment);
    }

    /**
     * Same two BaseAacFragment members: shared factory, then a fresh child injector.
     */
    private FrCalendar injectFrCalendar(FrCalendar instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * FestivalFragment subcomponent.
   */
  private final class FestivalFragmentSubcomponentImpl implements FestivalFragmentSubcomponent {
    @SuppressWarnings("unused")
    private FestivalFragmentSubcomponentImpl(FestivalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(FestivalFragment fragment) {
      injectFestivalFragment(fragment);
    }

    /**
     * Same two BaseAacFragment members.
     */
    private FestivalFragment injectFestivalFragment(FestivalFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * FrCalendarNew subcomponent.
   */
  private final class FrCalendarNewSubcomponentImpl implements FrCalendarNewSubcomponent {
    @SuppressWarnings("unused")
    private FrCalendarNewSubcomponentImpl(FrCalendarNewSubcomponentBuilder builder) {}

    @Override
    public void inject(FrCalendarNew fragment) {
      injectFrCalendarNew(fragment);
    }

    /**
     * Same two BaseAacFragment members.
     */
    private FrCalendarNew injectFrCalendarNew(FrCalendarNew instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * FrCalendarSheetNew subcomponent.
   */
  private final class FrCalendarSheetNewSubcomponentImpl implements FrCalendarSheetNewSubcomponent {
    @SuppressWarnings("unused")
    private FrCalendarSheetNewSubcomponentImpl(FrCalendarSheetNewSubcomponentBuilder builder) {}

    @Override
    public void inject(FrCalendarSheetNew fragment) {
      injectFrCalendarSheetNew(fragment);
    }

    /**
     * Same two BaseAacFragment members.
     */
    private FrCalendarSheetNew injectFrCalendarSheetNew(FrCalendarSheetNew instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * FrCalendarMore subcomponent.
   */
  private final class FrCalendarMoreSubcomponentImpl implements FrCalendarMoreSubcomponent {
    @SuppressWarnings("unused")
    private FrCalendarMoreSubcomponentImpl(FrCalendarMoreSubcomponentBuilder builder) {}

    @Override
    public void inject(FrCalendarMore fragment) {
      injectFrCalendarMore(fragment);
    }

    /**
     * Same two BaseAacFragment members.
     */
    private FrCalendarMore injectFrCalendarMore(FrCalendarMore instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * EstimatedDateFragment subcomponent.
   */
  private final class EstimatedDateFragmentSubcomponentImpl
      implements EstimatedDateFragmentSubcomponent {
    @SuppressWarnings("unused")
    private EstimatedDateFragmentSubcomponentImpl(EstimatedDateFragmentSubcomponentBuilder builder) {}

    /**
     * Empty body: injecting an EstimatedDateFragment changes nothing, so it gets neither the view
     * model factory nor a child injector from here. It still needs its map entry so the lookup
     * finds a factory.
     */
    @Override
    public void inject(EstimatedDateFragment fragment) {}
  }

  /**
   * CalculateDaysFragment subcomponent.
   */
  private final class CalculateDaysFragmentSubcomponentImpl
      implements CalculateDaysFragmentSubcomponent {
    @SuppressWarnings("unused")
    private CalculateDaysFragmentSubcomponentImpl(CalculateDaysFragmentSubcomponentBuilder builder) {}

    /**
     * Empty body, as with EstimatedDateFragment. The fragment is left exactly as it was passed in.
     */
    @Override
    public void inject(CalculateDaysFragment fragment) {}
  }

  /**
   * HolidayAndFestivalFragment subcomponent.
   */
  private final class HolidayAndFestivalFragmentSubcomponentImpl
      implements HolidayAndFestivalFragmentSubcomponent {
    @SuppressWarnings("unused")
    private HolidayAndFestivalFragmentSubcomponentImpl(HolidayAndFestivalFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HolidayAndFestivalFragment fragment) {
      injectHolidayAndFestivalFragment(fragment);
    }

    /**
     * Same two BaseAacFragment members: shared factory, then the support-map child injector.
     */
    private HolidayAndFestivalFragment injectHolidayAndFestivalFragment(
        HolidayAndFestivalFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * LoginActivity builder. Login-side screens follow the calendar pattern: a required non-null
   * seed, then a new subcomponent per build.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * LoginActivity subcomponent. Its factory can build LoginViewModel, which is keyed in the shared
   * view model map.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    @SuppressWarnings("unused")
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Same three BaseAacActivity members as the calendar screens.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * RegisterAndForgetActivity builder with the same seed requirement.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder extends RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public RegisterAndForgetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * RegisterAndForgetActivity subcomponent.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl implements RegisterAndForgetActivitySubcomponent {
    @SuppressWarnings("unused")
    private RegisterAndForgetActivitySubcomponentImpl(RegisterAndForgetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * LoginByPnAndPswActivity builder with the same seed requirement.
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder extends LoginByPnAndPswActivitySubcomponent.Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginByPnAndPswActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * LoginByPnAndPswActivity subcomponent.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl implements LoginByPnAndPswActivitySubcomponent {
    @SuppressWarnings("unused")
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    /**
     * Same three BaseAacActivity members. The shared factory covers LoginByPhoneViewModel among
     * its nine keys.
     */
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * ReSetPassWordActivity builder with the same seed requirement.
   */
  private final class ReSetPassWordActivitySubcomponentBuilder extends ReSetPassWordActivitySubcomponent.Builder {
    private ReSetPassWordActivity seedInstance;

    @Override
    public ReSetPassWordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReSetPassWordActivity.class.getCanonicalName() + " must be set");
      }
      return new ReSetPassWordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReSetPassWordActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * ReSetPassWordActivity subcomponent.
   */
  private final class ReSetPassWordActivitySubcomponentImpl implements ReSetPassWordActivitySubcomponent {
    @SuppressWarnings("unused")
    private ReSetPassWordActivitySubcomponentImpl(ReSetPassWordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReSetPassWordActivity activity) {
      injectReSetPassWordActivity(activity);
    }

    /**
     * Same three BaseAacActivity members.
     */
    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * FirstInActivity builder with the same seed requirement.
   */
  private final class FirstInActivitySubcomponentBuilder extends FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public FirstInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FirstInActivity.class.getCanonicalName() + " must be set");
      }
      return new FirstInActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FirstInActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * FirstInActivity subcomponent.
   */
  private final class FirstInActivitySubcomponentImpl implements FirstInActivitySubcomponent {
    @SuppressWarnings("unused")
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    /**
     * Same three BaseAacActivity members. FirstInViewModel is among the nine keys the shared
     * factory holds.
     */
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Top-level builder. It holds the four modules and the CalApp seed that initialize reads;
   * seedInstance is its only setter.
   */
  private static final class Builder extends CalAppComponent.Builder {
    private CalAppModule calAppModule;

    private BaseApiModule baseApiModule;

    private CalApiModule calApiModule;

    private LoginApiModule loginApiModule;

    private CalApp seedInstance;

    /**
     * Fills each null module with a new default, then requires the seed. Because this class has no
     * module setters, every module is always a new default instance.
     */
    @Override
    public CalAppComponent build() {
      if (calAppModule == null) {
        this.calAppModule = new CalAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (calApiModule == null) {
        this.calApiModule = new CalApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      // Checked after the defaults are set. A missing seed throws IllegalStateException naming
      // CalApp, and no component is created.
      if (seedInstance == null) {
        throw new IllegalStateException(CalApp.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which reads the modules and the seed in initialize.
      return new DaggerCalAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build's check only catches a seed that was never set.
     */
    @Override
    public void seedInstance(CalApp seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
