/*
 * Lets dagger.android inject PersonalSignActivity by declaring a subcomponent for it and binding
 * the subcomponent builder into the activity-injector map under that activity's class.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalSignActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here installs it as a child of whichever component includes this
 * module, and that is what lets the builder be bound below.
 */
@Module(subcomponents = PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalSignActivity {

    private PersonalBuildersModule_BindPersonalSignActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(PersonalSignActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonalSignActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PersonalSignActivitySubcomponent extends AndroidInjector<PersonalSignActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalSignActivity> {}
    }
}
