/*
 * Injects the two members declared by BaseAacFragment into a FrCalendar. A
 * ViewModelProvider.Factory and a DispatchingAndroidInjector of child fragments are each pulled
 * from their providers when injectMembers runs. They are then set through the static helpers of
 * BaseAacFragment_MembersInjector, which this class delegates to instead of touching the fields
 * itself.
 */
package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrCalendar_MembersInjector implements MembersInjector<FrCalendar> {
  /**
   * Captured in the constructor and never replaced, so every injection uses the same two
   * providers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FrCalendar_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Builds the injector and exposes it as a MembersInjector.
   */
  public static MembersInjector<FrCalendar> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FrCalendar_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrCalendar instance) {
    // Values are fetched at injection time, one get() per provider for each fragment passed in.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
