/*
 * Supplies GetNearByScootersUseCase objects, one of the four use cases CooltraManager_Factory
 * passes to CooltraManager. Each get call fetches a dispatcher and a map repository from their
 * providers and passes them through newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNearByScootersUseCase_Factory implements Factory<GetNearByScootersUseCase> {
  /**
   * The dispatcher provider is read before the map repository provider, as the use case
   * constructor expects.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IMapRepository> mapRepositoryProvider;

  public GetNearByScootersUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetNearByScootersUseCase get() {
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static GetNearByScootersUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    // No argument checks are made; a null provider fails only when get calls it.
    return new GetNearByScootersUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  public static GetNearByScootersUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    return new GetNearByScootersUseCase(dispatcher, mapRepository);
  }
}
