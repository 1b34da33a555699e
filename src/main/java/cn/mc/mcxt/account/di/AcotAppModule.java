/*
 * Gathers the base, account, personal, login and event modules into the single module that
 * AcotAppComponent installs. Their API, view-model and injector-builder bindings therefore all
 * share one singleton graph. Two included modules binding the same type would make the graph fail
 * to build.
 */
package cn.mc.mcxt.account.di;

import android.content.Context;

import cn.mc.mcxt.account.AcotApp;
import cn.mc.mcxt.account.di.module.AcotApiModule;
import cn.mc.mcxt.account.di.module.AcotBuildersModule;
import cn.mc.mcxt.account.di.module.AcotViewModelModule;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventBuildersModule;
import cn.mc.module.event.di.module.EventViewModelModule;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginBuildersModule;
import cn.mc.module.login.di.module.LoginViewModelModule;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalBuildersModule;
import cn.mc.module.personal.di.module.PersonalViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {BaseViewModelModule.class,
        BaseApiModule.class,
        AcotBuildersModule.class,
        AcotViewModelModule.class,
        AcotApiModule.class,
        PersonalApiModule.class,
        PersonalBuildersModule.class,
        PersonalViewModelModule.class,
        LoginApiModule.class,
        LoginBuildersModule.class,
        LoginViewModelModule.class,
        EventBuildersModule.class,
        EventViewModelModule.class,
        EventApiModule.class})
public class AcotAppModule {

    // Resolves Context to the application context of the seeded AcotApp, created once per
    // component. Because it is the application context, holders of this singleton are not tied to
    // any activity's lifetime.
    @Provides @Singleton
    Context provideContext(AcotApp application) {
        return application.getApplicationContext();
    }
}
