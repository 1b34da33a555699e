/*
 * Supplies the app's application Context as a singleton, read from LoginApp, and pulls in the base
 * and login view-model and API modules so their bindings join this graph.
 */
package cn.mc.module.login.di;

import android.content.Context;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.di.module.LoginApiModule;
import cn.mc.module.login.di.module.LoginViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {BaseViewModelModule.class, BaseApiModule.class,
        LoginViewModelModule.class, LoginApiModule.class
})
public class LoginAppModule {

    @Provides
    @Singleton
    Context provideContext(LoginApp loginApp){
        return loginApp.getApplicationContext();
    }
}
