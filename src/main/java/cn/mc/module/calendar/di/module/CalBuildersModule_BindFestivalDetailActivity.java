/*
 * Makes FestivalDetailActivity injectable. A subcomponent is declared for the activity, and its
 * builder is bound into the activity injector map, keyed by FestivalDetailActivity's class.
 * AndroidInjection looks it up by that key at injection time.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.FestivalDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.class
)
public abstract class CalBuildersModule_BindFestivalDetailActivity {
  /**
   * Private constructor on an abstract module class, so no instance can exist.
   */
  private CalBuildersModule_BindFestivalDetailActivity() {}

  /**
   * Each lookup through this entry builds a new subcomponent, so nothing is shared between two
   * injected instances.
   */
  @Binds
  @IntoMap
  @ActivityKey(FestivalDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FestivalDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalDetailActivitySubcomponent
      extends AndroidInjector<FestivalDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalDetailActivity> {}
  }
}
