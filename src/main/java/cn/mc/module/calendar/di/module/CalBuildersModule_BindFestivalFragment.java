/*
 * Makes FestivalFragment injectable. The fragment's subcomponent builder is added to the support
 * Fragment injector map under the FestivalFragment class. That map is supplied by
 * AndroidSupportInjectionModule in CalAppComponent.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.FestivalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CalBuildersModule_BindFestivalFragment.FestivalFragmentSubcomponent.class)
public abstract class CalBuildersModule_BindFestivalFragment {
  /**
   * Private constructor prevents instantiating this declaration holder.
   */
  private CalBuildersModule_BindFestivalFragment() {}

  /**
   * Uses the support FragmentKey, so the fragment has to be injected through the support injection
   * path.
   */
  @Binds
  @IntoMap
  @FragmentKey(FestivalFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FestivalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalFragmentSubcomponent extends AndroidInjector<FestivalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalFragment> {}
  }
}
