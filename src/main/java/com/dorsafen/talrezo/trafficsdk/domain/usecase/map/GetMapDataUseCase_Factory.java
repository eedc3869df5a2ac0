/*
 * Gives Dagger GetMapDataUseCase objects, each built around a map repository taken from a single
 * provider when get is called. newInstance holds the only constructor call.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.map;

import com.dorsafen.talrezo.trafficsdk.domain.repository.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMapDataUseCase_Factory implements Factory<GetMapDataUseCase> {
  private final Provider<IMapRepository> mapRepositoryProvider;

  public GetMapDataUseCase_Factory(Provider<IMapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetMapDataUseCase get() {
    // Resolves the provider on each call and returns a new use case every time.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetMapDataUseCase_Factory create(Provider<IMapRepository> mapRepositoryProvider) {
    return new GetMapDataUseCase_Factory(mapRepositoryProvider);
  }

  // Needs only the repository; unlike the camera and highway factories, no dispatcher is passed.
  public static GetMapDataUseCase newInstance(IMapRepository mapRepository) {
    return new GetMapDataUseCase(mapRepository);
  }
}
