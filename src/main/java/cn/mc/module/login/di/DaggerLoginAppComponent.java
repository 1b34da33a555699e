/*
 * Builds and wires the login module's object graph. The Builder takes the LoginApp instance and
 * supplies default modules, and initialize links providers in dependency order: app, Context,
 * OkHttpClient, LoginApi, repository factory, four view-model factories, and a cached
 * McViewModelFactory. inject(LoginApp) then sets the app's dispatching injectors; only the
 * activity one has entries, mapping five login activities to builders of per-activity
 * subcomponents. Each subcomponent gives its activity fresh fragment injectors with empty maps and
 * the shared view-model factory. Providers wrapped in DoubleCheck keep one instance for the life
 * of this component, so every activity reuses the same client, API and view-model factory.
 */
package cn.mc.module.login.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import cn.mc.module.login.LoginApp;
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
 * All providers are assigned once in initialize during construction and are then read by the inner
 * subcomponent classes through DaggerLoginAppComponent.this.
 */
public final class DaggerLoginAppComponent implements LoginAppComponent {
  /**
   * Holds the LoginApp passed to Builder.seedInstance and is the root of the Context, client and
   * API chain.
   */
  private Provider<LoginApp> seedInstanceProvider;

  /**
   * Cached Context from LoginAppModule.provideContext; the first get asks the app, and later gets
   * return the same object.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached OkHttpClient built by BaseApiModule from the Context provider.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Cached LoginApi built by LoginApiModule over the shared OkHttpClient.
   */
  private Provider<LoginApi> provideHttpApiProvider;

  /**
   * Unlike the chain above, this factory is not wrapped in DoubleCheck here; it is shared as the
   * input of all four view-model factories.
   */
  private LoginResitory_Factory loginResitoryProvider;

  /**
   * Each view-model factory reads loginResitoryProvider when it is asked for a view model.
   */
  private LoginViewModel_Factory loginViewModelProvider;

  private FirstInViewModel_Factory firstInViewModelProvider;

  private LoginByPhoneViewModel_Factory loginByPhoneViewModelProvider;

  private RegisterAndForgetViewModel_Factory registerAndForgetViewModelProvider;

  /**
   * Maps a view-model class to the provider that creates it; McViewModelFactory looks entries up
   * by class, so a view model missing here cannot be built through it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every activity receives the same McViewModelFactory instance.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Each get returns a new builder, so each activity injection builds its own subcomponent rather
   * than sharing one.
   */
  private Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>
      firstInActivitySubcomponentBuilderProvider;

  private Provider<
          LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
              .Builder>
      loginByPnAndPswActivitySubcomponentBuilderProvider;

  private Provider<
          LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
              .Builder>
      registerAndForgetActivitySubcomponentBuilderProvider;

  private Provider<
          LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder>
      reSetPassWordActivitySubcomponentBuilderProvider;

