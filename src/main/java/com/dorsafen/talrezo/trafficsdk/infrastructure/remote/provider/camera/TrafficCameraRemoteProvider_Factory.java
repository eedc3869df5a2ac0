/*
 * Builds TrafficCameraRemoteProvider objects from three dependencies: a camera service, a
 * TrafficPreferencesServicesManager and a TrafficNetworkThrowableMapper. Only the service is
 * handed over as a Lazy, so building the remote provider never forces the service into existence.
 * The preferences manager and the throwable mapper are resolved from their providers at the moment
 * get runs.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.camera;

import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager;
import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficCameraService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCameraRemoteProvider_Factory implements Factory<TrafficCameraRemoteProvider> {
  private final Provider<TrafficCameraService> serviceProvider;

  /**
   * This provider is queried on every get call, so each remote provider receives whatever manager
   * instance the provider yields at that time.
   */
  private final Provider<TrafficPreferencesServicesManager> trafficPreferencesServicesManagerProvider;

  private final Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider;

  public TrafficCameraRemoteProvider_Factory(Provider<TrafficCameraService> serviceProvider,
      Provider<TrafficPreferencesServicesManager> trafficPreferencesServicesManagerProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.trafficPreferencesServicesManagerProvider = trafficPreferencesServicesManagerProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public TrafficCameraRemoteProvider get() {
    // Argument order must match the constructor: service, preferences manager, throwable mapper.
    // The Lazy made here memoizes the service for this one built object after its first read. If
    // either eager provider throws, get fails before any object is built.
    return newInstance(DoubleCheck.lazy(serviceProvider), trafficPreferencesServicesManagerProvider.get(), networkThrowableMapperProvider.get());
  }

  public static TrafficCameraRemoteProvider_Factory create(
      Provider<TrafficCameraService> serviceProvider,
      Provider<TrafficPreferencesServicesManager> trafficPreferencesServicesManagerProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new TrafficCameraRemoteProvider_Factory(serviceProvider, trafficPreferencesServicesManagerProvider, networkThrowableMapperProvider);
  }

  /**
   * Lets callers that already hold all three dependencies skip the providers entirely; the Lazy
   * they pass decides whether the service is cached.
   */
  public static TrafficCameraRemoteProvider newInstance(Lazy<TrafficCameraService> service,
      TrafficPreferencesServicesManager trafficPreferencesServicesManager,
      TrafficNetworkThrowableMapper networkThrowableMapper) {
    return new TrafficCameraRemoteProvider(service, trafficPreferencesServicesManager, networkThrowableMapper);
  }
}
