/*
 * Builds the object graph for EventApp and hands it to the application and to each event and login
 * screen. A Builder takes the EventApp instance and fills in default modules, then constructs the
 * component. Its initialize method wires a chain of providers: the application, then a context,
 * then one OkHttp client, then two HTTP APIs, then repositories and seven view model factories,
 * all collected under one McViewModelFactory. inject(EventApp) gives the application dispatching
 * injectors built from class-keyed maps of per-screen subcomponent builders. Each screen's
 * subcomponent then writes the fragment injectors and the shared view model factory into that
 * activity or fragment.
 */
package cn.mc.module.event.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.event.EventApp;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventApiModule_ProvideHttpApiFactory;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindBlessingsTextActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventAnniverFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventBirthdayFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventCreateActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventImportFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListChildernFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventMediacineFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventRemindListFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventScheduleFragment;
import cn.mc.module.event.di.module.EventBuildersModule_BindEventSearchActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindGreetingsActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindOverEventListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindRemindOthersActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareAnniverActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindToBlessingsTextActivity;
import cn.mc.module.event.repositroy.EventResitory_Factory;
import cn.mc.module.event.ui.BirthdayRemindActivity;
import cn.mc.module.event.ui.BirthdayRemindFragment;
import cn.mc.module.event.ui.BirthdayScheduleFragment;
import cn.mc.module.event.ui.EventCreateActivity;
import cn.mc.module.event.ui.EventEditActivity;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.EventRemindFragment;
import cn.mc.module.event.ui.EventRemindListFragment;
import cn.mc.module.event.ui.EventScheduleFragment;
import cn.mc.module.event.ui.EventSearchActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import cn.mc.module.event.ui.ShareAnniverActivity;
import cn.mc.module.event.ui.ShareBirthdayActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.EventAnniverFragment;
import cn.mc.module.event.ui.birthday.EventBirthdayFragment;
import cn.mc.module.event.ui.birthday.GreetingsActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.ui.important.EventImportFragment;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.RemindOthersActivity;
import cn.mc.module.event.ui.mediacine.EventMediacineFragment;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel_Factory;
import cn.mc.module.event.viewmodel.EventListViewModel;
import cn.mc.module.event.viewmodel.EventListViewModel_Factory;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel;
import cn.mc.module.event.viewmodel.MoreNotitfyViewModel_Factory;
import cn.mc.module.login.api.LoginApi;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginApiModule_ProvideHttpApiFactory;
import cn.mc.module.login.di.module.LoginBuildersModule_BindFirstInActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindLoginByPnAndPswActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindReSetPassWordActivity;
import cn.mc.module.login.di.module.LoginBuildersModule_BindRegisterAndForgetActivity;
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
 * The constructor is private, so instances come only from builder() followed by Builder.build,
 * which has already supplied the modules and checked the application. Every provider field is
 * assigned once in initialize during construction and is only read afterwards.
 */
public final class DaggerEventAppComponent implements EventAppComponent {
  /**
   * Wraps the EventApp given to the Builder through InstanceFactory, so every get returns that
   * same object. It is the root of the provider chain that initialize builds.
   */
  private Provider<EventApp> seedInstanceProvider;

  /**
   * Context from EventAppModule, derived from the application provider and cached by DoubleCheck,
   * so the module is asked for it at most once per component.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The one OkHttpClient of this component, built by BaseApiModule from the cached context. Both
   * provideHttpApiProvider and provideHttpApiProvider2 are created on top of it, so event and
   * login requests share the same client object.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * EventApi built once from the shared client and cached. EventResitory_Factory reads it through
   * this provider.
   */
  private Provider<EventApi> provideHttpApiProvider;

  /**
   * Kept as the concrete factory type rather than a Provider and not wrapped in DoubleCheck, so
   * this component caches no repository itself. Both event view model factories below are given
   * this one factory.
   */
  private EventResitory_Factory eventResitoryProvider;

  /**
   * Factory entered in the view model map under EventListViewModel.class. It holds
   * eventResitoryProvider, so it can only be created after that field is set.
   */
  private EventListViewModel_Factory eventListViewModelProvider;

  /**
   * Shares eventResitoryProvider with eventListViewModelProvider. It is entered in the view model
   * map under BirthdayAniversaryMedicineEventViewModel.class.
   */
  private BirthdayAniversaryMedicineEventViewModel_Factory
      birthdayAniversaryMedicineEventViewModelProvider;

  /**
   * Provider of the class-to-provider map with seven entries. McViewModelFactory is created from
   * it, so the entries decide which view model classes the factory can hand out.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached by DoubleCheck, so every activity and fragment injected by this component receives the
   * same McViewModelFactory object.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Start of the subcomponent builder provider fields. Each one returns a new builder on every
   * get. The activity ones become values of the 23-entry activity map, and the fragment ones
   * become values of the 11-entry support fragment map.
   */
  private Provider<
          EventBuildersModule_BindImportantEventDetailActivity
              .ImportantEventDetailActivitySubcomponent
              .Builder>
      importantEventDetailActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindTakeMedicineEventActivity
              .TakeMedicineEventActivitySubcomponent
              .Builder>
      takeMedicineEventActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>
      mediacineAcitvitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayAnniversaryDetailActivity
              .BirthdayAnniversaryDetailActivitySubcomponent
              .Builder>
      birthdayAnniversaryDetailActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder>
      messageListActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindShareBirthdayActivity
              .ShareBirthdayActivitySubcomponent
              .Builder>
      shareBirthdayActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindShareAnniverActivity
              .ShareAnniverActivitySubcomponent
              .Builder>
      shareAnniverActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBlessingsTextActivity
              .BlessingsTextActivitySubcomponent
              .Builder>
      blessingsTextActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder>
      greetingsActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent
          .Builder>
      eventSearchActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder>
      eventEditActivitySubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent
          .Builder>
      eventCreateActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder>
      overEventListActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for EventListActivity, one of the three activities whose subcomponent injects
   * through SmartNavigationActivity_MembersInjector instead of BaseAacActivity_MembersInjector.
   */
  private Provider<
          EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>
      eventListActivitySubcomponentBuilderProvider;

  /**
   * Builder provider for RemindOthersActivity; the subcomponent it yields writes no members into
   * the activity.
   */
  private Provider<
          EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder>
      remindOthersActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindToBlessingsTextActivity
              .ToBlessingsTextActivitySubcomponent
              .Builder>
      toBlessingsTextActivitySubcomponentBuilderProvider;

