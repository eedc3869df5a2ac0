/*
 * Creates TrafficAlertRequestMapper objects, which depend only on a TrafficAlertPeriodMapper, the
 * same collaborator type that TrafficAlertMapper_Factory requires. get() resolves the period
 * mapper from the stored provider and passes it to newInstance.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertRequestMapper_Factory implements Factory<TrafficAlertRequestMapper> {
  private final Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider;

  public TrafficAlertRequestMapper_Factory(
      Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider) {
    this.trafficAlertPeriodMapperProvider = trafficAlertPeriodMapperProvider;
  }

  @Override
  public TrafficAlertRequestMapper get() {
    return newInstance(trafficAlertPeriodMapperProvider.get());
  }

  public static TrafficAlertRequestMapper_Factory create(
      Provider<TrafficAlertPeriodMapper> trafficAlertPeriodMapperProvider) {
    return new TrafficAlertRequestMapper_Factory(trafficAlertPeriodMapperProvider);
  }

  /**
   * This direct construction path skips providers; get() also ends here, so it is the single place
   * that calls the constructor.
   */
  public static TrafficAlertRequestMapper newInstance(
      TrafficAlertPeriodMapper trafficAlertPeriodMapper) {
    return new TrafficAlertRequestMapper(trafficAlertPeriodMapper);
  }
}
