/*
 * Dagger factory for LoginResitory. Each get pulls a LoginApi from its provider and constructs a
 * new repository, because the class carries no scope.
 */
package cn.mc.module.login.repository;

import cn.mc.module.login.api.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResitory_Factory implements Factory<LoginResitory> {
  private final Provider<LoginApi> loginApiProvider;

  public LoginResitory_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginResitory get() {
    // A new instance per call, though all share the singleton api.
    return new LoginResitory(loginApiProvider.get());
  }

  public static LoginResitory_Factory create(Provider<LoginApi> loginApiProvider) {
    return new LoginResitory_Factory(loginApiProvider);
  }
}