  /**
   * EventRemindActivity and BirthdayRemindActivity, below, are also injected through
   * SmartNavigationActivity_MembersInjector.
   */
  private Provider<
          EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder>
      eventRemindActivitySubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent.Builder>
      birthdayRemindActivitySubcomponentBuilderProvider;

  /**
   * First of the eleven support fragment builder providers. These feed
   * getMapOfClassOfAndProviderOfFactoryOf2, not the activity map.
   */
  private Provider<
          EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>
      eventRemindFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
              .Builder>
      eventListChildernFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>
      eventListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
          .Builder>
      eventRemindListFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent
          .Builder>
      eventImportFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
          .Builder>
      eventBirthdayFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
          .Builder>
      eventAnniverFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
          .Builder>
      eventMediacineFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
          .Builder>
      eventScheduleFragmentSubcomponentBuilderProvider;

  private Provider<EventBuildersModule_BindBirthdayScheduleFragment
          .BirthdayScheduleFragmentSubcomponent
          .Builder>
      birthdayScheduleFragmentSubcomponentBuilderProvider;

  private Provider<
          EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.Builder>
      birthdayRemindFragmentSubcomponentBuilderProvider;

  /**
   * LoginApi built once on the shared OkHttp client and cached. The suffix 2 only separates it
   * from provideHttpApiProvider, because both modules name their factory after provideHttpApi.
   */
  private Provider<LoginApi> provideHttpApiProvider2;

  /**
   * Not cached. The four login view model factories below are each given this same repository
   * factory.
   */
  private LoginResitory_Factory loginResitoryProvider;

  /**
   * Entered in the view model map under LoginViewModel.class.
   */
  private LoginViewModel_Factory loginViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  /**
   * The last of the seven view model map entries, keyed by FirstInViewModel.class.
   */
  private FirstInViewModel_Factory firstInViewModelProvider;

