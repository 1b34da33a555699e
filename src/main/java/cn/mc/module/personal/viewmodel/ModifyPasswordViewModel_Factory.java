/*
 * Builds ModifyPasswordViewModel instances for Dagger. Each get call takes a PersonalResitory from
 * the stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:修改密码&设置密码
 */
public final class ModifyPasswordViewModel_Factory implements Factory<ModifyPasswordViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public ModifyPasswordViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public ModifyPasswordViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new ModifyPasswordViewModel(resitoryProvider.get());
    }

    public static ModifyPasswordViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new ModifyPasswordViewModel_Factory(resitoryProvider);
    }
}
