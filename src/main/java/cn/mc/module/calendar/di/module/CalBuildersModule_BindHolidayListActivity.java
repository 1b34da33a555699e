/*
 * Registers HolidayListActivity with the activity injector map, so a dispatching injector can
 * build this nested subcomponent and inject the activity's members.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.HolidayListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindHolidayListActivity.HolidayListActivitySubcomponent.class)
public abstract class CalBuildersModule_BindHolidayListActivity {
    private CalBuildersModule_BindHolidayListActivity() {
    }

    /**
     * The return type uses a wildcard over Activity so that entries for different activity classes
     * share one map value type.
     */
    @Binds
    @IntoMap
    @ActivityKey(HolidayListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HolidayListActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HolidayListActivitySubcomponent extends AndroidInjector<HolidayListActivity> {
        /**
         * The Builder is declared abstract, and Dagger supplies the concrete implementation in the
         * component that installs this module.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HolidayListActivity> {
        }
    }
}
