/*
 * Makes CalendarCalculatorActivity injectable. A subcomponent is declared for it, and its builder
 * is bound into the activity injector map, keyed by the CalendarCalculatorActivity class.
 * AndroidInjection consults that map when the activity requests injection.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.CalendarCalculatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindCalendarCalculatorActivity.CalendarCalculatorActivitySubcomponent.class
)
public abstract class CalBuildersModule_BindCalendarCalculatorActivity {
  /**
   * The constructor is private and the class abstract, so it only carries module declarations.
   */
  private CalBuildersModule_BindCalendarCalculatorActivity() {}

  /**
   * Binding the builder as AndroidInjector.Factory lets the map hold one factory type for every
   * activity.
   */
  @Binds
  @IntoMap
  @ActivityKey(CalendarCalculatorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CalendarCalculatorActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CalendarCalculatorActivitySubcomponent
      extends AndroidInjector<CalendarCalculatorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalendarCalculatorActivity> {}
  }
}
