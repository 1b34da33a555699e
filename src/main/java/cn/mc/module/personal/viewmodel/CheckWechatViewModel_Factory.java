/*
 * Builds CheckWechatViewModel instances for Dagger. Each get call takes a PersonalResitory from
 * the stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:微信绑定
 */
public final class CheckWechatViewModel_Factory implements Factory<CheckWechatViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public CheckWechatViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public CheckWechatViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new CheckWechatViewModel(resitoryProvider.get());
    }

    public static CheckWechatViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new CheckWechatViewModel_Factory(resitoryProvider);
    }
}
