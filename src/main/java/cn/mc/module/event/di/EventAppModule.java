/*
 * Application-wide Dagger module that gathers the base, event and login modules so one component
 * holds all their bindings, and that provides the Context.
 */
package cn.mc.module.event.di;

import android.content.Context;

import cn.mc.module.event.EventApp;
import cn.mc.module.event.di.module.EventApiModule;
import cn.mc.module.event.di.module.EventBuildersModule;
import cn.mc.module.event.di.module.EventViewModelModule;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginBuildersModule;
import cn.mc.module.login.di.module.LoginViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @Description: 全局Module(生命周期为 Application)
 */
@Module(includes = {
        BaseViewModelModule.class
        , BaseApiModule.class
        , EventBuildersModule.class
        , EventViewModelModule.class
        , EventApiModule.class
        // the login screens, which the event screens open for a signed-out user (JumpUtils.toLoginActivity)
        , LoginApiModule.class
        , LoginBuildersModule.class
        , LoginViewModelModule.class
}
)
public class EventAppModule {
    // The EventApp comes from the component builder's seed. Returning its application context with
    // singleton scope gives every consumer the same long-lived Context rather than one tied to a
    // screen.
    @Provides
    @Singleton
    Context provideContext(EventApp application) {
        return application.getApplicationContext();
    }

}
