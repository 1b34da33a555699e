/*
 * Builds the dependency graph for the personal and login screens with Dagger and hands its pieces
 * to the application, its activities and one support fragment. A caller gets a Builder from
 * builder(), passes the PersonalApp to seedInstance and calls build(); build() runs initialize
 * once, which creates every provider in dependency order. One cached OkHttpClient feeds four
 * cached API objects, those feed two unscoped repository factories, those feed seventeen ViewModel
 * factories, and a single cached McViewModelFactory wraps the class-to-factory map.
 * inject(PersonalApp) stores dispatching injectors on the application. When a registered screen is
 * injected, its class selects a builder provider, a new subcomponent is built for it, and that
 * subcomponent writes the shared ViewModel factory and fragment dispatchers into the screen.
 */
package cn.mc.module.personal.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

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
import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideExitHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_ProvideHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalApiModule_UpdateCheckHttpApiFactory;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAcotSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModuleLockActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindOrangeNameActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPCLoginActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalAvatarActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalQRCodeActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity;
import cn.mc.module.personal.di.module.PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent;
import cn.mc.module.personal.repository.PersonalResitory_Factory;
import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.AcotSettingActivity;
import cn.mc.module.personal.ui.BindEmailActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.BindWechatActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.ModuleLockActivity;
import cn.mc.module.personal.ui.OrangeNameActivity;
import cn.mc.module.personal.ui.PCLoginActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.PersonalAvatarActivity;
import cn.mc.module.personal.ui.PersonalFragment;
import cn.mc.module.personal.ui.PersonalQRCodeActivity;
import cn.mc.module.personal.ui.PersonalSignActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.UnBindEmailActivity;
import cn.mc.module.personal.ui.UnBindWechatActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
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

import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.base.BaseAacFragment_MembersInjector;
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
 * Holds the application-wide providers as fields that initialize fills once. The builder and
 * subcomponent classes further down are non-static inner classes, so each reads these fields and
 * helper methods from the enclosing component rather than holding copies; a subcomponent built
 * here always injects from this component's caches.
 */
public final class DaggerPersonalAppComponent implements PersonalAppComponent {
  /**
   * Each of the 27 builder-provider fields that follow (21 personal activities, 5 login
   * activities, 1 fragment) returns a brand-new subcomponent builder on every get(). None is
   * wrapped in DoubleCheck, so a builder seeded with one screen is never handed out again for
   * another screen.
   */
  private Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder>
      personalActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder>
      remindSetActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>
      feedBackActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>
      aboutUsActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>
      bindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>
      bindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>
      helpActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder>
      modifyPasswordActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder>
      unBindEmailActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder>
      unBindWechatActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>
      userInfoActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>
      accountSafeActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder>
      acotSettingActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder>
      personalSignActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.Builder>
      personalAvatarActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.Builder>
      moduleLockActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder>
      orangeNameActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder>
      personalQRCodeActivitySubcomponentBuilderProvider;

  private Provider<PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder>
      pCLoginActivitySubcomponentBuilderProvider;

  /**
   * The five login-screen builder providers come from the login module's binding classes but live
   * in this component, so login screens are injected from this same graph and receive the same
   * McViewModelFactory as the personal screens.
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
   * The only fragment binding in the component; it goes into the support Fragment map, not the
   * 26-entry Activity map, so it is reached only through the android.support.v4.app.Fragment
   * dispatcher.
   */
  private Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>
      personalFragmentSubcomponentBuilderProvider;

  /**
   * Wraps the PersonalApp given to the Builder; every get() returns that same instance. It is the
   * only input of the Context provider, so every other binding that needs a Context depends,
   * indirectly, on this seed.
   */
  private Provider<PersonalApp> seedInstanceProvider;

  /**
   * Cached through DoubleCheck, so the Context is derived from the application once and the same
   * object is handed to the HTTP client provider on every request.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One client per component, shared by the four API providers.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Cached personal API. Because the repository factory is given this provider rather than an API
   * object, the API itself is created lazily, on the first get() that reaches it, and then reused.
   */
  private Provider<PersonalApi> provideHttpApiProvider;

  private Provider<PersonalExitApi> provideExitHttpApiProvider;

  private Provider<UpdateCheckApi> updateCheckHttpApiProvider;

  /**
   * Stores references to the three cached API providers, so however many repositories it creates,
   * they all work through the same three API objects.
   */
  private PersonalResitory_Factory personalResitoryProvider;

  /**
   * The thirteen personal ViewModel factories that follow all take the personal repository factory
   * as their only input; none of them is scoped.
   */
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

  /**
   * Separate from provideHttpApiProvider: this one yields LoginApi, not PersonalApi, though both
   * are built from the same cached client provider and each is cached on its own.
   */
  private Provider<LoginApi> provideHttpApiProvider2;

