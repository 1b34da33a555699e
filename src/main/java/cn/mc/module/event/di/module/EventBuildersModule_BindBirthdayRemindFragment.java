/*
 * Registers injection for BirthdayRemindFragment: a subcomponent injects one fragment instance,
 * and its builder goes into the support Fragment injector map under that class.
 */
package cn.mc.module.event.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.event.ui.BirthdayRemindFragment;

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
  subcomponents = EventBuildersModule_BindBirthdayRemindFragment.BirthdayRemindFragmentSubcomponent.class
)
public abstract class EventBuildersModule_BindBirthdayRemindFragment {
  private EventBuildersModule_BindBirthdayRemindFragment() {}

  /**
   * FragmentKey with the support Fragment type places this entry in the support map. The fragment
   * is therefore found only through the support injection path, not the framework fragment one.
   */
  @Binds
  @IntoMap
  @FragmentKey(BirthdayRemindFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(BirthdayRemindFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BirthdayRemindFragmentSubcomponent extends AndroidInjector<BirthdayRemindFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<BirthdayRemindFragment> {}
  }
}
