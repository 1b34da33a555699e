/*
 * Dagger factory for UnBindWeChatViewModel; get builds a view model from the PersonalResitory the
 * provider supplies, and the static create wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnBindWeChatViewModel_Factory implements Factory<UnBindWeChatViewModel> {
  private final Provider<PersonalResitory> resitoryProvider;

  public UnBindWeChatViewModel_Factory(Provider<PersonalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public UnBindWeChatViewModel get() {
    return new UnBindWeChatViewModel(resitoryProvider.get());
  }

  public static UnBindWeChatViewModel_Factory create(Provider<PersonalResitory> resitoryProvider) {
    return new UnBindWeChatViewModel_Factory(resitoryProvider);
  }
}
