/*
 * Builds TrafficAlertsRemoteProvider objects from a TrafficAlertsService and a
 * TrafficNetworkThrowableMapper. The service reaches the new object wrapped in a Lazy, so it is
 * not obtained from its provider until the remote provider first reads it. The throwable mapper,
 * by contrast, is fetched right away.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.alert;

import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficAlertsService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficAlertsRemoteProvider_Factory implements Factory<TrafficAlertsRemoteProvider> {
  private final Provider<TrafficAlertsService> serviceProvider;

  private final Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider;

  public TrafficAlertsRemoteProvider_Factory(Provider<TrafficAlertsService> serviceProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public TrafficAlertsRemoteProvider get() {
    // Each call makes a fresh DoubleCheck wrapper, so the Lazy caches the service after its first
    // get for that one remote provider only. Two remote providers built by two get calls each
    // trigger their own service lookup.
    return newInstance(DoubleCheck.lazy(serviceProvider), networkThrowableMapperProvider.get());
  }

  public static TrafficAlertsRemoteProvider_Factory create(
      Provider<TrafficAlertsService> serviceProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new TrafficAlertsRemoteProvider_Factory(serviceProvider, networkThrowableMapperProvider);
  }

  /**
   * Callers passing their own Lazy decide whether the service is cached or fetched anew on each
   * read.
   */
  public static TrafficAlertsRemoteProvider newInstance(Lazy<TrafficAlertsService> service,
      TrafficNetworkThrowableMapper networkThrowableMapper) {
    return new TrafficAlertsRemoteProvider(service, networkThrowableMapper);
  }
}
