/*
 * Makes FrCalendar injectable. Its subcomponent builder is placed in the support Fragment injector
 * map under the FrCalendar class. Each injection looks up that entry and builds a new subcomponent
 * to fill the instance's @Inject fields.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FrCalendar;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CalBuildersModule_BindFrCalendar.FrCalendarSubcomponent.class)
public abstract class CalBuildersModule_BindFrCalendar {
  /**
   * Private constructor; this abstract module holder is never instantiated.
   */
  private CalBuildersModule_BindFrCalendar() {}

  /**
   * FragmentKey here is the support variant, matching the support Fragment map type.
   */
  @Binds
  @IntoMap
  @FragmentKey(FrCalendar.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FrCalendarSubcomponent.Builder builder);

  @Subcomponent
  public interface FrCalendarSubcomponent extends AndroidInjector<FrCalendar> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrCalendar> {}
  }
}
