/*
 * Declares a subcomponent that injects PersonalActivity and binds its builder into the
 * activity-injector map keyed by PersonalActivity.class, so an injection request for that activity
 * finds its factory there.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalActivity {

    private PersonalBuildersModule_BindPersonalActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(PersonalActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonalActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PersonalActivitySubcomponent extends AndroidInjector<PersonalActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalActivity> {}
    }
}
