/*
 * Builds FeedBackViewModel instances for Dagger. Each get call takes a PersonalResitory from the
 * stored provider and passes it to the constructor; create simply wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Description:意见反馈
 */
public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
    private final Provider<PersonalResitory> resitoryProvider;

    public FeedBackViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
        this.resitoryProvider = resitoryProvider;
    }

    @Override
    public FeedBackViewModel get() {
        // Every call builds a new view model; nothing is cached here.
        return new FeedBackViewModel(resitoryProvider.get());
    }

    public static FeedBackViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
        return new FeedBackViewModel_Factory(resitoryProvider);
    }
}
