/*
 * Builds HighwaysRemoteProvider objects from a HighwaysService and a
 * TrafficNetworkThrowableMapper. The service is wrapped in a Lazy, so it is fetched only when the
 * remote provider first reads it, while the throwable mapper is resolved as soon as get runs.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.highway;

import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.HighwaysService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HighwaysRemoteProvider_Factory implements Factory<HighwaysRemoteProvider> {
  private final Provider<HighwaysService> serviceProvider;

  private final Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider;

  public HighwaysRemoteProvider_Factory(Provider<HighwaysService> serviceProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public HighwaysRemoteProvider get() {
    // A new DoubleCheck per call means each built remote provider caches its own service after its
    // first read, rather than sharing one cache. Any failure of the throwable mapper provider
    // surfaces here, before construction.
    return newInstance(DoubleCheck.lazy(serviceProvider), networkThrowableMapperProvider.get());
  }

  public static HighwaysRemoteProvider_Factory create(Provider<HighwaysService> serviceProvider,
      Provider<TrafficNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new HighwaysRemoteProvider_Factory(serviceProvider, networkThrowableMapperProvider);
  }

  /**
   * Accepts a caller-made Lazy, so the caller's wrapper decides whether service reads are cached.
   */
  public static HighwaysRemoteProvider newInstance(Lazy<HighwaysService> service,
      TrafficNetworkThrowableMapper networkThrowableMapper) {
    return new HighwaysRemoteProvider(service, networkThrowableMapper);
  }
}
