/*
 * Contributes HoroscopeDetailsActivity's member injector. The activity class is the map key, and
 * the value is the nested subcomponent's Builder bound as an AndroidInjector.Factory.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindHoroscopeDetailsActivity.HoroscopeDetailsActivitySubcomponent.class)
public abstract class CalBuildersModule_BindHoroscopeDetailsActivity {
    /**
     * Dagger uses only the annotations and abstract method signatures, so instances of this class
     * are never created.
     */
    private CalBuildersModule_BindHoroscopeDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(HoroscopeDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HoroscopeDetailsActivitySubcomponent.Builder builder);

    /**
     * Extending AndroidInjector gives the subcomponent its inject method for
     * HoroscopeDetailsActivity, so no inject method needs declaring here.
     */
    @Subcomponent
    public interface HoroscopeDetailsActivitySubcomponent extends AndroidInjector<HoroscopeDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HoroscopeDetailsActivity> {
        }
    }
}
