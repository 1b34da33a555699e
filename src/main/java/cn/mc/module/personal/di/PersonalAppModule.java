package cn.mc.module.personal.di;

import android.content.Context;

import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginBuildersModule;
import cn.mc.module.login.di.module.LoginViewModelModule;
import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.di.module.PersonalApiModule;
import cn.mc.module.personal.di.module.PersonalBuildersModule;
import cn.mc.module.personal.di.module.PersonalViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Pulls in base, personal and login modules (the personal centre's 登录 opens the login screens)
 * so one graph serves view models, APIs and the per-screen injectors; each type may be bound only
 * once across all of them.
 */
@Module(
        includes = {
                BaseViewModelModule.class,
                BaseApiModule.class,
                PersonalApiModule.class,
                PersonalViewModelModule.class,
                PersonalBuildersModule.class,
                LoginApiModule.class,
                LoginBuildersModule.class,
                LoginViewModelModule.class,
        }
)
public class PersonalAppModule {
    // Hands out the application context rather than the app itself, so holders of Context cannot
    // leak an activity.
    @Provides
    @Singleton
    Context provideContext(PersonalApp personalApp) {
        return personalApp.getApplicationContext();
    }
}
