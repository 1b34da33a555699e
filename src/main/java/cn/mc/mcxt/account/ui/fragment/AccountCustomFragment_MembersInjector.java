/*
 * Injects an AccountCustomFragment's dependencies. create wraps two providers, and injectMembers
 * takes one value from each and passes the view-model factory and the child-fragment injector to
 * BaseAacFragment_MembersInjector, which sets them on the instance.
 */
package cn.mc.mcxt.account.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountCustomFragment_MembersInjector
    implements MembersInjector<AccountCustomFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AccountCustomFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the instance as a plain
   * MembersInjector.
   */
  public static MembersInjector<AccountCustomFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AccountCustomFragment_MembersInjector(
        viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  /**
   * Each injection calls get() on both providers, so the providers' own scoping decides whether
   * instances share the same factory.
   */
  @Override
  public void injectMembers(AccountCustomFragment instance) {
    BaseAacFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
