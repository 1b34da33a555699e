/*
 * Dagger factory that builds BirthdayAniversaryMedicineEventViewModel from a Provider of
 * EventResitory, passing the provided repository to its injected constructor.
 */
package cn.mc.module.event.viewmodel;

import cn.mc.module.event.repositroy.EventResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayAniversaryMedicineEventViewModel_Factory implements Factory<BirthdayAniversaryMedicineEventViewModel> {
  private final Provider<EventResitory> eventResitoryProvider;

  public BirthdayAniversaryMedicineEventViewModel_Factory(
      Provider<EventResitory> eventResitoryProvider) {
    this.eventResitoryProvider = eventResitoryProvider;
  }

  @Override
  public BirthdayAniversaryMedicineEventViewModel get() {
    // The provider is asked again on every get(), and a new view model is constructed each time,
    // so two calls never return the same instance.
    return new BirthdayAniversaryMedicineEventViewModel(eventResitoryProvider.get());
  }

  public static BirthdayAniversaryMedicineEventViewModel_Factory create(
      Provider<EventResitory> eventResitoryProvider) {
    return new BirthdayAniversaryMedicineEventViewModel_Factory(eventResitoryProvider);
  }
}
