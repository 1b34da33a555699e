/*
 * Builds BindEmailViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:绑定邮箱
 */
public final class BindEmailViewModel_Factory implements Factory<BindEmailViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public BindEmailViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public BindEmailViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new BindEmailViewModel(resitoryProvider.get());
    }

    public static BindEmailViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new BindEmailViewModel_Factory(resitoryProvider);
    }
}
