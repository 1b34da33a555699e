/*
 * Registers HistoryDayActivity in the framework-activity injector map. It uses
 * android.app.Activity and ActivityKey rather than the support types, so the lookup happens in the
 * activity map and not the fragment map.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.HistoryDayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindHistoryDayActivity.HistoryDayActivitySubcomponent.class)
public abstract class CalBuildersModule_BindHistoryDayActivity {
    private CalBuildersModule_BindHistoryDayActivity() {
    }

    /**
     * The builder acts as the factory: a builder is obtained for each injection, seeded with the
     * activity, built into the subcomponent, and then used to inject the activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(HistoryDayActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HistoryDayActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HistoryDayActivitySubcomponent extends AndroidInjector<HistoryDayActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HistoryDayActivity> {
        }
    }
}
