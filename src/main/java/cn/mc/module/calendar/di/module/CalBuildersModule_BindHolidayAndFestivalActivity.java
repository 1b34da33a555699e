/*
 * Makes HolidayAndFestivalActivity injectable by making its class a key in the Activity injector
 * map, with this module's subcomponent builder as the value. The key exists only if the installing
 * component lists this module.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindHolidayAndFestivalActivity.HolidayAndFestivalActivitySubcomponent.class)
public abstract class CalBuildersModule_BindHolidayAndFestivalActivity {
    private CalBuildersModule_BindHolidayAndFestivalActivity() {
    }

    /**
     * The Builder type can be bound here because AndroidInjector.Builder implements
     * AndroidInjector.Factory, so no hand-written factory class is needed.
     */
    @Binds
    @IntoMap
    @ActivityKey(HolidayAndFestivalActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HolidayAndFestivalActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HolidayAndFestivalActivitySubcomponent extends AndroidInjector<HolidayAndFestivalActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HolidayAndFestivalActivity> {
        }
    }
}
