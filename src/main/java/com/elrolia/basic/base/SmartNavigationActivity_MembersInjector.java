package com.elrolia.basic.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SmartNavigationActivity (its injected fields are those of
 * BaseAacActivity) that assigns the two fragment injectors and the
 * ViewModel factory directly to its fields.
 */
public final class SmartNavigationActivity_MembersInjector<M extends ViewModel>
        implements MembersInjector<SmartNavigationActivity<M>> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SmartNavigationActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * A factory kept generic over M so that one injector type serves every SmartNavigationActivity
     * subclass.
     */
    public static <M extends ViewModel> MembersInjector<SmartNavigationActivity<M>> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SmartNavigationActivity_MembersInjector<M>(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelFactoryProvider);
  }

    /**
     * Every provider's get is called each time this runs, so scoping decides whether instances are
     * shared between activities.
     */
    @Override
    public void injectMembers(SmartNavigationActivity<M> instance) {
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * These static setters allow fields to be injected one at a time, for example from subclass
     * injectors.
     */
    public static <M extends ViewModel> void injectSupportFragmentInjector(
            SmartNavigationActivity<M> instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

    public static <M extends ViewModel> void injectFrameworkFragmentInjector(
            SmartNavigationActivity<M> instance,
            DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }

    public static <M extends ViewModel> void injectViewModelFactory(
            SmartNavigationActivity<M> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
