/*
 * Injects an AccountBillFragment's dependencies. create wraps two providers, and injectMembers
 * takes one value from each and hands the view-model factory and the child-fragment injector to
 * BaseAacFragment_MembersInjector, which sets them on the instance.
 */
package cn.mc.mcxt.account.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountBillFragment_MembersInjector implements MembersInjector<AccountBillFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AccountBillFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the instance as a plain
   * MembersInjector.
   */
  public static MembersInjector<AccountBillFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AccountBillFragment_MembersInjector(
        viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  /**
   * get() is called on each provider for every injection, so the providers' own scoping decides
   * whether fragments share one factory.
   */
  @Override
  public void injectMembers(AccountBillFragment instance) {
    BaseAacFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
