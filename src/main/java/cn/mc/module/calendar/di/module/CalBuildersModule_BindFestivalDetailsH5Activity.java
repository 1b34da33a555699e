/*
 * Makes FestivalDetailsH5Activity injectable. The activity is given its own subcomponent, and the
 * builder is entered in the activity injector map under FestivalDetailsH5Activity's class. The
 * activity resolves its injector from that entry when it calls AndroidInjection.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindFestivalDetailsH5Activity.FestivalDetailsH5ActivitySubcomponent.class
)
public abstract class CalBuildersModule_BindFestivalDetailsH5Activity {
  /**
   * Private constructor; the class only carries Dagger module declarations.
   */
  private CalBuildersModule_BindFestivalDetailsH5Activity() {}

  /**
   * Key is the concrete class, so this entry is separate from the one for FestivalDetailActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(FestivalDetailsH5Activity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FestivalDetailsH5ActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalDetailsH5ActivitySubcomponent
      extends AndroidInjector<FestivalDetailsH5Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalDetailsH5Activity> {}
  }
}
