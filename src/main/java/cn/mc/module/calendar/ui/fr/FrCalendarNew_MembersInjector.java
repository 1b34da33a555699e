/*
 * Gives a FrCalendarNew fragment the two members its BaseAacFragment base class needs: a
 * ViewModelProvider.Factory and a DispatchingAndroidInjector for child fragments. The two
 * providers are stored when the injector is built. Each injectMembers call then reads both
 * providers and passes the values to the static setters in BaseAacFragment_MembersInjector.
 */
package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrCalendarNew_MembersInjector implements MembersInjector<FrCalendarNew> {
  /**
   * Both providers are kept for the injector's lifetime and reused for every fragment it injects.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FrCalendarNew_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory that does only what the constructor does, so callers can obtain the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<FrCalendarNew> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FrCalendarNew_MembersInjector(viewModelFactoryProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FrCalendarNew instance) {
    // The providers are queried here, at injection time, so each fragment receives whatever the
    // providers return at that moment.
    BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
