/*
 * Dagger factory for AcotResitory that stores the AccountApi provider. On each get call it builds
 * a new repository from whatever API instance the provider returns.
 */
package cn.mc.mcxt.account.repository;

import cn.mc.mcxt.account.data.api.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcotResitory_Factory implements Factory<AcotResitory> {
  private final Provider<AccountApi> apiProvider;

  public AcotResitory_Factory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AcotResitory get() {
    return new AcotResitory(apiProvider.get());
  }

  public static AcotResitory_Factory create(Provider<AccountApi> apiProvider) {
    return new AcotResitory_Factory(apiProvider);
  }
}
