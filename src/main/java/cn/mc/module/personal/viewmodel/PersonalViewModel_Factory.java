/*
 * Builds PersonalViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:个人中心
 */
public final class PersonalViewModel_Factory implements Factory<PersonalViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public PersonalViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public PersonalViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new PersonalViewModel(resitoryProvider.get());
    }

    public static PersonalViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new PersonalViewModel_Factory(resitoryProvider);
    }
}
