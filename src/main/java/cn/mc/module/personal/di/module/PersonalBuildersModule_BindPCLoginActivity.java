/*
 * Lets dagger.android inject PCLoginActivity: a subcomponent for that activity is declared, and
 * its builder is placed in the activity-injector map under PCLoginActivity.class, which takes
 * effect once a component includes this module.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PCLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPCLoginActivity.PCLoginActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPCLoginActivity {

    /**
     * Never instantiated; Dagger only reads the annotations on this holder.
     */
    private PersonalBuildersModule_BindPCLoginActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(PCLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PCLoginActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PCLoginActivitySubcomponent extends AndroidInjector<PCLoginActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PCLoginActivity> {}
    }
}