  /**
   * Reached only from Builder.build, after the seed instance has been checked and missing modules
   * created.
   */
  private DaggerLoginAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; callers must call seedInstance before build, or build throws.
   */
  public static LoginAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh five-entry map on each call, keyed by exact activity class. The raw Provider
   * casts are needed because Provider of a subcomponent builder is not, by Java's generic rules, a
   * Provider of AndroidInjector.Factory, even though the builder is such a factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(5)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(FirstInActivity.class, (Provider) firstInActivitySubcomponentBuilderProvider)
        .put(LoginByPnAndPswActivity.class, (Provider) loginByPnAndPswActivitySubcomponentBuilderProvider)
        .put(RegisterAndForgetActivity.class, (Provider) registerAndForgetActivitySubcomponentBuilderProvider)
        .put(ReSetPassWordActivity.class, (Provider) reSetPassWordActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * A new dispatcher over a new map each call; an activity whose class is not a key cannot be
   * injected through it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Empty map, so no broadcast receiver can be injected through this dispatcher.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Empty map for framework fragments; the same empty dispatcher is handed to each login activity
   * as well as to the app.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            emptyMap());
  }

  /**
   * Empty map, so no service is bound.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            emptyMap());
  }

  /**
   * Empty map, so no content provider is bound.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Support-library fragment variant, also empty; given to the app and to each login activity.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                emptyMap());
  }

  /**
   * Order matters: each create call captures the provider field assigned before it, so moving a
   * line above its dependency would hand a null provider into the chain. The five builder
   * providers depend on nothing and can come first.
   */
  private void initialize(final Builder builder) {
    // Anonymous provider returning a new LoginActivitySubcomponentBuilder on each get; the inner
    // class can read this component's providers.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    // Same pattern for FirstInActivity.
    this.firstInActivitySubcomponentBuilderProvider =
        new Provider<LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder>() {
          @Override
          public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder get() {
            return new FirstInActivitySubcomponentBuilder();
          }
        };
    // Same pattern for LoginByPnAndPswActivity.
    this.loginByPnAndPswActivitySubcomponentBuilderProvider =
        new Provider<
            LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
                .Builder>() {
          @Override
          public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
                  .Builder
              get() {
            return new LoginByPnAndPswActivitySubcomponentBuilder();
          }
        };
    // Same pattern for RegisterAndForgetActivity.
    this.registerAndForgetActivitySubcomponentBuilderProvider =
        new Provider<
            LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
                .Builder>() {
          @Override
          public LoginBuildersModule_BindRegisterAndForgetActivity
                  .RegisterAndForgetActivitySubcomponent.Builder
              get() {
            return new RegisterAndForgetActivitySubcomponentBuilder();
          }
        };
    // Same pattern for ReSetPassWordActivity.
    this.reSetPassWordActivitySubcomponentBuilderProvider =
        new Provider<
            LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent
                .Builder>() {
          @Override
          public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent
                  .Builder
              get() {
            return new ReSetPassWordActivitySubcomponentBuilder();
          }
        };
    // Builder.build has already rejected a null seed, so this factory always wraps a real
    // LoginApp.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck runs the module method on the first get and caches the result for later calls.
    this.provideContextProvider =
        DoubleCheck.provider(
            LoginAppModule_ProvideContextFactory.create(
                builder.loginAppModule, seedInstanceProvider));
    // The client depends on the cached Context, so building it also triggers the Context lookup on
    // first use.
    this.provideOkHttpProvider =
        DoubleCheck.provider(
            BaseApiModule_ProvideOkHttpFactory.create(
                builder.baseApiModule, provideContextProvider));
    // The API is built over the cached client, so all logins share one OkHttpClient.
    this.provideHttpApiProvider =
        DoubleCheck.provider(
            LoginApiModule_ProvideHttpApiFactory.create(
                builder.loginApiModule, provideOkHttpProvider));
    // One repository factory instance backs all four view-model factories below.
    this.loginResitoryProvider = LoginResitory_Factory.create(provideHttpApiProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginResitoryProvider);
    this.firstInViewModelProvider = FirstInViewModel_Factory.create(loginResitoryProvider);
    this.loginByPhoneViewModelProvider = LoginByPhoneViewModel_Factory.create(loginResitoryProvider);
    this.registerAndForgetViewModelProvider =
        RegisterAndForgetViewModel_Factory.create(loginResitoryProvider);
    // The size hint 4 matches the four puts below; a duplicate class key would be rejected by the
    // map builder.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
            .put(
                LoginViewModel.class,
                (Provider) loginViewModelProvider)
            .put(
                FirstInViewModel.class,
                (Provider) firstInViewModelProvider)
            .put(
                LoginByPhoneViewModel.class,
                (Provider) loginByPhoneViewModelProvider)
            .put(
                RegisterAndForgetViewModel.class,
                (Provider) registerAndForgetViewModelProvider)
            .build();
    // Wrapping in DoubleCheck makes the factory, and the map it holds, a single instance per
    // component.
    this.mcViewModelFactoryProvider =
        DoubleCheck.provider(
            McViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Called once with the application object, which receives its dispatching injectors through
   * injectLoginApp.
   */
  @Override
  public void inject(LoginApp app) {
    injectLoginApp(app);
  }

  /**
   * Sets the five framework injector fields, then calls the app's setInjected, then sets the
   * support fragment injector through the support DaggerApplication injector. Each getter call
   * builds a new dispatcher, so the app holds its own instances.
   */
  private LoginApp injectLoginApp(LoginApp instance) {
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
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library fragment injector lives on the support DaggerApplication, so it is set
    // through that class's members injector rather than the framework one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Fields stay null until seedInstance or build fills them; no method here sets the three
   * modules, so build always creates them.
   */
  private static final class Builder extends LoginAppComponent.Builder {
    private BaseApiModule baseApiModule;

    private LoginApiModule loginApiModule;

    private LoginApp seedInstance;

    private LoginAppModule loginAppModule;

    /**
     * A null instance fails at once with the NullPointerException from checkNotNull, before build
     * is ever reached.
     */
    @Override
    public void seedInstance(LoginApp instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Modules are created with their no-arg constructors when absent, but a missing seed cannot be
     * defaulted and throws IllegalStateException.
     */
    @Override
    public LoginAppComponent build() {
      if (loginAppModule == null) {
        this.loginAppModule = new LoginAppModule();
      }
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (seedInstance == null) {
        // For example, the message reads "cn.mc.module.login.LoginApp must be set", using the
        // class's canonical name.
        throw new IllegalStateException(
            LoginApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginAppComponent(this);
    }
  }

  /**
   * Keeps the seed only so build can check it was supplied; the subcomponent does not read it.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity instance) {
      // Null is rejected immediately, so build's null check only catches a builder whose
      // seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a new stateless subcomponent; the builder is passed in but not kept.
      return new LoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Holds no state of its own and reads this component's providers.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Gives the activity new support and framework fragment dispatchers, both empty, and the
     * shared cached McViewModelFactory. Order among the three setters has no effect, since none
     * reads another.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerLoginAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern as LoginActivitySubcomponentBuilder, for FirstInActivity.
   */
  private final class FirstInActivitySubcomponentBuilder
      extends LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.Builder {
    private FirstInActivity seedInstance;

    @Override
    public void seedInstance(FirstInActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FirstInActivity.class.getCanonicalName() + " must be set");
      }
      return new FirstInActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same injection as LoginActivitySubcomponentImpl, for FirstInActivity.
   */
  private final class FirstInActivitySubcomponentImpl
      implements LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent {
    private FirstInActivitySubcomponentImpl(FirstInActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FirstInActivity activity) {
      injectFirstInActivity(activity);
    }

    /**
     * The view-model factory here is the same instance given to every other login activity.
     */
    private FirstInActivity injectFirstInActivity(FirstInActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerLoginAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern for LoginByPnAndPswActivity; build throws if seedInstance was never
   * called.
   */
  private final class LoginByPnAndPswActivitySubcomponentBuilder
      extends LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.Builder {
    private LoginByPnAndPswActivity seedInstance;

    @Override
    public void seedInstance(LoginByPnAndPswActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginByPnAndPswActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginByPnAndPswActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same stateless injection pattern, for LoginByPnAndPswActivity.
   */
  private final class LoginByPnAndPswActivitySubcomponentImpl
      implements LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent {
    private LoginByPnAndPswActivitySubcomponentImpl(
        LoginByPnAndPswActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginByPnAndPswActivity activity) {
      injectLoginByPnAndPswActivity(activity);
    }

    private LoginByPnAndPswActivity injectLoginByPnAndPswActivity(LoginByPnAndPswActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerLoginAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern for RegisterAndForgetActivity.
   */
  private final class RegisterAndForgetActivitySubcomponentBuilder
      extends LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.Builder {
    private RegisterAndForgetActivity seedInstance;

    @Override
    public void seedInstance(RegisterAndForgetActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterAndForgetActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterAndForgetActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same stateless injection pattern, for RegisterAndForgetActivity.
   */
  private final class RegisterAndForgetActivitySubcomponentImpl
      implements LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent {
    private RegisterAndForgetActivitySubcomponentImpl(
        RegisterAndForgetActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(RegisterAndForgetActivity activity) {
      injectRegisterAndForgetActivity(activity);
    }

    private RegisterAndForgetActivity injectRegisterAndForgetActivity(
        RegisterAndForgetActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerLoginAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same builder pattern for ReSetPassWordActivity.
   */
  private final class ReSetPassWordActivitySubcomponentBuilder
      extends LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent.Builder {
    private ReSetPassWordActivity seedInstance;

    @Override
    public void seedInstance(ReSetPassWordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ReSetPassWordActivity.class.getCanonicalName() + " must be set");
      }
      return new ReSetPassWordActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same stateless injection pattern, for ReSetPassWordActivity; no view model for this activity
   * appears in the view-model map.
   */
  private final class ReSetPassWordActivitySubcomponentImpl
      implements LoginBuildersModule_BindReSetPassWordActivity.ReSetPassWordActivitySubcomponent {
    private ReSetPassWordActivitySubcomponentImpl(
        ReSetPassWordActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ReSetPassWordActivity activity) {
      injectReSetPassWordActivity(activity);
    }

    private ReSetPassWordActivity injectReSetPassWordActivity(ReSetPassWordActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerLoginAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerLoginAppComponent.this.mcViewModelFactoryProvider.get());
      return instance;
    }
  }
}
