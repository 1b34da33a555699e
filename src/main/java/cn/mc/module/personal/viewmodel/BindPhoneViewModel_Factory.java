/*
 * Builds BindPhoneViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:绑定手机
 */
public final class BindPhoneViewModel_Factory implements Factory<BindPhoneViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public BindPhoneViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public BindPhoneViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new BindPhoneViewModel(resitoryProvider.get());
    }

    public static BindPhoneViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new BindPhoneViewModel_Factory(resitoryProvider);
    }
}
