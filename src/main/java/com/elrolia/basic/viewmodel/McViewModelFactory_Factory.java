/*
 * Builds McViewModelFactory instances for Dagger, either through a provider of the creators map
 * or, with newMcViewModelFactory, directly from a map.
 */
package com.elrolia.basic.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for McViewModelFactory's @Inject constructor; the map is fetched from its
 * provider on every get().
 */
public final class McViewModelFactory_Factory implements Factory<McViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public McViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public McViewModelFactory get() {
    // Each call returns a new factory, because no instance is cached here.
    return new McViewModelFactory(creatorsProvider.get());
  }

  public static McViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new McViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Skips the provider, for callers that already hold the map.
   */
  public static McViewModelFactory newMcViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new McViewModelFactory(creators);
  }
}
