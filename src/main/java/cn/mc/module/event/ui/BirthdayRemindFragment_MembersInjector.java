/*
 * Supplies Dagger with the dependencies BirthdayRemindFragment inherits from BaseAacFragment: a
 * ViewModelProvider.Factory and a DispatchingAndroidInjector for child fragments. Both providers
 * are fixed at construction; create is a static factory doing the same as the constructor. Each
 * injectMembers call takes a value from each provider and hands it to
 * BaseAacFragment_MembersInjector's static setters.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BirthdayRemindFragment_MembersInjector implements MembersInjector<BirthdayRemindFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BirthdayRemindFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BirthdayRemindFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BirthdayRemindFragment_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BirthdayRemindFragment instance) {
    // Provider.get runs on every injection, so whether the same instance comes back depends on the
    // provider's binding.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
