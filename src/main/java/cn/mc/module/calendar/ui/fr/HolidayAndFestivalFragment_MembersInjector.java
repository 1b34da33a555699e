/*
 * Wires a HolidayAndFestivalFragment with the members declared on BaseAacFragment: a view model
 * factory and an injector for child fragments. The two providers are stored once. On every
 * injectMembers call the injector reads both and delegates the assignment to
 * BaseAacFragment_MembersInjector. The fragment's view model lookups therefore go through the
 * injected factory when lazyLoadData calls viewModel.
 */
package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HolidayAndFestivalFragment_MembersInjector implements MembersInjector<HolidayAndFestivalFragment> {
  /**
   * Providers are held for the injector's lifetime and shared by every fragment it injects.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public HolidayAndFestivalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<HolidayAndFestivalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new HolidayAndFestivalFragment_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HolidayAndFestivalFragment instance) {
    // Each provider's get() runs once per injected fragment, at injection time rather than
    // construction.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
