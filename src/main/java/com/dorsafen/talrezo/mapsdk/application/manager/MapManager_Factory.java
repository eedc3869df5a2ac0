/*
 * Supplies MapManager instances for Dagger. It holds a Provider of GetMapDataUseCase and, on each
 * get, passes a freshly requested use case to newInstance, which calls the MapManager constructor.
 */
package com.dorsafen.talrezo.mapsdk.application.manager;

import com.dorsafen.talrezo.mapsdk.domain.data.usecase.GetMapDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapManager_Factory implements Factory<MapManager> {
  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  public MapManager_Factory(Provider<GetMapDataUseCase> getMapDataUseCaseProvider) {
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
  }

  @Override
  public MapManager get() {
    // The provider is queried on every call, and newInstance always uses new, so repeated get
    // calls yield distinct MapManager objects.
    return newInstance(getMapDataUseCaseProvider.get());
  }

  public static MapManager_Factory create(Provider<GetMapDataUseCase> getMapDataUseCaseProvider) {
    return new MapManager_Factory(getMapDataUseCaseProvider);
  }

  public static MapManager newInstance(GetMapDataUseCase getMapDataUseCase) {
    return new MapManager(getMapDataUseCase);
  }
}
