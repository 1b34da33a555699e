/*
 * Dagger factory for MoreNotitfyViewModel, which needs no dependencies.
 */
package cn.mc.module.event.viewmodel;

import dagger.internal.Factory;

public final class MoreNotitfyViewModel_Factory implements Factory<MoreNotitfyViewModel> {
  /**
   * A single shared factory is enough because the factory holds no state.
   */
  private static final MoreNotitfyViewModel_Factory INSTANCE = new MoreNotitfyViewModel_Factory();

  @Override
  public MoreNotitfyViewModel get() {
    // A fresh view model is still built on each get().
    return new MoreNotitfyViewModel();
  }

  public static MoreNotitfyViewModel_Factory create() {
    return INSTANCE;
  }
}
