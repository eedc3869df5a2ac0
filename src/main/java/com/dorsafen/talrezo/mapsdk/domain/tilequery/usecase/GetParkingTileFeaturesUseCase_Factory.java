/*
 * Builds GetParkingTileFeaturesUseCase objects for injection. get() reads a coroutine dispatcher
 * and a tile-query repository from its providers and passes them to the constructor through
 * newInstance, dispatcher first.
 */
package com.dorsafen.talrezo.mapsdk.domain.tilequery.usecase;

import com.dorsafen.talrezo.mapsdk.domain.tilequery.repository.ITileQueryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetParkingTileFeaturesUseCase_Factory implements Factory<GetParkingTileFeaturesUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ITileQueryRepository> tileFeaturesQueryRepositoryProvider;

  public GetParkingTileFeaturesUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITileQueryRepository> tileFeaturesQueryRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.tileFeaturesQueryRepositoryProvider = tileFeaturesQueryRepositoryProvider;
  }

  @Override
  public GetParkingTileFeaturesUseCase get() {
    // Each call makes a new use case. The dispatcher provider is queried before the repository
    // provider, the reverse of the speed use case factory's order.
    return newInstance(ioDispatcherProvider.get(), tileFeaturesQueryRepositoryProvider.get());
  }

  public static GetParkingTileFeaturesUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ITileQueryRepository> tileFeaturesQueryRepositoryProvider) {
    // create only stores the providers and resolves nothing, so a failing provider shows up only
    // when get() runs.
    return new GetParkingTileFeaturesUseCase_Factory(ioDispatcherProvider, tileFeaturesQueryRepositoryProvider);
  }

  /**
   * Direct constructor path used by get(). The parameter order here must match the use case
   * constructor: dispatcher, then repository.
   */
  public static GetParkingTileFeaturesUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ITileQueryRepository tileFeaturesQueryRepository) {
    return new GetParkingTileFeaturesUseCase(ioDispatcher, tileFeaturesQueryRepository);
  }
}
