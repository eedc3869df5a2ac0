/*
 * Gives Dagger GetMapboxFeaturesUseCase objects, each wrapping an IMapRepository taken from one
 * provider when get is called. It follows the same flow as the map data factory: create stores the
 * provider, get resolves it, and newInstance constructs the use case.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.map;

import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMapboxFeaturesUseCase_Factory implements Factory<GetMapboxFeaturesUseCase> {
  // Supplies IMapRepository, the same type that GetMapDataUseCase_Factory draws on.
  private final Provider<IMapRepository> mapboxFeaturesRepositoryProvider;

  public GetMapboxFeaturesUseCase_Factory(
      Provider<IMapRepository> mapboxFeaturesRepositoryProvider) {
    this.mapboxFeaturesRepositoryProvider = mapboxFeaturesRepositoryProvider;
  }

  @Override
  public GetMapboxFeaturesUseCase get() {
    // Builds a new use case on each call, with no dispatcher involved.
    return newInstance(mapboxFeaturesRepositoryProvider.get());
  }

  public static GetMapboxFeaturesUseCase_Factory create(
      Provider<IMapRepository> mapboxFeaturesRepositoryProvider) {
    return new GetMapboxFeaturesUseCase_Factory(mapboxFeaturesRepositoryProvider);
  }

  // Takes the repository directly, so it can be called without a provider.
  public static GetMapboxFeaturesUseCase newInstance(IMapRepository mapboxFeaturesRepository) {
    return new GetMapboxFeaturesUseCase(mapboxFeaturesRepository);
  }
}
