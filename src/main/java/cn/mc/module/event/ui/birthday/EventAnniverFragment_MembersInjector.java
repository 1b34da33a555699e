/*
 * Supplies EventAnniverFragment with the two members it takes from BaseAacFragment: a
 * ViewModelProvider.Factory and a DispatchingAndroidInjector for child fragments. Both providers
 * are held from construction, and create builds the same object as the constructor.
 */
package cn.mc.module.event.ui.birthday;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventAnniverFragment_MembersInjector implements MembersInjector<EventAnniverFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public EventAnniverFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<EventAnniverFragment> create(Provider<ViewModelProvider.Factory> provider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new EventAnniverFragment_MembersInjector(provider, childFragmentInjectorProvider);
    }

    /**
     * Pulls a value from each provider on every call and passes it to
     * BaseAacFragment_MembersInjector's static setters, the view model factory first.
     */
    @Override
    public void injectMembers(EventAnniverFragment instance) {
        BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
