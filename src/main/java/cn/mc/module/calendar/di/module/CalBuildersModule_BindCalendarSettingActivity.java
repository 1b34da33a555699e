/*
 * Makes CalendarSettingActivity injectable. The activity gets its own subcomponent, and its
 * builder is entered in the activity injector map under CalendarSettingActivity's class. The
 * activity is resolved through that entry when it calls AndroidInjection.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.CalendarSettingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindCalendarSettingActivity.CalendarSettingActivitySubcomponent.class
)
public abstract class CalBuildersModule_BindCalendarSettingActivity {
  /**
   * Private constructor keeps this declaration-only module from being instantiated.
   */
  private CalBuildersModule_BindCalendarSettingActivity() {}

  /**
   * Map key is the exact activity class; a missing or different key leaves the activity
   * uninjectable.
   */
  @Binds
  @IntoMap
  @ActivityKey(CalendarSettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CalendarSettingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CalendarSettingActivitySubcomponent
      extends AndroidInjector<CalendarSettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalendarSettingActivity> {}
  }
}
