/*
 * Supplies GetMapDataUseCase objects from a single map repository provider; unlike the other map
 * use case factories here, it takes no coroutine dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMapDataUseCase_Factory implements Factory<GetMapDataUseCase> {
  private final Provider<IMapRepository> mapRepositoryProvider;

  public GetMapDataUseCase_Factory(Provider<IMapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetMapDataUseCase get() {
    // The repository is fetched from its provider on every call and passed straight to the
    // constructor.
    return newInstance(mapRepositoryProvider.get());
  }

  public static GetMapDataUseCase_Factory create(Provider<IMapRepository> mapRepositoryProvider) {
    return new GetMapDataUseCase_Factory(mapRepositoryProvider);
  }

  public static GetMapDataUseCase newInstance(IMapRepository mapRepository) {
    return new GetMapDataUseCase(mapRepository);
  }
}
