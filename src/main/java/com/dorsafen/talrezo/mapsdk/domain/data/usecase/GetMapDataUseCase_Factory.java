/*
 * Supplies GetMapDataUseCase instances for Dagger. It keeps a Provider of IMapDataRepository, and
 * get passes the repository that provider yields to newInstance, which wraps it in a new use case.
 */
package com.dorsafen.talrezo.mapsdk.domain.data.usecase;

import com.dorsafen.talrezo.mapsdk.domain.data.repository.IMapDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMapDataUseCase_Factory implements Factory<GetMapDataUseCase> {
  private final Provider<IMapDataRepository> mapRepositoryProvider;

  public GetMapDataUseCase_Factory(Provider<IMapDataRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetMapDataUseCase get() {
    // A repository is requested on every call; whether the same one comes back each time depends
    // on how the provider is bound, not on this class.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetMapDataUseCase_Factory create(
      Provider<IMapDataRepository> mapRepositoryProvider) {
    return new GetMapDataUseCase_Factory(mapRepositoryProvider);
  }

  public static GetMapDataUseCase newInstance(IMapDataRepository mapRepository) {
    return new GetMapDataUseCase(mapRepository);
  }
}
