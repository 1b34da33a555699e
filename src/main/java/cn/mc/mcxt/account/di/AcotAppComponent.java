/*
 * Root injection graph for AcotApp, built from the Android injection modules plus AcotAppModule
 * and scoped as a singleton.
 */
package cn.mc.mcxt.account.di;

import cn.mc.mcxt.account.AcotApp;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        AcotAppModule.class})
public interface AcotAppComponent extends AndroidInjector<AcotApp> {
    // The inherited builder takes the AcotApp instance as its seed, which makes AcotApp injectable
    // into provideContext.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<AcotApp> {}
}
