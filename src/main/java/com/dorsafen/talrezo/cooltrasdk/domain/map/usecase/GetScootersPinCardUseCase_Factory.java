/*
 * Supplies GetScootersPinCardUseCase objects by reading a coroutine dispatcher and a map
 * repository from their providers each time get runs, then handing both to the use case
 * constructor via newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetScootersPinCardUseCase_Factory implements Factory<GetScootersPinCardUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Same repository type used by the other map use case factories; each reads it from its own
   * provider.
   */
  private final Provider<IMapRepository> mapRepositoryProvider;

  public GetScootersPinCardUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetScootersPinCardUseCase get() {
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static GetScootersPinCardUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    return new GetScootersPinCardUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  /**
   * Static path for building the use case from values already obtained.
   */
  public static GetScootersPinCardUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    return new GetScootersPinCardUseCase(dispatcher, mapRepository);
  }
}
