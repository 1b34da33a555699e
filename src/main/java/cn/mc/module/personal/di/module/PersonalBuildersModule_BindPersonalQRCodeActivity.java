/*
 * Registers an injector for PersonalQRCodeActivity: the nested subcomponent performs the
 * injection, and its builder is stored in the activity-injector map keyed by
 * PersonalQRCodeActivity.class.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalQRCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalQRCodeActivity.PersonalQRCodeActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalQRCodeActivity {

    private PersonalBuildersModule_BindPersonalQRCodeActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(PersonalQRCodeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonalQRCodeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PersonalQRCodeActivitySubcomponent extends AndroidInjector<PersonalQRCodeActivity> {

        /**
         * AndroidInjector.Builder supplies create(instance), which seeds the activity into the
         * subcomponent and builds it; that create call is the Factory behaviour the map entry
         * exposes.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalQRCodeActivity> {}
    }
}