  /**
   * Login screen builder providers. Their five activity classes are the last five entries of the
   * activity map, after the eighteen event screens.
   */
  private Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>
      registerAndForgetActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>
      loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder>
      reSetPassWordActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  /**
   * Reached only from Builder.build, which has already filled every module field and checked the
   * application, so initialize reads the builder fields without null checks.
   */
  private DaggerEventAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. Callers must pass the EventApp through seedInstance
   * before build; otherwise build throws IllegalStateException.
   */
  public static EventAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call from a freshly built 23-entry activity
   * map. Only injectEventApp calls it, so the application holds the one activity injector in use.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * The map is empty, so any BroadcastReceiver that asks the application for injection finds no
   * factory in this injector.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * The framework android.app.Fragment injector also has an empty map. Activities still receive it
   * through injectFrameworkFragmentInjector, but it holds a factory for no fragment class.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty map: no Service class has a factory in this component.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Empty map: no ContentProvider class has a factory in this component.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * The support-library fragment injector, built from the 11-entry map. Unlike the others, it is
   * built anew on every activity and fragment injection, because each subcomponent calls this
   * method rather than reading a stored instance.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * The builder providers come first. They reach the enclosing component only when get runs, so
   * their position does not matter. The provider chain after them must keep its order: each create
   * call captures the field value it is passed at that moment. Moving eventResitoryProvider above
   * provideHttpApiProvider, for example, would hand the factory null. The unchecked warning comes
   * from the raw MapProviderFactory.Builder cast.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Provider in this run returns a new subcomponent builder on every get, so no
    // builder or seeded instance is reused across two screens or across two injections of the same
    // screen.
    this.importantEventDetailActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindImportantEventDetailActivity
                .ImportantEventDetailActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindImportantEventDetailActivity
                      .ImportantEventDetailActivitySubcomponent
                      .Builder
                  get() {
            return new ImportantEventDetailActivitySubcomponentBuilder();
          }
        };
    this.takeMedicineEventActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindTakeMedicineEventActivity
                .TakeMedicineEventActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindTakeMedicineEventActivity
                      .TakeMedicineEventActivitySubcomponent
                      .Builder
                  get() {
            return new TakeMedicineEventActivitySubcomponentBuilder();
          }
        };
    this.mediacineAcitvitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder
                  get() {
            return new MediacineAcitvitySubcomponentBuilder();
          }
        };
    this.birthdayAnniversaryDetailActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindBirthdayAnniversaryDetailActivity
                .BirthdayAnniversaryDetailActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindBirthdayAnniversaryDetailActivity
                      .BirthdayAnniversaryDetailActivitySubcomponent
                      .Builder
                  get() {
            return new BirthdayAnniversaryDetailActivitySubcomponentBuilder();
          }
        };
    this.messageListActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder
                  get() {
            return new MessageListActivitySubcomponentBuilder();
          }
        };
    this.shareBirthdayActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindShareBirthdayActivity
                .ShareBirthdayActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindShareBirthdayActivity
                      .ShareBirthdayActivitySubcomponent
                      .Builder
                  get() {
            return new ShareBirthdayActivitySubcomponentBuilder();
          }
        };
    this.shareAnniverActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindShareAnniverActivity
                .ShareAnniverActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent
                      .Builder
                  get() {
            return new ShareAnniverActivitySubcomponentBuilder();
          }
        };
    this.blessingsTextActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindBlessingsTextActivity
                .BlessingsTextActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent
                      .Builder
                  get() {
            return new BlessingsTextActivitySubcomponentBuilder();
          }
        };
    this.greetingsActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder
                  get() {
            return new GreetingsActivitySubcomponentBuilder();
          }
        };
    this.eventSearchActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent.Builder
                  get() {
            return new EventSearchActivitySubcomponentBuilder();
          }
        };
    this.eventEditActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder
                  get() {
            return new EventEditActivitySubcomponentBuilder();
          }
        };
    this.eventCreateActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder
                  get() {
            return new EventCreateActivitySubcomponentBuilder();
          }
        };
    this.overEventListActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent
                      .Builder
                  get() {
            return new OverEventListActivitySubcomponentBuilder();
          }
        };
    // EventListActivity's builder; its subcomponent writes members through
    // SmartNavigationActivity_MembersInjector.
    this.eventListActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder
                  get() {
            return new EventListActivitySubcomponentBuilder();
          }
        };
    // RemindOthersActivity's builder. It still enforces the seed check, although its
    // subcomponent's inject writes nothing.
    this.remindOthersActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent.Builder
                  get() {
            return new RemindOthersActivitySubcomponentBuilder();
          }
        };
    this.toBlessingsTextActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindToBlessingsTextActivity
                .ToBlessingsTextActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent
                      .Builder
                  get() {
            return new ToBlessingsTextActivitySubcomponentBuilder();
          }
        };
    this.eventRemindActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent.Builder
                  get() {
            return new EventRemindActivitySubcomponentBuilder();
          }
        };
    this.birthdayRemindActivitySubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent
                      .Builder
                  get() {
            return new BirthdayRemindActivitySubcomponentBuilder();
          }
        };
    // From here to birthdayRemindFragmentSubcomponentBuilderProvider, the providers serve
    // support-library fragments. Their subcomponents write the view model factory and a child
    // fragment injector, not the activity members.
    this.eventRemindFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent.Builder
                  get() {
            return new EventRemindFragmentSubcomponentBuilder();
          }
        };
    this.eventListChildernFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventListChildernFragment.EventListChildernFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventListChildernFragment
                      .EventListChildernFragmentSubcomponent
                      .Builder
                  get() {
            return new EventListChildernFragmentSubcomponentBuilder();
          }
        };
    this.eventListFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder
                  get() {
            return new EventListFragmentSubcomponentBuilder();
          }
        };
    this.eventRemindListFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventRemindListFragment.EventRemindListFragmentSubcomponent
                      .Builder
                  get() {
            return new EventRemindListFragmentSubcomponentBuilder();
          }
        };
    this.eventImportFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder>() {
          @Override
          public
              EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent.Builder
                  get() {
            return new EventImportFragmentSubcomponentBuilder();
          }
        };
    this.eventBirthdayFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
                      .Builder
                  get() {
            return new EventBirthdayFragmentSubcomponentBuilder();
          }
        };
    this.eventAnniverFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
                      .Builder
                  get() {
            return new EventAnniverFragmentSubcomponentBuilder();
          }
        };
    this.eventMediacineFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventMediacineFragment.EventMediacineFragmentSubcomponent
                      .Builder
                  get() {
            return new EventMediacineFragmentSubcomponentBuilder();
          }
        };
    this.eventScheduleFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
                      .Builder
                  get() {
            return new EventScheduleFragmentSubcomponentBuilder();
          }
        };
    this.birthdayScheduleFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindBirthdayScheduleFragment
                .BirthdayScheduleFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindBirthdayScheduleFragment
                      .BirthdayScheduleFragmentSubcomponent
                      .Builder
                  get() {
            return new BirthdayScheduleFragmentSubcomponentBuilder();
          }
        };
    this.birthdayRemindFragmentSubcomponentBuilderProvider =
        new Provider<
            EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
                .Builder>() {
          @Override
          public
              EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
                      .Builder
                  get() {
            return new BirthdayRemindFragmentSubcomponentBuilder();
          }
        };
    // The five login activity builder providers follow the same pattern. All five of their
    // subcomponents use BaseAacActivity_MembersInjector.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.registerAndForgetActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder get() {
            return new RegisterAndForgetActivitySubcomponentBuilder();
          }
        };
    this.loginByPnAndPswActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder get() {
            return new LoginByPnAndPswActivitySubcomponentBuilder();
          }
        };
    this.reSetPassWordActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder get() {
            return new ReSetPassWordActivitySubcomponentBuilder();
          }
        };
    this.firstInActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
            return new FirstInActivitySubcomponentBuilder();
          }
        };
    // InstanceFactory serves builder.seedInstance, which build has already checked is non-null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // The context needs only the application provider just above, so this is the first link that
    // can be created.
    this.provideContextProvider =
        DoubleCheck.provider(
            EventAppModule_ProvideContextFactory.create(
                builder.eventAppModule, seedInstanceProvider));
    // BaseApiModule builds the client from the cached context, and DoubleCheck keeps a single
    // client per component.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // EventApiModule turns the shared client into EventApi. It is cached, so every view model
    // created by the factories below reaches the same API object.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            EventApiModule_ProvideHttpApiFactory.create(
                builder.eventApiModule, provideOkHttpProvider));
    // Must follow provideHttpApiProvider so the factory captures a non-null provider.
    this.eventResitoryProvider = EventResitory_Factory.create(provideHttpApiProvider);
    // Worked trace: a request for EventListViewModel goes through the map to this factory. The
    // factory uses eventResitoryProvider, which reads provideHttpApiProvider, then
    // provideOkHttpProvider, then provideContextProvider, then the EventApp. The three DoubleCheck
    // steps compute their value once and reuse it on every later request.
    this.eventListViewModelProvider = EventListViewModel_Factory.create(eventResitoryProvider);
    // Uses the same repository factory as the list view model, so both reach the same cached
    // EventApi.
    this.birthdayAniversaryMedicineEventViewModelProvider =
        BirthdayAniversaryMedicineEventViewModel_Factory.create(eventResitoryProvider);
    // The login screens' LoginApi, on the same OkHttp client, and their view models.
    this.provideHttpApiProvider2 =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(
                builder.loginApiModule, provideOkHttpProvider));
    // Reads only provideHttpApiProvider2, so the login view models never touch EventApi.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider2);
    // This and the next three factories share loginResitoryProvider and must stay below it for the
    // same capture reason.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider = RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    // The size hint 7 matches the seven put calls below. A view model class not listed here cannot
    // be produced by McViewModelFactory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        ((MapProviderFactory.Builder) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7))
            .put(EventListViewModel.class, eventListViewModelProvider)
            .put(MoreNotitfyViewModel.class, MoreNotitfyViewModel_Factory.create())
            .put(
                BirthdayAniversaryMedicineEventViewModel.class,
                birthdayAniversaryMedicineEventViewModelProvider)
            .put(LoginViewModel.class, loginViewModelProvider)
            .put(RegisterAndForgetViewModel.class, registerAndForgetViewModelProvider)
            .put(LoginByPhoneViewModel.class, loginByPhoneViewModelProvider)
            .put(FirstInViewModel.class, firstInViewModelProvider)
            .build();
    // Created last, after the map provider it wraps. DoubleCheck builds the factory on the first
    // get and returns it on later gets; that single object is what every subcomponent's
    // injectViewModelFactory call receives.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * The only injection method on the root component. It fills the EventApp's dispatching injector
   * fields; the screens reach their own subcomponents through those injectors.
   */
  @Override
  public void inject(EventApp app) {
    injectEventApp(app);
  }

  /**
   * The size hint 23 equals the number of put calls. Adding or removing an activity binding means
   * updating both the hint and the entries. An activity class missing from this map gets no
   * factory from the activity injector.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The raw MapBuilder cast lets builder providers of eighteen event and five login subcomponent
    // types go under one value type. The map is rebuilt on every call, but its values are the
    // shared provider fields.
    return ((MapBuilder) MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(23))
        .put(ImportantEventDetailActivity.class, importantEventDetailActivitySubcomponentBuilderProvider)
        .put(TakeMedicineEventActivity.class, takeMedicineEventActivitySubcomponentBuilderProvider)
        .put(MediacineAcitvity.class, mediacineAcitvitySubcomponentBuilderProvider)
        .put(BirthdayAnniversaryDetailActivity.class, birthdayAnniversaryDetailActivitySubcomponentBuilderProvider)
        .put(MessageListActivity.class, messageListActivitySubcomponentBuilderProvider)
        .put(ShareBirthdayActivity.class, shareBirthdayActivitySubcomponentBuilderProvider)
        .put(ShareAnniverActivity.class, shareAnniverActivitySubcomponentBuilderProvider)
        .put(BlessingsTextActivity.class, blessingsTextActivitySubcomponentBuilderProvider)
        .put(GreetingsActivity.class, greetingsActivitySubcomponentBuilderProvider)
        .put(EventSearchActivity.class, eventSearchActivitySubcomponentBuilderProvider)
        .put(EventEditActivity.class, eventEditActivitySubcomponentBuilderProvider)
        .put(EventCreateActivity.class, eventCreateActivitySubcomponentBuilderProvider)
        .put(OverEventListActivity.class, overEventListActivitySubcomponentBuilderProvider)
        .put(EventListActivity.class, eventListActivitySubcomponentBuilderProvider)
        .put(RemindOthersActivity.class, remindOthersActivitySubcomponentBuilderProvider)
        .put(ToBlessingsTextActivity.class, toBlessingsTextActivitySubcomponentBuilderProvider)
        .put(EventRemindActivity.class, eventRemindActivitySubcomponentBuilderProvider)
        .put(BirthdayRemindActivity.class, birthdayRemindActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, loginActivitySubcomponentBuilderProvider)
        .put(RegisterAndForgetActivity.class, registerAndForgetActivitySubcomponentBuilderProvider)
        .put(LoginByPnAndPswActivity.class, loginByPnAndPswActivitySubcomponentBuilderProvider)
        .put(ReSetPassWordActivity.class, reSetPassWordActivitySubcomponentBuilderProvider)
        .put(FirstInActivity.class, firstInActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The first six calls target members of dagger.android.DaggerApplication, and the last targets
   * the support DaggerApplication subclass. Each getter builds a new dispatching injector, so
   * later screen injections get injectors separate from the ones the application keeps.
   */
  private EventApp injectEventApp(EventApp instance) {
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
    // Runs after the five framework-type injectors are set. It calls the library's setInjected
    // hook, which records that members injection has happened for the application.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Spelled with its full package to tell it apart from the imported dagger.android
    // DaggerApplication_MembersInjector of the same simple name.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Eleven support-library fragment classes are mapped to their builder providers. A support
   * fragment not listed gets no factory from the injector built in
   * getDispatchingAndroidInjectorOfFragment2. The size hint 11 matches the put calls, and both
   * must change together.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return ((MapBuilder) MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                newMapBuilder(11))
        .put(EventRemindFragment.class, eventRemindFragmentSubcomponentBuilderProvider)
        .put(EventListChildernFragment.class, eventListChildernFragmentSubcomponentBuilderProvider)
        .put(EventListFragment.class, eventListFragmentSubcomponentBuilderProvider)
        .put(EventRemindListFragment.class, eventRemindListFragmentSubcomponentBuilderProvider)
        .put(EventImportFragment.class, eventImportFragmentSubcomponentBuilderProvider)
        .put(EventBirthdayFragment.class, eventBirthdayFragmentSubcomponentBuilderProvider)
        .put(EventAnniverFragment.class, eventAnniverFragmentSubcomponentBuilderProvider)
        .put(EventMediacineFragment.class, eventMediacineFragmentSubcomponentBuilderProvider)
        .put(EventScheduleFragment.class, eventScheduleFragmentSubcomponentBuilderProvider)
        .put(BirthdayScheduleFragment.class, birthdayScheduleFragmentSubcomponentBuilderProvider)
        .put(BirthdayRemindFragment.class, birthdayRemindFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * This builder collects four modules and the application instance. The modules may be left
   * unset, but the application may not.
   */
  private static final class Builder extends EventAppComponent.Builder {
    /**
     * Stays null until build. Within this class, only build assigns the four module fields, each
     * with its no-argument constructor.
     */
    private EventAppModule eventAppModule;

    private BaseApiModule baseApiModule;

    private EventApiModule eventApiModule;

    private LoginApiModule loginApiModule;

    /**
     * The application. It is set through seedInstance, which rejects null with the
     * NullPointerException thrown by Preconditions.checkNotNull.
     */
    private EventApp seedInstance;

    /**
     * Modules are defaulted before the application check. A failed build therefore still leaves
     * them set on this builder, and no component is created. The error message is EventApp's
     * canonical class name followed by " must be set".
     */
    @Override
    public EventAppComponent build() {
      if (eventAppModule == null) {
        this.eventAppModule = new EventAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (eventApiModule == null) {
        this.eventApiModule = new EventApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(EventApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventAppComponent(this);
    }

    /**
     * Calling it again replaces the stored application, so the last non-null value wins.
     */
    @Override
    public void seedInstance(EventApp eventApp) {
      this.seedInstance = Preconditions.checkNotNull(eventApp);
    }
  }

  /**
   * Builder for the ImportantEventDetailActivity subcomponent. dagger.android's
   * AndroidInjector.Builder seeds it with the activity and then calls build. The seed is checked
   * but not handed on: the Impl constructor ignores its builder argument, because injection needs
   * only objects from the enclosing component.
   */
  private final class ImportantEventDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent
          .Builder {
    /**
     * Set once per builder by seedInstance. Only build reads it, to reject a builder that was
     * never seeded.
     */
    private ImportantEventDetailActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindImportantEventDetailActivity
                .ImportantEventDetailActivitySubcomponent
            build() {
      // Guards a builder used without seedInstance. The message is the activity's canonical class
      // name plus " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImportantEventDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantEventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own. Each injection reads its providers from the enclosing
   * DaggerEventAppComponent through DaggerEventAppComponent.this.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl
      implements
          EventBuildersModule_BindImportantEventDetailActivity
              .ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(
        ImportantEventDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ImportantEventDetailActivity instance) {
      injectImportantEventDetailActivity(instance);
    }

    /**
     * Writes three members through BaseAacActivity_MembersInjector: the support fragment injector,
     * the framework fragment injector built from an empty map, and the cached McViewModelFactory.
     * Returns the same instance it was given.
     */
    private ImportantEventDetailActivity injectImportantEventDetailActivity(
        ImportantEventDetailActivity instance) {
      // A new support fragment injector is built on each call, so two activities never share one
      // dispatching injector object.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      // mcViewModelFactoryProvider.get returns the DoubleCheck-cached factory, so this activity
      // shares it with every other screen.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other builders. TakeMedicineEventActivity is keyed to this
   * builder's provider in the activity map.
   */
  private final class TakeMedicineEventActivitySubcomponentBuilder
      extends EventBuildersModule_BindTakeMedicineEventActivity
          .TakeMedicineEventActivitySubcomponent
          .Builder {
    private TakeMedicineEventActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindTakeMedicineEventActivity
                .TakeMedicineEventActivitySubcomponent
            build() {
      // Build fails with IllegalStateException if seedInstance was never called. A null seed would
      // already have failed inside seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(
            TakeMedicineEventActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeMedicineEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeMedicineEventActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless, like every Impl here; the builder argument is accepted and discarded.
   */
  private final class TakeMedicineEventActivitySubcomponentImpl
      implements
          EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent {
    private TakeMedicineEventActivitySubcomponentImpl(
        TakeMedicineEventActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TakeMedicineEventActivity instance) {
      injectTakeMedicineEventActivity(instance);
    }

    /**
     * Same three BaseAac members as the other detail screens: support fragment injector first,
     * then the framework one, then the shared view model factory.
     */
    private TakeMedicineEventActivity injectTakeMedicineEventActivity(
        TakeMedicineEventActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MediacineAcitvity, the class name used as this activity's key in the activity map.
   */
  private final class MediacineAcitvitySubcomponentBuilder
      extends EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder {
    private MediacineAcitvity seedInstance;

    @Override
    public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MediacineAcitvity.class.getCanonicalName() + " must be set");
      }
      return new MediacineAcitvitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediacineAcitvity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Empty constructor body: the seeded activity is never stored, and only the instance passed to
   * inject is written to.
   */
  private final class MediacineAcitvitySubcomponentImpl
      implements EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent {
    private MediacineAcitvitySubcomponentImpl(MediacineAcitvitySubcomponentBuilder builder) {}

    @Override
    public void inject(MediacineAcitvity instance) {
      injectMediacineAcitvity(instance);
    }

    /**
     * Gives MediacineAcitvity the 11-entry support fragment injector, so its support fragments
     * listed in that map can be injected through it.
     */
    private MediacineAcitvity injectMediacineAcitvity(MediacineAcitvity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the BirthdayAnniversaryDetailActivity subcomponent; the seed only serves the null
   * check in build.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent
          .Builder {
    private BirthdayAnniversaryDetailActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindBirthdayAnniversaryDetailActivity
                .BirthdayAnniversaryDetailActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayAnniversaryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayAnniversaryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayAnniversaryDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Reads all its values from the enclosing component at injection time, not when it is
   * constructed.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl
      implements
          EventBuildersModule_BindBirthdayAnniversaryDetailActivity
              .BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(
        BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayAnniversaryDetailActivity instance) {
      injectBirthdayAnniversaryDetailActivity(instance);
    }

    /**
     * Writes the fragment injectors before the view model factory. Each is an independent field
     * write, so none depends on another having run.
     */
    private BirthdayAnniversaryDetailActivity injectBirthdayAnniversaryDetailActivity(
        BirthdayAnniversaryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MessageListActivity. A fresh instance is made by
   * messageListActivitySubcomponentBuilderProvider for every injection.
   */
  private final class MessageListActivitySubcomponentBuilder
      extends EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent.Builder {
    private MessageListActivity seedInstance;

    @Override
    public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for MessageListActivity; creating one costs only the object itself.
   */
  private final class MessageListActivitySubcomponentImpl
      implements EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent {
    private MessageListActivitySubcomponentImpl(MessageListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MessageListActivity instance) {
      injectMessageListActivity(instance);
    }

    /**
     * Returns the instance it was given after writing the three members through
     * BaseAacActivity_MembersInjector.
     */
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShareBirthdayActivity, keyed by that class in the activity map.
   */
  private final class ShareBirthdayActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
          .Builder {
    private ShareBirthdayActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareBirthdayActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareBirthdayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareBirthdayActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder argument is not kept, so nothing from the seed outlives build.
   */
  private final class ShareBirthdayActivitySubcomponentImpl
      implements EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent {
    private ShareBirthdayActivitySubcomponentImpl(
        ShareBirthdayActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShareBirthdayActivity instance) {
      injectShareBirthdayActivity(instance);
    }

    /**
     * The framework fragment injector written here dispatches to no fragment class, because its
     * map is empty.
     */
    private ShareBirthdayActivity injectShareBirthdayActivity(ShareBirthdayActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ShareAnniverActivity with the same null-seed guard as the other builders.
   */
  private final class ShareAnniverActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent
          .Builder {
    private ShareAnniverActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareAnniverActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareAnniverActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareAnniverActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for ShareAnniverActivity.
   */
  private final class ShareAnniverActivitySubcomponentImpl
      implements EventBuildersModule_BindShareAnniverActivity.ShareAnniverActivitySubcomponent {
    private ShareAnniverActivitySubcomponentImpl(
        ShareAnniverActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShareAnniverActivity instance) {
      injectShareAnniverActivity(instance);
    }

    /**
     * Same member set as ShareBirthdayActivity: both fragment injectors and the shared
     * McViewModelFactory.
     */
    private ShareAnniverActivity injectShareAnniverActivity(ShareAnniverActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BlessingsTextActivity. It is separate from the ToBlessingsTextActivity builder
   * further down, and each has its own map entry.
   */
  private final class BlessingsTextActivitySubcomponentBuilder
      extends EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent
          .Builder {
    private BlessingsTextActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent
            build() {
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
   * Stateless subcomponent for BlessingsTextActivity.
   */
  private final class BlessingsTextActivitySubcomponentImpl
      implements EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent {
    private BlessingsTextActivitySubcomponentImpl(
        BlessingsTextActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BlessingsTextActivity instance) {
      injectBlessingsTextActivity(instance);
    }

    /**
     * Writes both fragment injectors and the view model factory through
     * BaseAacActivity_MembersInjector.
     */
    private BlessingsTextActivity injectBlessingsTextActivity(BlessingsTextActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GreetingsActivity. Without seedInstance, build throws IllegalStateException rather
   * than returning a subcomponent.
   */
  private final class GreetingsActivitySubcomponentBuilder
      extends EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent.Builder {
    private GreetingsActivity seedInstance;

    @Override
    public EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent build() {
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
   * Stateless subcomponent for GreetingsActivity.
   */
  private final class GreetingsActivitySubcomponentImpl
      implements EventBuildersModule_BindGreetingsActivity.GreetingsActivitySubcomponent {
    private GreetingsActivitySubcomponentImpl(GreetingsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(GreetingsActivity instance) {
      injectGreetingsActivity(instance);
    }

    /**
     * The support fragment injector written here is rebuilt from the 11-entry map on this call.
     */
    private GreetingsActivity injectGreetingsActivity(GreetingsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventSearchActivity, keyed by that class in the activity map.
   */
  private final class EventSearchActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent
          .Builder {
    private EventSearchActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new EventSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventSearchActivity.
   */
  private final class EventSearchActivitySubcomponentImpl
      implements EventBuildersModule_BindEventSearchActivity.EventSearchActivitySubcomponent {
    private EventSearchActivitySubcomponentImpl(
        EventSearchActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventSearchActivity instance) {
      injectEventSearchActivity(instance);
    }

    /**
     * Same three BaseAac members; any view model this screen obtains comes from the shared factory
     * and its seven-entry map.
     */
    private EventSearchActivity injectEventSearchActivity(EventSearchActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventEditActivity. It has its own builder and map entry, apart from
   * EventCreateActivity.
   */
  private final class EventEditActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent.Builder {
    private EventEditActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventEditActivity.class.getCanonicalName() + " must be set");
      }
      return new EventEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventEditActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventEditActivity.
   */
  private final class EventEditActivitySubcomponentImpl
      implements EventBuildersModule_BindEventEditActivity.EventEditActivitySubcomponent {
    private EventEditActivitySubcomponentImpl(EventEditActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventEditActivity instance) {
      injectEventEditActivity(instance);
    }

    /**
     * Writes both fragment injectors and the cached view model factory into EventEditActivity.
     */
    private EventEditActivity injectEventEditActivity(EventEditActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventCreateActivity, with the same seed contract as the others.
   */
  private final class EventCreateActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent.Builder {
    private EventCreateActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new EventCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventCreateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventCreateActivity.
   */
  private final class EventCreateActivitySubcomponentImpl
      implements EventBuildersModule_BindEventCreateActivity.EventCreateActivitySubcomponent {
    private EventCreateActivitySubcomponentImpl(
        EventCreateActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventCreateActivity instance) {
      injectEventCreateActivity(instance);
    }

    /**
     * Same member set as EventEditActivity, written through BaseAacActivity_MembersInjector.
     */
    private EventCreateActivity injectEventCreateActivity(EventCreateActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for OverEventListActivity, which is a separate map key from EventListActivity.
   */
  private final class OverEventListActivitySubcomponentBuilder
      extends EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent
          .Builder {
    private OverEventListActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OverEventListActivity.class.getCanonicalName() + " must be set");
      }
      return new OverEventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OverEventListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for OverEventListActivity.
   */
  private final class OverEventListActivitySubcomponentImpl
      implements EventBuildersModule_BindOverEventListActivity.OverEventListActivitySubcomponent {
    private OverEventListActivitySubcomponentImpl(
        OverEventListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(OverEventListActivity instance) {
      injectOverEventListActivity(instance);
    }

    /**
     * Unlike EventListActivity, this list screen is injected through
     * BaseAacActivity_MembersInjector.
     */
    private OverEventListActivity injectOverEventListActivity(OverEventListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventListActivity. The seed check is the same, but the subcomponent injects
   * through another members injector.
   */
  private final class EventListActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent.Builder {
    private EventListActivity seedInstance;

    @Override
    public EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventListActivity.class.getCanonicalName() + " must be set");
      }
      return new EventListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventListActivity.
   */
  private final class EventListActivitySubcomponentImpl
      implements EventBuildersModule_BindEventListActivity.EventListActivitySubcomponent {
    private EventListActivitySubcomponentImpl(EventListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventListActivity instance) {
      injectEventListActivity(instance);
    }

    /**
     * Writes the same three values as the BaseAac screens, but through
     * SmartNavigationActivity_MembersInjector. The fields set are therefore the ones that class's
     * injector writes.
     */
    private EventListActivity injectEventListActivity(EventListActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RemindOthersActivity. The seed is still required, so a missing seed fails here
   * even though inject does nothing afterwards.
   */
  private final class RemindOthersActivitySubcomponentBuilder
      extends EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent
          .Builder {
    private RemindOthersActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RemindOthersActivity.class.getCanonicalName() + " must be set");
      }
      return new RemindOthersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RemindOthersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent whose inject method is empty.
   */
  private final class RemindOthersActivitySubcomponentImpl
      implements EventBuildersModule_BindRemindOthersActivity.RemindOthersActivitySubcomponent {
    private RemindOthersActivitySubcomponentImpl(
        RemindOthersActivitySubcomponentBuilder builder) {}

    /**
     * Writes nothing. This activity gets neither fragment injector nor the view model factory from
     * this component.
     */
    @Override
    public void inject(RemindOthersActivity instance) {}
  }

  /**
   * Builder for ToBlessingsTextActivity, keyed by that class in the activity map.
   */
  private final class ToBlessingsTextActivitySubcomponentBuilder
      extends EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent
          .Builder {
    private ToBlessingsTextActivity seedInstance;

    @Override
    public EventBuildersModule_BindToBlessingsTextActivity.ToBlessingsTextActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ToBlessingsTextActivity.class.getCanonicalName() + " must be set");
      }
      return new ToBlessingsTextActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToBlessingsTextActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for ToBlessingsTextActivity.
   */
  private final class ToBlessingsTextActivitySubcomponentImpl
      implements EventBuildersModule_BindToBlessingsTextActivity
          .ToBlessingsTextActivitySubcomponent {
    private ToBlessingsTextActivitySubcomponentImpl(
        ToBlessingsTextActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ToBlessingsTextActivity instance) {
      injectToBlessingsTextActivity(instance);
    }

    /**
     * Same three BaseAac members as BlessingsTextActivity.
     */
    private ToBlessingsTextActivity injectToBlessingsTextActivity(
        ToBlessingsTextActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventRemindActivity, whose subcomponent uses
   * SmartNavigationActivity_MembersInjector.
   */
  private final class EventRemindActivitySubcomponentBuilder
      extends EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent
          .Builder {
    private EventRemindActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new EventRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventRemindActivity.
   */
  private final class EventRemindActivitySubcomponentImpl
      implements EventBuildersModule_BindEventRemindActivity.EventRemindActivitySubcomponent {
    private EventRemindActivitySubcomponentImpl(
        EventRemindActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventRemindActivity instance) {
      injectEventRemindActivity(instance);
    }

    /**
     * Writes the three members through SmartNavigationActivity_MembersInjector, matching
     * EventListActivity and BirthdayRemindActivity.
     */
    private EventRemindActivity injectEventRemindActivity(EventRemindActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BirthdayRemindActivity, with the same null-seed guard.
   */
  private final class BirthdayRemindActivitySubcomponentBuilder
      extends EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent
          .Builder {
    private BirthdayRemindActivity seedInstance;

    @Override
    public
        EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for BirthdayRemindActivity.
   */
  private final class BirthdayRemindActivitySubcomponentImpl
      implements EventBuildersModule_BindBirthdayRemindActivity.BirthdayRemindActivitySubcomponent {
    private BirthdayRemindActivitySubcomponentImpl(
        BirthdayRemindActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayRemindActivity instance) {
      injectBirthdayRemindActivity(instance);
    }

    /**
     * The third SmartNavigation screen; it gets the same support injector, framework injector and
     * view model factory as the other two.
     */
    private BirthdayRemindActivity injectBirthdayRemindActivity(
        BirthdayRemindActivity instance) {
      SmartNavigationActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      SmartNavigationActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SmartNavigationActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * First fragment builder. Its provider is a value in the support fragment map, so it is reached
   * through the support fragment injector rather than the activity injector.
   */
  private final class EventRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent
          .Builder {
    private EventRemindFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventRemindFragment.
   */
  private final class EventRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindFragment.EventRemindFragmentSubcomponent {
    private EventRemindFragmentSubcomponentImpl(
        EventRemindFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventRemindFragment instance) {
      injectEventRemindFragment(instance);
    }

    /**
     * Fragments get two members, in this order: the cached McViewModelFactory, then a child
     * fragment injector built from the 11-entry support fragment map. No framework fragment
     * injector is written, unlike for activities.
     */
    private EventRemindFragment injectEventRemindFragment(EventRemindFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      // The child injector is the same kind of injector the hosting activity received, so nested
      // support fragments use the same 11 entries.
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventListChildernFragment, keyed by that class in the support fragment map.
   */
  private final class EventListChildernFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListChildernFragment
          .EventListChildernFragmentSubcomponent
          .Builder {
    private EventListChildernFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventListChildernFragment
                .EventListChildernFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventListChildernFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListChildernFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListChildernFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventListChildernFragment.
   */
  private final class EventListChildernFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListChildernFragment
          .EventListChildernFragmentSubcomponent {
    private EventListChildernFragmentSubcomponentImpl(
        EventListChildernFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventListChildernFragment instance) {
      injectEventListChildernFragment(instance);
    }

    /**
     * Same two fragment members through BaseAacFragment_MembersInjector: the view model factory
     * first, then the child fragment injector.
     */
    private EventListChildernFragment injectEventListChildernFragment(
        EventListChildernFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventListFragment. Without a seed, build throws IllegalStateException naming the
   * fragment class.
   */
  private final class EventListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent.Builder {
    private EventListFragment seedInstance;

    @Override
    public EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventListFragment.
   */
  private final class EventListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventListFragment.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventListFragment instance) {
      injectEventListFragment(instance);
    }

    /**
     * Gives EventListFragment the shared view model factory, so view models it requests are drawn
     * from the same seven-entry map as its activity's.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventRemindListFragment, with the same seeding contract.
   */
  private final class EventRemindListFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventRemindListFragment
          .EventRemindListFragmentSubcomponent
          .Builder {
    private EventRemindListFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventRemindListFragment
                .EventRemindListFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventRemindListFragment.class.getCanonicalName() + " must be set");
      }
      return new EventRemindListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventRemindListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventRemindListFragment.
   */
  private final class EventRemindListFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventRemindListFragment
          .EventRemindListFragmentSubcomponent {
    private EventRemindListFragmentSubcomponentImpl(
        EventRemindListFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventRemindListFragment instance) {
      injectEventRemindListFragment(instance);
    }

    /**
     * Writes the view model factory, then a freshly built child fragment injector.
     */
    private EventRemindListFragment injectEventRemindListFragment(
        EventRemindListFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventImportFragment, keyed by that class in the support fragment map.
   */
  private final class EventImportFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent
          .Builder {
    private EventImportFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventImportFragment.class.getCanonicalName() + " must be set");
      }
      return new EventImportFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventImportFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventImportFragment.
   */
  private final class EventImportFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventImportFragment.EventImportFragmentSubcomponent {
    private EventImportFragmentSubcomponentImpl(
        EventImportFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventImportFragment instance) {
      injectEventImportFragment(instance);
    }

    /**
     * Same two fragment members as the other support fragments.
     */
    private EventImportFragment injectEventImportFragment(EventImportFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventBirthdayFragment, with the same null-seed guard.
   */
  private final class EventBirthdayFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
          .Builder {
    private EventBirthdayFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventBirthdayFragment.class.getCanonicalName() + " must be set");
      }
      return new EventBirthdayFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventBirthdayFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventBirthdayFragment.
   */
  private final class EventBirthdayFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent {
    private EventBirthdayFragmentSubcomponentImpl(
        EventBirthdayFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventBirthdayFragment instance) {
      injectEventBirthdayFragment(instance);
    }

    /**
     * Writes the shared McViewModelFactory and a new child fragment injector.
     */
    private EventBirthdayFragment injectEventBirthdayFragment(EventBirthdayFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventAnniverFragment, keyed by that class in the support fragment map.
   */
  private final class EventAnniverFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
          .Builder {
    private EventAnniverFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventAnniverFragment.class.getCanonicalName() + " must be set");
      }
      return new EventAnniverFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventAnniverFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventAnniverFragment.
   */
  private final class EventAnniverFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent {
    private EventAnniverFragmentSubcomponentImpl(
        EventAnniverFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventAnniverFragment instance) {
      injectEventAnniverFragment(instance);
    }

    /**
     * Same two members, in the same order, as EventBirthdayFragment.
     */
    private EventAnniverFragment injectEventAnniverFragment(EventAnniverFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventMediacineFragment, which has its own map entry apart from
   * MediacineAcitvity's.
   */
  private final class EventMediacineFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventMediacineFragment
          .EventMediacineFragmentSubcomponent
          .Builder {
    private EventMediacineFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventMediacineFragment
                .EventMediacineFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventMediacineFragment.class.getCanonicalName() + " must be set");
      }
      return new EventMediacineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventMediacineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventMediacineFragment.
   */
  private final class EventMediacineFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventMediacineFragment
          .EventMediacineFragmentSubcomponent {
    private EventMediacineFragmentSubcomponentImpl(
        EventMediacineFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventMediacineFragment instance) {
      injectEventMediacineFragment(instance);
    }

    /**
     * Writes the view model factory and the child fragment injector through
     * BaseAacFragment_MembersInjector.
     */
    private EventMediacineFragment injectEventMediacineFragment(
        EventMediacineFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for EventScheduleFragment, with the same seeding contract.
   */
  private final class EventScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
          .Builder {
    private EventScheduleFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EventScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new EventScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventScheduleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for EventScheduleFragment.
   */
  private final class EventScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindEventScheduleFragment.EventScheduleFragmentSubcomponent {
    private EventScheduleFragmentSubcomponentImpl(
        EventScheduleFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(EventScheduleFragment instance) {
      injectEventScheduleFragment(instance);
    }

    /**
     * Each call builds a new child fragment injector, while the view model factory is the cached
     * one.
     */
    private EventScheduleFragment injectEventScheduleFragment(EventScheduleFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for BirthdayScheduleFragment, keyed by that class in the support fragment map.
   */
  private final class BirthdayScheduleFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent
          .Builder {
    private BirthdayScheduleFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindBirthdayScheduleFragment
                .BirthdayScheduleFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayScheduleFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayScheduleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayScheduleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for BirthdayScheduleFragment.
   */
  private final class BirthdayScheduleFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayScheduleFragment
          .BirthdayScheduleFragmentSubcomponent {
    private BirthdayScheduleFragmentSubcomponentImpl(
        BirthdayScheduleFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayScheduleFragment instance) {
      injectBirthdayScheduleFragment(instance);
    }

    /**
     * Same two fragment members as EventScheduleFragment.
     */
    private BirthdayScheduleFragment injectBirthdayScheduleFragment(
        BirthdayScheduleFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for BirthdayRemindFragment, the last of the eleven support fragment entries.
   */
  private final class BirthdayRemindFragmentSubcomponentBuilder
      extends EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
          .Builder {
    private BirthdayRemindFragment seedInstance;

    @Override
    public
        EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent
            build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayRemindFragment.class.getCanonicalName() + " must be set");
      }
      return new BirthdayRemindFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayRemindFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for BirthdayRemindFragment.
   */
  private final class BirthdayRemindFragmentSubcomponentImpl
      implements EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent {
    private BirthdayRemindFragmentSubcomponentImpl(
        BirthdayRemindFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayRemindFragment instance) {
      injectBirthdayRemindFragment(instance);
    }

    /**
     * Writes the view model factory and the child fragment injector.
     */
    private BirthdayRemindFragment injectBirthdayRemindFragment(
        BirthdayRemindFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity, the first of the five login entries in the activity map. It has the
   * same seed check as the event builders.
   */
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
   * Stateless subcomponent for LoginActivity; it shares the root component's providers with the
   * event screens.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Same three BaseAac members as the event detail screens. The view model factory's map also
     * holds the four login view models, backed by loginResitoryProvider and LoginApi.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RegisterAndForgetActivity, with the same null-seed guard.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder
      extends LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterAndForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterAndForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for RegisterAndForgetActivity.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl
      implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(RegisterAndForgetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RegisterAndForgetActivity instance) {
      injectRegisterAndForgetActivity(instance);
    }

    /**
     * Writes both fragment injectors and the shared view model factory.
     */
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginByPnAndPswActivity, keyed by that class in the activity map.
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginByPnAndPswActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for LoginByPnAndPswActivity.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginByPnAndPswActivity instance) {
      injectLoginByPnAndPswActivity(instance);
    }

    /**
     * Same three BaseAac members as LoginActivity.
     */
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ReSetPassWordActivity, with the same seeding contract.
   */
  private final class ReSetPassWordActivitySubcomponentBuilder
      extends LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder {
    private ReSetPassWordActivity seedInstance;

    @Override
    public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReSetPassWordActivity.class.getCanonicalName() + " must be set");
      }
      return new ReSetPassWordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReSetPassWordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent for ReSetPassWordActivity.
   */
  private final class ReSetPassWordActivitySubcomponentImpl
      implements LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent {
    private ReSetPassWordActivitySubcomponentImpl(ReSetPassWordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReSetPassWordActivity instance) {
      injectReSetPassWordActivity(instance);
    }

    /**
     * Writes both fragment injectors and the cached McViewModelFactory.
     */
    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FirstInActivity, the last entry of the activity map.
   */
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
   * Stateless subcomponent for FirstInActivity.
   */
  private final class FirstInActivitySubcomponentImpl
      implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FirstInActivity instance) {
      injectFirstInActivity(instance);
    }

    /**
     * Same three BaseAac members. The factory it receives includes the FirstInViewModel entry, the
     * last put in initialize's view model map.
     */
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerEventAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerEventAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}
