/*
 * Declares a subcomponent that injects RemindSetActivity and places its builder in the
 * activity-injector map keyed by RemindSetActivity.class.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.RemindSetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindRemindSetActivity {

    private PersonalBuildersModule_BindRemindSetActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(RemindSetActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RemindSetActivitySubcomponent.Builder builder);

    /**
     * As a child, the subcomponent can draw on bindings of the parent component that includes this
     * module; it declares no modules of its own.
     */
    @Subcomponent
    public interface RemindSetActivitySubcomponent extends AndroidInjector<RemindSetActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RemindSetActivity> {}
    }
}
