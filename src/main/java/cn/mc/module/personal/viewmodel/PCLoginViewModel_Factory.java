/*
 * Builds PCLoginViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description PC登录逻辑
 */
public final class PCLoginViewModel_Factory implements Factory<PCLoginViewModel> {

    private final Provider<PersonalResitory> resitoryProvider;

    public PCLoginViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public PCLoginViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new PCLoginViewModel(resitoryProvider.get());
    }

    public static PCLoginViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new PCLoginViewModel_Factory(resitoryProvider);
    }
}
