/*
 * Fills in the view model factory and the child fragment injector on a FrCalendarSheetNew. Both
 * come from providers that are captured once at construction. On every injectMembers call they are
 * read and handed to the shared BaseAacFragment_MembersInjector setters, so this sheet fragment is
 * wired exactly like the other BaseAacFragment subclasses.
 */
package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrCalendarSheetNew_MembersInjector implements MembersInjector<FrCalendarSheetNew> {
  /**
   * Both providers are fixed at construction; one injector can serve many fragment instances.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FrCalendarSheetNew_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Same effect as the constructor, but the return type is MembersInjector, so callers depend only
   * on the interface.
   */
  public static MembersInjector<FrCalendarSheetNew> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FrCalendarSheetNew_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrCalendarSheetNew instance) {
    // get() is called on each provider once per injected fragment, not when the injector is
    // created.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
