/*
 * Builds TrafficAlertPeriodMapper with a WeekDaysMapper. The provider stored at construction is
 * resolved on each get(), and its result is passed to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertPeriodMapper_Factory implements Factory<TrafficAlertPeriodMapper> {
  private final Provider<WeekDaysMapper> weekDaysMapperProvider;

  public TrafficAlertPeriodMapper_Factory(Provider<WeekDaysMapper> weekDaysMapperProvider) {
    this.weekDaysMapperProvider = weekDaysMapperProvider;
  }

  @Override
  public TrafficAlertPeriodMapper get() {
    // A new period mapper is constructed on each call, even if the provider returns the same
    // WeekDaysMapper.
    return newInstance(weekDaysMapperProvider.get());
  }

  public static TrafficAlertPeriodMapper_Factory create(
      Provider<WeekDaysMapper> weekDaysMapperProvider) {
    return new TrafficAlertPeriodMapper_Factory(weekDaysMapperProvider);
  }

  public static TrafficAlertPeriodMapper newInstance(WeekDaysMapper weekDaysMapper) {
    return new TrafficAlertPeriodMapper(weekDaysMapper);
  }
}
