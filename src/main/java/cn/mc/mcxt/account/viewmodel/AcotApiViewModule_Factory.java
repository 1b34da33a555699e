/*
 * Dagger factory for AcotApiViewModule: create always returns the one shared INSTANCE, while each
 * get builds a new view model.
 */
package cn.mc.mcxt.account.viewmodel;

import dagger.internal.Factory;

public final class AcotApiViewModule_Factory implements Factory<AcotApiViewModule> {
  private static final AcotApiViewModule_Factory INSTANCE = new AcotApiViewModule_Factory();

  @Override
  public AcotApiViewModule get() {
    return new AcotApiViewModule();
  }

  public static AcotApiViewModule_Factory create() {
    return INSTANCE;
  }
}
