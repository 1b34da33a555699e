/*
 * Makes FestivalSolarTermActivity injectable. The activity gets a subcomponent, and its builder is
 * bound into the activity injector map under FestivalSolarTermActivity's class. AndroidInjection
 * uses that entry when the activity requests injection.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.FestivalSolarTermActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindFestivalSolarTermActivity.FestivalSolarTermActivitySubcomponent.class
)
public abstract class CalBuildersModule_BindFestivalSolarTermActivity {
  /**
   * Private constructor on an abstract class keeps it from being instantiated.
   */
  private CalBuildersModule_BindFestivalSolarTermActivity() {}

  /**
   * Without this map entry, injecting the activity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ActivityKey(FestivalSolarTermActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FestivalSolarTermActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalSolarTermActivitySubcomponent
      extends AndroidInjector<FestivalSolarTermActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalSolarTermActivity> {}
  }
}
