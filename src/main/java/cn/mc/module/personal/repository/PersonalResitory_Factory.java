/*
 * Supplies PersonalResitory instances by implementing Dagger's Factory. It stores one Provider per
 * constructor argument and asks each for a value only when an instance is requested.
 */
package cn.mc.module.personal.repository;

import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalResitory_Factory implements Factory<PersonalResitory> {
  private final Provider<PersonalApi> personalApiProvider;

  private final Provider<PersonalExitApi> personalExitApiProvider;

  private final Provider<UpdateCheckApi> updateCheckApiProvider;

  public PersonalResitory_Factory(Provider<PersonalApi> personalApiProvider,
      Provider<PersonalExitApi> personalExitApiProvider,
      Provider<UpdateCheckApi> updateCheckApiProvider) {
    this.personalApiProvider = personalApiProvider;
    this.personalExitApiProvider = personalExitApiProvider;
    this.updateCheckApiProvider = updateCheckApiProvider;
  }

  @Override
  public PersonalResitory get() {
    // Nothing is cached. Each get() queries all three providers again, in constructor-argument
    // order, and builds a new PersonalResitory from their values.
    return new PersonalResitory(personalApiProvider.get(), personalExitApiProvider.get(), updateCheckApiProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers are stored, not called, until get() runs.
   */
  public static PersonalResitory_Factory create(Provider<PersonalApi> personalApiProvider,
      Provider<PersonalExitApi> personalExitApiProvider,
      Provider<UpdateCheckApi> updateCheckApiProvider) {
    return new PersonalResitory_Factory(personalApiProvider, personalExitApiProvider, updateCheckApiProvider);
  }
}
