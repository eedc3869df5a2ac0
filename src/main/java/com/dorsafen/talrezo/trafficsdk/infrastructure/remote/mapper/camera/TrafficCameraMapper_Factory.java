/*
 * Builds TrafficCameraMapper objects, each wired with a CoordinatesMapper taken from the injected
 * provider when get runs. create wires the factory with a provider, and newInstance takes a ready
 * mapper directly.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCameraMapper_Factory implements Factory<TrafficCameraMapper> {
  private final Provider<CoordinatesMapper> coordinatesMapperProvider;

  public TrafficCameraMapper_Factory(
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    this.coordinatesMapperProvider = coordinatesMapperProvider;
  }

  @Override
  public TrafficCameraMapper get() {
    // The provider is asked again on each call, so whether mappers share one CoordinatesMapper
    // depends on how that provider is scoped.
    return newInstance(coordinatesMapperProvider.get());
  }

  public static TrafficCameraMapper_Factory create(
      Provider<CoordinatesMapper> coordinatesMapperProvider) {
    return new TrafficCameraMapper_Factory(coordinatesMapperProvider);
  }

  public static TrafficCameraMapper newInstance(CoordinatesMapper coordinatesMapper) {
    return new TrafficCameraMapper(coordinatesMapper);
  }
}
