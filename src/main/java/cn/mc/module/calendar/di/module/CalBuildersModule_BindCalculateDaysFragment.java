/*
 * Makes CalculateDaysFragment injectable by declaring a subcomponent for it. The subcomponent's
 * builder is added to the support Fragment injector map under the fragment's class. That map comes
 * from AndroidSupportInjectionModule in CalAppComponent.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindCalculateDaysFragment.CalculateDaysFragmentSubcomponent.class
)
public abstract class CalBuildersModule_BindCalculateDaysFragment {
  /**
   * Private constructor on an abstract class, so this module holder is never instantiated.
   */
  private CalBuildersModule_BindCalculateDaysFragment() {}

  /**
   * The key uses the support FragmentKey, so injection must run through the support injection
   * path, not the platform Fragment one.
   */
  @Binds
  @IntoMap
  @FragmentKey(CalculateDaysFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CalculateDaysFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CalculateDaysFragmentSubcomponent
      extends AndroidInjector<CalculateDaysFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalculateDaysFragment> {}
  }
}
