/*
 * Registers PersonalAvatarActivity with dagger.android by declaring a subcomponent for it and
 * binding that subcomponent's builder into the activity-injector map, keyed by the activity class.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalAvatarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalAvatarActivity.PersonalAvatarActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalAvatarActivity {

    private PersonalBuildersModule_BindPersonalAvatarActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(PersonalAvatarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonalAvatarActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PersonalAvatarActivitySubcomponent extends AndroidInjector<PersonalAvatarActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalAvatarActivity> {}
    }
}
