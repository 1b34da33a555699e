/*
 * Registers injection for EventAnniverFragment: a nested subcomponent injects one fragment
 * instance, and its builder goes into the support Fragment injector map under that class.
 */
package cn.mc.module.event.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.event.ui.birthday.EventAnniverFragment;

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
  subcomponents = EventBuildersModule_BindEventAnniverFragment.EventAnniverFragmentSubcomponent.class
)
public abstract class EventBuildersModule_BindEventAnniverFragment {
  private EventBuildersModule_BindEventAnniverFragment() {}

  /**
   * The Builder is bound as the map value under FragmentKey(EventAnniverFragment.class). Injecting
   * this fragment through the support path looks up that key, seeds the builder with the fragment
   * and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(EventAnniverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindAndroidInjectorFactory(EventAnniverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EventAnniverFragmentSubcomponent extends AndroidInjector<EventAnniverFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<EventAnniverFragment> {}
  }
}
