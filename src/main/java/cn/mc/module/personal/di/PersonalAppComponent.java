package cn.mc.module.personal.di;

import cn.mc.module.personal.PersonalApp;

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
                PersonalAppModule.class,
        }
)
public interface PersonalAppComponent extends AndroidInjector<PersonalApp> {
    // Builder takes the PersonalApp seed instance, which is what lets PersonalAppModule ask for
    // PersonalApp as a parameter.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalApp> {

    }
}
