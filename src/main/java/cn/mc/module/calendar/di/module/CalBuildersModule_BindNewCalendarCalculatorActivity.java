/*
 * Makes NewCalendarCalculatorActivity injectable through the Activity injector map. If this module
 * is not installed, a lookup for that class finds no factory and injection fails at runtime.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CalBuildersModule_BindNewCalendarCalculatorActivity.NewCalendarCalculatorActivitySubcomponent.class)
public abstract class CalBuildersModule_BindNewCalendarCalculatorActivity {
    private CalBuildersModule_BindNewCalendarCalculatorActivity() {
    }

    /**
     * The map is keyed by the activity's class object, so the key and the subcomponent's type
     * argument must name the same activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(NewCalendarCalculatorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NewCalendarCalculatorActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface NewCalendarCalculatorActivitySubcomponent extends AndroidInjector<NewCalendarCalculatorActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewCalendarCalculatorActivity> {
        }
    }
}
