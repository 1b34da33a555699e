/*
 * Registers injection for EventBirthdayFragment: a nested subcomponent injects one fragment
 * instance, and its builder goes into the support Fragment injector map under that class.
 */
package cn.mc.module.event.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.event.ui.birthday.EventBirthdayFragment;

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
  subcomponents = EventBuildersModule_BindEventBirthdayFragment.EventBirthdayFragmentSubcomponent.class
)
public abstract class EventBuildersModule_BindEventBirthdayFragment {
  private EventBuildersModule_BindEventBirthdayFragment() {}

  /**
   * This map entry is keyed by the support Fragment class via FragmentKey, so
   * EventBirthdayFragment is injected only through the support injection path.
   */
  @Binds
  @IntoMap
  @FragmentKey(EventBirthdayFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(EventBirthdayFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent declares no modules, so members it injects must be bound in the parent graph.
   */
  @Subcomponent
  public interface EventBirthdayFragmentSubcomponent extends AndroidInjector<EventBirthdayFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<EventBirthdayFragment> {}
  }
}
