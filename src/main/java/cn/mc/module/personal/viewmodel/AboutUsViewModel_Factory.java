/*
 * Builds AboutUsViewModel instances for Dagger. Each get call asks the stored provider for a
 * PersonalResitory and passes it to the constructor; create is a static shortcut for the
 * constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:关于我们
 */
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public AboutUsViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public AboutUsViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new AboutUsViewModel(resitoryProvider.get());
    }

    public static AboutUsViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new AboutUsViewModel_Factory(resitoryProvider);
    }
}
