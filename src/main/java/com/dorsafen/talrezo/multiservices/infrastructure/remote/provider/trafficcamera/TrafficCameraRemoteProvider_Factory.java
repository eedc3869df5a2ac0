/*
 * Builds TrafficCameraRemoteProvider objects for Dagger from two held providers, one for
 * TrafficServicesManager and one for ConvergenceNetworkThrowableMapper. Each get() pulls a value
 * from both and passes them through newInstance to the constructor. create() wraps the two
 * providers in a new factory, and newInstance lets a caller that already holds both dependencies
 * skip the providers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.trafficcamera;

import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper;
import com.dorsafen.talrezo.trafficsdk.application.TrafficServicesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCameraRemoteProvider_Factory implements Factory<TrafficCameraRemoteProvider> {
  private final Provider<TrafficServicesManager> trafficServicesManagerProvider;

  private final Provider<ConvergenceNetworkThrowableMapper> networkThrowableMapperProvider;

  public TrafficCameraRemoteProvider_Factory(
      Provider<TrafficServicesManager> trafficServicesManagerProvider,
      Provider<ConvergenceNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.trafficServicesManagerProvider = trafficServicesManagerProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public TrafficCameraRemoteProvider get() {
    // Both providers are asked on every call, the manager first because Java evaluates arguments
    // left to right. Nothing is cached here, so each call returns a new
    // TrafficCameraRemoteProvider.
    return newInstance(trafficServicesManagerProvider.get(), networkThrowableMapperProvider.get());
  }

  public static TrafficCameraRemoteProvider_Factory create(
      Provider<TrafficServicesManager> trafficServicesManagerProvider,
      Provider<ConvergenceNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new TrafficCameraRemoteProvider_Factory(trafficServicesManagerProvider, networkThrowableMapperProvider);
  }

  public static TrafficCameraRemoteProvider newInstance(
      TrafficServicesManager trafficServicesManager,
      ConvergenceNetworkThrowableMapper networkThrowableMapper) {
    return new TrafficCameraRemoteProvider(trafficServicesManager, networkThrowableMapper);
  }
}
