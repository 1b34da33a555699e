/*
 * Makes CalFesvalActivity injectable. A subcomponent is declared for it, and its builder is bound
 * into the activity injector map under the CalFesvalActivity class key. AndroidInjection looks
 * that key up when the activity asks to be injected.
 */
package cn.mc.module.calendar.di.module;

import android.app.Activity;

import cn.mc.module.calendar.ui.CalFesvalActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CalBuildersModule_BindCalFesvalActivity.CalFesvalActivitySubcomponent.class)
public abstract class CalBuildersModule_BindCalFesvalActivity {
  /**
   * Private constructor on an abstract class, so this holder of module declarations can never be
   * instantiated.
   */
  private CalBuildersModule_BindCalFesvalActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CalFesvalActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CalFesvalActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CalFesvalActivitySubcomponent extends AndroidInjector<CalFesvalActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalFesvalActivity> {}
  }
}