  /**
   * Login counterpart of the personal repository factory; its only dependency is the cached
   * LoginApi provider, so it never touches the personal APIs.
   */
  private LoginResitory_Factory loginResitoryProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  /**
   * Its get() returns a map from ViewModel class to the factory for that class, not ready-made
   * ViewModels; the factories are the unscoped ones assigned in initialize.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped with DoubleCheck, so every screen injected by this component that takes a ViewModel
   * factory receives this single McViewModelFactory instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already filled every module
   * field and checked the seed; initialize can therefore read the builder's fields without null
   * checks.
   */
  private DaggerPersonalAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for callers. The returned Builder needs seedInstance before build(); calling
   * build() first throws IllegalStateException, and a component is useless until
   * inject(PersonalApp) is then called on it.
   */
  public static PersonalAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called anew from every getDispatchingAndroidInjectorOfActivity call, so a fresh map object is
   * assembled each time, though its values are always the same provider fields assigned in
   * initialize.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Builds the Activity-to-subcomponent table, with 26 entries matching the capacity hint. The
    // raw Provider casts bridge each typed subcomponent Builder provider to the
    // AndroidInjector.Factory type the map expects; this works because every Builder extends its
    // subcomponent's AndroidInjector builder. An activity absent from this table cannot be
    // injected through the application's dispatching injector, and MapBuilder rejects a class that
    // is put twice.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(26).put(PersonalActivity.class, (Provider) personalActivitySubcomponentBuilderProvider).put(RemindSetActivity.class, (Provider) remindSetActivitySubcomponentBuilderProvider).put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentBuilderProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentBuilderProvider).put(BindEmailActivity.class, (Provider) bindEmailActivitySubcomponentBuilderProvider).put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider).put(BindWechatActivity.class, (Provider) bindWechatActivitySubcomponentBuilderProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentBuilderProvider).put(ModifyPasswordActivity.class, (Provider) modifyPasswordActivitySubcomponentBuilderProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider).put(UnBindEmailActivity.class, (Provider) unBindEmailActivitySubcomponentBuilderProvider).put(UnBindWechatActivity.class, (Provider) unBindWechatActivitySubcomponentBuilderProvider).put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider).put(AccountSafeActivity.class, (Provider) accountSafeActivitySubcomponentBuilderProvider).put(AcotSettingActivity.class, (Provider) acotSettingActivitySubcomponentBuilderProvider).put(PersonalSignActivity.class, (Provider) personalSignActivitySubcomponentBuilderProvider).put(PersonalAvatarActivity.class, (Provider) personalAvatarActivitySubcomponentBuilderProvider).put(ModuleLockActivity.class, (Provider) moduleLockActivitySubcomponentBuilderProvider).put(OrangeNameActivity.class, (Provider) orangeNameActivitySubcomponentBuilderProvider).put(PersonalQRCodeActivity.class, (Provider) personalQRCodeActivitySubcomponentBuilderProvider).put(PCLoginActivity.class, (Provider) pCLoginActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(RegisterAndForgetActivity.class, (Provider) registerAndForgetActivitySubcomponentBuilderProvider).put(LoginByPnAndPswActivity.class, (Provider) loginByPnAndPswActivitySubcomponentBuilderProvider).put(ReSetPassWordActivity.class, (Provider) reSetPassWordActivitySubcomponentBuilderProvider).put(FirstInActivity.class, (Provider) firstInActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the Activity map in a dagger.android dispatcher. Injecting an activity looks up its
   * concrete class, takes a new builder from the matching provider, seeds it with that activity,
   * builds the subcomponent and calls its inject with the same activity. A new dispatcher is made
   * per call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Backed by an empty map: this component binds no BroadcastReceiver, so this dispatcher finds a
   * factory for none. The framework Fragment, Service and ContentProvider dispatchers below are
   * empty in the same way.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Serves android.app.Fragment, not the support library's Fragment. Activities still receive it
   * as their framework fragment injector, but with an empty map it can inject no framework
   * fragment.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Single-entry map that cannot be modified: PersonalFragment is the only support Fragment class
   * this component can inject, and any other support fragment class finds no factory here.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(PersonalFragment.class, (Provider) personalFragmentSubcomponentBuilderProvider);
  }

  /**
   * Serves android.support.v4.app.Fragment, unlike getDispatchingAndroidInjectorOfFragment, which
   * serves android.app.Fragment. It is handed to the application, to each injected BaseAac
   * activity and to PersonalFragment for its child fragments; each call creates a new dispatcher
   * over a new singleton map.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Runs exactly once, from the constructor. The unchecked warnings come from the raw Provider
   * casts in the ViewModel map. Statements run in dependency order with no cycles: builder
   * providers, seed, context, client, APIs, repositories, ViewModel factories, the map, and last
   * the factory that reads the map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder providers are anonymous inner classes rather than factory objects; because they
    // close over this component, each builder they create, and the subcomponent it builds, can
    // reach the component's cached providers. They depend on no other field, so their place at the
    // top has no ordering constraint.
    this.personalActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.Builder get() {
        return new PersonalActivitySubcomponentBuilder();
      }
    };
    this.remindSetActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.Builder get() {
        return new RemindSetActivitySubcomponentBuilder();
      }
    };
    this.feedBackActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindFeedBackActivity.FeedBackActivitySubcomponent.Builder get() {
        return new FeedBackActivitySubcomponentBuilder();
      }
    };
    this.aboutUsActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.Builder get() {
        return new AboutUsActivitySubcomponentBuilder();
      }
    };
    this.bindEmailActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.Builder get() {
        return new BindEmailActivitySubcomponentBuilder();
      }
    };
    this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    this.bindWechatActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindBindWechatActivity.BindWechatActivitySubcomponent.Builder get() {
        return new BindWechatActivitySubcomponentBuilder();
      }
    };
    this.helpActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindHelpActivity.HelpActivitySubcomponent.Builder get() {
        return new HelpActivitySubcomponentBuilder();
      }
    };
    this.modifyPasswordActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.Builder get() {
        return new ModifyPasswordActivitySubcomponentBuilder();
      }
    };
    this.settingActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    this.unBindEmailActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.Builder get() {
        return new UnBindEmailActivitySubcomponentBuilder();
      }
    };
    this.unBindWechatActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUnBindWechatActivity.UnBindWechatActivitySubcomponent.Builder get() {
        return new UnBindWechatActivitySubcomponentBuilder();
      }
    };
    this.userInfoActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
        return new UserInfoActivitySubcomponentBuilder();
      }
    };
    this.accountSafeActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.Builder get() {
        return new AccountSafeActivitySubcomponentBuilder();
      }
    };
    this.acotSettingActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindAcotSettingActivity.AcotSettingActivitySubcomponent.Builder get() {
        return new AcotSettingActivitySubcomponentBuilder();
      }
    };
    this.personalSignActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.Builder get() {
        return new PersonalSignActivitySubcomponentBuilder();
      }
    };
    this.personalAvatarActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.Builder get() {
        return new PersonalAvatarActivitySubcomponentBuilder();
      }
    };
    this.moduleLockActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindModuleLockActivity.ModuleLockActivitySubcomponent.Builder get() {
        return new ModuleLockActivitySubcomponentBuilder();
      }
    };
    this.orangeNameActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindOrangeNameActivity.OrangeNameActivitySubcomponent.Builder get() {
        return new OrangeNameActivitySubcomponentBuilder();
      }
    };
    this.personalQRCodeActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.Builder get() {
        return new PersonalQRCodeActivitySubcomponentBuilder();
      }
    };
    this.pCLoginActivitySubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.Builder get() {
        return new PCLoginActivitySubcomponentBuilder();
      }
    };
    // Login builder providers start here; their builders and subcomponents have the same shape as
    // the personal ones and are placed in the same Activity map.
    this.loginActivitySubcomponentBuilderProvider = new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.registerAndForgetActivitySubcomponentBuilderProvider = new Provider<LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder get() {
        return new RegisterAndForgetActivitySubcomponentBuilder();
      }
    };
    this.loginByPnAndPswActivitySubcomponentBuilderProvider = new Provider<LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder get() {
        return new LoginByPnAndPswActivitySubcomponentBuilder();
      }
    };
    this.reSetPassWordActivitySubcomponentBuilderProvider = new Provider<LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder get() {
        return new ReSetPassWordActivitySubcomponentBuilder();
      }
    };
    this.firstInActivitySubcomponentBuilderProvider = new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
      @Override
      public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
        return new FirstInActivitySubcomponentBuilder();
      }
    };
    // Builder provider for PersonalFragment; it feeds getMapOfClassOfAndProviderOfFactoryOf2, the
    // support Fragment map, and no other map.
    this.personalFragmentSubcomponentBuilderProvider = new Provider<PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder>() {
      @Override
      public PersonalBuildersModule_BindPersonalFragment.PersonalFragmentSubcomponent.Builder get() {
        return new PersonalFragmentSubcomponentBuilder();
      }
    };
    // Wraps the seed application; Builder.seedInstance and the check in build() have already made
    // sure it is not null.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // PersonalAppModule receives the seed provider, so the Context comes from the PersonalApp
    // passed to the Builder; DoubleCheck keeps the first result for the lifetime of this
    // component.
    this.provideContextProvider = DoubleCheck.provider(PersonalAppModule_ProvideContextFactory.create(builder.personalAppModule, seedInstanceProvider));
    // This must come after provideContextProvider is assigned, because create captures the
    // provider reference at this point. Reordering these lines would hand the factory a null
    // provider and fail only when the client is first requested. The single cached OkHttpClient is
    // shared by all four API providers below.
    this.provideOkHttpProvider = DoubleCheck.provider(BaseApiModule_ProvideOkHttpFactory.create(builder.baseApiModule, provideContextProvider));
    // Each personal API has its own DoubleCheck, so each API object is built once, on first
    // demand, from the shared client provider. All three use the one personalApiModule instance
    // that Builder.build() placed in the builder.
    this.provideHttpApiProvider = DoubleCheck.provider(PersonalApiModule_ProvideHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    this.provideExitHttpApiProvider = DoubleCheck.provider(PersonalApiModule_ProvideExitHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    this.updateCheckHttpApiProvider = DoubleCheck.provider(PersonalApiModule_UpdateCheckHttpApiFactory.create(builder.personalApiModule, provideOkHttpProvider));
    // Receives the three providers, not API objects, so creating this factory builds no API; the
    // cached API providers are asked for their objects only when a repository is requested.
    this.personalResitoryProvider = PersonalResitory_Factory.create(provideHttpApiProvider, provideExitHttpApiProvider, updateCheckHttpApiProvider);
    // Trace for PersonalViewModel: the map lookup returns this factory, a get() on it requests a
    // repository from personalResitoryProvider, and that request goes to the three DoubleCheck API
    // providers. On the first such request the APIs are built; every later repository reuses them.
    this.personalViewModelProvider = PersonalViewModel_Factory.create(personalResitoryProvider);
    this.remindSetViewModelProvider = RemindSetViewModel_Factory.create(personalResitoryProvider);
    this.unBindEmailViewModelProvider = UnBindEmailViewModel_Factory.create(personalResitoryProvider);
    this.unBindWeChatViewModelProvider = UnBindWeChatViewModel_Factory.create(personalResitoryProvider);
    this.userInfoViewModelProvider = UserInfoViewModel_Factory.create(personalResitoryProvider);
    this.bindEmailViewModelProvider = BindEmailViewModel_Factory.create(personalResitoryProvider);
    this.bindPhoneViewModelProvider = BindPhoneViewModel_Factory.create(personalResitoryProvider);
    this.checkWechatViewModelProvider = CheckWechatViewModel_Factory.create(personalResitoryProvider);
    this.feedBackViewModelProvider = FeedBackViewModel_Factory.create(personalResitoryProvider);
    this.modifyPasswordViewModelProvider = ModifyPasswordViewModel_Factory.create(personalResitoryProvider);
    this.aboutUsViewModelProvider = AboutUsViewModel_Factory.create(personalResitoryProvider);
    this.lockModuleViewModelProvider = LockModuleViewModel_Factory.create(personalResitoryProvider);
    this.pCLoginViewModelProvider = PCLoginViewModel_Factory.create(personalResitoryProvider);
    // Depends only on the client provider, not on any personal factory above it, so its position
    // after them is only statement order; it must merely stay after provideOkHttpProvider is
    // assigned.
    this.provideHttpApiProvider2 = DoubleCheck.provider(LoginApiModule_ProvideHttpApiFactory.create(builder.loginApiModule, provideOkHttpProvider));
    // Unscoped like the personal repository factory: each request for a login ViewModel builds a
    // new LoginResitory, while all of them share the single cached LoginApi object.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider2);
    // The four login ViewModel factories; their classes become the last four keys of the ViewModel
    // map, after the thirteen personal ones.
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider = RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    // Maps each of the 17 ViewModel classes to its factory. The capacity hint of 17 matches the
    // number of put calls, so keep them in step when adding or removing a ViewModel. None of these
    // factories is wrapped in DoubleCheck, so each lookup builds a fresh ViewModel. The same
    // applies to the repository factory they share, so each ViewModel receives its own
    // PersonalResitory instance rather than a shared one.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17).put(PersonalViewModel.class, (Provider) personalViewModelProvider).put(RemindSetViewModel.class, (Provider) remindSetViewModelProvider).put(UnBindEmailViewModel.class, (Provider) unBindEmailViewModelProvider).put(UnBindWeChatViewModel.class, (Provider) unBindWeChatViewModelProvider).put(UserInfoViewModel.class, (Provider) userInfoViewModelProvider).put(BindEmailViewModel.class, (Provider) bindEmailViewModelProvider).put(BindPhoneViewModel.class, (Provider) bindPhoneViewModelProvider).put(CheckWechatViewModel.class, (Provider) checkWechatViewModelProvider).put(FeedBackViewModel.class, (Provider) feedBackViewModelProvider).put(ModifyPasswordViewModel.class, (Provider) modifyPasswordViewModelProvider).put(AboutUsViewModel.class, (Provider) aboutUsViewModelProvider).put(LockModuleViewModel.class, (Provider) lockModuleViewModelProvider).put(PCLoginViewModel.class, (Provider) pCLoginViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(RegisterAndForgetViewModel.class, (Provider) registerAndForgetViewModelProvider).put(LoginByPhoneViewModel.class, (Provider) loginByPhoneViewModelProvider).put(FirstInViewModel.class, (Provider) firstInViewModelProvider).build();
    // Must follow the map assignment, since create takes the map provider present at this moment.
    // DoubleCheck keeps one McViewModelFactory per component; because the map it wraps holds
    // unscoped factories rather than instances, sharing the factory does not by itself share
    // ViewModels between screens.
    this.mcViewModelFactoryProvider = DoubleCheck.provider(McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point used with the application instance; it delegates to injectPersonalApp and drops
   * the returned reference, which is the same object it was given.
   */
  @Override
  public void inject(PersonalApp app) {
    injectPersonalApp(app);
  }

  /**
   * Writes one dispatcher per Android component type into the application. Each getDispatching
   * call builds a new dispatcher, and the Activity one also rebuilds its 26-entry map, so calling
   * inject twice replaces the application's dispatchers with new but equivalent ones.
   */
  private PersonalApp injectPersonalApp(PersonalApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Calls the @Inject setInjected method of dagger.android's DaggerApplication after the five
    // framework dispatchers have been written; the support Fragment dispatcher follows on the next
    // statement.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the support package's members injector, a different class from the one above despite
    // the same simple name, to write the support Fragment dispatcher; the call type-checks only
    // because PersonalApp is a dagger.android.support.DaggerApplication.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Collects the application instance for the component. Its module fields are private and written
   * only inside build(), so each component built here runs on default-constructed modules.
   */
  private static final class Builder extends PersonalAppComponent.Builder {
    private PersonalApp seedInstance;

    private PersonalAppModule personalAppModule;

    private BaseApiModule baseApiModule;

    private PersonalApiModule personalApiModule;

    private LoginApiModule loginApiModule;

    @Override
    public PersonalAppComponent build() {
      // Modules that are still null get their no-argument instances. A second build() on the same
      // Builder finds them already set and reuses the same module objects for the second
      // component, though that component keeps its own DoubleCheck caches.
      if (personalAppModule == null) {
        this.personalAppModule = new PersonalAppModule();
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
      // The seed is the only required input. Worked example of the failure: the message is the
      // canonical name cn.mc.module.personal.PersonalApp followed by " must be set". The four
      // modules are created before this check, so they already exist when it throws.
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalApp.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is passed on, so initialize reads its module fields and seed directly
      // instead of copying them into the component.
      return new DaggerPersonalAppComponent(this);
    }

    @Override
    public void seedInstance(PersonalApp instance) {
      // A null instance fails at once with NullPointerException from Preconditions, earlier than
      // the IllegalStateException build() would raise; calling it twice keeps the last instance.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for one PersonalActivity subcomponent; the activity dispatcher obtains a new one for
   * each injection, seeds it with the activity and builds it.
   */
  private final class PersonalActivitySubcomponentBuilder extends PersonalActivitySubcomponent.Builder {
    private PersonalActivity seedInstance;

    @Override
    public PersonalActivitySubcomponent build() {
      // build() refuses to run without a seed; the message would be
      // cn.mc.module.personal.ui.PersonalActivity followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Has no fields; everything it injects comes from the enclosing component's helper methods and
   * its cached ViewModel factory provider.
   */
  private final class PersonalActivitySubcomponentImpl implements PersonalActivitySubcomponent {
    private PersonalActivitySubcomponentImpl(PersonalActivitySubcomponentBuilder builder) {}

    /**
     * Writes three members in this order: the support Fragment dispatcher, the framework Fragment
     * dispatcher, then the ViewModel factory. Both dispatchers are new objects per call, while
     * mcViewModelFactoryProvider.get() returns the component-wide cached factory, built on the
     * first such call for this component.
     */
    private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Called by the activity dispatcher right after build(), with the same activity it used to
     * seed the builder.
     */
    @Override
    public void inject(PersonalActivity activity) {
      injectPersonalActivity(activity);
    }
  }

  /**
   * Same contract as the PersonalActivity builder: seedInstance rejects null at once, and build()
   * without a seed throws IllegalStateException.
   */
  private final class RemindSetActivitySubcomponentBuilder extends RemindSetActivitySubcomponent.Builder {
    private RemindSetActivity seedInstance;

    @Override
    public RemindSetActivitySubcomponent build() {
      // Worked message for a missing seed: cn.mc.module.personal.ui.RemindSetActivity followed by
      // " must be set".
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

  /**
   * Subcomponent for RemindSetActivity; like every BaseAac activity here it gets dispatchers for
   * both fragment families and the shared ViewModel factory.
   */
  private final class RemindSetActivitySubcomponentImpl implements RemindSetActivitySubcomponent {
    private RemindSetActivitySubcomponentImpl(RemindSetActivitySubcomponentBuilder builder) {}

    /**
     * RemindSetViewModel is among the keys of the map wrapped by the shared factory injected here,
     * so its factory is reachable through this activity's view model factory.
     */
    private RemindSetActivity injectRemindSetActivity(RemindSetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RemindSetActivity activity) {
      injectRemindSetActivity(activity);
    }
  }

  /**
   * Builder for FeedBackActivity; each injection uses a fresh one from
   * feedBackActivitySubcomponentBuilderProvider.
   */
  private final class FeedBackActivitySubcomponentBuilder extends FeedBackActivitySubcomponent.Builder {
    private FeedBackActivity seedInstance;

    @Override
    public FeedBackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedBackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedBackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedBackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for FeedBackActivity; it shares the enclosing component's caches rather than
   * creating any of its own.
   */
  private final class FeedBackActivitySubcomponentImpl implements FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivitySubcomponentBuilder builder) {}

    /**
     * FeedBackViewModel is one of the seventeen map keys, so the shared factory written here can
     * serve it; the two dispatchers are new for this activity.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }
  }

  /**
   * Builder for AboutUsActivity; a null seed fails in seedInstance, a missing one in build().
   */
  private final class AboutUsActivitySubcomponentBuilder extends AboutUsActivitySubcomponent.Builder {
    private AboutUsActivity seedInstance;

    @Override
    public AboutUsActivitySubcomponent build() {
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

  /**
   * Subcomponent for AboutUsActivity, reached through the AboutUsActivity.class entry of the
   * Activity map.
   */
  private final class AboutUsActivitySubcomponentImpl implements AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities; AboutUsViewModel is the map key that
     * matches this screen by name.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutUsActivity activity) {
      injectAboutUsActivity(activity);
    }
  }

  /**
   * Builder for BindEmailActivity; its seed must be set before build() or an IllegalStateException
   * naming BindEmailActivity is thrown.
   */
  private final class BindEmailActivitySubcomponentBuilder extends BindEmailActivitySubcomponent.Builder {
    private BindEmailActivity seedInstance;

    @Override
    public BindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new BindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BindEmailActivity; it reads only the enclosing component's state.
   */
  private final class BindEmailActivitySubcomponentImpl implements BindEmailActivitySubcomponent {
    private BindEmailActivitySubcomponentImpl(BindEmailActivitySubcomponentBuilder builder) {}

    /**
     * Writes the support and framework fragment dispatchers, then the cached ViewModel factory;
     * BindEmailViewModel is among the map keys that factory wraps.
     */
    private BindEmailActivity injectBindEmailActivity(BindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindEmailActivity activity) {
      injectBindEmailActivity(activity);
    }
  }

  /**
   * Builder for BindPhoneActivity; a fresh instance is produced by
   * bindPhoneActivitySubcomponentBuilderProvider for each injection.
   */
  private final class BindPhoneActivitySubcomponentBuilder extends BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BindPhoneActivity, reached from the Activity map under
   * BindPhoneActivity.class.
   */
  private final class BindPhoneActivitySubcomponentImpl implements BindPhoneActivitySubcomponent {
    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {}

    /**
     * BindPhoneViewModel is among the map keys, so this activity's injected factory can build it,
     * with a new personal repository behind it.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }
  }

  /**
   * Builder for BindWechatActivity; a null seed fails in seedInstance, a missing seed in build().
   */
  private final class BindWechatActivitySubcomponentBuilder extends BindWechatActivitySubcomponent.Builder {
    private BindWechatActivity seedInstance;

    @Override
    public BindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new BindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BindWechatActivity; it keeps no state of its own.
   */
  private final class BindWechatActivitySubcomponentImpl implements BindWechatActivitySubcomponent {
    private BindWechatActivitySubcomponentImpl(BindWechatActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities: both fragment dispatchers, then the
     * shared ViewModel factory.
     */
    private BindWechatActivity injectBindWechatActivity(BindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BindWechatActivity activity) {
      injectBindWechatActivity(activity);
    }
  }

  /**
   * Builder for HelpActivity; it follows the same seed rules as the others, so a missing seed
   * still fails in build() even though injection writes nothing.
   */
  private final class HelpActivitySubcomponentBuilder extends HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * HelpActivity is still registered in the Activity map, so dispatching to it finds a factory
   * instead of failing.
   */
  private final class HelpActivitySubcomponentImpl implements HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {}

    /**
     * inject writes nothing into the activity: no fragment dispatcher and no ViewModel factory are
     * assigned, and mcViewModelFactoryProvider is not called.
     */
    @Override
    public void inject(HelpActivity activity) {}
  }

  /**
   * Builder for ModifyPasswordActivity; seeded with the activity by the dispatcher before build().
   */
  private final class ModifyPasswordActivitySubcomponentBuilder extends ModifyPasswordActivitySubcomponent.Builder {
    private ModifyPasswordActivity seedInstance;

    @Override
    public ModifyPasswordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ModifyPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ModifyPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModifyPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ModifyPasswordActivity, found in the Activity map under
   * ModifyPasswordActivity.class.
   */
  private final class ModifyPasswordActivitySubcomponentImpl implements ModifyPasswordActivitySubcomponent {
    private ModifyPasswordActivitySubcomponentImpl(ModifyPasswordActivitySubcomponentBuilder builder) {}

    /**
     * ModifyPasswordViewModel is one of the map keys; the factory written here is the same object
     * every other injected screen of this component receives.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }
  }

  /**
   * Builder for SettingActivity; a missing seed makes build() throw with SettingActivity's
   * canonical name in the message.
   */
  private final class SettingActivitySubcomponentBuilder extends SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SettingActivity; it writes the same three members as the other BaseAac
   * activities.
   */
  private final class SettingActivitySubcomponentImpl implements SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {}

    /**
     * The two dispatchers are created for this call only; the ViewModel factory comes from the
     * component-wide cache.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }
  }

  /**
   * Builder for UnBindEmailActivity; seedInstance rejects null with a NullPointerException.
   */
  private final class UnBindEmailActivitySubcomponentBuilder extends UnBindEmailActivitySubcomponent.Builder {
    private UnBindEmailActivity seedInstance;

    @Override
    public UnBindEmailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnBindEmailActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindEmailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindEmailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for UnBindEmailActivity, reached through UnBindEmailActivity.class in the
   * Activity map.
   */
  private final class UnBindEmailActivitySubcomponentImpl implements UnBindEmailActivitySubcomponent {
    private UnBindEmailActivitySubcomponentImpl(UnBindEmailActivitySubcomponentBuilder builder) {}

    /**
     * UnBindEmailViewModel is among the keys of the map wrapped by the factory injected here.
     */
    private UnBindEmailActivity injectUnBindEmailActivity(UnBindEmailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindEmailActivity activity) {
      injectUnBindEmailActivity(activity);
    }
  }

  /**
   * Builder for UnBindWechatActivity; a fresh one is produced for every injection.
   */
  private final class UnBindWechatActivitySubcomponentBuilder extends UnBindWechatActivitySubcomponent.Builder {
    private UnBindWechatActivity seedInstance;

    @Override
    public UnBindWechatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UnBindWechatActivity.class.getCanonicalName() + " must be set");
      }
      return new UnBindWechatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnBindWechatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for UnBindWechatActivity; it has no fields and draws everything from the
   * enclosing component.
   */
  private final class UnBindWechatActivitySubcomponentImpl implements UnBindWechatActivitySubcomponent {
    private UnBindWechatActivitySubcomponentImpl(UnBindWechatActivitySubcomponentBuilder builder) {}

    /**
     * UnBindWeChatViewModel is among the map keys; note the map key class spells WeChat while the
     * activity spells Wechat, and both names are used exactly as written.
     */
    private UnBindWechatActivity injectUnBindWechatActivity(UnBindWechatActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UnBindWechatActivity activity) {
      injectUnBindWechatActivity(activity);
    }
  }

  /**
   * Builder for UserInfoActivity; build() requires a seed, else it throws IllegalStateException.
   */
  private final class UserInfoActivitySubcomponentBuilder extends UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for UserInfoActivity, found in the Activity map under UserInfoActivity.class.
   */
  private final class UserInfoActivitySubcomponentImpl implements UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {}

    /**
     * UserInfoViewModel is one of the map keys; the three writes follow the same order as in the
     * other BaseAac activities.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }
  }

  /**
   * Builder for AccountSafeActivity; seeded by the dispatcher, then built into the subcomponent
   * below.
   */
  private final class AccountSafeActivitySubcomponentBuilder extends AccountSafeActivitySubcomponent.Builder {
    private AccountSafeActivity seedInstance;

    @Override
    public AccountSafeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSafeActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSafeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSafeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AccountSafeActivity; it keeps no state of its own.
   */
  private final class AccountSafeActivitySubcomponentImpl implements AccountSafeActivitySubcomponent {
    private AccountSafeActivitySubcomponentImpl(AccountSafeActivitySubcomponentBuilder builder) {}

    /**
     * Writes both fragment dispatchers and the shared ViewModel factory; the support dispatcher
     * given here can inject only PersonalFragment.
     */
    private AccountSafeActivity injectAccountSafeActivity(AccountSafeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountSafeActivity activity) {
      injectAccountSafeActivity(activity);
    }
  }

  /**
   * Builder for AcotSettingActivity; a null seed fails immediately in seedInstance.
   */
  private final class AcotSettingActivitySubcomponentBuilder extends AcotSettingActivitySubcomponent.Builder {
    private AcotSettingActivity seedInstance;

    @Override
    public AcotSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AcotSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new AcotSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AcotSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AcotSettingActivity, reached through AcotSettingActivity.class in the
   * Activity map.
   */
  private final class AcotSettingActivitySubcomponentImpl implements AcotSettingActivitySubcomponent {
    private AcotSettingActivitySubcomponentImpl(AcotSettingActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities; the framework Fragment dispatcher passed
     * here has an empty map and injects nothing.
     */
    private AcotSettingActivity injectAcotSettingActivity(AcotSettingActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AcotSettingActivity activity) {
      injectAcotSettingActivity(activity);
    }
  }

  /**
   * Builder for PersonalSignActivity; it enforces the seed rules even though the subcomponent it
   * builds injects nothing.
   */
  private final class PersonalSignActivitySubcomponentBuilder extends PersonalSignActivitySubcomponent.Builder {
    private PersonalSignActivity seedInstance;

    @Override
    public PersonalSignActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalSignActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalSignActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalSignActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like HelpActivity, PersonalSignActivity has a map entry so dispatching succeeds, but its
   * subcomponent assigns nothing.
   */
  private final class PersonalSignActivitySubcomponentImpl implements PersonalSignActivitySubcomponent {
    private PersonalSignActivitySubcomponentImpl(PersonalSignActivitySubcomponentBuilder builder) {}

    /**
     * Empty inject: no dispatcher and no ViewModel factory reach this activity, and the cached
     * factory provider is not called.
     */
    @Override
    public void inject(PersonalSignActivity activity) {}
  }

  /**
   * Builder for PersonalAvatarActivity; a fresh one is produced per injection from its builder
   * provider.
   */
  private final class PersonalAvatarActivitySubcomponentBuilder extends PersonalAvatarActivitySubcomponent.Builder {
    private PersonalAvatarActivity seedInstance;

    @Override
    public PersonalAvatarActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalAvatarActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalAvatarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalAvatarActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PersonalAvatarActivity; it draws everything from the enclosing component.
   */
  private final class PersonalAvatarActivitySubcomponentImpl implements PersonalAvatarActivitySubcomponent {
    private PersonalAvatarActivitySubcomponentImpl(PersonalAvatarActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities: support dispatcher, framework dispatcher,
     * then the cached ViewModel factory.
     */
    private PersonalAvatarActivity injectPersonalAvatarActivity(PersonalAvatarActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonalAvatarActivity activity) {
      injectPersonalAvatarActivity(activity);
    }
  }

  /**
   * Builder for ModuleLockActivity; build() without a seed throws IllegalStateException naming
   * ModuleLockActivity.
   */
  private final class ModuleLockActivitySubcomponentBuilder extends ModuleLockActivitySubcomponent.Builder {
    private ModuleLockActivity seedInstance;

    @Override
    public ModuleLockActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ModuleLockActivity.class.getCanonicalName() + " must be set");
      }
      return new ModuleLockActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModuleLockActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ModuleLockActivity, found in the Activity map under ModuleLockActivity.class.
   */
  private final class ModuleLockActivitySubcomponentImpl implements ModuleLockActivitySubcomponent {
    private ModuleLockActivitySubcomponentImpl(ModuleLockActivitySubcomponentBuilder builder) {}

    /**
     * LockModuleViewModel is among the map keys; matching by name is not done anywhere here, as
     * the factory resolves ViewModels purely by the class requested.
     */
    private ModuleLockActivity injectModuleLockActivity(ModuleLockActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ModuleLockActivity activity) {
      injectModuleLockActivity(activity);
    }
  }

  /**
   * Builder for OrangeNameActivity; seedInstance rejects null, build() rejects a missing seed.
   */
  private final class OrangeNameActivitySubcomponentBuilder extends OrangeNameActivitySubcomponent.Builder {
    private OrangeNameActivity seedInstance;

    @Override
    public OrangeNameActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OrangeNameActivity.class.getCanonicalName() + " must be set");
      }
      return new OrangeNameActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrangeNameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for OrangeNameActivity; it has no fields of its own.
   */
  private final class OrangeNameActivitySubcomponentImpl implements OrangeNameActivitySubcomponent {
    private OrangeNameActivitySubcomponentImpl(OrangeNameActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities, with the ViewModel factory taken from the
     * component-wide cache.
     */
    private OrangeNameActivity injectOrangeNameActivity(OrangeNameActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OrangeNameActivity activity) {
      injectOrangeNameActivity(activity);
    }
  }

  /**
   * Builder for PersonalQRCodeActivity; produced fresh by its provider for each injection.
   */
  private final class PersonalQRCodeActivitySubcomponentBuilder extends PersonalQRCodeActivitySubcomponent.Builder {
    private PersonalQRCodeActivity seedInstance;

    @Override
    public PersonalQRCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalQRCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new PersonalQRCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalQRCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PersonalQRCodeActivity, reached through PersonalQRCodeActivity.class in the
   * Activity map.
   */
  private final class PersonalQRCodeActivitySubcomponentImpl implements PersonalQRCodeActivitySubcomponent {
    private PersonalQRCodeActivitySubcomponentImpl(PersonalQRCodeActivitySubcomponentBuilder builder) {}

    /**
     * Writes the two fragment dispatchers, then the shared ViewModel factory; both dispatchers are
     * new objects created for this call.
     */
    private PersonalQRCodeActivity injectPersonalQRCodeActivity(PersonalQRCodeActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PersonalQRCodeActivity activity) {
      injectPersonalQRCodeActivity(activity);
    }
  }

  /**
   * Builder for PCLoginActivity; a missing seed makes build() throw with PCLoginActivity's
   * canonical name in the message.
   */
  private final class PCLoginActivitySubcomponentBuilder extends PCLoginActivitySubcomponent.Builder {
    private PCLoginActivity seedInstance;

    @Override
    public PCLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PCLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new PCLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PCLoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PCLoginActivity; it reads only the enclosing component's state.
   */
  private final class PCLoginActivitySubcomponentImpl implements PCLoginActivitySubcomponent {
    private PCLoginActivitySubcomponentImpl(PCLoginActivitySubcomponentBuilder builder) {}

    /**
     * PCLoginViewModel is the last personal key in the ViewModel map; the factory written here
     * serves it and the other sixteen.
     */
    private PCLoginActivity injectPCLoginActivity(PCLoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PCLoginActivity activity) {
      injectPCLoginActivity(activity);
    }
  }

  /**
   * Builder for PersonalFragment; the support Fragment dispatcher takes a new one per injection
   * and seeds it with the fragment.
   */
  private final class PersonalFragmentSubcomponentBuilder extends PersonalFragmentSubcomponent.Builder {
    private PersonalFragment seedInstance;

    @Override
    public PersonalFragmentSubcomponent build() {
      // Worked message for a missing seed: cn.mc.module.personal.ui.PersonalFragment followed by "
      // must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(PersonalFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PersonalFragment, the only type in the support Fragment map; it uses
   * BaseAacFragment's injector, not the activity one.
   */
  private final class PersonalFragmentSubcomponentImpl implements PersonalFragmentSubcomponent {
    private PersonalFragmentSubcomponentImpl(PersonalFragmentSubcomponentBuilder builder) {}

    /**
     * Writes the ViewModel factory first, then the child fragment injector, the reverse of the
     * activities' order. The child injector is the same support dispatcher, so a nested support
     * fragment can be injected only if it is a PersonalFragment; no framework Fragment dispatcher
     * is given.
     */
    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
      BaseAacFragment_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }

    @Override
    public void inject(PersonalFragment fragment) {
      injectPersonalFragment(fragment);
    }
  }

  /**
   * Builder for LoginActivity; its types are written with the
   * LoginBuildersModule_BindLoginActivity prefix because the login subcomponent interfaces are not
   * imported by simple name.
   */
  private final class LoginActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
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
   * Subcomponent for LoginActivity; although it belongs to the login module, it injects from this
   * personal component's caches.
   */
  private final class LoginActivitySubcomponentImpl implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    /**
     * Login screens get the same three writes as personal ones; LoginViewModel is among the map
     * keys, and its factory builds a new LoginResitory over the cached LoginApi.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Builder for RegisterAndForgetActivity; seed rules match the personal builders.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder extends LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder {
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
   * Subcomponent for RegisterAndForgetActivity, reached through RegisterAndForgetActivity.class in
   * the Activity map.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(RegisterAndForgetActivitySubcomponentBuilder builder) {}

    /**
     * RegisterAndForgetViewModel is one of the four login keys in the map wrapped by the factory
     * written here.
     */
    private RegisterAndForgetActivity injectRegisterAndForgetActivity(RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }
  }

  /**
   * Builder for LoginByPnAndPswActivity; a null seed fails in seedInstance, a missing seed in
   * build().
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder {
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
   * Subcomponent for LoginByPnAndPswActivity; it has no fields of its own.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    /**
     * Same three writes as the other BaseAac activities; LoginByPhoneViewModel is among the login
     * keys of the map.
     */
    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }
  }

  /**
   * Builder for ReSetPassWordActivity; produced fresh by its provider for each injection.
   */
  private final class ReSetPassWordActivitySubcomponentBuilder extends LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder {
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
   * Subcomponent for ReSetPassWordActivity, found in the Activity map under
   * ReSetPassWordActivity.class.
   */
  private final class ReSetPassWordActivitySubcomponentImpl implements LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent {
    private ReSetPassWordActivitySubcomponentImpl(ReSetPassWordActivitySubcomponentBuilder builder) {}

    /**
     * Writes both fragment dispatchers, then the shared ViewModel factory; no ViewModel key in the
     * map is named after this activity.
     */
    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ReSetPassWordActivity activity) {
      injectReSetPassWordActivity(activity);
    }
  }

  /**
   * Builder for FirstInActivity, the last of the five login builders; build() requires a seed.
   */
  private final class FirstInActivitySubcomponentBuilder extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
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
   * Subcomponent for FirstInActivity, the last entry put into the Activity map.
   */
  private final class FirstInActivitySubcomponentImpl implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    /**
     * FirstInViewModel is the last key in the ViewModel map; the factory written here is the same
     * cached instance every other injected screen receives.
     */
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(instance, mcViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }
  }
}
