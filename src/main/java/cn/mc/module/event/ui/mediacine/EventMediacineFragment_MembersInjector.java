/*
 * Fills the view-model factory and child fragment injector of an EventMediacineFragment by handing
 * each to the matching static helper of BaseAacFragment_MembersInjector. The two providers are
 * stored once and asked for a value on every injectMembers call.
 */
package cn.mc.module.event.ui.mediacine;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventMediacineFragment_MembersInjector implements MembersInjector<EventMediacineFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public EventMediacineFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the Dagger MembersInjector
   * interface.
   */
  public static MembersInjector<EventMediacineFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new EventMediacineFragment_MembersInjector(
        viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EventMediacineFragment instance) {
    // Each call asks both providers with get(), so whether the values are shared or new depends on
    // the providers' own scope; the factory is set before the child injector.
    BaseAacFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
