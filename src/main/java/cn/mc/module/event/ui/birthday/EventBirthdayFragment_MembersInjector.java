/*
 * Fills in the view model factory and the child-fragment DispatchingAndroidInjector that
 * EventBirthdayFragment inherits from BaseAacFragment. The two providers are stored once, and the
 * static create returns an instance built exactly as the constructor would.
 */
package cn.mc.module.event.ui.birthday;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elrolia.basic.base.BaseAacFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EventBirthdayFragment_MembersInjector implements MembersInjector<EventBirthdayFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public EventBirthdayFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<EventBirthdayFragment> create(Provider<ViewModelProvider.Factory> provider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new EventBirthdayFragment_MembersInjector(provider, childFragmentInjectorProvider);
    }

    /**
     * Each call asks both providers for a value and hands it to the shared
     * BaseAacFragment_MembersInjector setters, so this fragment gets its values the same way
     * EventAnniverFragment does.
     */
    @Override
    public void injectMembers(EventBirthdayFragment instance) {
        BaseAacFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseAacFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
