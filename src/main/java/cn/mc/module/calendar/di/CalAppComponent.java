/*
 * Defines the singleton-scoped root component that injects CalApp. It combines the support and
 * plain Android injection maps, the app bindings of CalAppModule and the per-screen subcomponents
 * listed in CalBuildersModule.
 */
package cn.mc.module.calendar.di;

import cn.mc.module.calendar.CalApp;
import cn.mc.module.calendar.di.module.CalBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        CalAppModule.class,
        CalBuildersModule.class
})
public interface CalAppComponent  extends AndroidInjector<CalApp> {

    // The inherited builder takes the CalApp instance through seedInstance before building, which
    // is how CalAppModule can ask for CalApp as a parameter.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<CalApp> {
    }
}
