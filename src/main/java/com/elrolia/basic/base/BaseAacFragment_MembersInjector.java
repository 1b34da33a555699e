/*
 * Fills a BaseAacFragment's viewModelFactory and childFragmentInjector fields from two Providers.
 * injectMembers calls get() on each Provider and hands the values to the static setters, which
 * assign the fields directly. The static setters can also be called on their own with values
 * already in hand.
 */
package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseAacFragment_MembersInjector<M extends ViewModel> implements MembersInjector<BaseAacFragment<M>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseAacFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                         Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Gives the same result as the constructor, with the ViewModel type parameter inferred at the
   * call site.
   */
  public static <M extends ViewModel> MembersInjector<BaseAacFragment<M>> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                                                                                 Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseAacFragment_MembersInjector<>(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseAacFragment<M> instance) {
    // The factory is set before the child injector, and each call does a fresh get(), so whether
    // fragments share one instance depends on the Provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static <M extends ViewModel> void injectViewModelFactory(BaseAacFragment<M> instance,
                                                                    ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment with no checks: a null value is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  public static <M extends ViewModel> void injectChildFragmentInjector(BaseAacFragment<M> instance,
                                                                  DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
