/*
 * Supplies TrafficCameraRepository instances to Dagger from two held providers, one for the remote
 * camera provider and one for the camera mapper. get() asks each provider for a value on every
 * call and passes both to newInstance, which runs the repository constructor, so this factory
 * caches nothing itself.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.camera;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera.TrafficCameraMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.camera.TrafficCameraRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficCameraRepository_Factory implements Factory<TrafficCameraRepository> {
  /**
   * Read on every get(), so whether repositories share one remote provider depends only on how
   * this Provider is bound.
   */
  private final Provider<TrafficCameraRemoteProvider> remoteProvider;

  private final Provider<TrafficCameraMapper> mapperProvider;

  public TrafficCameraRepository_Factory(Provider<TrafficCameraRemoteProvider> remoteProvider,
      Provider<TrafficCameraMapper> mapperProvider) {
    this.remoteProvider = remoteProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TrafficCameraRepository get() {
    // Values are pulled in constructor order, remote provider then mapper, and a new repository is
    // built each call.
    return newInstance(remoteProvider.get(), mapperProvider.get());
  }

  public static TrafficCameraRepository_Factory create(
      Provider<TrafficCameraRemoteProvider> remoteProvider,
      Provider<TrafficCameraMapper> mapperProvider) {
    return new TrafficCameraRepository_Factory(remoteProvider, mapperProvider);
  }

  public static TrafficCameraRepository newInstance(TrafficCameraRemoteProvider remoteProvider,
      TrafficCameraMapper mapper) {
    return new TrafficCameraRepository(remoteProvider, mapper);
  }
}
