/*
 * Assembles a TrafficAlertsRepository from three parts: the remote provider for alerts, a
 * TrafficAlertMapper and a TrafficAlertRequestMapper. get resolves all three from their providers
 * at once and passes them to the repository constructor. create stores the providers for later
 * calls, while newInstance takes ready objects for wiring by hand.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.alert;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertRequestMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.alert.TrafficAlertsRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertsRepository_Factory implements Factory<TrafficAlertsRepository> {
  /**
   * Although named without the Provider suffix that the other fields use, this field holds a
   * Provider and is queried on each get call.
   */
  private final Provider<TrafficAlertsRemoteProvider> trafficAlertsRemoteProvider;

  private final Provider<TrafficAlertMapper> trafficAlertMapperProvider;

  private final Provider<TrafficAlertRequestMapper> trafficAlertRequestMapperProvider;

  public TrafficAlertsRepository_Factory(
      Provider<TrafficAlertsRemoteProvider> trafficAlertsRemoteProvider,
      Provider<TrafficAlertMapper> trafficAlertMapperProvider,
      Provider<TrafficAlertRequestMapper> trafficAlertRequestMapperProvider) {
    this.trafficAlertsRemoteProvider = trafficAlertsRemoteProvider;
    this.trafficAlertMapperProvider = trafficAlertMapperProvider;
    this.trafficAlertRequestMapperProvider = trafficAlertRequestMapperProvider;
  }

  @Override
  public TrafficAlertsRepository get() {
    // Java evaluates these arguments left to right, so the remote provider is obtained before
    // either mapper. If it comes from TrafficAlertsRemoteProvider_Factory, its service stays
    // deferred behind a Lazy. A throw from any provider aborts the build.
    return newInstance(trafficAlertsRemoteProvider.get(), trafficAlertMapperProvider.get(), trafficAlertRequestMapperProvider.get());
  }

  public static TrafficAlertsRepository_Factory create(
      Provider<TrafficAlertsRemoteProvider> trafficAlertsRemoteProvider,
      Provider<TrafficAlertMapper> trafficAlertMapperProvider,
      Provider<TrafficAlertRequestMapper> trafficAlertRequestMapperProvider) {
    return new TrafficAlertsRepository_Factory(trafficAlertsRemoteProvider, trafficAlertMapperProvider, trafficAlertRequestMapperProvider);
  }

  /**
   * Argument order follows the repository constructor: remote provider, alert mapper, request
   * mapper.
   */
  public static TrafficAlertsRepository newInstance(
      TrafficAlertsRemoteProvider trafficAlertsRemoteProvider,
      TrafficAlertMapper trafficAlertMapper,
      TrafficAlertRequestMapper trafficAlertRequestMapper) {
    return new TrafficAlertsRepository(trafficAlertsRemoteProvider, trafficAlertMapper, trafficAlertRequestMapper);
  }
}
