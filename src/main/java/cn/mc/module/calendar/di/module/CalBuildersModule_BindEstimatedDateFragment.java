/*
 * Makes EstimatedDateFragment injectable. A subcomponent is declared for the fragment, and its
 * builder is placed in the support Fragment injector map under the fragment's class. That map is
 * the one AndroidSupportInjectionModule contributes to CalAppComponent.
 */
package cn.mc.module.calendar.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        CalBuildersModule_BindEstimatedDateFragment.EstimatedDateFragmentSubcomponent.class
)
public abstract class CalBuildersModule_BindEstimatedDateFragment {
  /**
   * Private constructor; this abstract holder of declarations is never created.
   */
  private CalBuildersModule_BindEstimatedDateFragment() {}

  /** Bind the Fragment's AndroidInjector into a candidate in its Android Module. */
  @Binds
  @IntoMap
  @FragmentKey(EstimatedDateFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      EstimatedDateFragmentSubcomponent.Builder builder);

  /**
   * Subcomponent whose only job is injecting one EstimatedDateFragment instance; it adds no
   * bindings of its own.
   */
  @Subcomponent
  public interface EstimatedDateFragmentSubcomponent extends AndroidInjector<EstimatedDateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EstimatedDateFragment> {}
  }
}
