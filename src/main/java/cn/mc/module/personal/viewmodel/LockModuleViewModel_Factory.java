/*
 * Builds LockModuleViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description 锁屏模块ViewModel
 */
public final class LockModuleViewModel_Factory implements Factory<LockModuleViewModel> {

    private final Provider<PersonalResitory> mResitoryProvider;

    public LockModuleViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
        this.mResitoryProvider = mResitoryProvider;
    }

    @Override
    public LockModuleViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new LockModuleViewModel(mResitoryProvider.get());
    }

    public static LockModuleViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
        return new LockModuleViewModel_Factory(mResitoryProvider);
    }
}
