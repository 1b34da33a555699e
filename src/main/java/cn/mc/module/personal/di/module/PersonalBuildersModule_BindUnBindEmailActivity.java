/*
 * Declares a subcomponent that injects UnBindEmailActivity and binds its builder into the
 * activity-injector map keyed by that class, so dagger.android can resolve an injector for it.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UnBindEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUnBindEmailActivity.UnBindEmailActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUnBindEmailActivity {

    private PersonalBuildersModule_BindUnBindEmailActivity() {}

    /**
     * The map value is the builder itself, so a fresh subcomponent is built for each injected
     * UnBindEmailActivity instance.
     */
    @Binds
    @IntoMap
    @ActivityKey(UnBindEmailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UnBindEmailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface UnBindEmailActivitySubcomponent extends AndroidInjector<UnBindEmailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnBindEmailActivity> {}
    }
}
