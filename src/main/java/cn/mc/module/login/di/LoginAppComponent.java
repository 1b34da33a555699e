/*
 * Declares the singleton-scoped injector for LoginApp, combining the framework injection modules
 * with the login app and activity-binding modules, built from the LoginApp instance alone.
 */
package cn.mc.module.login.di;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.di.module.LoginBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                AndroidInjectionModule.class,
                LoginAppModule.class,
                LoginBuildersModule.class
        }
)
public interface LoginAppComponent extends AndroidInjector<LoginApp> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginApp>{

    }
}
