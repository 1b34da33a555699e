/*
 * Collects the application-wide bindings for the calendar component: the shared base modules, the
 * calendar API and view-model modules, and the login modules. It also exposes the application
 * Context.
 */
package cn.mc.module.calendar.di;

import android.content.Context;

import cn.mc.module.calendar.CalApp;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalViewModelModule;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginBuildersModule;
import cn.mc.module.login.di.module.LoginViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        BaseViewModelModule.class,
        BaseApiModule.class,
        CalViewModelModule.class,
        // the login screens, which the horoscope's 去登录 and the widget's sign-in open
        LoginApiModule.class,
        LoginBuildersModule.class,
        LoginViewModelModule.class,
        CalApiModule.class
})
public class CalAppModule {

    // Under @Singleton this runs once, so every injection site receives the same Context.
    @Singleton
    @Provides
    Context provideContext(CalApp calApp) {
        // Uses the application context of the CalApp the component was seeded with, so the bound
        // Context lives as long as the process rather than any one screen.
        return calApp.getApplicationContext();
    }

}
