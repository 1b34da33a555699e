/*
 * Dagger members injector for AccountStatisticsFragment. It sets the view model factory and the
 * child fragment injector, the two fields the fragment inherits from BaseAacFragment, by calling
 * the base class's injector helpers. The providers are kept, so each injectMembers call asks them
 * for new values.
 */
package cn.mc.mcxt.account.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountStatisticsFragment_MembersInjector implements MembersInjector<AccountStatisticsFragment> {
  /**
   * Provides the ViewModelProvider.Factory that the base fragment uses to create its view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides the dispatching injector for child fragments of this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AccountStatisticsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static creation point that Dagger components use.
   */
  public static MembersInjector<AccountStatisticsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AccountStatisticsFragment_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AccountStatisticsFragment instance) {
    // Injection goes only through the base-class helpers, because this fragment type gets nothing
    // else injected here.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
