/*
 * Registers injection for BirthdayScheduleFragment by declaring a one-fragment subcomponent and
 * binding its builder into the support Fragment injector map, keyed by the fragment class.
 */
package cn.mc.module.event.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.event.ui.BirthdayScheduleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 *
 * This module is implemented by Dagger as an internal implementation detail of
 * ContributesAndroidInjector, and should never be used or injected directly.
 */
@Module(
  subcomponents =
      EventBuildersModule_BindBirthdayScheduleFragment.BirthdayScheduleFragmentSubcomponent.class
)
public abstract class EventBuildersModule_BindBirthdayScheduleFragment {
  private EventBuildersModule_BindBirthdayScheduleFragment() {}

  /**
   * Each injection request calls the bound builder, seeds it with the fragment instance and builds
   * a new subcomponent, so every fragment instance gets its own subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(BirthdayScheduleFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(BirthdayScheduleFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BirthdayScheduleFragmentSubcomponent
      extends AndroidInjector<BirthdayScheduleFragment> {
    @Subcomponent.Builder
    public abstract static class Builder
        extends AndroidInjector.Builder<BirthdayScheduleFragment> {}
  }
}
