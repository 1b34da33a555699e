/*
 * Singleton-scoped Dagger root component that injects EventApp, built from the android injection
 * modules and EventAppModule.
 */
package cn.mc.module.event.di;

import cn.mc.module.event.EventApp;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * @Description: 依赖Component，需要依赖的Module在这里添加，方便Module中能使用Component中的实例
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        EventAppModule.class})
public interface EventAppComponent extends AndroidInjector<EventApp> {

    // The inherited seedInstance step binds the EventApp, which provideContext in EventAppModule
    // then receives.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<EventApp> {

    }
}
